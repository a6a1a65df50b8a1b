/*
 * Shows a titled grid of form images, four per row, with an "add" placeholder tile kept last while
 * more images may still be chosen. Tapping the placeholder opens a bottom menu for camera or
 * gallery. The view picks nothing itself: it calls the listener with its own id, the source and
 * how many may be chosen, and the caller hands the results back through setSelectedImage. Stored
 * images arrive through setFormDetail as ossObjKey values, and setFileOssObjKey records a key on a
 * local file after upload. mCurrentSelectImg holds both real entries and the placeholder, so
 * readers skip placeholders and each change ends with notifyDataSetChanged.
 */
package com.garlalia.merchant.widget.simpleform

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.widget.BottomItemsDialog
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.widget.form.adapter.FormImageAdapter
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.entity.SelectType
import com.garlalia.merchant.widget.form.listener.OnFormFileClickListener
import com.luck.picture.lib.entity.LocalMedia

import java.util.UUID

class SimpleImageFormView:LinearLayout,ISimpleFormView,OnFormFileClickListener {

    private lateinit var mFormTitle:        TextView
    private lateinit var mFormContent:      RecyclerView
    private lateinit var mFormSplitLine:    View

    /**
     * Backing list for the grid adapter. It holds real images plus at most one trailing
     * placeholder, which the code below adds or removes as the count changes.
     */
    private val mCurrentSelectImg = mutableListOf<FormFileEntity>()
    private lateinit var mFormImageAdapter : FormImageAdapter

    private lateinit var mImageChooseBD:BottomItemsDialog

    /**
     * Random per instance and passed out with each selection request, so a caller with several of
     * these views can route the results back to the right one.
     */
    private val mFormViewID = UUID.randomUUID().toString()

    private var mOnImageSelectListener :((formViewId:String, selectType:SelectType, selectMaxNum:Int) ->Unit )? = null

    /**
     * Upper limit of images, placeholder not counted. A value of 1 switches setSelectedImage and
     * setFormDetail to replace instead of append.
     */
    private var mCurrentMaxSelectNum = 1

    constructor(context: Context) : super(context){
        initView(null)
    }

    constructor(context: Context,attributeSet: AttributeSet) : super(context,attributeSet){
        initView(attributeSet)
    }

    override fun getFormViewId(): String {
        return mFormViewID
    }

    private fun initView(attr:AttributeSet?){
        var inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_simple_image_form,this)

        mFormTitle      = findViewById(R.id.sifv_tv_key)
        mFormContent    = findViewById(R.id.sifv_rv_content)
        mFormSplitLine  = findViewById(R.id.sifv_v_split_line)

        if(attr != null){
            // Values are read by index 0 to 3, so the order of the SimpleImageFormView styleable
            // must stay: key, key visible, max count, split line visible. A missing attribute
            // falls back to visible and a max of 1.
            var typedArray      = context.obtainStyledAttributes(attr, R.styleable.SimpleImageFormView)

            var formKey         = typedArray.getString(0)
            var formKeyVisible  = typedArray.getBoolean(1,true)
            mCurrentMaxSelectNum = typedArray.getInt(2,1)
            var splitLineVisible = typedArray.getBoolean(3,true)

            setFormKey(formKey)
            setFormKeyVisible(formKeyVisible)
            setSplitLineVisible(splitLineVisible)

            typedArray.recycle()
        }

