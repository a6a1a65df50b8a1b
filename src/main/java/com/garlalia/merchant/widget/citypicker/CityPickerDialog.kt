/*
 * A bottom-sheet dialog built with DialogPlus lets the user pick a province, then a city, then a
 * district. A TabLayout shows one tab per level, and a single RecyclerView shows the level that is
 * active. The adapter's backing list, mCurrentContentList, is refilled from one of three per-level
 * lists, and mCurrentSelectedStep records which level is shown. Callers construct the dialog, call
 * setup with a CityUtil to load provinces, then call show. Item clicks add the next tab, mark
 * isPick flags and query child regions. The selected PickerType decides whether picking ends at
 * the province, the city or the district, where the listener is called and the dialog hides.
 */
package com.garlalia.merchant.widget.citypicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CityEntity
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.parseToFirstLatter
import com.garlalia.merchant.widget.form.entity.PickerType
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.text.Collator
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The dialog is its own item-click listener for the adapter, so every row tap arrives in
 * onItemClick.
 */
class CityPickerDialog(val context: Context) : SimpleOnItemClickListener() {

    private lateinit var mDialogProxy: DialogPlus
    private lateinit var mCpdTvTabHint: TextView
    private lateinit var mCpdTvPickerTitle: TextView
    private lateinit var mCpdIvCancel: ImageView
    private lateinit var mCpdTyTab: TabLayout
    private lateinit var mCpdRvCity: RecyclerView
    private var mCurrentPickerType: PickerType? = null
    /**
     * The adapter holds this exact instance, so it must only be changed in place with clear and
     * addAll; reassigning it would disconnect the RecyclerView.
     */
    val mCurrentContentList: MutableList<CityPickerInfo> by lazy { mutableListOf<CityPickerInfo>() }
    val mProvinceList: MutableList<CityPickerInfo> by lazy { mutableListOf<CityPickerInfo>() }
    lateinit var mPickerAdapter: CityPickerAdapter

    private val mCityList: MutableList<CityPickerInfo> by lazy { mutableListOf<CityPickerInfo>() }
    private val mDistrictList: MutableList<CityPickerInfo> by lazy { mutableListOf<CityPickerInfo>() }
    /**
     * The value is 0 for province, 1 for city and 2 for district, matching the tab positions.
     */
    private var mCurrentSelectedStep = 0

    lateinit var mCityUtil: CityUtil

