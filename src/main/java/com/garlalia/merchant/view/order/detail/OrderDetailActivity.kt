/*
 * Shows one order: a header with its number, contract, date and status, a three-tab pager, and a
 * title-bar menu of actions chosen by the order's status. onCreate wires the title, contract link
 * and pager, attaches the observers, then requests the order named by the "order_id" extra. Each
 * successful result stores the order in mCurrentOrderEntity, fills the header and rebuilds the
 * menu through setMenu. Menu taps read the stored id and order at tap time. The edit and stop
 * screens go through launchers that reload the order on RESULT_OK, which runs the same observer
 * again.
 */
package com.garlalia.merchant.view.order.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.databinding.ActivityOrderDetailBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity
import com.garlalia.merchant.view.order.ApplyInvoicingActivity
import com.garlalia.merchant.view.order.ApplyRefundActivity
import com.garlalia.merchant.view.order.GeneratePayCodeActivity
import com.garlalia.merchant.view.order.OrderStopActivity
import com.garlalia.merchant.view.order.TransferProActivity
import com.garlalia.merchant.view.order.TransferStuActivity
import com.garlalia.merchant.view.order.add.AddOrderActivity
import com.garlalia.merchant.viewmodel.order.OrderDetailVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 订单详情Activity
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class OrderDetailActivity : Hilt_OrderDetailActivity<ActivityOrderDetailBinding>() {

    /**
     * Set only from a non-empty "order_id" extra. If the extra is missing or empty it stays empty,
     * no detail request is sent, and the menu is never built.
     */
    private var mCurrentOrderID = ""

    /**
     * Created on first use. setPager hands this same instance to the first two pages, so they
     * share this screen's loaded data.
     */
    private val mViewModel by lazy { initViewModel(OrderDetailVM::class.java) }

    /**
     * Registered while the field is initialised, which is before the activity starts, as
     * registerForActivityResult requires. Any result other than RESULT_OK leaves the shown order
     * as it is.
     */
    private val mOrderEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Reloading fires the orderDetailLD observer again, so the header and the menu both follow
        // the edited order.
        if (it.resultCode == Activity.RESULT_OK) {
            mViewModel.getOrderDetail(mCurrentOrderID)
        }
    }

    /**
     * Same reload-on-success pattern as the edit launcher, used for the order-stop screen.
     */
    private val mOrderStopLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            mViewModel.getOrderDetail(mCurrentOrderID)
        }
    }

    /**
     * Null until the first successful load. The contract link and the menu handlers read it when
     * clicked, so they always use the latest loaded order.
     */
    private var mCurrentOrderEntity: OrderEntity? = null

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            getLayoutResID = R.layout.activity_order_detail,
            statusBarMode = BaseConfig.StatusBarMode.DARK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pager's pages take this screen's view model in their constructors, so they are built
        // anew each time and not restored from saved state.
        super.onCreate(null)
        // The action icon stays hidden until setMenu finds at least one action for the loaded
        // status.
        mBinding.stvTitle.setActionIconVisible(false)
        mBinding.stvTitle.setOnActionClickListener {
            mBinding.odaSmvMenu.toggle()
        }

        setupSimpleTitleView(mBinding.stvTitle)

        // Does nothing until an order is loaded and its contract_id is non-empty. It opens the
        // contract screen with that id under "contract_id".
        mBinding.odaTvTopHtId.onClick {
            mCurrentOrderEntity?.let {
                if (it.contract_id.isNotEmptyy()) {
                    val intent = Intent(this, ContractDetailActivity::class.java)
                    intent.putExtra("contract_id", mCurrentOrderEntity?.contract_id)
                    startActivity(intent)
                }
            }
        }

        // The pages and observers are set up before the detail request below is sent.
        setPager()
        setVm()


        //订单号
        if (intent.hasExtra("order_id") && intent.getStringExtra("order_id").isNotEmptyy()) {
            // The check above already rules out a missing or empty extra, so the ?: "" only
            // satisfies the nullable return type.
            mCurrentOrderID = intent.getStringExtra("order_id") ?: ""
            mViewModel.getOrderDetail(mCurrentOrderID)
        }
    }


    //region 监听
    private fun setVm() {
        // true shows the loading indicator and false hides it.
        mViewModel.loadingLD.observe(this) {
            when (it) {
                true -> showLoading()
                false -> hideLoading()
            }
        }

        //获取订单详情
        mViewModel.orderDetailLD.observe(this) {
            //成功获取数据
            if (it.isSuccess() && it.data != null) {
                // Only a success with non-null data reaches here. A failed load leaves the
                // previous header, entity and menu unchanged.
                this.mCurrentOrderEntity = it.data
                mBinding.odaTvTopOrderId.text = "订单编号：${it.data!!.order_no}"
                mBinding.odaTvTopHtId.text = it.data!!.contract_id_no
                mBinding.odaTvTopTime.text = "申请日期：${it.data!!.created}"
                mBinding.odaTvTopState.text = it.data!!.order_status_name

                // The menu is rebuilt after every successful load, so after an edit or stop reload
                // the actions match the new status.
                setMenu()
            }
        }
    }
    //endregion


    /**
     * 设置菜单
     */
    private fun setMenu() {
        // Labels are collected here in display order. The same list becomes the menu data and maps
        // a tapped position back to its action, so the order of adds decides both.
        val listOf: MutableList<String> = ArrayList()
        when (mCurrentOrderEntity?.order_status_name) {
            "草稿" -> { //编辑
                listOf.add("编辑")
            }
            "待提交" -> {//编辑
                listOf.add("编辑")
            }
            "待审批" -> {
                // Null amounts count as "0". Outstanding = payable - real - bad; for example 1000
                // - 600 - 100 = 300 > 0, so the pay entry is added. A non-numeric amount makes
                // toFloat throw, the catch swallows it, and no pay entry is shown.
                val payable_amount: String = mCurrentOrderEntity?.payable_amount ?: "0"
                val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                val bad_amount: String = mCurrentOrderEntity?.bad_amount ?: "0"

                try {
                    val f =
                        payable_amount.toFloat() - real_amount.toFloat() - bad_amount.toFloat()
                    //大于0才显示缴费
                    if (f > 0) {
                        listOf.add("缴费")
                    }
                } catch (e: Exception) {
                }
            }
            "审批驳回" -> {//编辑
                listOf.add("编辑")
                val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                if ((real_amount.toFloatOrNull() ?: 0f) != 0f) {    //需要考虑什么时候退
                }
            }
            "终止驳回" -> {
            }
            "审批通过" -> {
                val payable_amount: String = mCurrentOrderEntity?.payable_amount ?: "0"
                val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                val bad_amount: String = mCurrentOrderEntity?.bad_amount ?: "0"
                // All three additions share one try. If any amount fails to parse, none of pay,
                // invoice or stop is added.
                try {
                    val f =
                        payable_amount.toFloat() - real_amount.toFloat() - bad_amount.toFloat()

                    //大于0才显示缴费
                    if (f > 0) {
                        listOf.add("缴费")
                    }

                    //如果缴费金额等于0，那么就没有开票
                    if (real_amount.toFloat() != 0.toFloat()) {
                        listOf.add("开票")
                    }
                    listOf.add("订单终止")
                } catch (e: Exception) {
                }
            }
            "部分终止" -> {
                // For partly stopped orders, only the pay entry is possible, under the same
                // outstanding-amount rule.
                val payable_amount: String = mCurrentOrderEntity?.payable_amount ?: "0"
                val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                val bad_amount: String = mCurrentOrderEntity?.bad_amount ?: "0"
                try {
                    val f =
                        payable_amount.toFloat() - real_amount.toFloat() - bad_amount.toFloat()
                    //大于0才显示缴费
                    if (f > 0) {
                        listOf.add("缴费")
                    }
                } catch (e: Exception) {
                }
            }
            "全单终止" -> {
                //不考虑
            }
            "已撤销" -> {
            }
            "终止审批中" -> {
                // While a stop is under approval, again only the pay entry is possible, by the
                // same rule.
                val payable_amount: String = mCurrentOrderEntity?.payable_amount ?: "0"
                val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                val bad_amount: String = mCurrentOrderEntity?.bad_amount ?: "0"
                try {
                    val f =
                        payable_amount.toFloat() - real_amount.toFloat() - bad_amount.toFloat()
                    //大于0才显示缴费
                    if (f > 0) {
                        listOf.add("缴费")
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The icon is visible exactly when at least one action applies to the status.
        mBinding.stvTitle.setActionIconVisible(listOf.isNotEmpty())

        // When the list is empty, the menu data and listener from an earlier build are not
        // replaced.
        if (listOf.size > 0) {
            mBinding.odaSmvMenu.setMenuData(listOf)
            mBinding.odaSmvMenu.setOnItemClickListener(object : SimpleOnItemClickListener() {
                override fun onItemClick(
                    view: View?, holder: RecyclerView.ViewHolder?, position: Int
                ) {
                    // position indexes the list captured when this listener was created, which
                    // matches the data passed to setMenuData just before.
                    when (listOf[position]) {
                        "缴费" -> {   //缴费
                            val real_amount: String = mCurrentOrderEntity?.real_amount ?: "0"
                            val payable_amount: String =
                                mCurrentOrderEntity?.payable_amount ?: "0"
                            val bad_amount: String = mCurrentOrderEntity?.bad_amount ?: "0"

                            try {
                                // The outstanding amount is recomputed from the current entity at
                                // tap time and passed as text. For example 300f becomes "300.0"
                                // under "amount".
                                val f =
                                    (payable_amount.toFloat() - real_amount.toFloat() - bad_amount.toFloat())
                                if (f > 0) {
                                    val intent = Intent(
                                        this@OrderDetailActivity,
                                        GeneratePayCodeActivity::class.java
                                    )
                                    intent.putExtra("order_id", mCurrentOrderID)
                                    intent.putExtra("order_no", mCurrentOrderEntity?.order_no ?: "")
                                    intent.putExtra("amount", f.toString())
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {

                            }

                        }
                        "开票" -> {  //开票
                            val intent =
                                Intent(this@OrderDetailActivity, ApplyInvoicingActivity::class.java)
                            intent.putExtra("order_id", mCurrentOrderID)
                            startActivity(intent)
                        }
                        "退费" -> {  //退费
                            startActivity(
                                Intent(
                                    this@OrderDetailActivity,
                                    ApplyRefundActivity::class.java
                                )
                            )
                        }
                        "编辑" -> {
                            val intent = Intent(this@OrderDetailActivity, AddOrderActivity::class.java)
                            // The loaded order is attached only when present. The id is always
                            // passed, and the edit screen is launched through mOrderEditLauncher
                            // so a RESULT_OK triggers a reload.
                            if (mCurrentOrderEntity != null) intent.putExtra(
                                "order",
                                mCurrentOrderEntity
                            )
                            intent.putExtra("order_id", mCurrentOrderID)
                            mOrderEditLauncher.launch(intent)
                        }
                        "撤销" -> {

                        }
                        "转学员" -> {
                            startActivity(
                                Intent(
                                    this@OrderDetailActivity,
                                    TransferStuActivity::class.java
                                )
                            )
                        }
                        "转项目/专业" -> {
                            startActivity(
                                Intent(
                                    this@OrderDetailActivity,
                                    TransferProActivity::class.java
                                )
                            )
                        }
                        "订单终止" -> {
                            // The stop screen gets the id plus the payable and real amounts as
                            // strings. Here a missing amount becomes "" rather than the "0" used
                            // in the menu arithmetic.
                            val intent =
                                Intent(this@OrderDetailActivity, OrderStopActivity::class.java)
                            intent.putExtra("order_id", mCurrentOrderID)

                            //取出应缴、实缴金额塞进去
                            intent.putExtra(
                                "payable_amount",
                                mCurrentOrderEntity?.payable_amount ?: ""
                            )
                            intent.putExtra("real_amount", mCurrentOrderEntity?.real_amount ?: "")

                            mOrderStopLauncher.launch(intent)
                        }
                    }
                    // The menu closes after any tap, including one on a label with no action.
                    mBinding.odaSmvMenu.hide()
                }
            })
        }


    }

    /**
     * 初始化ViewPager
     */
    private fun setPager() {
        // region 标签页相关
        val titleList = mutableListOf("基本信息", "费用信息", "变更信息")
        // Selecting a tab moves the pager with smooth scrolling. Reselecting a tab does nothing.
        mBinding.odaTlTab.setTabs(titleList)
        mBinding.odaTlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.odaVpPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // endregion

        // region 页面相关
        val fragmentList = ArrayList<Fragment>()
        // The first two pages receive this screen's view model and the third receives none.
        fragmentList.add(BasicInfoFragment(mViewModel))
        fragmentList.add(MoneyInfoFragment(mViewModel))
        fragmentList.add(ChangeInfoFragment())

        // A limit equal to the page count keeps all three pages in memory.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        mBinding.odaVpPager.offscreenPageLimit = fragmentList.size
        mBinding.odaVpPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragmentList.size
                }

                // Returns the instances built above rather than creating new ones, so each
                // position always maps to the same fragment object.
                override fun getItem(position: Int): Fragment {
                    return fragmentList[position]
                }
            }

    }
    // endregion

}
