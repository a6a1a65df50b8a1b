/*
 * Builds a repeatable education-history form inside the clue-adding flow: each group is one
 * education record made of a title row plus form views created from a shared field template.
 * Loading runs through the view model in order: getCustFieldEdu fills the template, and then
 * either one blank group is shown (new clue) or the saved records are fetched and rendered
 * (editStudentId set), after which the picker lists for degree, degree type and major are
 * requested. mFormViewList, mFromTitleViewList and the children of mGroupContent are kept
 * index-aligned, one entry per group, and deletion and renumbering depend on that. Saving uploads
 * any picked images first, then sends every group as one JSON array to add or update.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.garlalia.merchant.widget.form.entity.DataSourceEntity
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.picker.PickerEntity
import com.luck.picture.lib.entity.LocalMedia

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * A non-empty editStudentId switches the fragment into edit mode, where existing records are
 * loaded and saving calls update instead of add.
 */
@AndroidEntryPoint(BaseClueAddFragment::class)
class ClueAddEduFragment(var vm: ClueAddVM,var editStudentId:String,var iClueAddCoordinator: IClueAddCoordinator) : Hilt_ClueAddEduFragment() {

    /**
     * Parent container that gets one inflated child per education group, in the same order as
     * mFormViewList.
     */
    private lateinit var mGroupContent:LinearLayout
    private lateinit var mGroupAddLayout:LinearLayout
    /**
     * Tapping this appends another empty group built from the template.
     */
    private lateinit var mGroupAddAction:LinearLayout

    @Inject
    lateinit var mCityUtil:CityUtil

    /**
     * Field template shared by every group: one entity of type "title" followed by the field
     * entities. Each group is built by walking this list, so the same entity objects are reused
     * across groups.
     */
    private val mFormEntityList:MutableList<CustomFormEntity> = mutableListOf()
    /**
     * One entry per group holding that group's form views; the id is empty for groups not yet
     * saved on the server.
     */
    private val mFormViewList:MutableList<CustFieldGroupEntity> = mutableListOf()
    /**
     * One title view per group, at the same index as the group in mFormViewList; each title stores
     * its own index as its position for delete callbacks.
     */
    private val mFromTitleViewList:MutableList<FormTitleView> = mutableListOf()

    /**
     * Saved education records returned in edit mode; each one becomes a group in setDetailInfo.
     */
    private var mClueDetailInfoList:MutableList<ClueStuEntity> = mutableListOf()

    override fun getLayoutResId(): Int = R.layout.layout_clue_add_mutilple
    override fun initView(view: View) {
        mGroupContent = view.findViewById(R.id.caa_ll_group)
        mGroupAddLayout = view.findViewById(R.id.caa_ll_add_group)
        mGroupAddAction = view.findViewById(R.id.caa_ll_add_action)
        mGroupAddAction.onClick {
            addNewGroupField()
        }
    }

    /**
     * The loading indicator is turned on here, and each branch of the observers turns it off when
     * its request finishes.
     */
    override fun lazyLoadData() {
        (activity as ClueAddActivity).showLoading()

        // Observers are registered before the first request so that its result is not missed.
        setupVM()

        vm.getCustFieldEdu()
    }