    /**
     * Dispatchers.Main.immediate runs launched blocks on the main thread and starts them without
     * dispatching when already there. SupervisorJob keeps one failed query from cancelling the
     * others.
     */
    private val coroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_city_picker, null)
        mDialogProxy = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(view))
            .setContentBackgroundResource(R.color.color_dialog_plus_bg)
            .create()

        mCpdTvTabHint = view.findViewById(R.id.cpd_tv_tab_hint)
        mCpdTvPickerTitle = view.findViewById(R.id.cpd_tv_title)
        mCpdIvCancel = view.findViewById(R.id.cpd_iv_cancel)
        mCpdTyTab = view.findViewById(R.id.cpd_ty_tab)
        mCpdRvCity = view.findViewById(R.id.cpd_rv_city)

        mCpdIvCancel.setOnClickListener {
            mDialogProxy.dismiss()
        }

        mCpdTyTab.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                super.onTabSelected(tab)
                // Reselecting the current level is ignored. Because onItemClick calls selectTab on
                // each new "请选择" tab, this listener also advances the step and swaps in that
                // level's current list before its query returns.
                if (tab != null && mCurrentSelectedStep != tab.position) {
                    mCurrentSelectedStep = tab.position
                    mCurrentContentList.clear()
                    when (tab.position) {
                        0 -> mCurrentContentList.addAll(mProvinceList)
                        1 -> mCurrentContentList.addAll(mCityList)
                        else -> mCurrentContentList.addAll(mDistrictList)
                    }
                    mPickerAdapter.notifyDataSetChanged()
                }
            }
        })

        // The adapter receives mCurrentContentList itself, so clicked positions index into the
        // list that is shown.
        mPickerAdapter = CityPickerAdapter(
            context,
            R.layout.item_city_picker,
            mCurrentContentList
        )
        mPickerAdapter.setOnItemClickListener(this)
        mCpdRvCity.layoutManager = LinearLayoutManager(context)
        mCpdRvCity.adapter = mPickerAdapter
    }

    /**
     * Call this once after construction. Each call adds another first tab and appends the province
     * list again.
     */
    fun setup(cityUtil: CityUtil) {
        this.mCityUtil = cityUtil

        val tab = mCpdTyTab.newTab().apply {
            tag = "0"
            text = "请选择"
        }
        mCpdTyTab.addTab(tab)

        // dealCityList sorts the provinces and tags them with initials before they are appended to
        // the shown list.
        coroutineScope.launch {
            val list = cityUtil.getProvinceList()
            mProvinceList.addAll(dealCityList(list))
            mCurrentContentList.addAll(mProvinceList)
            mPickerAdapter.notifyDataSetChanged()
        }

    }

    fun releaseAll() {
    }

    /**
     * Region_Province ends picking at the province, and Region_City ends it at the city; any other
     * value, or none, continues to districts.
     */
    fun setSelectType(type: PickerType) {
        mCurrentPickerType = type
    }

    /**
     * Only titles passing isNotEmptyy replace the layout's title text.
     */
    fun setTitle(title: String) {
        if (title.isNotEmptyy()) {
            mCpdTvPickerTitle.text = title
        }
    }


    /**
     * The view and holder arguments are not read, which lets queryCityAndNotify call this with
     * nulls to auto-pick.
     */
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        mCpdTvTabHint.visibility = View.GONE
        mCpdTyTab.visibility = View.VISIBLE

        val pickItem = mCurrentContentList[position]
        when (mCurrentSelectedStep) {
            //选中省份
            0 -> {
                // Picking a province again drops the city and district tabs, so one tab remains
                // and is renamed. A tab is added only when none exists.
                if (mCpdTyTab.tabCount == 3) {
                    mCpdTyTab.removeTabAt(2)
                }
                if (mCpdTyTab.tabCount == 2) {
                    mCpdTyTab.removeTabAt(1)
                }
                if (mCpdTyTab.tabCount == 1) {
                    mCpdTyTab.getTabAt(0)?.text = pickItem.city.name
                } else {
                    val tab = mCpdTyTab.newTab().apply {
                        tag = "0"
                        text = pickItem.city.name
                    }
                    mCpdTyTab.addTab(tab)
                }

                // The flow ends at the province here: the one-argument listener is called with the
                // picked entity, and the dialog hides.
                if (mCurrentPickerType != null && mCurrentPickerType == PickerType.Region_Province) {
                    mProvinceList.size.takeIf { it > 0 }?.apply {
                        for (i in 0 until this) {
                            mProvinceList[i].isPick = i == position
                        }
                    }
                    mPickerAdapter.notifyDataSetChanged()
                    mOnCityPickedListener?.onCityPicked(pickItem.city)
                    hide()
                    return
                }
                // Selecting this tab runs the tab listener, which shows the previous mCityList
                // until the new query replaces it.
                val tab = mCpdTyTab.newTab().apply {
                    tag = "1"
                    text = "请选择"
                }
                mCpdTyTab.addTab(tab)
                mCpdTyTab.selectTab(tab)

                // Exactly one province is flagged, and the later steps find the chosen province by
                // scanning for this flag.
                mProvinceList.size.takeIf { it > 0 }?.apply {
                    for (i in 0 until this) {
                        mProvinceList[i].isPick = i == position
                    }
                }
                // The step moves first: a query that returns at once auto-picks a single city, which moves it to 2.
                mCurrentSelectedStep = 1
                //查询并通知数据变化
                queryCityAndNotify(pickItem)
            }
            //选中城市
            1 -> {
                // Any district tab is removed, so a second city pick reuses tab 1 for its name.
                if (mCpdTyTab.tabCount == 3) {
                    mCpdTyTab.removeTabAt(2)
                }
                if (mCpdTyTab.tabCount == 2) {
                    mCpdTyTab.getTabAt(1)?.text = pickItem.city.name
                } else {
                    val tab = mCpdTyTab.newTab().apply {
                        tag = "1"
                        text = pickItem.city.name
                    }
                    mCpdTyTab.addTab(tab)
                }

                if (mCurrentPickerType != null && mCurrentPickerType == PickerType.Region_City) {
                    mCityList.size.takeIf { it > 0 }?.apply {
                        for (i in 0 until this) {
                            mCityList[i].isPick = i == position
                        }
                    }
                    mPickerAdapter.notifyDataSetChanged()
                    // The first flagged province is used. If none is flagged, the listener is
                    // skipped but the dialog still hides.
                    var selectedProvince: CityEntity? = null
                    mProvinceList.size.takeIf { it > 0 }?.apply {
                        for (i in 0 until this) {
                            if (mProvinceList[i].isPick) {
                                selectedProvince = mProvinceList[i].city
                                break
                            }
                        }
                    }
                    selectedProvince?.also { province ->
                        mOnCityPickedListener?.onCityPicked(
                            province,
                            pickItem.city
                        )
                    }
                    hide()
                    return
                }

                val tab = mCpdTyTab.newTab().apply {
                    tag = "2"
                    text = "请选择"
                }
                mCpdTyTab.addTab(tab)
                // selectTab has already moved the step to 2 through the tab listener before the
                // query's step check runs.
                mCpdTyTab.selectTab(tab)

                mCityList.size.takeIf { it > 0 }?.apply {
                    for (i in 0 until this) {
                        mCityList[i].isPick = i == position
                    }
                }
                //查询并通知数据变化
                queryDistrictAndNotify(pickItem)
                // The tab listener has already set this value, so the later assignment repeats it.
                mCurrentSelectedStep = 2
            }
            //选中区县
            2 -> {
                if (mCpdTyTab.tabCount == 3) {
                    mCpdTyTab.getTabAt(2)?.text = pickItem.city.name
                } else {
                    val tab = mCpdTyTab.newTab().apply {
                        tag = "2"
                        text = pickItem.city.name
                    }
                    mCpdTyTab.addTab(tab)
                }

                //保存地区
                mDistrictList.size.takeIf { it > 0 }?.apply {
                    for (i in 0 until this) {
                        mDistrictList[i].isPick = i == position
                        mCurrentContentList[i].isPick = i == position
                    }
                }
                mPickerAdapter.notifyDataSetChanged()

                // The three-argument callback fires only when a province and a city are both
                // flagged. The district is always the clicked item.
                mOnCityPickedListener?.also { listener ->
                    var province: CityEntity? = null
                    var city: CityEntity? = null
                    var district: CityEntity? = null
                    mProvinceList.size.takeIf { it > 0 }?.apply {
                        for (i in 0 until this) {
                            if (mProvinceList[i].isPick) {
                                province = mProvinceList[i].city
                                break
                            }
                        }
                    }
                    mCityList.size.takeIf { it > 0 }?.apply {
                        for (i in 0 until this) {
                            if (mCityList[i].isPick) {
                                city = mCityList[i].city
                                break
                            }
                        }
                    }
                    district = pickItem.city
                    if (province != null && city != null) {
                        listener.onCityPicked(province!!, city!!, district!!)
                    }
                }
                hide()
            }
        }
    }

    /**
     * A null or empty result empties the city list. The shown list is only replaced while the city
     * level is selected.
     */
    private fun queryCityAndNotify(picked: CityPickerInfo) {
        coroutineScope.launch {
            // The clicked province's id selects its child cities.
            val list = mCityUtil.getListByParent(picked.city.id)
            mCityList.clear()
            if (list != null && list.isNotEmpty()) {
                mCityList.addAll(dealCityList(list))
            }
            // The shown list is left alone if the user switched tabs while the query was pending.
            if (mCurrentSelectedStep == 1) {
                mCurrentContentList.clear()
                mCurrentContentList.addAll(mCityList)
                mPickerAdapter.notifyDataSetChanged()
                mCpdRvCity.scrollToPosition(0)
                // A single city is picked automatically. For example, a province with one city
                // goes straight to its district list.
                if (mCityList.size == 1) {
                    onItemClick(null, null, 0)
                }
            }
        }
    }

    /**
     * This mirrors queryCityAndNotify for districts, without the single-item auto-pick. A null or
     * empty result empties the district list.
     */
    private fun queryDistrictAndNotify(picked: CityPickerInfo) {
        coroutineScope.launch {
            val list = mCityUtil.getListByParent(picked.city.id)
            mDistrictList.clear()
            if (list != null && list.isNotEmpty()) {
                mDistrictList.addAll(dealCityList(list))
            }
            if (mCurrentSelectedStep == 2) {
                mCurrentContentList.clear()
                mCurrentContentList.addAll(mDistrictList)
                mPickerAdapter.notifyDataSetChanged()
                mCpdRvCity.scrollToPosition(0)
            }
        }
    }

    /**
     * Showing and hiding never reset the lists, flags or tabs, so reopening shows the previous
     * picks.
     */
    fun show() {
        mDialogProxy.show()
    }

    fun hide() {
        mDialogProxy.dismiss()
    }

    /**
     * With no listener set, completed picks only close the dialog.
     */
    private var mOnCityPickedListener: OnCityPickedListener? = null
    fun setOnCityPickedListener(listener: OnCityPickedListener) {
        this.mOnCityPickedListener = listener
    }

    /**
     * The isPick flag marks the chosen row at each level and is what later steps scan to rebuild
     * the full selection.
     */
    inner class CityPickerInfo(var city: CityEntity, var isPick: Boolean)

    /**
     * Pairs a coroutine Job with a list of city entities.
     */
    inner class QueryJob(var job: Job?, var cityList: List<CityEntity>?)

    /**
     * The array is sorted in place by Collator rules for Locale.CHINA, and the same array is
     * returned.
     */
    private fun sortOfChinese(a: Array<String>): Array<String> {
        Arrays.sort(a, Collator.getInstance(Locale.CHINA))
        return a
    }

    /**
     * The method returns entities sorted by name, each wrapped unpicked. A null or empty input
     * gives an empty list.
     */
    internal fun dealCityList(list: List<CityEntity>?): List<CityPickerInfo> {
        var dealedList = mutableListOf<CityPickerInfo>()
        list?.also { notNullList ->
            val maps = HashMap<String, CityEntity>()
            val keys = mutableListOf<String>()
            if (notNullList.isNotEmpty()) {
                for (i in 0..(notNullList.size - 1)) {

                    // Every name must be non-empty, or indexing the first character throws. The
                    // initial is written onto the entity itself.
                    notNullList[i].latter = notNullList[i].name.toCharArray()[0].parseToFirstLatter()
                    // Entities with equal names map to the last one. Since keys keeps each
                    // occurrence, that entity is then added once per occurrence.
                    maps[notNullList[i].name] = notNullList[i]
                    keys.add(notNullList[i].name)
                }
                val sortedKeys = sortOfChinese(keys.toTypedArray())
                // Only the first entity in each run of equal initials keeps its letter. For
                // example, sorted initials A, A, B become "A", "", "B".
                var tempTag = ""
                for (i in 0..(sortedKeys.size - 1)) {
                    var item = maps.get(sortedKeys[i])
                    item?.also { notNullItem ->
                        if (tempTag == notNullItem.latter) {
                            notNullItem.latter = ""
                        } else {
                            tempTag = notNullItem.latter
                        }

                        dealedList.add(CityPickerInfo(notNullItem, false))
                    }
                }
            }
        }

        return dealedList
    }
}
