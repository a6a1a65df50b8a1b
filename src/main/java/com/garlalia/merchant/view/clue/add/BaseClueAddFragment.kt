/*
 * Base for clue-entry pages: it turns CustomFormEntity descriptions into form views, adding each
 * view both to a LinearLayout and to a list the subclass keeps. It also serves as the
 * IActivityCoordinator those views call back into for hiding the keyboard, choosing files or
 * images, and opening searchable pickers. Camera and gallery results reach the subclass through
 * MyOnResultCallbackListener and onLocalMediaResultCallback. The document picker and
 * PickerActivity are started with request codes 1 and 2. putReqJsonData sorts one field's JSON
 * into the system or custom object that the subclass's addClue sends.
 */
package com.garlalia.merchant.view.clue.add

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.hideKeyboard
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.widget.form.FormCommView
import com.garlalia.merchant.widget.form.FormImageView
import com.garlalia.merchant.widget.form.FormInputView
import com.garlalia.merchant.widget.form.FormTextareaView
import com.garlalia.merchant.widget.form.FormTitleView
import com.garlalia.merchant.widget.form.IFormView
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.form.entity.SelectType
import com.garlalia.merchant.widget.form.listener.IActivityCoordinator
import com.garlalia.merchant.widget.form.picker.PickerEntity
import com.garlalia.merchant.widget.form.view.PickerActivity
import com.luck.picture.lib.SimplePictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

abstract class BaseClueAddFragment : BaseLazyFragment(), IActivityCoordinator {
    protected val mGson = Gson()
    /**
     * Stays empty until setStudentId is called; ClueAddActivity pushes the id returned by a
     * successful add into every page.
     */
    protected var mCurrentStudentId: String = ""

    fun setStudentId(id: String) {
        mCurrentStudentId = id
    }

