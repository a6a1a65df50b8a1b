/*
 * Shows the details of one contract approval passed in through the intent, and lets the current
 * user pass or reject it. onCreate sets the action bar, builds empty section views, registers the
 * LiveData observers and then asks for the creator and the contract. When the contract arrives,
 * its observer fills the first three sections and requests the pay plan and the approval records,
 * and their observers fill the last two sections. Sections sit in mContentItemList in a fixed
 * order that later code reads by position. A successful approval returns RESULT_OK to the caller
 * and reloads the records.
 */
package com.garlalia.merchant.view.approval

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.databinding.ActivityOrderApproveBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.approval.ApprovalDetailVM
import com.garlalia.merchant.widget.formdetail.GroupFormDetailView
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import com.garlalia.base_core.view.BaseBindingActivity

@AndroidEntryPoint(BaseBindingActivity::class)
class ContractApproveActivity : Hilt_ContractApproveActivity<ActivityOrderApproveBinding>() {
    /**
     * Created only for the "contract_stop" scene. It stays null in every other scene, and the null
     * checks in setItem and setContractStopInfo then skip the void section.
     */
    private var mContractStopItemDetailView : GroupFormDetailView? = null
    /**
     * Falls back to a default-constructed ApprovalListEntity when the extra is missing, so the
     * later field comparisons run against its defaults instead of failing.
     */
    private val mCurrentApprovalEntity by lazy {
        intent.getParcelableExtra<ApprovalListEntity>("entity") ?: ApprovalListEntity()
    }
    private val mViewModel by lazy {
        initViewModel(ApprovalDetailVM::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("审批详情")
        setupSimpleTitleView(mBinding.stvTitle)
        // The pass/reject bar is shown only when is_finish is "2" and this user is the next
        // auditor. In every other case it is hidden along with its bottom spacer.
        if(mCurrentApprovalEntity.is_finish == "2"&& mCurrentApprovalEntity.next_auditor_id == BasicDataProxy.getCurrentUser()?.id){
            mBinding.slApprovalAction.isVisible = true
            mBinding.vBottomMargin.isVisible = true
        }else{
            mBinding.slApprovalAction.isVisible = false
            mBinding.vBottomMargin.isVisible = false
        }
        // setItem has to build the sections before any data arrives, because the setup methods
        // read mContentItemList by index.
        setVm()
        setItem()
        getNewData()
        // Reject sends status "2" and pass sends "1". Both send whatever text is in
        // etApproveInput.
        mBinding.tvApproveUnPass.onClick {
            startApprove("2")
        }
        mBinding.tvApprovePass.onClick {
            startApprove("1")
        }
    }

    private fun startApprove(status: String) {
        mViewModel.startApprove(mCurrentApprovalEntity.id, status, mBinding.etApproveInput.text.toString())
    }

    /**
     * setItem fixes the positions: 0 contract, 1 student, 2 amount, 3 pay plan, 4 approval
     * records. The void section is held separately so these indices don't shift.
     */
    private val mContentItemList:MutableList<GroupFormDetailView> = mutableListOf()

    private fun setItem() {
        // For a void request, the first section is titled as the original contract and the void
        // section is added above all others. Otherwise the first section takes the scene name as
        // its title.
        if(mCurrentApprovalEntity.scene_code == "contract_stop"){
            mContractStopItemDetailView = loadGroupFormDetailView("合同作废")
            mContentItemList.add(loadGroupFormDetailView("原合同信息"))
        }else{
            mContentItemList.add(loadGroupFormDetailView(mCurrentApprovalEntity.scene_id_name))
        }
        mContentItemList.add(loadGroupFormDetailView("学员信息"))
        mContentItemList.add(loadGroupFormDetailView("合同金额"))
        mContentItemList.add(loadGroupFormDetailView("回款计划"))
        mContentItemList.add(loadGroupFormDetailView("审批记录"))
        mContractStopItemDetailView?.let {
            mBinding.llFormContent.addView(it)
        }
        mContentItemList.forEach {
            mBinding.llFormContent.addView(it)
        }
    }

    private fun setVm() {
        initLiveData(mViewModel.loadingLD)
        mViewModel.employeeLD.observe(this) {
            // A failed response or one with no data is ignored, which leaves the header unfilled.
            if(it.isSuccess&& it.data!=null){
                setupBasicInfo(it.data!!)
            }
        }
        mViewModel.contractEntityLD.observe(this) {
            if(it.isSuccess&& it.data!=null){
                setupOrderInfo(it.data!!)
            }
        }
        // An empty list is ignored, so the section keeps its title and shows no rows.
        mViewModel.payplanListLD.observe(this) {
            if(it.isNotEmpty()){
                setPayplanInfo(it)
            }
        }
        mViewModel.approveListLD.observe(this) {
            if(it.isNotEmpty()){
                setApproveInfo(it)
            }
        }
        // On success the bar is hidden so the same request can't be acted on twice. The records
        // are then fetched again, and setApproveInfo clears and redraws the timeline with the new
        // entry.
        mViewModel.approveActionLD.observe(this){
            if(it.isSuccess){
                showToast("已审批")
                setResult(Activity.RESULT_OK)
                mBinding.slApprovalAction.isVisible = false
                mBinding.vBottomMargin.isVisible = false
                mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
            }else{
                showToast(it.errToastMsg)
            }
        }
    }

    private fun getNewData() {
        // Each request is skipped when its id is empty. With no contract_id, the pay plan and
        // approval records are never requested either, because only setupOrderInfo requests them.
        if(mCurrentApprovalEntity.creator_id.isNotEmptyy()){
            mViewModel.getEmployeeEntity(mCurrentApprovalEntity.creator_id)
        }
        if(mCurrentApprovalEntity.contract_id.isNotEmptyy()){
            mViewModel.getContractEntity(mCurrentApprovalEntity.contract_id)
        }
    }

    private fun setupBasicInfo(entity: EmployeeEntity) {
        mBinding.rivIcon.loadOSSUrl(entity.avatar, R.mipmap.ic_wode_user_icon)
        mBinding.tvName.text = entity.realname
        mBinding.tvDept.text = entity.dept_name
        if(mCurrentApprovalEntity.status_name.isNotEmptyy()){
            mBinding.tvStatus.visibility = View.VISIBLE
            mBinding.tvStatus.text = mCurrentApprovalEntity.status_name
        }
    }

    /**
     * The two follow-up requests need the contract's id, which is why they start here and not in
     * getNewData.
     */
    private fun setupOrderInfo(entity: ContractEntity) {
        setContractStopInfo()
        setOrderBasicInfo(entity)
        setStudentInfo(entity)
        setContractMoneyInfo(entity)
        mViewModel.getOrderPayplanLists("",entity.id)
        mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
    }
    private fun setContractStopInfo() {
        mContractStopItemDetailView?.let {
            val list  = mutableListOf<CommEntity>()
            list.add(CommEntity("作废原因:", ""))
            list.add(CommEntity("作废时间:", ""))
            // data_detail is read as JSON whose "remark" and "date" objects each carry a "value",
            // for example {"remark":{"value":"x"}} fills only the reason row. A missing object
            // leaves its row's value empty, and any parse error is swallowed, so both rows still
            // render.
            try {
                if(mCurrentApprovalEntity.data_detail.isNotEmptyy()){
                    val jsonObject = JSONObject(mCurrentApprovalEntity.data_detail)
                    val remarkObject = jsonObject.optJSONObject("remark")
                    val dateObject = jsonObject.optJSONObject("date")
                    if(remarkObject != null){
                        list[0].value = remarkObject.optString("value")
                    }
                    if(dateObject != null){
                        list[1].value = dateObject.optString("value")
                    }
                }
            }catch (e: Exception){}
            addSimpleItemView(list,it)
        }
    }
    private fun setOrderBasicInfo(entity: ContractEntity) {
        val list  = mutableListOf<CommEntity>()
        // For "contract_submit", only the section title changes: the contract number is appended
        // in full-width parentheses. For "contract_stop", name and number rows are added first.
        // Any other scene gets neither.
        if(mCurrentApprovalEntity.scene_code == "contract_submit"){
            mContentItemList[0].setTitle(mCurrentApprovalEntity.scene_id_name+"（${entity.contract_no}）")
        }else if(mCurrentApprovalEntity.scene_code == "contract_stop"){
            list.add(CommEntity("合同名称:", entity.name))
            list.add(CommEntity("合同编号:", entity.contract_no))
        }
        list.add(CommEntity("关联合同:",entity.relation_contract_id?:""))
        list.add(CommEntity("合同类型:", entity.contract_type_id_name))
        // Any value other than "1", including an empty one, shows the second label. The same rule
        // applies to sign_mode below.
        list.add(CommEntity("标准合同:", if (entity.standard_type == "1") "标准" else "非标"))
        list.add(CommEntity("签约类型:", if (entity.sign_mode == "1") "普通" else "电子"))
        list.add(CommEntity("签约校区:", entity.campus_id_name))
        list.add(CommEntity("服务类型:", entity.service_type_id_name))
        addSimpleItemView(list,mContentItemList[0])
    }

    private fun setStudentInfo(entity: ContractEntity) {
        val list = mutableListOf<CommEntity>()
        list.add(CommEntity("学员姓名:",entity.student_id_name))
        list.add(CommEntity("紧急联系人:",entity.contacts_name,entity.contacts_telephone))
        addSimpleItemView(list,mContentItemList[1])
    }

    private fun setContractMoneyInfo(entity: ContractEntity) {
        val list = mutableListOf<CommEntity>()
        // Both dates are joined with "~", so an empty date leaves that side blank rather than
        // falling back to the placeholder.
        list.add(CommEntity("合同有效期:","${entity.valid_start_date}~${entity.valid_end_date}"))
        list.add(CommEntity("售卖金额:","￥${entity.sales_amount.toSimpleAmount()}"))
        list.add(CommEntity("实际成交金额:","￥${entity.actual_transaction_amount.toSimpleAmount()}"))
        addSimpleItemView(list,mContentItemList[2])
    }

    private fun setPayplanInfo(list: List<OrderPayPlanEntity>) {
        // Groups the plan rows by order_no and drops rows without one. The map from mutableMapOf
        // keeps insertion order, so rows for orders A, B, A become A:[1st, 3rd] then B:[2nd], and
        // each group keeps the server's row order.
        val boardMap = mutableMapOf<String,MutableList<OrderPayPlanEntity>>()
        list.forEach {
            if(it.order_no.isNotEmptyy()){
                if(boardMap.containsKey(it.order_no)){
                    boardMap[it.order_no]?.add(it)
                }else{
                    boardMap[it.order_no] = mutableListOf(it)
                }
            }
        }
        boardMap.forEach {
            realSetPayplanInfo(it.key,it.value)
        }
    }

    /**
     * Each group adds, in order, a bold line with the order number, a bold header row, and one
     * grey row per plan entry, all to section 3.
     */
    private fun realSetPayplanInfo(orderSn: String, payList: MutableList<OrderPayPlanEntity>) {
        if(orderSn.isNotEmptyy()){
            TextView(this).also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                it.text = "订单编号："+orderSn
                it.textSize = 14f
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextColor(0xff333333.toInt())
                it.setPadding(0,3.dp().toInt(),0,10.dp().toInt())
                mContentItemList[3].addItemView(it)
            }
        }
        addPayplanView("付款日期","金额","状态",0xff333333.toInt(),true, mContentItemList[3])
        payList.forEach {
            addPayplanView(it.payment_date, it.payable_amount, it.payment_status_name,0xff666666.toInt(),false, mContentItemList[3])
        }
    }

