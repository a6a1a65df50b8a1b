/*
 * Builds the first step of an order form. It covers the student, emergency contact, recommender
 * and amount, exam project, service type, first exam year and time, and linked contract. The
 * chosen ids go into one shared OrderReqEntity, while the form views show the matching names.
 * Values arrive from three activity-result launchers that return a pick from another screen, from
 * picker dialogs filled by AddOrderVM LiveData observers, and from showDetail when the view model
 * posts an existing order. Fields depend on each other: the year and time pickers need a project,
 * and the time list comes from the chosen year. Changing an upstream choice clears the fields
 * below it. getOrderReqEntity checks the fields in a fixed order and hands back the shared entity,
 * or null after a toast.
 */
package com.garlalia.merchant.view.order.add

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.clue.ClueMyListActivity
import com.garlalia.merchant.view.contract.ContractListActivity
import com.garlalia.merchant.viewmodel.order.AddOrderVM
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import com.garlalia.merchant.widget.textpicker.TextPickerDialog

/**
 * The view model is passed in rather than created here. A non-empty mCurrentSignStudentId
 * preselects that student in lazyLoadData.
 */
class AddOrderStep1Fragment(
    private val mViewModel: AddOrderVM,
    private val mCurrentSignStudentId: String,
    private val mCurrentSignStudentName: String
) : BaseLazyFragment(), IAddOrderView {

    /**
     * The four pickers are built on first use with the fragment's context. They start empty, and
     * the LiveData observers in setVm fill them through setup and setOnItemPickedListener.
     */
    private val mProjectPicker: TextPickerDialog by lazy {
        TextPickerDialog(context).apply {
            setTitle("报考项目")
        }
    }
    private val mServiceTypePicker: TextPickerDialog by lazy {
        TextPickerDialog(context).apply {
            setTitle("服务类型")
        }
    }
    private val mFirstExamYearPicker: TextPickerDialog by lazy {
        TextPickerDialog(context).apply {
            setTitle("初次考试年份")
        }
    }
    private val mFirstExamTimePicker: TextPickerDialog by lazy {
        TextPickerDialog(context).apply {
            setTitle("具体报考时间")
        }
    }
    /**
     * Stays null until contact data arrives, and is reset to null when a student has one contact
     * or none. While it is null, clicking the contact field does nothing.
     */
    private var mContactsPicker: TextPickerDialog? = null

    private lateinit var mOas1StfName: SimpleTextFormView
    private lateinit var mOas1StfConnect: SimpleTextFormView
    private lateinit var mOas1StfConvert: SimpleTextFormView
    private lateinit var mOas1StfConvertMoney: SimpleInputFormView
    private lateinit var mOas1StfProject: SimpleTextFormView
    private lateinit var mOas1StfSerType: SimpleTextFormView
    private lateinit var mOas1StfFirstExamYear: SimpleTextFormView
    private lateinit var mOas1StfFirstExamTime: SimpleTextFormView
    private lateinit var mOas1StfConOrder: SimpleTextFormView
    private lateinit var mOas1TvGenerateContract: TextView

    /**
     * Holds the last contract produced by generateContract. Its student_id and service_type_id are
     * compared against later choices, so that a changed student or service type drops a contract
     * that no longer matches. A contract picked from the list screen does not set this field.
     */
    private var mCurrentGenerateContractEntity: CommonRespEntity? = null
    /**
     * Assigned once in init and never replaced. Every launcher, listener and observer mutates this
     * same instance, and getOrderReqEntity returns it.
     */
    private lateinit var mCurrentOrderReqEntity: OrderReqEntity
    /**
     * Launchers must be registered while the fragment is being constructed, which is why they are
     * property initialisers. On RESULT_OK with data, this stores the returned student id, shows
     * the name, and asks the view model for that student's details.
     */
    private val mSelectStuLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data != null) {
                val id = it.data?.getStringExtra("student_id").toString()
                mOas1StfName.setFormValue(it.data?.getStringExtra("student_name"))
                mCurrentOrderReqEntity.student_id = id
                mViewModel.getStuDetailInfo(id)

                // 如果之前有合同信息则重置
                if (mCurrentGenerateContractEntity != null) {
                    // Only a generated contract for a different student is dropped. Re-picking the
                    // same student keeps the contract number and contract_id.
                    if (mCurrentGenerateContractEntity!!.student_id != id) {
                        showToast("请重新申请合同编号")
                        mCurrentGenerateContractEntity = null
                        mCurrentOrderReqEntity.contract_id = ""
                        mOas1StfConOrder.setFormValue("")
                    }
                }
            }
        }
    }
    /**
     * The recommender is chosen from the same list screen as the student, but only recommend_id
     * and the shown name change. The recommend amount is read from its input only when
     * getOrderReqEntity runs.
     */
    private val mSelectRecommendLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data != null) {
                val id = it.data?.getStringExtra("student_id").toString()
                mOas1StfConvert.setFormValue(it.data?.getStringExtra("student_name"))
                mCurrentOrderReqEntity.recommend_id = id
            }
        }
    }
    /**
     * Stores contract_id and displays contract_no. mCurrentGenerateContractEntity is left as it
     * was, so a later change of student or service type only clears the contract if one was
     * generated earlier.
     */
    private val mSelectContractLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data != null) {
                val id = it.data?.getStringExtra("contract_id").toString()
                val amount = it.data?.getStringExtra("sales_amount").toString()
                mOas1StfConOrder.setFormValue(it.data?.getStringExtra("contract_no"))
                mCurrentOrderReqEntity.contract_id = id
            }
        }
    }

    /**
     * Property initialisers and init run in declaration order. The launcher callbacks above only
     * run after a result comes back, by which time this entity exists.
     */
    init {
        mCurrentOrderReqEntity = OrderReqEntity()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_order_step1
    }

    /**
     * The views must be bound before setListener and setVm run, because both attach handlers to
     * these views and the observers write into them.
     */
    override fun initView(view: View) {
        mOas1StfName = view.findViewById(R.id.oas1_stf_name)
        mOas1StfConnect = view.findViewById(R.id.oas1_stf_connect)
        mOas1StfConvert = view.findViewById(R.id.oas1_stf_convert)
        mOas1StfConvertMoney = view.findViewById(R.id.oas1_sif_convert_money)
        mOas1StfProject = view.findViewById(R.id.oas1_stf_project)
        mOas1StfSerType = view.findViewById(R.id.oas1_stf_ser_type)
        mOas1StfFirstExamYear = view.findViewById(R.id.oas1_stf_first_exam_year)
        mOas1StfFirstExamTime = view.findViewById(R.id.oas1_stf_first_exam_time)
        mOas1StfConOrder = view.findViewById(R.id.oas1_stf_con_order)
        mOas1TvGenerateContract = view.findViewById(R.id.oas1_tv_generate_contract)
        setListener()
        setVm()
    }

    /**
     * Always requests the project list. With a preset student it does what the student launcher
     * does (name, id, detail request), minus the contract check, since nothing has been generated
     * yet.
     */
    override fun lazyLoadData() {
        mViewModel.getBusinessProject()
        if (mCurrentSignStudentId.isNotEmptyy()) {
            mOas1StfName.setFormValue(mCurrentSignStudentName)
            mCurrentOrderReqEntity.student_id = mCurrentSignStudentId
            mViewModel.getStuDetailInfo(mCurrentSignStudentId)
        }
    }

    /**
     * The amount is copied first because the input is not tied to the entity by any listener.
     * Checks stop at the first empty field; for example, with student and project set but no
     * service type, the user sees the service-type toast and gets null. exam_plan_id is checked
     * after year and time because only picking a time sets it, so year and time can be present
     * while it is still empty.
     */
    override fun getOrderReqEntity(): OrderReqEntity? {
        mCurrentOrderReqEntity.recommend_amount = mOas1StfConvertMoney.getInputText()
        if (mCurrentOrderReqEntity.student_id.isEmptyy()) {
            showToast("请选择学员")
            return null
        }
        if (mCurrentOrderReqEntity.project_id.isEmptyy()) {
            showToast("请选择报考项目")
            return null
        }
        if (mCurrentOrderReqEntity.service_type_id.isEmptyy()) {
            showToast("请选择服务类型")
            return null
        }
        if (mCurrentOrderReqEntity.exam_year.isEmptyy()) {
            showToast("请选择初次考试年份")
            return null
        }
        if (mCurrentOrderReqEntity.exam_time.isEmptyy()) {
            showToast("请选择具体报考时间")
            return null
        }
        if (mCurrentOrderReqEntity.exam_plan_id.isEmptyy()) {
            showToast("请选择初次考试年份和具体报考时间")
            return null
        }
        if (mCurrentOrderReqEntity.contract_id.isEmptyy()) {
            showToast("请选择关联合同")
            return null
        }
        return mCurrentOrderReqEntity
    }

    private fun setListener() {
        // Generating a contract needs both a student and a service type. The result comes back
        // through generateContractLD, not as a return value here.
        mOas1TvGenerateContract.onClick {
            if (mCurrentOrderReqEntity.student_id.isEmptyy()) {
                showToast("请选择学员")
                return@onClick
            }
            if (mCurrentOrderReqEntity.service_type_id.isEmptyy()) {
                showToast("请选择服务类型")
                return@onClick
            }
            mViewModel.generateContract(mCurrentOrderReqEntity.student_id, mCurrentOrderReqEntity.service_type_id)
        }
        mOas1StfName.setOnFromClickListener {
            val intent = Intent(context, ClueMyListActivity::class.java)
            intent.putExtra("select_return", true)
            mSelectStuLauncher.launch(intent)
        }
        mOas1StfConvert.setOnFromClickListener {
            val intent = Intent(context, ClueMyListActivity::class.java)
            intent.putExtra("select_return", true)
            mSelectRecommendLauncher.launch(intent)
        }
        // The list screen receives the displayed student name as an extra, so a student must be
        // chosen first.
        mOas1StfConOrder.setOnFromClickListener {
            if (mCurrentOrderReqEntity.student_id.isEmptyy()) {
                showToast("请先选择学员")
            } else {
                val intent = Intent(context, ContractListActivity::class.java)
                intent.putExtra("select_return", true)
                intent.putExtra("student_name", mOas1StfName.getFormValue())
                mSelectContractLauncher.launch(intent)
            }
        }
        mOas1StfProject.setOnFromClickListener {
            mProjectPicker.show()
        }
        mOas1StfSerType.setOnFromClickListener {
            mServiceTypePicker.show()
        }
        // The safe call makes this a no-op when mContactsPicker is null.
        mOas1StfConnect.setOnFromClickListener {
            mContactsPicker?.show()
        }
        // An empty year picker means examPlanLD has emptied it, or that no plan data has been set
        // up since the fragment was created.
        mOas1StfFirstExamYear.setOnFromClickListener {
            if (mCurrentOrderReqEntity.project_id.isEmptyy()) {
                showToast("请先选择报考项目")
            } else {
                if (mFirstExamYearPicker.isDataSourceEmpty()) {
                    showToast("此项目暂无考试计划，请重新选择报考项目")
                } else {
                    mFirstExamYearPicker.show()
                }
            }
        }
        // Message choice when the time picker is empty: if there are no years, the project has no
        // plans; if no year is chosen, the user is asked to pick a year; otherwise the chosen year
        // has no times. A filled time picker can still hold times from a previous project, because
        // a project change clears exam_year but not the picker, so the year check blocks stale
        // times.
        mOas1StfFirstExamTime.setOnFromClickListener {
            if (mCurrentOrderReqEntity.project_id.isEmptyy()) {
                showToast("请先选择报考项目")
            } else {
                if (mFirstExamTimePicker.isDataSourceEmpty()) {
                    if (mFirstExamYearPicker.isDataSourceEmpty()) {
                        showToast("此项目暂无考试计划，请重新选择报考项目")
                    } else if (mCurrentOrderReqEntity.exam_year.isEmptyy()) {
                        showToast("请先选择初次报考年份")
                    } else {
                        showToast("此项目暂未设置考试时间，请重新选择报考项目")
                    }
                } else if (mCurrentOrderReqEntity.exam_year.isEmptyy()) {
                    showToast("请先选择初次报考年份")
                } else {
                    mFirstExamTimePicker.show()
                }
            }
        }
        // Restricts the recommend amount to numbers with an optional decimal part.
        mOas1StfConvertMoney.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    private fun setVm() {
        // An existing order from the view model overwrites the whole form through showDetail.
        mViewModel.orderEntityLD.observe(this) {
            showDetail(it)
        }
        // If the student's project differs from the current one, the year, time and plan id are
        // cleared before the new project is stored. Exam plans are then requested for that
        // project, which refills the year picker through examPlanLD.
        mViewModel.clueBasicInfoLD.observe(this) {
            if (it.isSuccess) {
                val obj = it.data as ClueStuEntity?
                if (obj != null) {
                    val projectId = obj.project_id
                    if (projectId != mCurrentOrderReqEntity.project_id) {
                        mOas1StfFirstExamYear.setFormValue("")
                        mCurrentOrderReqEntity.exam_year = ""
                        mOas1StfFirstExamTime.setFormValue("")
                        mCurrentOrderReqEntity.exam_time = ""
                        mCurrentOrderReqEntity.exam_plan_id = ""
                    }
                    mCurrentOrderReqEntity.project_id = projectId
                    mOas1StfProject.setFormValue(obj.project_id_name)
                    mViewModel.getExamPlan(projectId)
                }
            }
        }
        // The first contact is always preselected. A picker is built only when there are two or
        // more contacts; a null or empty list clears the selection and drops the picker.
        mViewModel.clueContactInfoLD.observe(this) {
            if (it.isSuccess) {
                val obj = it.data as List<ClueStuEntity>?
                if (obj != null && obj.isNotEmpty()) {
                    mCurrentOrderReqEntity.contacts_id = obj[0].id
                    mOas1StfConnect.setFormValue(obj[0].name)
                    if (obj.size > 1) {
                        val la = arrayListOf<String>()
                        for (item in obj) {
                            la.add(item.name)
                        }
                        mContactsPicker = TextPickerDialog(context).apply {
                            setTitle("紧急联系人")
                            setup(la)
                            setOnItemPickedListener {
                                mCurrentOrderReqEntity.contacts_id = obj[it].id
                                mOas1StfConnect.setFormValue(obj[it].name)
                            }
                        }
                    } else {
                        mContactsPicker = null
                    }
                } else {
                    mCurrentOrderReqEntity.contacts_id = ""
                    mOas1StfConnect.setFormValue("")
                    mContactsPicker = null
                }
            }
        }
        // Unlike clueContactInfoLD, this builds a picker for any non-empty list, even a single
        // entry, and leaves the current contact selection alone. showDetail requests this list, so
        // a loaded order keeps its saved contact.
        mViewModel.clueContactListLD.observe(this) {
            if (it.isSuccess) {
                val obj = it.data as List<ClueStuEntity>?
                if (obj != null && obj.isNotEmpty()) {
                    val la = arrayListOf<String>()
                    for (item in obj) {
                        la.add(item.name)
                    }
                    mContactsPicker = TextPickerDialog(context).apply {
                        setTitle("紧急联系人")
                        setup(la)
                        setOnItemPickedListener {
                            mCurrentOrderReqEntity.contacts_id = obj[it].id
                            mOas1StfConnect.setFormValue(obj[it].name)
                        }
                    }
                }
            }
        }
        // Each entry's value is shown and its key stored as project_id. The click lambda captures
        // this emission's la and it, so a picked index maps to the list the picker was set up
        // with. Re-picking the current project changes only the displayed name.
        mViewModel.businessProjectLD.observe(this) {
            if (it.isNotEmpty()) {
                val la = arrayListOf<String>()
                for (item in it) {
                    la.add(item.value)
                }
                mProjectPicker.setup(la)
                mProjectPicker.setOnItemPickedListener { index ->
                    mOas1StfProject.setFormValue(la[index])
                    val project_id = it[index].key
                    if (project_id != mCurrentOrderReqEntity.project_id) {
                        mCurrentOrderReqEntity.project_id = project_id
                        mOas1StfFirstExamYear.setFormValue("")
                        mCurrentOrderReqEntity.exam_year = ""
                        mOas1StfFirstExamTime.setFormValue("")
                        mCurrentOrderReqEntity.exam_time = ""
                        mViewModel.getExamPlan(it[index].key)
                    }
                }
            }
        }
        // Same value-shown, key-stored mapping as projects. The service types come from the
        // request at the end of setVm.
        mViewModel.serviceTypeLD.observe(this) {
            if (it.isNotEmpty()) {
                val la = arrayListOf<String>()
                for (item in it) {
                    la.add(item.value)
                }
                mServiceTypePicker.setup(la)
                mServiceTypePicker.setOnItemPickedListener { index ->
                    mOas1StfSerType.setFormValue(la[index])
                    mCurrentOrderReqEntity.service_type_id = it[index].key
                    // 如果之前有合同信息则重置
                    if (mCurrentGenerateContractEntity != null) {
                        if (mCurrentGenerateContractEntity!!.service_type_id != it[index].key) {
                            showToast("请重新申请合同编号")
                            mCurrentGenerateContractEntity = null
                            mCurrentOrderReqEntity.contract_id = ""
                            mOas1StfConOrder.setFormValue("")
                        }
                    }
                }
            }
        }
        // Each plan item gives one year entry, and that item's exam_plan list gives the time
        // entries. Picking a different year clears time and plan id. Picking the same year keeps
        // them but still rebuilds the time picker from that year's plans.
        mViewModel.examPlanLD.observe(this) {
            if (it.isNotEmpty()) {
                val yearList = arrayListOf<String>()
                for (item in it) {
                    yearList.add(item.plan_year)
                }
                mFirstExamYearPicker.setup(yearList)
                mFirstExamYearPicker.setOnItemPickedListener { index ->
                    val item = it[index]
                    if (item.plan_year != mCurrentOrderReqEntity.exam_year) {
                        mOas1StfFirstExamTime.setFormValue("")
                        mCurrentOrderReqEntity.exam_time = ""
                        mCurrentOrderReqEntity.exam_plan_id = ""
                    }
                    mOas1StfFirstExamYear.setFormValue(item.plan_year)
                    mCurrentOrderReqEntity.exam_year = item.plan_year
                    if (item.exam_plan.isNotEmpty()) {
                        val timeList = arrayListOf<String>()
                        for (item2 in item.exam_plan) {
                            timeList.add(item2.exam_time)
                        }
                        mFirstExamTimePicker.setup(timeList)
                        mFirstExamTimePicker.setOnItemPickedListener { index2 ->
                            val item3 = item.exam_plan[index2]
                            mCurrentOrderReqEntity.exam_plan_id = item3.exam_plan_id
                            mOas1StfFirstExamTime.setFormValue(item3.exam_time)
                            mCurrentOrderReqEntity.exam_time = item3.exam_time
                        }
                    } else {
                        // An empty time picker leads the time-field handler to show the "no times
                        // set" toast.
                        mFirstExamTimePicker.removeAll()
                    }
                }
                // 如果已选择年份，重刷可选考试计划列表
               if (mCurrentOrderReqEntity.exam_year.isNotEmptyy()) {
                   for (item in it) {
                       if (item.plan_year == mCurrentOrderReqEntity.exam_year) {
                           if (item.exam_plan.isNotEmpty()) {
                               val timeList = arrayListOf<String>()
                               for (item2 in item.exam_plan) {
                                   timeList.add(item2.exam_time)
                               }
                               mFirstExamTimePicker.setup(timeList)
                               mFirstExamTimePicker.setOnItemPickedListener { index3 ->
                                   val item3 = item.exam_plan[index3]
                                   mCurrentOrderReqEntity.exam_plan_id = item3.exam_plan_id
                                   mOas1StfFirstExamTime.setFormValue(item3.exam_time)
                                   mCurrentOrderReqEntity.exam_time = item3.exam_time
                               }
                           }
                       }
                   }
               }
            } else {
                // With no plans, both pickers are emptied, so the year and time handlers show the
                // "no exam plan" toast instead of opening.
                mFirstExamYearPicker.removeAll()
                mFirstExamTimePicker.removeAll()
            }
        }
        // A successful result replaces any earlier generated contract. The entity is kept so later
        // student or service-type changes can be compared against it.
        mViewModel.generateContractLD.observe(this) {
            if (it.isSuccess && it.data != null) {
                mCurrentGenerateContractEntity = null
                val obj = it.data as CommonRespEntity?
                if (obj != null) {
                    mCurrentGenerateContractEntity = obj
                    mOas1StfConOrder.setFormValue(obj.contract_no)
                    mCurrentOrderReqEntity.contract_id = obj.contract_id
                }
            }
        }
        // Called after every observer is registered, so the service-type result is delivered to
        // serviceTypeLD's observer above.
        mViewModel.getServiceTypeList()
    }

    /**
     * Display names go to the form views; ids go into the shared entity, with null turned into an
     * empty string so the isEmptyy checks in getOrderReqEntity apply.
     * mCurrentGenerateContractEntity is left untouched, so a loaded contract is not reset by later
     * student or service-type picks. Contacts and exam plans are then requested so both pickers
     * work when the order is edited.
     */
    private fun showDetail(item: OrderEntity) {
        mOas1StfName.setFormValue(item.student_name)
        mOas1StfConnect.setFormValue(item.contacts_name)
        mOas1StfConvert.setFormValue(item.recommend_name)
        mOas1StfConvertMoney.setFormValue(item.recommend_amount ?: "")
        mOas1StfProject.setFormValue(item.project_id_name)
        mOas1StfSerType.setFormValue(item.service_type_id_name)
        mOas1StfFirstExamYear.setFormValue(item.exam_year)
        mOas1StfFirstExamTime.setFormValue(item.exam_time)
        mOas1StfConOrder.setFormValue(item.contract_id_no)
        mCurrentOrderReqEntity.student_id = item.student_id ?: ""
        mCurrentOrderReqEntity.contacts_id = item.contacts_id ?: ""
        mCurrentOrderReqEntity.recommend_id = item.recommend_id ?: ""
        mCurrentOrderReqEntity.recommend_amount = item.recommend_amount ?: ""
        mCurrentOrderReqEntity.project_id = item.project_id ?: ""
        mCurrentOrderReqEntity.service_type_id = item.service_type_id ?: ""
        mCurrentOrderReqEntity.exam_year = item.exam_year ?: ""
        mCurrentOrderReqEntity.exam_time = item.exam_time ?: ""
        mCurrentOrderReqEntity.exam_plan_id = item.exam_plan_id ?: ""
        mCurrentOrderReqEntity.contract_id = item.contract_id ?: ""
        mViewModel.getClueContactList(item.student_id ?: "")
        mViewModel.getExamPlan(item.project_id ?: "")
    }
}
