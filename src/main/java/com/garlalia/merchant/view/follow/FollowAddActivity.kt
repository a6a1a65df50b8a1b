/*
 * Creates or edits one follow-up visit record for a student: edit mode applies only when a
 * non-empty visit_id extra arrives. onCreate seeds a VisitInfoEntity, registers LiveData observers
 * on FollowAddVM, sets up pickers and click handlers, then asks for follow types and the contact
 * list. Picker callbacks and the loaded record all write into mCurrentVisitInfo, the single object
 * that onConfirm validates and passes to the view model. The title text doubles as the add/edit
 * flag, which observers read later for defaults and the success toast. A successful save sets
 * RESULT_OK and finishes.
 */
package com.garlalia.merchant.view.follow

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseComponentActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.follow.FollowAddVM
import com.garlalia.merchant.widget.datepicker.DatePickerDialog
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import com.garlalia.merchant.widget.textpicker.TextPickerDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseComponentActivity::class)
class FollowAddActivity : Hilt_FollowAddActivity() {

    /**
     * Each view is looked up on first access and then cached; the first access happens in
     * onCreate, after super.onCreate.
     */
    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mVaaStfFollow by lazy { findViewById<SimpleTextFormView>(R.id.vaa_stf_follow) }
    private val mVaaStfContact by lazy { findViewById<SimpleTextFormView>(R.id.vaa_stf_contact) }
    private val mVaaStfState by lazy { findViewById<SimpleTextFormView>(R.id.vaa_stf_state) }
    private val mVaaStfContent by lazy { findViewById<SimpleInputFormView>(R.id.vaa_stf_content) }
    private val mVaaStfResult by lazy { findViewById<SimpleInputFormView>(R.id.vaa_stf_result) }
    private val mVaaStfNextTime by lazy { findViewById<SimpleTextFormView>(R.id.vaa_stf_next_time) }
    private val mVaaStfNextContent by lazy { findViewById<SimpleInputFormView>(R.id.vaa_stf_next_content) }
    private val mVaaTvConfirm by lazy { findViewById<TextView>(R.id.vaa_tv_confirm) }

    private var mCurrentStudentId = ""
    private var mCurrentStudentName = ""
    /**
     * Holds every value picked by the user or returned by the server. It is replaced wholesale
     * when an edit-mode load succeeds, so picks made before that load are dropped.
     */
    private var mCurrentVisitInfo: VisitInfoEntity? = null