    private fun setApproveInfo(list: List<ApproveEntity>) {
        // Clearing first lets the reload after an approval replace the timeline rather than append
        // to it.
        mContentItemList[4].setContentLeftAndRightMarginVisible(false)
        mContentItemList[4].removeAllItemViews()
        list.indices.forEach { tag ->
            val inflateView = LayoutInflater.from(this).inflate(R.layout.item_sign_service_pay_info,null)
            val ssPay_iv_tl_icon = inflateView.findViewById<ImageView>(R.id.sspi_iv_tl_icon)
            val ssPay_tv_date = inflateView.findViewById<TextView>(R.id.sspi_tv_date)
            val ssPay_tv_year = inflateView.findViewById<TextView>(R.id.sspi_tv_year)
            val ssPay_tv_title = inflateView.findViewById<TextView>(R.id.sspi_tv_title)
            val ssPay_tv_info = inflateView.findViewById<TextView>(R.id.sspi_tv_info)
            val sspi_ll_content = inflateView.findViewById<LinearLayout>(R.id.sspi_ll_content)
            val sspi_v_time_line_top = inflateView.findViewById<View>(R.id.sspi_v_time_line_top)
            val sspi_v_time_line_bottom = inflateView.findViewById<View>(R.id.sspi_v_time_line_bottom)
            // The first entry gets the start icon and no line above it. The last entry has no line
            // below it. A single entry shows neither line.
            if(tag == 0){
                ssPay_iv_tl_icon.setImageResource(R.mipmap.ic_time_line_start)
                sspi_v_time_line_top.visibility = View.GONE
            }else{
                ssPay_iv_tl_icon.setImageResource(R.mipmap.ic_time_line_ok)
                sspi_v_time_line_top.visibility = View.VISIBLE
            }
            if(tag!=list.size-1){
                sspi_v_time_line_bottom.visibility = View.VISIBLE
            }else{
                sspi_v_time_line_bottom.visibility = View.GONE
            }
            list.let { listItem ->
                val item = listItem[tag]
                // created must hold a date and a time separated by a space. substring(5) drops the
                // first five characters of the date part, and substring(0,5) keeps the first five
                // of the time part. A value without a space, or with shorter parts, throws.
                val dateTime = item.created.split(" ")
                ssPay_tv_year.text = dateTime[0].substring(5)
                ssPay_tv_date.text = dateTime[1].substring(0,5)
                ssPay_tv_title.text = item.scene_id_name+" "+item.status_name
                ssPay_tv_info.text = item.creator_name

                // A remark is added as a small grey line through newTextView. Without one, the
                // content area is hidden.
                if(item.remark.isNotEmptyy()){
                    sspi_ll_content.isVisible = true
                    val textView = newTextView(item.remark)
                    sspi_ll_content.addView(textView)
                }else{
                    sspi_ll_content.isVisible = false
                }
            }
            mContentItemList[4].addItemView(inflateView)
        }
    }
    private fun loadGroupFormDetailView(title:String): GroupFormDetailView {
        return GroupFormDetailView(this).also {
            it.setTitle(title)
        }
    }