    /**
     * Reads an asset on Dispatchers.IO line by line and joins the lines with no separator,
     * dropping those for which isNotEmptyy is false; any Exception, such as a missing asset,
     * yields an empty string.
     */
    protected suspend fun readJSONString(context: Context, fileName: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val inputReader = InputStreamReader(context.assets.open(fileName))
                val bufReader = BufferedReader(inputReader)
                val builder = StringBuilder()
                while (true) {
                    val line = bufReader.readLine() ?: break
                    if (line.isNotEmptyy()) {
                        builder.append(line)
                    }
                }
                bufReader.close()
                inputReader.close()
                builder.toString()
            } catch (ex: java.lang.Exception) {
                ""
            }
        }
    }

    /**
     * 添加标题
     */
    protected fun addTitleView(
        entity: CustomFormEntity,
        layout: LinearLayout
    ): FormTitleView {
        // apply returns the title view after attaching it, but it is never put into the form list,
        // so code walking that list skips titles.
        return FormTitleView(activity).apply {
            setTitle(entity.label)
            layout.addView(this)
        }
    }

    /**
     * Subclasses supply the CityUtil that the form views obtain through the coordinator interface.
     */
    abstract override fun getCityUtil(): CityUtil

    /**
     * 添加表单
     */
    protected fun addView(
        entity: CustomFormEntity,
        layout: LinearLayout,
        list: MutableList<IFormView>
    ) {
        // Each branch adds the view to the list before the layout, so list order matches screen
        // order. For example, "radio" gives a FormCommView wired to this coordinator, "tag" only
        // gives a title, and unknown types add nothing.
        when (entity.type) {
            "input" -> {
                val formInputView = FormInputView(activity)
                formInputView.setup(entity, true)
                list.add(formInputView)
                layout.addView(formInputView)
            }

            "select", "date", "radio", "checkbox" -> {
                val formCommView = FormCommView(activity)
                formCommView.setIActivityCoordinator(this)
                formCommView.setup(entity, true)
                list.add(formCommView)
                layout.addView(formCommView)
            }

            "textarea" -> {
                val formTextareaView = FormTextareaView(activity).apply {
                    setup(entity, true)
                }
                list.add(formTextareaView)
                layout.addView(formTextareaView)
            }

            "file" -> {
                val formImageView = FormImageView(activity).apply {
                    setup(entity, true)
                    // The qualified this is needed because inside apply a bare this is the
                    // FormImageView.
                    setIActivityCoordinator(this@BaseClueAddFragment)
                }
                list.add(formImageView)
                layout.addView(formImageView)
            }

            "tag" -> {
                addTitleView(entity, layout)
            }

            else -> {}
        }
    }

    override fun hideKeyBoard() {
        activity?.hideKeyboard()
    }

    /**
     * File opens the system document picker; ImgTake and ImgPick go through a permission request
     * first; any other type is ignored, and formViewId and fileNum are only used on the image
     * path.
     */
    override fun selectFile(formViewId: String, type: SelectType, fileNum: Int) {
        val currentSelectType = type
        when (currentSelectType) {
            SelectType.File -> pickFile()
            SelectType.ImgTake, SelectType.ImgPick -> openCameraOrGallery(
                formViewId,
                type,
                fileNum
            )

            else -> {}
        }
    }

    override fun pickSearch(
        formViewId: String?,
        title: String?,
        isMultiple: Boolean,
        list: ArrayList<PickerEntity>?
    ) {
        //搜索列表
        val intent = Intent(context, PickerActivity::class.java).apply {
            putExtra("formViewId", formViewId)
            putExtra("title", title)
            putExtra("isMultiple", isMultiple)
            putParcelableArrayListExtra("list", list)
        }
        // Request code 2 marks a PickerActivity result, as opposed to pickFile's 1; formViewId,
        // title, isMultiple and the options travel in the extras.
        startActivityForResult(intent, 2)
    }

    private fun openCameraOrGallery(formViewId: String, type: SelectType, fileNum: Int) {
        // Camera and both storage permissions are requested together, whether taking a photo or
        // picking from the gallery.
        XXPermissions.with(this)
            .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // onGranted can report a partial grant, so taking a photo stops unless CAMERA
                    // is among the granted permissions, while the gallery opens with whatever was
                    // granted, passing fileNum.
                    if (type == SelectType.ImgTake) {
                        if (!permissions.contains(Permission.CAMERA)) {
                            return
                        }
                        //拍照
                        SimplePictureSelector.openCamera(
                            activity,
                            PictureMimeType.ofImage(),
                            MyOnResultCallbackListener(formViewId)
                        )
                    } else {
                        SimplePictureSelector.openGallery(
                            activity,
                            fileNum,
                            MyOnResultCallbackListener(formViewId)
                        )
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    // Denial only falls through to the interface's default handling.
                    super.onDenied(permissions, never)
                }
            })
    }

    private fun pickFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Inner, so it can reach the enclosing fragment's onLocalMediaResultCallback, and it carries
     * the id of the view that asked; cancelling does nothing.
     */
    inner class MyOnResultCallbackListener(private val formViewId: String) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {
            onLocalMediaResultCallback(formViewId, result)
        }

        override fun onCancel() {

        }
    }

    /**
     * Called with the picked or taken media and the requesting view's id; result may be null.
     */
    abstract fun onLocalMediaResultCallback(
        formViewId: String,
        result: List<LocalMedia>?
    )


    /**
     * 添加线索
     */
    abstract fun addClue()

    /**
     * Skips entries with an empty key or without "value"; a missing is_system counts as system.
     * For example {"key":"k","value":5,"is_system":false} puts "5" as a string into custFiledJson.
     * For type "arr", optJSONArray returns null when the value is not an array, and org.json's put
     * with null removes the key.
     */
    fun putReqJsonData(json: JSONObject, sysFiledJson: JSONObject, custFiledJson: JSONObject) {
        val key = json.optString("key")
        //是否系统字段
        val isSys = json.optBoolean("is_system", true)
        if (!key.isNotEmptyy()) {
            return
        }
        if (!json.has("value")) {
            return
        }
        if (json.optString("type") == "arr") {
            //数组
            val jsonArr = json.optJSONArray("value")
            if (isSys) {
                //系统字段
                sysFiledJson.put(key, jsonArr)
            } else {
                custFiledJson.put(key, jsonArr)
            }
        } else {
            val value = json.optString("value")
            if (isSys) {
                //系统字段
                sysFiledJson.put(key, value)
            } else {
                custFiledJson.put(key, value)
            }
        }
    }
}
