/*
 * Builds and submits the "紧急联系人" (emergency contact) groups of a clue form. In edit mode it
 * rebuilds one group per saved contact; otherwise it starts with one empty group. lazyLoadData
 * registers the ViewModel observers and then asks for the field configuration. Each group has one
 * inflated container in mGroupContent, one CustFieldGroupEntity in mFormViewList and one
 * FormTitleView in mFromTitleViewList, always added and removed at the same index. addClue uploads
 * any picked files first, then realAddClue turns each group into JSON and calls add or update
 * depending on editStudentId.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.widget.SimpleBottomDialog
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.CustFieldGroupEntity
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.parseHanYuNum
import com.garlalia.merchant.viewmodel.clue.ClueAddVM
import com.garlalia.merchant.widget.form.FormImageView
import com.garlalia.merchant.widget.form.FormTitleView
import com.garlalia.merchant.widget.form.IFormView
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.picker.PickerEntity
import com.luck.picture.lib.entity.LocalMedia

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * 新建线索-联系人
 *
 * @property vm ClueAddVM
 */
@AndroidEntryPoint(BaseClueAddFragment::class)
class ClueAddContactFragment(
    var vm: ClueAddVM,
    var editStudentId:String,
    var iClueAddCoordinator: IClueAddCoordinator
    ): Hilt_ClueAddContactFragment() {


    override fun getLayoutResId(): Int = R.layout.layout_clue_add_mutilple

    /**
     * Injected by Hilt and handed to the base class through getCityUtil.
     */
    @Inject
    lateinit var mCityUtil: CityUtil

    /**
     * Holds one container per contact group, in the same order as mFormViewList and
     * mFromTitleViewList, so a child index here is also a group index.
     */
    private lateinit var mGroupContent: LinearLayout
    private lateinit var mGroupAddLayout: LinearLayout
    private lateinit var mGroupAddAction: LinearLayout

    private val mFormEntityList = mutableListOf<CustomFormEntity>() // 配置项实体
    private val mFormViewList = mutableListOf<CustFieldGroupEntity>() // 表单根View列表，用于遍历数据
    private val mFromTitleViewList = mutableListOf<FormTitleView>() // 头部View，用于添加删除组

    /**
     * Saved contacts loaded in edit mode; setDetailInfo builds one group for each entry.
     */
    private var mClueDetailInfoList = mutableListOf<ClueStuEntity>()

    override fun initView(view: View) {
        mGroupContent = view.findViewById(R.id.caa_ll_group)
        mGroupAddLayout = view.findViewById(R.id.caa_ll_add_group)
        mGroupAddAction = view.findViewById(R.id.caa_ll_add_action)

        // Appends a further empty group built from the field configuration in mFormEntityList.
        mGroupAddAction.onClick {
            addNewGroupField()
        }
    }

    /**
     * setupVM must run before getCustFieldContact so the observer is registered when the
     * configuration arrives; loading is hidden by whichever observer finishes the load.
     */
    override fun lazyLoadData() {
        (activity as ClueAddActivity).showLoading()
        setupVM()
        vm.getCustFieldContact()
    }

    private fun setupVM() {
        // Receives the contact field configuration. An empty or null list only hides the loading
        // indicator, and no group or contact-type request is made.
        vm.custFieldContactList.observe(this) { dataList: List<CustomFormEntity>? ->
            val formLayout: LinearLayout
            val groupView: FormTitleView
            val formList: MutableList<IFormView>
            val formGroup: CustFieldGroupEntity
            val formEntity: CustomFormEntity
            if (!dataList.isNullOrEmpty()) {
                // A non-empty editStudentId means edit mode. The config is stored behind a
                // synthetic title entity, and the groups are built only when the saved contacts
                // return.
                if(editStudentId.isNotEmptyy()) {
                    formEntity = CustomFormEntity()
                    formEntity.type = "title"
                    mFormEntityList.add(formEntity)
                    // Stored unfiltered, including entities flagged isDelete; setDetailInfo and
                    // addNewGroupField skip those when they build views.
                    mFormEntityList.addAll(dataList!!)
                    //拉接口获取数据
                    vm.getClueContactInfo(editStudentId)
                }
                else{
                    // 动态创建新的表单项
                    formLayout = inflateNewFormContainer().findViewById(R.id.caa_ll_content)
                    formList = mutableListOf()
                    formGroup = CustFieldGroupEntity("", formList)
                    mFormViewList.add(formGroup)
                    (activity as ClueAddActivity).hideLoading()
                    formEntity = CustomFormEntity()
                    // The title number is one more than the count of existing titles, so the first
                    // group gets 1.
                    formEntity.label = "紧急联系人${(mFromTitleViewList.size + 1).parseHanYuNum()}"
                    formEntity.type = "title"
                    mFormEntityList.add(formEntity)
                    groupView = addTitleView(formEntity, formLayout)
                    // The position equals the index this group is about to take in every parallel
                    // list, because the title view is added to mFromTitleViewList just after.
                    groupView.setPosition(mFromTitleViewList.size)
                    groupView.setDelVisible(true)
                    groupView.setOnDelClickListener {
                        deleteGroup(it)
                    }
                    mFromTitleViewList.add(groupView)
                    // For system fields the id is replaced by system_field_name, so saved values
                    // and request keys can be matched by that name.
                    dataList!!.forEach {
                        if (!it.isDelete) {
                            var id = it.id
                            if (it.isSystem) {
                                id = it.system_field_name
                            }
                            it.id = id
                            mFormEntityList.add(it)
                            addView(it, formLayout, formList)
                        }
                    }
                }
                // Requested in both modes; the reply fills the relationship picker through
                // sysFieldSourceContact.
                val contactTypeJsonArray = JSONArray()
                contactTypeJsonArray.put("contact_type")
                vm.getContactFieldDataSourceFromConsole(contactTypeJsonArray)
            }
            else{
                (activity as ClueAddActivity).hideLoading()
            }
        }

        // Pushes the "contact_type" options into every relationship picker that already exists.
        vm.sysFieldSourceContact.observe(this){
            if(it != null) {
                val contactType = it.optJSONArray("contact_type")
                if (contactType != null && contactType.length() > 0) {
                    mFormViewList.forEach {
                        if (it.custom_field.isNotEmpty()) {
                            it.custom_field.forEach {
                                if (it.customFormEntity.isSystem && it.customFormEntity.system_field_name.isNotEmptyy()) {
                                    when (it.customFormEntity.system_field_name) {
                                        "contact_relationship_id"  -> {
                                            it.setPickerDataSource(contactType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Also stores the options on the config entity, so groups built from
                    // mFormEntityList after this point carry them too.
                    mFormEntityList.forEach {
                        if (it.isSystem && it.system_field_name.isNotEmptyy()) {
                            when (it.system_field_name) {
                                "contact_relationship_id"  -> {
                                    it.dataSource = contactType
                                }
                            }
                        }
                    }
                }
            }
        }

        // On success the coordinator is told with a null argument, presumably so the flow can move
        // on; on failure only the error toast is shown.
        vm.addClueContactInfo.observe(this){
            (activity as ClueAddActivity).hideLoading()
            if(it.isSuccess){
                showToast("紧急联系人添加成功")
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            }
            else{
                showToast(it.errToastMsg)
            }
        }

        // A successful reply with no contacts builds no group at all; the user must then add one
        // with the add action.
        vm.clueContactInfo.observe(this){
            (activity as ClueAddActivity).hideLoading()
            if(it.isSuccess && !(it.data.isNullOrEmpty())){
                mClueDetailInfoList.addAll(it.data!!)
                setDetailInfo()
            }
            else{
                if(!it.isSuccess) showToast(it.errToastMsg)
            }
        }

        // A successful update notifies the coordinator twice: first that "contact" data was
        // edited, then that the item was saved.
        vm.updateClueContactInfo.observe(this){
            (activity as ClueAddActivity).hideLoading()
            if(it.isSuccess){
                showToast("紧急联系人修改成功")
                iClueAddCoordinator.onClueDataEditSuccess("contact")
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            }
            else{
                showToast(it.errToastMsg)
            }
        }

        vm.deleteClueContactInfo.observe(this){
            (activity as ClueAddActivity).hideLoading()
            // The result carries the position of the group, and only a confirmed server delete
            // removes it locally.
            if(it.resp.isSuccess){
                iClueAddCoordinator.onClueDataEditSuccess("contact")
                realDelGroup(it.position)
            }
            else{
                showToast(it.resp.errToastMsg)
            }
        }

        // realAddClue runs even for an empty result list. Upload results are matched to image
        // views by formViewId, and the stored OSS key is presumably what formData later submits.
        vm.uploadFileResultContact.observe(this) { uploadResultList ->
            if (uploadResultList.isNotEmpty()) {
                mFormViewList.forEach {
                    it.custom_field.forEach { formView ->
                        if (formView is FormImageView) {
                            uploadResultList.forEach {
                                if (formView.formViewId == it.formViewId) {
                                    formView.setFileOssObjKey(it.uuid, it.ossObjKey)
                                }
                            }
                        }
                    }
                }
            }
            realAddClue()

        }


    }

    /**
     * Builds one group per saved contact by walking the whole config list for each record. The
     * shared title entity's label is rewritten each time, so record 0 is titled 1 and record 1 is
     * titled 2.
     */
    private fun setDetailInfo(){
        for((index,item) in mClueDetailInfoList.withIndex()){
            // 动态创建新的表单项
            val formLayout = inflateNewFormContainer().findViewById<LinearLayout>(R.id.caa_ll_content)
            val formList = mutableListOf<IFormView>()
            val formGroup = CustFieldGroupEntity(item.id, formList)
            mFormViewList.add(formGroup)
            mFormEntityList.forEach {
                if(!it.isDelete) {
                    var id = it.id
                    if(it.isSystem){
                        id = it.system_field_name
                    }
                    it.id = id
                    if(it.type == "title"){
                        it.label = "紧急联系人${(index + 1).parseHanYuNum()}"
                        var titleView = addTitleView(it, formLayout)
                        titleView.setPosition(mFromTitleViewList.size)
                        titleView.setDelVisible(true)
                        titleView.setOnDelClickListener {
                            deleteGroup(it)
                        }
                        mFromTitleViewList.add(titleView)
                    }
                    else{
                        if(it.type == "tag"){
                           addView(it, formLayout, formList)
                        }
                        else{
                            addView(it, formLayout, formList)
                            if(it.isSystem && it.system_field_name.isNotEmptyy()){
                                // formList.last() is read right after addView as the view for this
                                // entity; the three system fields are filled straight from the
                                // record.
                                val itemView = formList.last()
                                when (it.system_field_name) {
                                    "name" -> itemView.setFormDetail(item.name,item.name)
                                    "phone"  -> itemView.setFormDetail(item.phone,item.phone)
                                    "contact_relationship_id"  -> itemView.setFormDetail(item.contact_relationship_id_name,item.contact_relationship_id)
                                }
                            }
                            else{
                                if(item.custom_field != null){
                                    if(!(item.custom_field!!.isEmpty())){
                                        val itemView = formList.last()
                                        for (customField in item.custom_field!!) {
                                            // Custom values are matched by field id. Only the
                                            // first match with a value_name or a non-null value is
                                            // applied, then the search stops.
                                            if(it.id == customField.field?.id){
                                                val itemValName = customField.data?.value_name
                                                val itemObjVal = customField.data?.value
                                                 if(itemValName.isNotEmptyy() || itemObjVal!=null){
                                                     // Slashes in the stored display name are shown as "
                                                     // , ", so "a/b" becomes "a , b".
                                                     val name = itemValName?.replace("/"," , ")
                                                     itemView.setFormDetail(name,itemObjVal)
                                                     break
                                                 }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 动态创建表单容器 View
     *
     * @return View
     */
    private fun inflateNewFormContainer(): View {
        // Inflated with no parent and then appended, so the new container always becomes the last
        // child and lines up with the next index of mFormViewList.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_clue_add_mutilple, null)
        mGroupContent.addView(view)
        return view
    }

    /**
     * Same build loop as setDetailInfo, but with no saved values, and the group id is empty so the
     * group is treated as unsaved.
     */
    private fun addNewGroupField() {
        // 动态创建新的表单项
        val formLayout = inflateNewFormContainer().findViewById<LinearLayout>(R.id.caa_ll_content)
        val formList = mutableListOf<IFormView>()
        val formGroup = CustFieldGroupEntity("", formList)
        mFormViewList.add(formGroup)
        mFormEntityList.forEach {
            // Deleted config entries produce no view in any group.
            if(it.isDelete) return@forEach
            var id = it.id
            if(it.isSystem){
                id = it.system_field_name
            }
            it.id = id
            if(it.type == "title"){
                // Numbered from the current title count, so with two groups the new one is titled
                // 3.
                it.label = "紧急联系人${(mFromTitleViewList.size + 1).parseHanYuNum()}"
                var view = addTitleView(it, formLayout)
                view.setPosition(mFromTitleViewList.size)
                view.setDelVisible(true)
                view.setOnDelClickListener {
                    deleteGroup(it)
                }
                mFromTitleViewList.add(view)
            }
            else{
                addView(it, formLayout, formList)
            }
        }
    }

    /**
     * The argument is a group index. Nothing happens when it is negative or when only one group is
     * left, so the last group can never be removed.
     */
    private fun deleteGroup(it:Int){
        if(it >= 0 && mFormViewList.size > 1){
            val fieldEntity = mFormViewList[it]
            // A non-empty id means the contact exists on the server. It is removed only after the
            // user confirms and the delete request succeeds; an unsaved group is dropped at once.
            if(fieldEntity.id.isNotEmptyy()){
                SimpleBottomDialog(activity)
                    .setTitle("确定删除此记录吗")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setPositiveClickedAutoDismiss(true)
                    .setOnPositiveClickListener {
                        (activity as ClueAddActivity).showLoading()
                        vm.deleteClueContactInfo(fieldEntity.id,it)
                    }.show()
            }
            else {
                realDelGroup(it)
            }
        }
    }

    /**
     * Removes the same index from all three parallel structures. It then renumbers the positions
     * and titles so later delete clicks report the right index. Deleting index 1 of three groups
     * leaves positions 0 and 1, titled 1 and 2.
     */
    private fun realDelGroup(position:Int){
        mGroupContent.removeViewAt(position)
        mFormViewList.removeAt(position)
        mFromTitleViewList.removeAt(position)
        for(i in 0..mFromTitleViewList.size-1){
            mFromTitleViewList[i].setPosition(i)
            mFromTitleViewList[i].setTitle("紧急联系人${ (i + 1).parseHanYuNum()}")
        }
    }

    /**
     * A student id is required, either from the base fragment after the basic info was saved or
     * from edit mode. Otherwise only a toast is shown.
     */
    override fun addClue() {
        if(mCurrentStudentId.isEmptyy() && editStudentId.isEmptyy()){
            showToast("请先添加基础信息")
        }
        else {
            // 表单填写完毕之后先上传文件
            (activity as ClueAddActivity).showLoading()
            val uploadFiles = mutableListOf<FormFileEntity>()
            mFormViewList.forEach { formGroup ->
                formGroup.custom_field.forEach {
                    if (it is FormImageView) {
                        it.uploadFileList.run {
                            uploadFiles.addAll(this)
                        }
                    }
                }
            }
            // When any image view has files queued, they are uploaded first, and submission
            // continues in the uploadFileResultContact observer.
            if (uploadFiles.size > 0) {
                vm.uploadFileContact(uploadFiles)
            } else {
                realAddClue()
            }
        }
    }

    /**
     * Turns each group into one {"system_field", "custom_field"} object. Any failing group stops
     * the whole submission, so no contact is sent at all.
     */
    private fun realAddClue(){
        val clueFieldList = JSONArray()
        mFormViewList.forEach{
            val systemField = JSONObject()
            val customField = JSONObject()
            // A saved group carries its id inside system_field, which also means that group can
            // never fail the empty-group check below.
            if(it.id.isNotEmptyy()){
                systemField.put("id",it.id)
            }
            it.custom_field.forEach {
                val formData = it.formData
                if (formData != null) {
                    putReqJsonData(formData, systemField, customField)
                }
                else{
                    // Required fields are enforced only when adding. In edit mode, empty fields
                    // are simply left out of the request.
                    if(editStudentId.isEmptyy()){
                        if(it.fieldRequiredInfo.isRequired){
                            showToast(it.fieldRequiredInfo.errmsg)
                            (activity as ClueAddActivity).hideLoading()
                            return
                        }
                    }
                }
            }
            // A new group where nothing was filled aborts everything. With two groups where only
            // the first is filled, no request is made.
            if(systemField.keys().hasNext()||customField.keys().hasNext()){
                val singleClueField = JSONObject()
                singleClueField.put("system_field",systemField)
                singleClueField.put("custom_field",customField)
                clueFieldList.put(singleClueField)
            }
            else{
                showToast("请先填写相关数据")
                (activity as ClueAddActivity).hideLoading()
                return
            }
        }
        // Empty only when there are no groups. The call then just hides the loading indicator.
        if(clueFieldList.length()>0){
            if(editStudentId.isNotEmptyy()) {
                vm.updateClueContactInfo(editStudentId, clueFieldList)
            }
            else {
                vm.addClueContactInfo(mCurrentStudentId, clueFieldList)
            }
        }
        else{
            (activity as ClueAddActivity).hideLoading()
        }
    }

    /**
     * Satisfies the base class, which takes the city helper from this fragment.
     */
    override fun getCityUtil(): CityUtil {
        return mCityUtil
    }

    /**
     * Delivers picked media to the view whose formViewId matches. The return ends the whole method
     * at the first match.
     */
    override fun onLocalMediaResultCallback(formViewId: String, list: List<LocalMedia>?) {
        mFormViewList.forEach {
            it.custom_field.forEach {
                if (it.formViewId == formViewId) {
                    it.setSelectedImage(list)
                    return
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data?.data
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request code 2 is the picker result: the target view id and a parcelable list of
                // PickerEntity.
                val pickerFormId = data.getStringExtra("formViewId")
                val pickerEntityList = data.getParcelableArrayListExtra<PickerEntity>("list")
                if (pickerFormId.isNotEmptyy()) {
                    mFormViewList.forEach {
                        it.custom_field.forEach {
                            if (it.formViewId == pickerFormId) {
                                it.setSelectedEntity(pickerEntityList)
                                // Stops at the first view with a matching id; when nothing
                                // matches, the result is ignored.
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