    /**
     * Clears the container, then inflates one key/value row per entry. An empty value shows the
     * form_value_null string. A non-empty info is appended in full-width parentheses after the
     * value, so calling this again replaces the rows instead of duplicating them.
     */
    private fun addSimpleItemView(list: MutableList<CommEntity>,container: GroupFormDetailView){
        container.removeAllItemViews()
        list.indices.forEach { tag ->
            val inflateView = LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info,null)
            inflateView.findViewById<TextView>(R.id.ssbi_tv_key).text = list[tag].key
            inflateView.findViewById<TextView>(R.id.ssbi_tv_value).text = if(list[tag].value.isNotEmptyy()){
                if(list[tag].info.isNotEmptyy()){
                    list[tag].value +"（${list[tag].info} ）"
                }else{
                    list[tag].value
                }
            }else{
                getString(R.string.form_value_null)
            }
            container.addItemView(inflateView)
        }
    }

    /**
     * Adds one three-column row. The header call passes bold with the darker colour, and plan rows
     * pass the grey colour without bold.
     */
    private fun addPayplanView(p1:String,p2:String,p3:String,fontColor:Int, isBold:Boolean, container: GroupFormDetailView){
        val inflateView = LayoutInflater.from(this).inflate(R.layout.item_order_approval_payplan,null)
        val tv_p1 = inflateView.findViewById<TextView>(R.id.tv_p1)
        val tv_p2 = inflateView.findViewById<TextView>(R.id.tv_p2)
        val tv_p3 = inflateView.findViewById<TextView>(R.id.tv_p3)
        tv_p1.setTextColor(fontColor)
        tv_p2.setTextColor(fontColor)
        tv_p3.setTextColor(fontColor)
        if(isBold){
            tv_p1.setTypeface(Typeface.DEFAULT_BOLD)
            tv_p2.setTypeface(Typeface.DEFAULT_BOLD)
            tv_p3.setTypeface(Typeface.DEFAULT_BOLD)
        }
        tv_p1.text = p1
        tv_p2.text = p2
        tv_p3.text = p3
        container.addItemView(inflateView)
    }

    /**
     * Builds the full-width, 12sp grey text line that holds an approval record's remark.
     */
    private fun newTextView(text:String): TextView {
        return TextView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            it.text = text
            it.textSize = 12f
            it.setTextColor(0xff666666.toInt())
            it.setPadding(0,0,0,5.dp().toInt())
        }
    }}
