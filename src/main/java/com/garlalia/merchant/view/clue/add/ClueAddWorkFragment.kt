/*
 * Builds and submits the work-history section of a clue as a set of repeatable groups, each group
 * being a container of form views rendered from one shared list of field templates. On first load
 * it fetches the templates: add mode builds one empty group at once, while edit mode fetches the
 * saved records and builds one filled group per record. Picker options for two system fields are
 * then fetched and pushed into the built views and the templates. Submitting uploads image files
 * first when there are any, then turns every group into a JSON array and calls add or update.
 * Group views, group entries and title views are kept index-aligned so that deletion can use one
 * index for all three.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.printErr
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
 * The view model, the id of the student being edited (empty in add mode) and the coordinator come
 * in through the constructor; the coordinator is told when a save or delete succeeds.
 */
@AndroidEntryPoint(BaseClueAddFragment::class)
class ClueAddWorkFragment(var vm: ClueAddVM, var editStudentId: String, var iClueAddCoordinator: IClueAddCoordinator) : Hilt_ClueAddWorkFragment() {

    /**
     * Field templates shared by every group, with a "title" entity among them; each new group is
     * rendered by walking this list in order.
     */
    private val mFormEntityList = mutableListOf<CustomFormEntity>()
    /**
     * One entry per displayed group, in the same order as the children of mGroupContent; the
     * entry's id is the saved record id, or empty for a group not yet saved.
     */
    private val mFormViewList = mutableListOf<CustFieldGroupEntity>()
    /**
     * Title views in group order, so index i here, in mFormViewList and among mGroupContent's
     * children all refer to the same group.
     */
    private val mFromTitleViewList = mutableListOf<FormTitleView>()

    private lateinit var mGroupContent: LinearLayout
    private lateinit var mGroupAddLayout: LinearLayout
    private lateinit var mGroupAddAction: LinearLayout

    @Inject
    lateinit var mCityUtil: CityUtil

    /**
     * Saved work records returned in edit mode; setDetailInfo builds one group for each entry.
     */
    private var mClueDetailInfoList = mutableListOf<ClueStuEntity>()


    override fun getLayoutResId(): Int {
        return R.layout.layout_clue_add_mutilple
    }

    /**
     * Only binds the containers; no group exists until the field templates arrive through
     * lazyLoadData.
     */
    override fun initView(view: View) {
        mGroupContent = view.findViewById(R.id.caa_ll_group)
        mGroupAddLayout = view.findViewById(R.id.caa_ll_add_group)
        mGroupAddAction = view.findViewById(R.id.caa_ll_add_action)
        mGroupAddAction.onClick {
            addNewGroupField()
        }
    }

    /**
     * Observers must be registered before the request is fired so the template result is not
     * missed; loading is hidden by whichever observer handles the outcome.
     */
    override fun lazyLoadData() {
        (activity as ClueAddActivity).showLoading()
        setupVM()

        vm.getCustFieldWork()
    }