        initList()
        initSelectBD()
    }

    private fun initList(){
        // 图片列表 占位item
        var placeholderBean = FormFileEntity()
        // The list starts with only the placeholder, so an empty form still shows a tile to tap.
        placeholderBean.isPlaceholderAdd = true
        mCurrentSelectImg.add(placeholderBean)

        mFormImageAdapter = FormImageAdapter(context,R.layout.item_form_image,mCurrentSelectImg)
        mFormImageAdapter.setOnFormFileClickListener(this)

        mFormContent.layoutManager = GridLayoutManager(context,4)
        mFormContent.adapter = mFormImageAdapter
    }

    private fun initSelectBD(){
        var items = mutableListOf("拍照","从相册中选取")
        mImageChooseBD = BottomItemsDialog(context)
        mImageChooseBD.setItems(items)
        mImageChooseBD.setItemClickedAutoDismiss(true)
        // Position 0 is the camera item and any other position the gallery, matching the order of
        // items above.
        mImageChooseBD.setOnBottomItemClickListener { position, text ->
            var alType = if(position==0){ // 拍照
                SelectType.ImgTake
            }else{ //本地相册
                SelectType.ImgPick
            }

            // 单张图片选取 直接为1张
            var maxSelectNum = 1

            // The camera always yields one image. The gallery count subtracts what is already
            // chosen, and the +1 cancels the placeholder counted in size: with max 9 and three
            // images plus the placeholder, 9 - 4 + 1 = 5 more.
            if(mCurrentMaxSelectNum >1 && position != 0){
                maxSelectNum = mCurrentMaxSelectNum - mCurrentSelectImg.size + 1
            }

            mOnImageSelectListener?.invoke(mFormViewID,alType,maxSelectNum)
        }
    }

    override fun onFormFileClick(position: Int, entity: FormFileEntity) {
        // Only the placeholder opens the chooser; taps on real images do nothing here.
        if(entity.isPlaceholderAdd){
            mImageChooseBD.show()
        }
    }

    override fun onFormFileDelClick(position: Int, entity: FormFileEntity?) {
        // After removal the placeholder is restored at the end. For example, with max 3 and three
        // images and no placeholder, deleting one leaves two and appends the add tile again. An
        // emptied list gets the placeholder back as well.
        mCurrentSelectImg.removeAt(position)
        if(mCurrentSelectImg.size > 0 ){
            if(!mCurrentSelectImg[mCurrentSelectImg.size-1].isPlaceholderAdd){
                var placeholderBean = FormFileEntity()
                placeholderBean.isPlaceholderAdd = true
                mCurrentSelectImg.add(placeholderBean)
            }
        }else{
            // 无图片 重新添加
            var placeholderBean = FormFileEntity()
            placeholderBean.isPlaceholderAdd = true
            mCurrentSelectImg.add(placeholderBean)
        }

        mFormImageAdapter.notifyDataSetChanged()
    }

    /**
     * 设置图片选中监听
     */
    fun setOnImageSelectListener(l:(formViewId:String, selectType:SelectType, selectMaxNum:Int) ->Unit){
        mOnImageSelectListener = l
    }

    /**
     * 设置已选中的图片
     */
    fun setSelectedImage(selectLoalMedia:List<LocalMedia>?){
        if(selectLoalMedia != null && selectLoalMedia.isNotEmpty()){
            // With a max of 1 the new pick replaces the old one. Otherwise the last entry, where
            // the placeholder sits, is dropped so the new images go before a freshly added one.
            if(mCurrentMaxSelectNum == 1){ // 只选择一张图片 清空原内容
                mCurrentSelectImg.clear()
            }else if(mCurrentSelectImg.size > 0 ){ // 选择多张图片 删除占位
                mCurrentSelectImg.removeAt(mCurrentSelectImg.size-1)
            }

            selectLoalMedia.forEach {
                var fileItem = FormFileEntity()
                fileItem.id = it.id.toString()
                fileItem.displayName = it.fileName
                fileItem.mimeType   = it.mimeType
                fileItem.size   = it.size.toString()
                // The file path prefers the cropped path, then the real path, then the raw path,
                // while the uri below is always built from the raw path.
                if(!TextUtils.isEmpty(it.cutPath)){
                    fileItem.realPath = it.cutPath
                }else if(!TextUtils.isEmpty(it.realPath)){
                    fileItem.realPath = it.realPath
                }else{
                    fileItem.realPath = it.path
                }

                fileItem.uri = Uri.parse(it.path)
                fileItem.formViewId = mFormViewID
                mCurrentSelectImg.add(fileItem)
            }

            // For example, with max 3, one image and two new picks: dropping the placeholder
            // leaves 1, adding the picks gives 3, and 3 < 3 is false, so no add tile returns.
            if(mCurrentSelectImg.size < mCurrentMaxSelectNum){
                // 允许继续添加添加占位
                var placeholderBean = FormFileEntity()
                placeholderBean.isPlaceholderAdd = true
                mCurrentSelectImg.add(placeholderBean)
            }
            mFormImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置 图片详情 被支持从接口获取
     */
    fun setFormDetail(obj :Any?){
        // A null value, or one whose toString is empty, leaves the grid unchanged.
        if(obj != null && !TextUtils.isEmpty(obj.toString())){
            var fileObjList = mutableListOf<FormFileEntity>()

            if(obj is List<*>){
                obj.forEach {
                    var fileItem = FormFileEntity()
                    fileItem.isPlaceholderAdd = false
                    // Each list element must be a String, or the cast throws ClassCastException.
                    // Any other single value is stored through its toString.
                    fileItem.ossObjKey = it as String
                    fileItem.formViewId = mFormViewID
                    fileObjList.add(fileItem)
                }
            }else{
                var fileItem = FormFileEntity()
                fileItem.isPlaceholderAdd = false
                fileItem.ossObjKey = obj.toString()
                fileItem.formViewId = mFormViewID
                fileObjList.add(fileItem)
            }

            if(fileObjList.size>0){
                // The same replace-or-append rule as in setSelectedImage, applied to the stored
                // keys.
                if(mCurrentMaxSelectNum == 1){ // 只选择一张图片 清空原内容
                    mCurrentSelectImg.clear()
                }else if(mCurrentSelectImg.size > 0 ){ // 选择多张图片 删除占位
                    mCurrentSelectImg.removeAt(mCurrentSelectImg.size-1)
                }

                mCurrentSelectImg.addAll(fileObjList)

                if(mCurrentSelectImg.size < mCurrentMaxSelectNum){
                    // 允许继续添加添加占位
                    var placeholderBean = FormFileEntity()
                    placeholderBean.isPlaceholderAdd = true
                    mCurrentSelectImg.add(placeholderBean)
                }
                mFormImageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取上传的图片列表
     */
    fun getUploadFileList():List<FormFileEntity>{
        var fileList = mutableListOf<FormFileEntity>()
        if(mCurrentSelectImg.size > 0 ){
            // 从列表取出本地图片
            mCurrentSelectImg.forEach { item ->
                if(!item.isPlaceholderAdd && item.isLocalFile() && !TextUtils.isEmpty(item.realPath)){
                    fileList.add(item)
                }
            }
        }
        return fileList
    }

    /**
     * 获取表单填写内容
     */
    fun getFormValue(): List<FormFileEntity>{
        var fileList = mutableListOf<FormFileEntity>()
        if(mCurrentSelectImg.size > 0 ){
            // Unlike getUploadFileList, this keeps every real entry, local or from stored keys, in
            // grid order.
            mCurrentSelectImg.forEach { item ->
                if(!item.isPlaceholderAdd ){
                    fileList.add(item)
                }
            }
        }
        return fileList
    }


    /** 设置文件上传服务的OssKey , 需传入图片本地对应的UUID
     * @param uuid  本地文件和OssKey有相同的UUID
     * @param ossObjKey  上传成功的文件OssKey
     * 需保证 uuid和ossKey对应关系正确
     */
    fun setFileOssObjKey(uuid:String?,ossObjKey:String?){
        // Nothing happens unless both arguments are non-empty. Only the first non-placeholder
        // entry whose uuid matches gets the key.
        if(!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(ossObjKey)){
            if(mCurrentSelectImg.size > 0 ){
                mCurrentSelectImg.forEach { item ->
                    if(!item.isPlaceholderAdd && item.uuid == uuid){
                        // 给文件设置OssKey
                        item.ossObjKey = ossObjKey
                        // This is a non-local return out of setFileOssObjKey, which stops the
                        // forEach after the first match.
                        return
                    }
                }
            }
        }

    }


    /**
     * 设置是否展示 表单key
     */
    fun setFormKeyVisible(visible:Boolean){
        mFormTitle.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置最大选择数量 1为只允许选择一张
     */
    fun setFormMaxSelectNum(maxSelectNum:Int){
        // Only stores the limit. The list and placeholder are not adjusted until the next
        // selection, deletion or detail load.
        mCurrentMaxSelectNum = maxSelectNum
    }


    /**
     * 设置表单 key
     */
    fun setFormKey(key:String?){
        // When isNotEmptyy is false, the current title text is kept rather than cleared.
        if(key.isNotEmptyy()){
            mFormTitle.text = key
        }
    }

    /**
     * 设置分割线是否可见
     */
    fun setSplitLineVisible(visible:Boolean){
        if(visible){
            mFormSplitLine.visibility = View.VISIBLE
        }else{
            mFormSplitLine.visibility = View.GONE
        }
    }

}
