/*
 * Runs a four-step pager for adding or editing an order, collecting input from each step into one
 * OrderReqEntity and submitting it at the end. Each page fragment implements IAddOrderView and is
 * held both in the pager adapter and in mCurrentIAddOrderView, with matching indices. The right
 * button copies the current page's fields into the shared request and moves forward; on the last
 * page it calls the view model's save or edit method. Edit mode is set when the intent carries an
 * order or an order ID, and it is marked by a non-empty mCurrentOrderID. Results come back through
 * the view model's LiveData observers wired in setVm.
 */
package com.garlalia.merchant.view.order.add

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.NoScrollViewPager
import com.garlalia.base_core.widget.SimpleBottomDialog
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.order.AddOrderVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AddOrderActivity : Hilt_AddOrderActivity() {

    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_order_add, BaseConfig.StatusBarMode.DARK)

    private val mStvTitle by lazy { findViewById<SimpleTitleView>(R.id.stv_title) }
    private val mOaaTvStep1 by lazy { findViewById<TextView>(R.id.oaa_tv_step1) }
    private val mOaaTvStep1Name by lazy { findViewById<TextView>(R.id.oaa_tv_step1_name) }
    private val mOaaTvStep2 by lazy { findViewById<TextView>(R.id.oaa_tv_step2) }
    private val mOaaTvStep2Name by lazy { findViewById<TextView>(R.id.oaa_tv_step2_name) }
    private val mOaaTvStep3 by lazy { findViewById<TextView>(R.id.oaa_tv_step3) }
    private val mOaaTvStep3Name by lazy { findViewById<TextView>(R.id.oaa_tv_step3_name) }
    private val mOaaTvStep4 by lazy { findViewById<TextView>(R.id.oaa_tv_step4) }
    private val mOaaTvStep4Name by lazy { findViewById<TextView>(R.id.oaa_tv_step4_name) }
    private val mOaaVpPager by lazy { findViewById<NoScrollViewPager>(R.id.oaa_vp_pager) }
    private val mOaaTvLeftAction by lazy { findViewById<TextView>(R.id.oaa_tv_left_action) }
    private val mOaaTvRightAction by lazy { findViewById<TextView>(R.id.oaa_tv_right_action) }

    /**
     * One AddOrderVM instance is passed to all four page fragments, so the pages and this screen
     * share the same view model.
     */
    private val mViewModel by lazy { initViewModel(AddOrderVM::class.java) }

    /**
     * Filled in setVp in pager order, so index N is the view shown at pager position N; the save
     * methods depend on this order.
     */
    private val mCurrentIAddOrderView = mutableListOf<IAddOrderView>()
    /**
     * Builds up the request across the steps: each saveStepN writes only its own fields, so values
     * from earlier pages stay while the user moves back and forth.
     */
    private val mCurrentOrderReqEntity: OrderReqEntity = OrderReqEntity()
    /**
     * Stays empty when adding a new order; a non-empty value selects edit rather than save and the
     * edit toast.
     */
    private var mCurrentOrderID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager's pages take this screen's view model in their constructors, so they are built
        // anew each time and not restored from saved state.
        super.onCreate(null)
        setupSimpleTitleView(mStvTitle)
        setVp()
        setVm()
        setListener()
        // Runs after setVm, so observers are already registered when the detail is loaded.
        getOrderDetail()
    }

    /**
     * 获取订单详情, 编辑模式下
     */
    private fun getOrderDetail() {
        // A full parcelled order takes priority; the "order_id" branch runs only when no "order"
        // extra is present and the ID is non-empty.
        if (intent.hasExtra("order")) {
            val order = intent.getParcelableExtra<OrderEntity>("order")
            order?.let {
                mCurrentOrderID = it.id ?: ""
                mStvTitle.setTitleText("编辑订单")
                showLoading()
                // The parcelled order goes straight into orderEntityLD after 800 ms, with no
                // network call, and the loading view is hidden in the same callback.
                postDelay({
                    mViewModel.orderEntityLD.postValue(it)
                    hideLoading()
                }, 800)
            }
        } else if (intent.hasExtra("order_id") && intent.getStringExtra("order_id").isNotEmptyy()) {
            val orderID = intent.getStringExtra("order_id")!!
            mCurrentOrderID = orderID
            mStvTitle.setTitleText("编辑订单")
            showLoading()
            // Only the ID is known here, so the view model fetches the detail.
            postDelay({
                mViewModel.getOrderDetail(mCurrentOrderID)
            }, 800)
        }
    }

    private fun setVp() {
        // Missing student extras become empty strings and are passed only to the first step.
        val studentID = intent.getStringExtra("student_id") ?: ""
        val studentName = intent.getStringExtra("student_name") ?: ""

        val list = mutableListOf<Fragment>()
        val step1 = AddOrderStep1Fragment(mViewModel, studentID, studentName)
        val step2 = AddOrderStep2Fragment(mViewModel)
        val step3 = AddOrderStep3Fragment(mViewModel)
        val step4 = AddOrderStep4Fragment(mViewModel)
        list.add(step1)
        list.add(step2)
        list.add(step3)
        list.add(step4)
        mCurrentIAddOrderView.add(step1)
        mCurrentIAddOrderView.add(step2)
        mCurrentIAddOrderView.add(step3)
        mCurrentIAddOrderView.add(step4)
        // A limit equal to the page count keeps all four fragments alive, so a page keeps its
        // inputs when the user leaves it and comes back.
        mOaaVpPager.offscreenPageLimit = list.size
        // Serves the prebuilt fragment list; with this behavior only the page on screen is
        // resumed.
        mOaaVpPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }
        }
        // Page changes, whether from the buttons or the observers, refresh the step header and
        // button labels.
        mOaaVpPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changePageUI(position)
            }
        })
    }

    private fun setListener() {
        // Goes back one page; page 0 has no branch, so a click there does nothing.
        mOaaTvLeftAction.onClick {
            when (mOaaVpPager.currentItem) {
                1 -> {
                    mOaaVpPager.setCurrentItem(0, true)
                }
                2 -> {
                    mOaaVpPager.setCurrentItem(1, true)
                }
                3 -> {
                    mOaaVpPager.setCurrentItem(2, true)
                }
            }
        }
        // Dispatches to the save method of the current page, and each save method advances the
        // pager itself.
        mOaaTvRightAction.onClick {
            when (mOaaVpPager.currentItem) {
                0 -> {
                    saveStep1OrderInfo()
                }
                1 -> {
                    saveStep2OrderInfo()
                }
                2 -> {
                    saveStep3OrderInfo()
                }
                3 -> {
                    saveStep4OrderInfo()
                }
            }
        }
    }

    private fun setVm() {
        mViewModel.run {
            loadingLD.observe(this@AddOrderActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            // Advances to page 1 only when the result reports success and carries a non-empty
            // order_id; otherwise it shows the error message.
            addOrderStep1.observe(this@AddOrderActivity) {
                hideLoading()
                if (it.isSuccess && it.data?.order_id.isNotEmptyy()) {
                    mOaaVpPager.setCurrentItem(1, true)
                } else {
                    showToast(it.errToastMsg)
                }
            }
            addOrderStep2.observe(this@AddOrderActivity) {
                hideLoading()
                if (it.isSuccess && it.data?.order_id.isNotEmptyy()) {
                    mOaaVpPager.setCurrentItem(2, true)
                } else {
                    showToast(it.errToastMsg)
                }
            }
            addOrderStep3.observe(this@AddOrderActivity) {

            }
            addOrderStep4.observe(this@AddOrderActivity) {

            }
            // Fires for both save and edit; on success the screen returns RESULT_OK to its caller
            // and closes.
            addOrderFullLD.observe(this@AddOrderActivity){
                if (it.isSuccess){
                    // The toast text depends only on whether an order ID was set when the screen
                    // opened.
                    if (mCurrentOrderID.isNotEmptyy()){
                        showToast("编辑成功")
                    }else{
                        showToast("添加成功")
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }else{
                    showToast(it.errToastMsg)
                }
            }
        }
    }

    private fun changePageUI(position: Int) {
        // Highlights every step up to the current one. For example, position 2 highlights steps 1
        // to 3 and leaves step 4 unselected; step 1 is always highlighted.
        setTopPageUI(mOaaTvStep1, mOaaTvStep1Name, true)
        setTopPageUI(mOaaTvStep2, mOaaTvStep2Name, position >= 1)
        setTopPageUI(mOaaTvStep3, mOaaTvStep3Name, position >= 2)
        setTopPageUI(mOaaTvStep4, mOaaTvStep4Name, position == 3)

        // The back button is hidden on the first page, and the forward label changes to the submit
        // text only on page 3.
        when (position) {
            0 -> {
                mOaaTvLeftAction.visibility = View.GONE
                mOaaTvRightAction.text = "下一步"

            }
            1 -> {
                mOaaTvLeftAction.visibility = View.VISIBLE
                mOaaTvLeftAction.text = "上一步"
                mOaaTvRightAction.text = "下一步"
            }
            2 -> {
                mOaaTvLeftAction.visibility = View.VISIBLE
                mOaaTvLeftAction.text = "上一步"
                mOaaTvRightAction.text = "下一步"
            }
            3 -> {
                mOaaTvLeftAction.visibility = View.VISIBLE
                mOaaTvLeftAction.text = "上一步"
                mOaaTvRightAction.text = "提交"
            }
        }

    }

    /**
     * Sets both the number badge and the label of one step header, choosing the selected or
     * unselected style.
     */
    private fun setTopPageUI(num: TextView, text: TextView, isSelect: Boolean) {
        if (isSelect) {
            num.setTextColor(Color.WHITE)
            num.setBackgroundResource(R.drawable.bg_order_add_step_select)
            text.setTextColor(0xd9000000.toInt())
        } else {
            num.setTextColor(0xffbcc3d5.toInt())
            num.setBackgroundResource(R.drawable.bg_order_add_step_unselect)
            text.setTextColor(0xffbcc3d5.toInt())
        }
    }

    /**
     * 保存第一个页面的数据
     */
    private fun saveStep1OrderInfo() {
        // A null result from the page keeps the pager where it is; the page decides whether its
        // input is complete.
        mCurrentIAddOrderView[0].getOrderReqEntity()?.run {
            mCurrentOrderReqEntity.student_id = student_id
            mCurrentOrderReqEntity.project_id = project_id
            mCurrentOrderReqEntity.contacts_id = contacts_id
            mCurrentOrderReqEntity.recommend_id = recommend_id
            mCurrentOrderReqEntity.recommend_amount = recommend_amount
            mCurrentOrderReqEntity.service_type_id = service_type_id
            mCurrentOrderReqEntity.exam_year = exam_year
            mCurrentOrderReqEntity.exam_time = exam_time
            mCurrentOrderReqEntity.exam_plan_id = exam_plan_id
            mCurrentOrderReqEntity.contract_id = contract_id
            mOaaVpPager.setCurrentItem(1, true)
        }
    }

    private fun saveStep2OrderInfo() {
        mCurrentIAddOrderView[1].getOrderReqEntity()?.run {
            // Clearing before adding replaces the class list when step 2 is saved again, so
            // entries are not appended twice.
            mCurrentOrderReqEntity.class_id.clear()
            mCurrentOrderReqEntity.class_id.addAll(class_id)
            mOaaVpPager.setCurrentItem(2, true)
        }
    }

    private fun saveStep3OrderInfo() {
        mCurrentIAddOrderView[2].getOrderReqEntity()?.run {
            mCurrentOrderReqEntity.activity_name = activity_name
            mCurrentOrderReqEntity.activity_prize = activity_prize
            mCurrentOrderReqEntity.discount_amount = discount_amount
            mCurrentOrderReqEntity.partner_ratio = partner_ratio
            mOaaVpPager.setCurrentItem(3, true)
        }
    }

    private fun saveStep4OrderInfo() {
        mCurrentIAddOrderView[3].getOrderReqEntity()?.run {
            // Copied before the empty check, so a draft is submitted with an empty payment list.
            mCurrentOrderReqEntity.payment.clear()
            mCurrentOrderReqEntity.payment.addAll(payment)
            // With no payment plan, submission waits for the dialog's positive button; only that
            // listener is set, so nothing is submitted otherwise.
            if (payment.isEmpty()) {
                SimpleBottomDialog(this@AddOrderActivity)
                    .setTitle("您还未设置缴费计划，系统将为您保存草稿")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setOnPositiveClickListener {
                        if (mCurrentOrderID.isNotEmptyy()) {
                            // The ID is put on the request only in edit mode, just before the edit
                            // call.
                            mCurrentOrderReqEntity.id = mCurrentOrderID
                            mViewModel.editOrderInfoFull(mCurrentOrderReqEntity)
                        } else {
                            mViewModel.saveOrderInfoFull(mCurrentOrderReqEntity)
                        }
                    }.show()
            } else {
                if (mCurrentOrderID.isNotEmptyy()) {
                    mCurrentOrderReqEntity.id = mCurrentOrderID
                    mViewModel.editOrderInfoFull(mCurrentOrderReqEntity)
                } else {
                    mViewModel.saveOrderInfoFull(mCurrentOrderReqEntity)
                }
            }
        }
    }

}