    private fun setupVM() {
        // Empty or null template lists only hide loading, which leaves the section with no groups.
        vm.custFieldWorkList.observe(this) { entryList ->
            entryList?.let { entlist ->
                if (entlist.isNotEmpty()) {
                    // Edit mode only stores the templates, with a title placeholder in front, and
                    // defers building views until the saved records arrive through clueWorkInfo.
                    if (editStudentId.isNotEmptyy()) {//编辑
                        mFormEntityList.add(CustomFormEntity().apply { type = "title" })
                        mFormEntityList.addAll(entlist)

                        vm.getClueWorkInfo(editStudentId)
                    } else {//添加
                        // Add mode builds the first group right away with an empty id, so
                        // realAddClue treats it as a new record.
                        val inflaterView = inflateNewFormContainer()
                        val contentLayout = inflaterView.findViewById<LinearLayout>(R.id.caa_ll_content)
                        val listView = mutableListOf<IFormView>()
                        val custFieldGroupEntity = CustFieldGroupEntity("", listView)
                        mFormViewList.add(custFieldGroupEntity)

                        (activity as ClueAddActivity).hideLoading()

                        val titleEntity = CustomFormEntity().apply {
                            // The number is taken from the count of existing title views, so the
                            // first group gets number 1.
                            label = "工作经历${(mFromTitleViewList.size + 1).parseHanYuNum()}"
                            type = "title"
                        }
                        mFormEntityList.add(titleEntity)
                        val titleViewForm: FormTitleView = addTitleView(titleEntity, contentLayout)
                        // The position is the group's index, since this title is appended at the
                        // same index as its group; deleteGroup receives it back from the click.
                        titleViewForm.setPosition(mFromTitleViewList.size)
                        titleViewForm.setDelVisible(true)
                        titleViewForm.setOnDelClickListener {
                            deleteGroup(it)
                        }
                        mFromTitleViewList.add(titleViewForm)

                        //拿到集合表单对象列表
                        for (i in entlist.indices) {
                            // Deleted templates are skipped and never enter mFormEntityList, so
                            // later groups built from that list skip them too.
                            if (!entlist[i].isDelete) {
                                if (entlist[i].isSystem) {
                                    // System fields use their system field name as id;
                                    // putReqJsonData and setDetailInfo rely on that id to tell
                                    // fields apart.
                                    entlist[i].id = entlist[i].system_field_name
                                }
                                mFormEntityList.add(entlist[i])
                                addView(entlist[i], contentLayout, listView)
                            }
                        }
                    }

                    // Option lists are requested by source key, while the matching form fields are
                    // named with an "_id" suffix, as in the mapping in the next observer.
                    val ja = JSONArray()
                    ja.put("work_industry")//工作行业
                    ja.put("social_security_type")//社保类型
                    vm.getWorkFieldDataSourceFromConsole(ja)
                } else {
                    (activity as ClueAddActivity).hideLoading()
                }
            } ?: let {
                (activity as ClueAddActivity).hideLoading()
            }
        }

        //工作行业 社保类型
        vm.sysFieldSourceWork.observe(this) { sourceMap ->
            sourceMap?.let { sm ->
                val workIndustrySourceList = sm.optJSONArray("work_industry")//工作行业
                // Both lists are read even when only one is present; the block runs if at least
                // one of them has entries.
                val socialSecurityTypeList = sm.optJSONArray("social_security_type")//社保类型
                if ((workIndustrySourceList != null && workIndustrySourceList.length() > 0)
                    || (socialSecurityTypeList != null && socialSecurityTypeList.length() > 0)
                ) {
                    // Pushes the options into every view already built, matching by system field
                    // name.
                    for (i in 0 until mFormViewList.size) {
                        val custFieldGroupEntity = mFormViewList[i]
                        if (!custFieldGroupEntity.custom_field.isNullOrEmpty()) {
                            for (k in 0 until custFieldGroupEntity.custom_field.size) {
                                val formView = custFieldGroupEntity.custom_field[k]
                                if (formView.customFormEntity.isSystem && formView.customFormEntity.system_field_name.isNotEmptyy()) {
                                    when (formView.customFormEntity.system_field_name) {
                                        "work_industry_id" -> formView.setPickerDataSource(
                                            workIndustrySourceList
                                        )

                                        "social_security_type_id" -> formView.setPickerDataSource(
                                            socialSecurityTypeList
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Also stores the options on the templates, so groups built later from
                    // mFormEntityList start from entities that already hold these lists.
                    for (i in 0 until mFormEntityList.size) {
                        val customFormEntity = mFormEntityList[i]
                        if (customFormEntity.isSystem && customFormEntity.system_field_name.isNotEmptyy()) {
                            when (customFormEntity.system_field_name) {
                                "work_industry_id" -> customFormEntity.dataSource =
                                    workIndustrySourceList

                                "social_security_type_id" -> customFormEntity.dataSource =
                                    socialSecurityTypeList
                            }
                        }
                    }
                }
            }
        }

        // A successful add reports to the coordinator with null; a failure shows the server
        // message and keeps the form as it is.
        vm.addClueWorkInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.isSuccess) {
                showToast("工作信息添加成功")
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            } else {
                showToast(it.errmsg)
            }
        }

        // Records are appended, so a second delivery would add more groups on top of those already
        // built.
        vm.clueWorkInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.isSuccess) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    mClueDetailInfoList.addAll(it.data!!)
                    setDetailInfo()
                }
            } else {
                it.errmsg4log.printErr()
                showToast(it.errToastMsg)
            }
        }

        // On success the coordinator is told first that the "work" section changed, then that the
        // item was saved.
        vm.updateClueWorkInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.isSuccess) {
                showToast("工作信息修改成功")
                iClueAddCoordinator.onClueDataEditSuccess("work")
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            } else {
                showToast(it.errToastMsg)
            }
        }

        // Fired after uploadFileWork; each returned file is matched to its image view by
        // formViewId and the stored object key is written back before the real submit.
        vm.uploadFileResultWork.observe(this) { list ->
            var uploadFileEntity: FormFileEntity
            if (list.isNotEmpty()) {
                for (i in 0 until mFormViewList.size) {
                    val custFieldGroupEntity = mFormViewList[i]
                    for (k in 0 until custFieldGroupEntity.custom_field.size) {
                        val formView = custFieldGroupEntity.custom_field[k]
                        if (formView is FormImageView) {
                            for (l in list.indices) {
                                // The cast assumes every element of the upload result is a
                                // FormFileEntity.
                                uploadFileEntity = list[l] as FormFileEntity
                                if (formView.formViewId == uploadFileEntity.formViewId) {
                                    formView.setFileOssObjKey(
                                        uploadFileEntity.uuid,
                                        uploadFileEntity.ossObjKey
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Submission goes ahead whether or not any file came back, so the JSON is built from
            // whatever keys the image views now hold.
            realAddClue()
        }


        // The result carries the group index passed to deleteClueWorkInfo, and that index is used
        // to remove the group from screen and lists only after the server confirms.
        vm.deleteClueWorkInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.resp.isSuccess) {
                iClueAddCoordinator.onClueDataEditSuccess("work")

                realDelGroup(it.position)
            } else {
                showToast(it.resp.errToastMsg)
            }
        }
    }


    /**
     * Builds one group per saved record; each group's id is the record id, which makes realAddClue
     * send it as "id" and deleteGroup route deletion through the server.
     */
    private fun setDetailInfo() {
        for (detailIndex in mClueDetailInfoList.indices) {
            val detailItem = mClueDetailInfoList[detailIndex]

            val inflaterView = inflateNewFormContainer()

            val contentLayout = inflaterView.findViewById<LinearLayout>(R.id.caa_ll_content)
            val listView = mutableListOf<IFormView>()
            val custFieldGroupEntity = CustFieldGroupEntity(detailItem.id, listView)
            mFormViewList.add(custFieldGroupEntity)

            // Every template, the title placeholder included, is walked for each record, so
            // templates are rendered in the same order in every group.
            for (entityIndex in mFormEntityList.indices) {
                val customFormEntity = mFormEntityList[entityIndex]
                if (customFormEntity.isDelete) {
                    continue
                }
                if (customFormEntity.isSystem) {
                    customFormEntity.id = customFormEntity.system_field_name
                }

                if (customFormEntity.type == "title") {
                    // The shared title entity's label is overwritten on each pass; with two
                    // records the first group shows number 1 and the second shows number 2.
                    customFormEntity.label = "工作经历${(detailIndex + 1).parseHanYuNum()}"
                    val titleViewForm: FormTitleView = addTitleView(customFormEntity, contentLayout)
                    titleViewForm.setPosition(mFromTitleViewList.size)
                    titleViewForm.setDelVisible(true)
                    titleViewForm.setOnDelClickListener {
                        deleteGroup(it)
                    }
                    mFromTitleViewList.add(titleViewForm)
                } else if (customFormEntity.type == "tag") {
                    // Tag fields are rendered but get no saved value filled in.
                    addView(customFormEntity, contentLayout, listView)
                } else {
                    addView(customFormEntity, contentLayout, listView)

                    if (customFormEntity.isSystem && customFormEntity.system_field_name.isNotEmptyy()) {
                        // The view just added by addView is taken to be the last one in listView,
                        // which is how the value lands on the right field.
                        val formView = listView.last()
                        when (customFormEntity.system_field_name) {
                            "social_security_unit_name" -> formView.setFormDetail(
                                detailItem.social_security_unit_name,
                                detailItem.social_security_unit_name
                            )

                            "start_date" -> formView.setFormDetail(
                                detailItem.start_date,
                                detailItem.start_date
                            )

                            "work_industry_id" -> formView.setFormDetail(
                                detailItem.work_industry_id_name,
                                detailItem.work_industry_id
                            )

                            "post" -> formView.setFormDetail(
                                detailItem.post,
                                detailItem.post
                            )

                            "social_security_type_id" -> formView.setFormDetail(
                                detailItem.social_security_type_id_name,
                                detailItem.social_security_type_id
                            )

                            "work_unit" -> formView.setFormDetail(
                                detailItem.work_unit,
                                detailItem.work_unit
                            )

                            "end_date" -> formView.setFormDetail(
                                detailItem.end_date,
                                detailItem.end_date
                            )
                        }
                    } else {
                        // Custom values are matched by field id; for example a value name "A/B" is
                        // shown as "A , B". The loop stops at the first matching entry that has a
                        // label or a value.
                        if (!detailItem.custom_field.isNullOrEmpty()) {
                            val formView = listView.last()
                            for (k in detailItem.custom_field!!.indices) {
                                val field = detailItem.custom_field!![k]
                                if (customFormEntity.id == field.field?.id) {
                                    val label = field.data?.value_name
                                    val vv = field.data?.value
                                    if (label.isNotEmptyy() || vv != null) {
                                        formView.setFormDetail(label?.replace("/", " , "), vv)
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

    /**
     * The item layout is inflated with no parent and then appended, so its index in mGroupContent
     * equals the index of the group entry added next.
     */
    private fun inflateNewFormContainer(): View =
        LayoutInflater.from(context).inflate(R.layout.item_clue_add_mutilple, null).apply {
            mGroupContent.addView(this)
        }


    /**
     * Adds one more empty group with an empty id, built from the same templates; its title number
     * is one more than the current number of titles.
     */
    private fun addNewGroupField() {
        //新增容器，自定义一个新的容器将其加入到mGroupContent
        val inflaterView = inflateNewFormContainer()
        //从布局中取到真正加载的内容layout，将从mFormEntityList中取值输出到此
        val contentLayout = inflaterView.findViewById<LinearLayout>(R.id.caa_ll_content)
        //声明一个form对象集合，将生成的form对象加入此集合
        val listView = mutableListOf<IFormView>()
        //这里是对表单容器的封装，若干个表单项组成一个表单容器
        val custFieldGroupEntity = CustFieldGroupEntity("", listView)
        mFormViewList.add(custFieldGroupEntity)

        for (i in mFormEntityList.indices) {
            if (mFormEntityList[i].isDelete) {
                continue
            }
            if (mFormEntityList[i].isSystem) {
                mFormEntityList[i].id = mFormEntityList[i].system_field_name
            }


            if (mFormEntityList[i].type == "title") {
                // The title label is reassigned on the shared template before rendering, so it
                // always reflects the current group count, for example 3 when two titles exist.
                mFormEntityList[i].label = "工作经历${(mFromTitleViewList.size + 1).parseHanYuNum()}"
                val titleViewForm: FormTitleView =
                    addTitleView(mFormEntityList[i], contentLayout)
                titleViewForm.setPosition(mFromTitleViewList.size)
                titleViewForm.setDelVisible(true)
                titleViewForm.setOnDelClickListener {
                    deleteGroup(it)
                }

                mFromTitleViewList.add(titleViewForm)
            } else {
                addView(mFormEntityList[i], contentLayout, listView)
            }
        }
    }

    private fun deleteGroup(groupIndex: Int) {
        // A negative index from a title view is ignored.
        if (groupIndex < 0) return

        // The last remaining group can never be deleted; with one group this does nothing.
        if (mFormViewList.size > 1) {
            val detailGroupEntity = mFormViewList[groupIndex]
            // A group with an id is a saved record: the user must confirm, and the view model call
            // is made with the index so its result can remove the same group.
            if (detailGroupEntity.id.isNotEmptyy()) {//线上记录，需通过api删除
                SimpleBottomDialog(activity)
                    .setTitle("确定删除此记录吗")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setPositiveClickedAutoDismiss(true)
                    .setOnPositiveClickListener {
                        (activity as ClueAddActivity).showLoading()
                        vm.deleteClueWorkInfo(detailGroupEntity.id, groupIndex)
                    }.show()
            } else {
                // Unsaved groups are removed locally at once, without confirmation.
                realDelGroup(groupIndex)
            }
        }
    }

    /**
     * Removes the same index from the container and both lists, then renumbers the rest; deleting
     * group 1 of three turns the old group 2 into position 1 with the second title.
     */
    private fun realDelGroup(groupIndex: Int) {
        mGroupContent.removeViewAt(groupIndex)
        mFormViewList.removeAt(groupIndex)
        mFromTitleViewList.removeAt(groupIndex)
        for (i in 0 until mFromTitleViewList.size) {
            mFromTitleViewList[i].setPosition(i)
            mFromTitleViewList[i].setTitle("工作经历${(i + 1).parseHanYuNum()}")
        }
    }


    /**
     * Needs either a student id from the base class (set after basic info is saved) or an edit id;
     * without both it stops before showing loading.
     */
    override fun addClue() {
        if (mCurrentStudentId.isEmptyy() && editStudentId.isEmptyy()) {
            showToast("请先添加基础信息")
            return
        }

        (activity as ClueAddActivity).showLoading()

        // Gathers the pending files of every image view across all groups so they go up in one
        // call.
        val mFileList = mutableListOf<FormFileEntity>()
        for (i in 0 until mFormViewList.size) {
            val custFieldGroupEntity = mFormViewList[i]
            for (k in custFieldGroupEntity.custom_field.indices) {
                val formView = custFieldGroupEntity.custom_field[k]
                if (formView is FormImageView) {
                    val uploadFileList = formView.uploadFileList
                    mFileList.addAll(uploadFileList)
                }
            }
        }

        if (mFileList.size > 0) {
            // The submit continues in the uploadFileResultWork observer once the upload returns.
            vm.uploadFileWork(mFileList)
        } else {
            realAddClue()
        }
    }

    /**
     * Builds one JSON object per group, holding "system_field" and "custom_field", and sends them
     * as one array; any failed check hides loading and aborts the whole submission.
     */
    private fun realAddClue() {
        val ja = JSONArray()
        for (i in 0 until mFormViewList.size) {
            val custFieldGroupEntity = mFormViewList[i]
            val custSysJson = JSONObject()
            val custCusJson = JSONObject()
            if (custFieldGroupEntity.id.isNotEmptyy()) {
                // Saved groups carry their record id so the server can tell updates from new
                // entries.
                custSysJson.put("id", custFieldGroupEntity.id)
            }
            for (k in custFieldGroupEntity.custom_field.indices) {
                val formView = custFieldGroupEntity.custom_field[k]
                val formData = formView.formData
                if (null != formData) {
                    putReqJsonData(formData, custSysJson, custCusJson)
                } else if (editStudentId.isEmptyy() && formView.fieldRequiredInfo.isRequired) {//新增模式必填
                    showToast(formView.fieldRequiredInfo.errmsg)
                    (activity as ClueAddActivity).hideLoading()
                    return
                }
            }

            // A group with no values at all, for example a newly added blank group, blocks the
            // submission.
            if (custSysJson.keys().hasNext() || custCusJson.keys().hasNext()) {
                val json = JSONObject()
                json.put("system_field", custSysJson)
                json.put("custom_field", custCusJson)
                ja.put(json)
            } else {
                showToast("请先填写相关数据")
                (activity as ClueAddActivity).hideLoading()
                return
            }
        }
        // With at least one group the array is never empty here, since any empty group returns
        // earlier; the branch mainly picks update in edit mode and add otherwise.
        if (ja.length() > 0) {
            if (editStudentId.isNotEmptyy()) {
                vm.updateClueWorkInfo(editStudentId, ja)
            } else {
                vm.addClueWorkInfo(mCurrentStudentId, ja)
            }
        } else {
            (activity as ClueAddActivity).hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Request 1 only reads the returned data and takes no further action.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data
            }
        } else if (requestCode == 2) {
            // Request 2 returns picker choices tagged with the formViewId of the view that opened
            // the picker.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val formViewId = data.getStringExtra("formViewId")
                val selectedEntityList = data.getParcelableArrayListExtra<PickerEntity>("list")
                if (formViewId.isNotEmptyy()) {
                    for (i in mFormViewList.indices) {
                        for (k in mFormViewList[i].custom_field.indices) {
                            if (mFormViewList[i].custom_field[k].formViewId == formViewId) {
                                mFormViewList[i].custom_field[k].setSelectedEntity(
                                    selectedEntityList
                                )
                                // Form view ids are matched across every group, and the search
                                // stops at the first match.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the injected city helper to the base class.
     */
    override fun getCityUtil(): CityUtil = mCityUtil

    /**
     * Image selections are routed the same way as picker results: first view whose formViewId
     * matches, in any group.
     */
    override fun onLocalMediaResultCallback(formViewId: String, result: List<LocalMedia>?) {
        for (i in 0 until mFormViewList.size) {
            for (k in 0 until mFormViewList[i].custom_field.size) {
                if (mFormViewList[i].custom_field[k].formViewId == formViewId) {
                    mFormViewList[i].custom_field[k].setSelectedImage(result)
                    return
                }
            }
        }
    }


}