    private fun setupVM(){
        // Runs once the template arrives. An empty or null result only hides loading, so no group
        // and no picker request is made.
        vm.custFieldEduList.observe(this) { result ->
            if(result?.isNotEmpty() == true){
                // Edit mode stores a title entity plus the full template, including entities
                // marked deleted (setDetailInfo skips those), then waits for the saved records
                // before building any views.
                if(editStudentId.isNotEmptyy()){
                    val formEntity = CustomFormEntity()
                    formEntity.type = "title"

                    mFormEntityList.add(formEntity)
                    mFormEntityList.addAll(result)

                    vm.getClueEduInfo(editStudentId)
                }else{
                    // New-clue mode builds exactly one blank group straight away, adding only
                    // entities that are not marked deleted to the template.
                    val layoutView = inflateNewFormContainer().findViewById<LinearLayout>(R.id.caa_ll_content)
                    val formList = mutableListOf<IFormView>()
                    val custFieldGroupEntity = CustFieldGroupEntity("",formList)
                    mFormViewList.add(custFieldGroupEntity)

                    (activity as ClueAddActivity).hideLoading()

                    // 添加学历模板，默认一条
                    val formEntity = CustomFormEntity()
                    // mFromTitleViewList is empty on first load, so the ordinal here is 1.
                    formEntity.label = "第" + (mFromTitleViewList.size + 1).parseHanYuNum() + "学历"
                    formEntity.type = "title"

                    mFormEntityList.add(formEntity)

                    val formTitleView = addTitleView(formEntity,layoutView)
                    formTitleView.setPosition(mFromTitleViewList.size)
                    formTitleView.setDelVisible(true)
                    formTitleView.setOnDelClickListener { position ->
                        deleteGroup(position)
                    }
                    mFromTitleViewList.add(formTitleView)

                    for (index in result.indices) {
                        if(!result[index].isDelete){
                            // System fields use their system_field_name as id, so form data and
                            // detail lookups are keyed by that name.
                            if(result[index].isSystem){
                                result[index].id = result[index].system_field_name
                            }
                            mFormEntityList.add(result[index])

                            addView(result[index], layoutView, formList)
                        }
                    }
                }

                // The picker sources are requested in both modes. In edit mode this runs at the
                // same time as getClueEduInfo, so either response can arrive first.
                val fields = JSONArray()
                fields.put("edu_background")
                fields.put("edu_background_type")
                fields.put("edu_major")
                vm.getEduFieldDataSourceFromConsole(fields)
            }else{
                (activity as ClueAddActivity).hideLoading()
            }
        }

        // The response keys have no "_id" suffix, while the matching form fields do, so each list
        // is mapped by hand to its field.
        vm.sysFieldSourceEdu.observe(this) { result ->
            if(result != null){
                //{"edu_major":[],"edu_background":[],"edu_background_type":[]}
                val educationList = result.optJSONArray("edu_background")
                val educationTypeList = result.optJSONArray("edu_background_type")
                val educationMajorList = result.optJSONArray("edu_major")

                // Nothing is applied unless at least one of the three lists has entries.
                if((educationList != null && educationList.length() > 0)
                    || (educationTypeList != null && educationTypeList.length() > 0)
                    || (educationMajorList != null && educationMajorList.length() > 0)
                ){
                    // Updates picker views that already exist. If the detail records have not
                    // arrived yet, mFormViewList is still empty and only the entity update below
                    // has an effect.
                    for (index in mFormViewList.indices) {
                        val custFieldGroupEntity = mFormViewList[index]
                        if (custFieldGroupEntity.custom_field.isNotEmpty()) {
                            for (formView in custFieldGroupEntity.custom_field) {
                                if(formView.customFormEntity.isSystem && formView.customFormEntity.system_field_name.isNotEmptyy()){
                                    when(formView.customFormEntity.system_field_name){
                                        "edu_major_id" -> {
                                            formView.setPickerDataSource(educationMajorList)
                                        }
                                        "edu_background_id" -> {
                                            formView.setPickerDataSource(educationList)
                                        }
                                        "edu_background_type_id" -> {
                                            formView.setPickerDataSource(educationTypeList)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Also stores the lists on the shared template entities, which every group
                    // built later is created from.
                    for (index in mFormEntityList.indices) {
                        val custom = mFormEntityList[index]

                        if(custom.isSystem && custom.system_field_name.isNotEmptyy()){
                            when(custom.system_field_name){
                                "edu_major_id" -> {
                                    custom.dataSource = educationMajorList
                                }
                                "edu_background_id" -> {
                                    custom.dataSource = educationList
                                }
                                "edu_background_type_id" -> {
                                    custom.dataSource = educationTypeList
                                }
                            }
                        }
                    }
                }
            }
        }

        // A new record was added: after the toast the coordinator is notified with null.
        vm.addClueEduInfo.observe(this) { resp ->
            (activity as ClueAddActivity).hideLoading()
            if(resp.isSuccess()){
                showToast("学历信息添加成功")

                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            }else{
                showToast(resp.errmsg)
            }
        }

        // A success with an empty or null data list builds no groups and shows no toast.
        vm.clueEduInfo.observe(this) { resp ->
            (activity as ClueAddActivity).hideLoading()
            val mCurrList = resp.data
            if (resp.isSuccess() && mCurrList != null && mCurrList.isNotEmpty()) {
                mClueDetailInfoList.addAll(mCurrList)

                setDetailInfo()
            }else if (!resp.isSuccess()) {
                showToast(resp.errToastMsg)
            }
        }

        // On a successful update the coordinator receives both an "edu" edit notice and the same
        // item-added callback that the add path uses.
        vm.updateClueEduInfo.observe(this) { resp ->
            (activity as ClueAddActivity).hideLoading()

            if(resp.isSuccess()){
                showToast("学历信息修改成功")

                iClueAddCoordinator.onClueDataEditSuccess("edu")

                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            }else{
                showToast(resp.errToastMsg)
            }
        }

        // Deletion on the server reports the group's position back, so the same index can be
        // removed locally.
        vm.deleteClueEduInfo.observe(this) { data ->
            (activity as ClueAddActivity).hideLoading()

            if(data.resp.isSuccess()){
                iClueAddCoordinator.onClueDataEditSuccess("edu")

                realDelGroup(data.position)
            }else{
                showToast(data.resp.errToastMsg)
            }
        }

        // Writes each uploaded file's storage key back into the image view whose form view id
        // matches. realAddClue then runs whether or not the list was empty.
        vm.uploadFileResultEdu.observe(this){ fileList ->
            if(fileList.isNotEmpty()){
                for (index in mFormViewList.indices) {
                    val custFieldGroupEntity = mFormViewList[index]
                    for (formIndex in custFieldGroupEntity.custom_field.indices) {
                        val formView = custFieldGroupEntity.custom_field[formIndex]
                        if(formView is FormImageView){
                            for (i in fileList.indices) {
                                // Each element is cast to FormFileEntity to read its formViewId,
                                // uuid and ossObjKey.
                                val fileItem = fileList[i] as FormFileEntity
                                if(formView.getFormViewId() == fileItem.formViewId){
                                    formView.setFileOssObjKey(fileItem.uuid,fileItem.ossObjKey)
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
     * Inflates one group container and appends it to mGroupContent, which keeps the child index
     * equal to the group index.
     */
    private fun inflateNewFormContainer():View{
        val view = LayoutInflater.from(context).inflate(R.layout.item_clue_add_mutilple,null)

        mGroupContent.addView(view)

        return view
    }

    /**
     * Builds one group per saved record, in record order, and fills each field from that record.
     * The group keeps the record id so that deleting and updating go through the server.
     */
    private fun setDetailInfo(){
        for (groupIndex in mClueDetailInfoList.indices) {
            val detailItem = mClueDetailInfoList[groupIndex]

            val layoutView = inflateNewFormContainer().findViewById<LinearLayout>(R.id.caa_ll_content)

            val formList = mutableListOf<IFormView>()
            val custFieldGroupEntity = CustFieldGroupEntity(detailItem.id,formList)
            mFormViewList.add(custFieldGroupEntity)

            // The shared title entity is relabelled for each group just before addTitleView is
            // called. For groupIndex 1 the label ordinal is 2.
            for (index in mFormEntityList.indices) {
                val custom = mFormEntityList[index]
                if(custom.isDelete) continue

                if(custom.isSystem){
                    custom.id = custom.system_field_name
                }

                if(custom.type == "title"){
                    custom.label = "第" + (groupIndex + 1).parseHanYuNum() + "学历"
                    val formTitleView = addTitleView(custom,layoutView)
                    formTitleView.setPosition(mFromTitleViewList.size)
                    formTitleView.setDelVisible(true)
                    formTitleView.setOnDelClickListener { position ->
                        deleteGroup(position)
                    }
                    mFromTitleViewList.add(formTitleView)
                }else if(custom.type == "tag"){
                    addView(custom, layoutView, formList)
                }else{
                    addView(custom, layoutView, formList)

                    if(custom.isSystem && custom.system_field_name.isNotEmptyy()){
                        //系统字段
                        val formView = formList.last()
                        when(custom.system_field_name){
                            "edu_major_id" -> {
                                // Picker fields pass the display name and the id separately.
                                // Attachment, school and date fields pass the same stored value
                                // for both.
                                formView.setFormDetail(detailItem.edu_major_id_name,detailItem.edu_major_id)
                            }
                            "degree_certificate_attachment" -> {
                                formView.setFormDetail(detailItem.degree_certificate_attachment,detailItem.degree_certificate_attachment)
                            }
                            "graduation_school" -> {
                                formView.setFormDetail(detailItem.graduation_school,detailItem.graduation_school)
                            }
                            "graduation_date" -> {
                                formView.setFormDetail(detailItem.graduation_date,detailItem.graduation_date)
                            }
                            "graduation_certificate_attachment" -> {
                                formView.setFormDetail(detailItem.graduation_certificate_attachment,detailItem.graduation_certificate_attachment)
                            }
                            "edu_background_id" -> {
                                formView.setFormDetail(detailItem.edu_background_id_name,detailItem.edu_background_id)
                            }
                            "edu_background_type_id" -> {
                                formView.setFormDetail(detailItem.edu_background_type_id_name,detailItem.edu_background_type_id)
                            }
                        }
                    }else if(detailItem.custom_field != null && detailItem.custom_field?.isNotEmpty() == true){
                        //自定义字段
                        val detailCustomList = detailItem.custom_field
                        for (i in detailCustomList!!.indices) {
                            val stuCustom = detailCustomList[i]
                            if (custom.id == stuCustom.field?.id) {
                                val formView = formList.last()
                                val valueName = stuCustom.data?.value_name
                                val value = stuCustom.data?.value
                                if (valueName.isNotEmptyy() || value != null) {
                                    // Slashes in the display name are shown as " , ".
                                    formView.setFormDetail(valueName?.replace("/", " , "), value)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the whole template in the same way as setDetailInfo but with no values. The title
     * ordinal comes from the current group count, so with two groups the new one is labelled
     * third.
     */
    private fun addNewGroupField(){
        val layout = inflateNewFormContainer().findViewById<LinearLayout>(R.id.caa_ll_content)

        val formList = mutableListOf<IFormView>()
        val custFieldGroupEntity = CustFieldGroupEntity("", formList)
        mFormViewList.add(custFieldGroupEntity)

        for (index in mFormEntityList.indices) {
            if(mFormEntityList[index].isDelete) continue

            if(mFormEntityList[index].isSystem){
                mFormEntityList[index].id = mFormEntityList[index].system_field_name
            }

            if(mFormEntityList[index].type == "title"){
                val itemIndex = mFromTitleViewList.size + 1
                mFormEntityList[index].label = "第" + itemIndex.parseHanYuNum() + "学历"
                val formTitleView = addTitleView(mFormEntityList[index],layout)
                formTitleView.setPosition(mFromTitleViewList.size)
                formTitleView.setDelVisible(true)
                formTitleView.setOnDelClickListener { position ->
                    deleteGroup(position)
                }
                mFromTitleViewList.add(formTitleView)
            }else{
                addView(mFormEntityList[index], layout, formList)
            }
        }
    }

    /**
     * The last remaining group can never be removed, because the size must be above 1.
     */
    private fun deleteGroup(position:Int){
        if (position >= 0 && mFormViewList.size > 1) {
            val custFieldGroupEntity = mFormViewList[position]
            // Saved groups need confirmation and a server delete, and their local removal happens
            // in the deleteClueEduInfo observer. Unsaved groups are removed at once.
            if (custFieldGroupEntity.id.isNotEmptyy()) {
                val bottonDialog = SimpleBottomDialog(activity as Context)
                bottonDialog.setTitle("确定删除此记录吗")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setPositiveClickedAutoDismiss(true)
                    .setOnPositiveClickListener {
                        (activity as ClueAddActivity).showLoading()
                        vm.deleteClueEduInfo(custFieldGroupEntity.id, position)
                    }
                    .show()
            } else {
                realDelGroup(position)
            }
        }
    }

    /**
     * Removes the same index from the container, the group list and the title list, which only
     * works while all three stay aligned.
     */
    private fun realDelGroup(position: Int){
        mGroupContent.removeViewAt(position)
        mFormViewList.removeAt(position)
        mFromTitleViewList.removeAt(position)

        // Renumbers the remaining titles. Deleting index 0 of three leaves positions 0 and 1,
        // labelled first and second.
        for (i in mFromTitleViewList.indices) {
            mFromTitleViewList[i].setPosition(i)
            mFromTitleViewList[i].setTitle("第" + (i + 1).parseHanYuNum() + "学历")
        }
    }

    /**
     * Saving needs a student: either one already created in this flow (mCurrentStudentId) or the
     * one being edited.
     */
    override fun addClue() {
        if(mCurrentStudentId.isEmptyy() && editStudentId.isEmptyy()){
            showToast("请先添加基础信息")
            return
        }

        (activity as ClueAddActivity).showLoading()

        // Collects the pending uploads from every image field in every group. If there are any,
        // the save continues only in the uploadFileResultEdu observer.
        val fileList = mutableListOf<FormFileEntity>()
        for (itemIndex in mFormViewList.indices) {
            val custFieldGroupEntity = mFormViewList[itemIndex]

            for (formIndex in custFieldGroupEntity.custom_field.indices) {
                val formView = custFieldGroupEntity.custom_field[formIndex]
                if (formView is FormImageView) {
                    val customFileList = formView.getUploadFileList()
                    fileList.addAll(customFileList)
                }
            }
        }

        if (fileList.size > 0) {
            vm.uploadFileEdu(fileList)
        } else {
            realAddClue()
        }
    }

    /**
     * Builds one JSON object per group, each with "system_field" and "custom_field", in group
     * order.
     */
    private fun realAddClue(){
        val list = JSONArray()
        for (formIndex in mFormViewList.indices) {
            val custFieldGroupEntity = mFormViewList[formIndex]

            val systemField = JSONObject()
            val customField = JSONObject()

            // Only saved groups carry their record id inside system_field.
            if (custFieldGroupEntity.id.isNotEmptyy()) {
                systemField.put("id", custFieldGroupEntity.id)
            }

            for (itemIndex in custFieldGroupEntity.custom_field.indices) {
                val formView = custFieldGroupEntity.custom_field[itemIndex]

                // Each field's non-null data is passed to putReqJsonData together with both
                // objects.
                if(formView.getFormData() != null){
                    putReqJsonData(formView.getFormData()!!,systemField,customField)
                }else{
                    //弹出错误信息
                    if (editStudentId.isEmptyy() && formView.fieldRequiredInfo.isRequired()) {
                        showToast(formView.fieldRequiredInfo.errmsg)
                        (activity as ClueAddActivity).hideLoading()
                        return
                    }
                }
            }

            // An empty JSONObject has no keys. One group with no data at all cancels the whole
            // submission, even if other groups are filled in.
            if (!systemField.keys().hasNext() && !customField.keys().hasNext()) {
                showToast("请先填写相关数据")
                (activity as ClueAddActivity).hideLoading()
                return
            }

            val item = JSONObject()
            item.put("system_field", systemField)
            item.put("custom_field", customField)

            list.put(item)
        }

        // The array is never empty here, because at least one group always exists and empty groups
        // return earlier.
        if (list.length() > 0) {
            if (editStudentId.isNotEmptyy()) {
                vm.updateClueEduInfo(editStudentId, list)
            } else {
                vm.addClueEduInfo(mCurrentStudentId, list)
            }
        } else {
            (activity as ClueAddActivity).hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 returns a picked DataSourceEntity list for the form view named by the
        // "formViewId" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.data
        }else if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            if(data != null){
                val viewId = data.getStringExtra("formViewId")
                val selectedList = data.getParcelableArrayListExtra<DataSourceEntity>("list")

                if(viewId.isNotEmptyy()){
                    for (index in mFormViewList.indices) {
                        val custFieldEntity = mFormViewList[index]
                        for (formIndex in custFieldEntity.custom_field.indices) {
                            val formView = custFieldEntity.custom_field[formIndex]
                            // Only the first view with a matching id receives the selection.
                            if(formView.getFormViewId() == viewId){
                                formView.setSelectedEntity(selectedList as List<PickerEntity>?)


                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getCityUtil(): CityUtil {
        return mCityUtil
    }

    /**
     * Passes picked media to the one form view whose id matches, then stops searching.
     */
    override fun onLocalMediaResultCallback(formViewId: String, list: List<LocalMedia>?) {
        for (index in mFormViewList.indices) {
            val custFieldEntity = mFormViewList[index]
            for (formIndex in custFieldEntity.custom_field.indices) {
                val formView = custFieldEntity.custom_field[formIndex]
                if(formView.getFormViewId() == formViewId){
                    formView.setSelectedImage(list)

                    return
                }
            }
        }
    }
}