    private val mContactPicker by lazy { TextPickerDialog(this) }
    private val mFollowWayPicker by lazy { TextPickerDialog(this) }
    private val mClueStatePicker by lazy { TextPickerDialog(this) }
    private val mNextDatePicker by lazy { DatePickerDialog(this) }
    /**
     * The order carries meaning: list position i maps to clue_status i+1 in setPicker, and
     * showVisitInfo maps back with status-1, so the third entry pairs with "3".
     */
    private val mClueStateList = mutableListOf("新分配", "待跟进", "超时未跟进", "签单未缴费", "转学员", "无意向")

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_visit_add, BaseConfig.StatusBarMode.DARK)
    }

    private val vm by lazy { initViewModel(FollowAddVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing student_id extra throws here, so callers must always supply it.
        mCurrentStudentId = intent.getStringExtra("student_id")!!
        mCurrentStudentName = intent.getStringExtra("student_name") ?: ""

        mCurrentVisitInfo = VisitInfoEntity()

        // Edit mode fetches the record, and the visitInfo observer fills the form. The loading
        // indicator stays visible until that observer runs.
        if (intent.hasExtra("visit_id") && intent.getStringExtra("visit_id").isNotEmptyy()) {
            mStvTitle.titleText = "编辑拜访"
            showLoading()
            vm.getVisitInfo(intent.getStringExtra("visit_id")!!)
        } else {
            mStvTitle.titleText = "新增拜访"
            // For a new visit, follow_type is "1" when the from extra is absent or "clue", and "2"
            // otherwise. The student is also the default contact, matching the first entry the
            // contact picker adds.
            mCurrentVisitInfo!!.follow_type = if ((intent.getStringExtra("from") ?: "clue") == "clue") "1" else "2"
            mCurrentVisitInfo!!.student_id = mCurrentStudentId
            mCurrentVisitInfo!!.contact_id = mCurrentStudentId
            mVaaStfContact.setFormValue(mCurrentStudentName)
        }

        setupSimpleTitleView(mStvTitle)

        // Observers and pickers are set up before the two list requests below are sent.
        setVm()
        setPicker()
        setListener()

        vm.getFollowType_2()
        vm.getContactList(mCurrentStudentId)
    }


    /**
     * 设置viewModel
     */
    private fun setVm() {
        vm.visitInfo.observe(this, Observer {
            hideLoading()
            // On failure, the error is shown and the screen closes.
            if (it.isSuccess) mCurrentVisitInfo = it.data as VisitInfoEntity? else {
                showToast(it.errToastMsg)
                finish()
                return@Observer
            }
            showVisitInfo()
        })
        vm.addOrEditResult.observe(this, Observer {
            hideLoading()
            if (it.isSuccess) {
                // Add versus edit is judged from the title set in onCreate, so changing those
                // titles changes this branch and the default follow-way logic below.
                if (mStvTitle.titleText.contains("新增"))
                    showToast("新增成功")
                else
                    showToast("修改成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else
                showToast(it.errToastMsg)
        })
        vm.followType.observe(this, Observer {
            if (it.isNotEmpty()) {
                val items = mutableListOf<String>()
                it.indices.forEach { i ->
                    items.add(it[i].value)
                    // In add mode, the entry whose value is "微信" is preselected, which gives the
                    // form a follow_mode_id without user action. If several entries match, the
                    // last one wins.
                    if (mStvTitle.titleText.contains("新增") && it[i].value == "微信") {
                        mVaaStfFollow.setFormValue("微信")
                        mCurrentVisitInfo!!.follow_mode_id = it[i].key
                        mCurrentVisitInfo!!.follow_mode_id_name = it[i].value
                    }
                }
                mFollowWayPicker.setTitle("跟进方式")
                mFollowWayPicker.setup(items)
                // The picked index addresses both items and the response list, which stay parallel
                // because items is built in the same order.
                mFollowWayPicker.setOnItemPickedListener { index ->
                    mVaaStfFollow.setFormValue(items[index])
                    mCurrentVisitInfo!!.follow_mode_id = it[index].key
                    mCurrentVisitInfo!!.follow_mode_id_name = it[index].value
                }
            }
        })
        vm.contactList.observe(this, Observer {
            val contactList = mutableListOf<CommEntity>()
            // The student is added first, so picker index 0 selects the student and fetched
            // contacts start at index 1. On failure or null data, the picker still offers the
            // student alone.
            contactList.add(CommEntity(mCurrentStudentId, mCurrentStudentName))
            if (it.isSuccess && it.data != null) {
                val contactListResp = it.data!! as List<ClueStuEntity>
                if (contactListResp.isNotEmpty()) {
                    contactListResp.indices.forEach { i ->
                        contactList.add(
                            CommEntity(
                                contactListResp[i].id,
                                contactListResp[i].name
                            )
                        )
                    }
                }
            }
            val items = mutableListOf<String>()
            contactList.indices.forEach { i -> items.add(contactList[i].value) }
            mContactPicker.setTitle("跟进对象")
            mContactPicker.setup(items)
            // Choosing a contact stores both key and name, and the name is what showVisitInfo
            // displays in edit mode.
            mContactPicker.setOnItemPickedListener {
                mVaaStfContact.setFormValue(items[it])
                mCurrentVisitInfo!!.contact_id = contactList[it].key
                mCurrentVisitInfo!!.contact_name = contactList[it].value
            }
        })
    }

    /**
     * 设置选择器
     */
    private fun setPicker() {
        mClueStatePicker.setTitle("线索状态")
        mClueStatePicker.setup(mClueStateList)
        mClueStatePicker.setOnItemPickedListener {
            mVaaStfState.setFormValue(mClueStateList[it])
            // Picked index 0 stores "1" and index 5 stores "6", the inverse of the lookup in
            // showVisitInfo.
            mCurrentVisitInfo!!.clue_status = (it + 1).toString()
        }
        mNextDatePicker.setTitle("下次跟进时间")
        // The string from the date dialog is both shown and saved as is, so its format is whatever
        // the dialog produces.
        mNextDatePicker.setOnDatePickedListener {
            mVaaStfNextTime.setFormValue(it)
            mCurrentVisitInfo!!.next_follow_date = it
        }
    }

    /**
     * 设置监听事件
     */
    private fun setListener() {
        // Confirm only runs validation; nothing is sent until every check in onConfirm passes.
        onClick(mVaaTvConfirm) {
            onConfirm()
        }

        mVaaStfContact.setOnFromClickListener {
            mContactPicker.show()
        }
        mVaaStfFollow.setOnFromClickListener {
            mFollowWayPicker.show()
        }
        mVaaStfState.setOnFromClickListener {
            mClueStatePicker.show()
        }
        mVaaStfNextTime.setOnFromClickListener {
            mNextDatePicker.show()
        }
    }

    private fun showVisitInfo() {
        if (mCurrentVisitInfo != null) {
            mVaaStfFollow.setFormValue(mCurrentVisitInfo!!.follow_mode_id_name)
            mVaaStfContact.setFormValue(mCurrentVisitInfo!!.contact_name)
            if (mCurrentVisitInfo!!.clue_status.isNotEmptyy()) {
                try {
                    // Status "3" gives index 2, the third label. A non-numeric or out-of-range
                    // status such as "0" or "7" throws, and the field is cleared instead.
                    val state = (mCurrentVisitInfo!!.clue_status).toInt()
                    mVaaStfState.setFormValue(mClueStateList[state - 1])
                } catch (e: Exception) {
                    mVaaStfState.setFormValue("")
                }
            } else {
                mVaaStfState.setFormValue("")
            }
            // Input fields are only shown here; onConfirm reads them back from the views, so edits
            // typed after loading are what get saved.
            mVaaStfContent.setFormValue(mCurrentVisitInfo!!.content)
            mVaaStfResult.setFormValue(mCurrentVisitInfo!!.result)
            mVaaStfNextTime.setFormValue(mCurrentVisitInfo!!.next_follow_date)
            mVaaStfNextContent.setFormValue(mCurrentVisitInfo!!.next_follow_content)
        }
    }

    private fun onConfirm() {
        // Checks run in form order and stop at the first missing value with a toast. Text inputs
        // are copied into the entity as each one passes, so a later failure leaves the earlier
        // ones already copied.
        if (mCurrentVisitInfo?.follow_mode_id.isEmptyy()) {
            showToast("请选择跟进方式")
            return
        }
        if (mCurrentVisitInfo?.contact_id.isEmptyy()) {
            showToast("请选择跟进对象")
            return
        }
        if (mCurrentVisitInfo?.clue_status.isEmptyy()) {
            showToast("请选择线索状态")
            return
        }
        if (mVaaStfContent.getInputText().isEmptyy()) {
            showToast("请输入沟通内容")
            return
        } else
            mCurrentVisitInfo!!.content = mVaaStfContent.getInputText()
        if (mVaaStfResult.getInputText().isEmptyy()) {
            showToast("请输入沟通结果")
            return
        } else
            mCurrentVisitInfo!!.result = mVaaStfResult.getInputText()
        if (mCurrentVisitInfo?.next_follow_date.isEmptyy()) {
            showToast("请选择下次沟通时间")
            return
        }
        if (mVaaStfNextContent.getInputText().isEmptyy()) {
            showToast("请输入下次沟通内容")
            return
        } else
            mCurrentVisitInfo!!.next_follow_content = mVaaStfNextContent.getInputText()

        // The addOrEditResult observer hides this loading indicator on both success and failure.
        showLoading()
        vm.addOrEditVisitInfo(mCurrentVisitInfo!!)
    }

}
