/*
 * Seeds a local city table from a bundled JSON asset and serves lookups from it. initCity reads
 * the asset with readCityJson, parses it, clears the table and inserts each object through
 * saveCityInfo. The two query methods only read rows stored that way. All database and file work
 * runs on Dispatchers.IO.
 */
package com.garlalia.merchant.util

import android.content.Context
import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.data.entity.CityEntity
import com.garlalia.merchant.data.local.AppDatabase
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class CityUtil @Inject constructor(
    private val db: AppDatabase
) {

    suspend fun initCity(context: Context) {
        withContext(Dispatchers.IO){
            val max = db.cityDao().getTableCount()
            // The import is skipped only when the row count is exactly 3394; any other count,
            // lower or higher, triggers a full reload.
            if (max == 3394){
                return@withContext
            }
            val json = readCityJson(context)
            if (!json.isNotEmptyy()){
                return@withContext
            }
            try {
                JSONArray(json).let {
                    if (it.length() <= 0){
                        return@withContext
                    }
                    // The table is cleared only after the text has parsed into a non-empty array,
                    // so a missing or malformed asset leaves the existing rows intact.
                    db.cityDao().deleteAll()
                    saveCityInfo(it)
                }
            } catch (e: Exception) {
                // Parse and insert errors are logged here instead of being passed to the caller.
                e.toString().printErr()
            }
        }
    }

    private suspend fun saveCityInfo(arr: JSONArray){
        for (index in 0 until arr.length()) {
            // Elements that are not JSON objects are skipped, and missing keys fall back to
            // optString's default instead of throwing. Each row is inserted separately.
            arr.optJSONObject(index)?.let { obj->
                db.cityDao().insert(CityEntity().also {
                    it.id = obj.optString("id")
                    it.country_id = obj.optString("country_id")
                    it.pid = obj.optString("pid")
                    it.name = obj.optString("name")
                    it.type = obj.optString("type")
                })
            }
        }
    }


    private suspend fun readCityJson(context: Context): String {
        return withContext(Dispatchers.IO) {
            try {
                //默认读取assets路径city目录的json文件
                val inputStream = context.assets.open("city/city.json")
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                val allString = StringBuilder()
                // Non-empty lines are joined without separators, which does no harm to JSON
                // because newlines there are only whitespace between tokens.
                while (bufferedReader.readLine().also { line = it } != null) {
                    if (line.isNotEmptyy()) {
                        allString.append(line)
                    }
                }
                bufferedReader.close()
                inputStreamReader.close()
                allString.toString()
            } catch (e: java.lang.Exception) {
                // On any read error this returns an empty string, which initCity treats as nothing
                // to import.
                e.toString().printErr()
                ""
            }
        }
    }

    suspend fun getProvinceList(): List<CityEntity> {
        return withContext(Dispatchers.IO){
            db.cityDao().getProvinceList()
        }
    }

    suspend fun getListByParent(pid: String): List<CityEntity> {
        return withContext(Dispatchers.IO){
            db.cityDao().getListByParent(pid)
        }
    }

}
