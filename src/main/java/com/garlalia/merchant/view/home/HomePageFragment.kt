/*
 * Builds a merchant home screen: a web banner, counters for approval, tasks and notices, a grid of
 * function shortcuts filtered by permission, and optional ranking views. initView binds every view
 * first, then sets up the banner, the approval action and the function grid, and registers
 * LiveData observers on the shared MainVM. onRefresh, which lazyLoadData also runs, asks the view
 * model for banner and statistics data. The observers then push the results into the views and
 * stop the refresh spinner. Menu permissions from BasicDataProxy decide which shortcuts appear,
 * whether approval opens its list and whether the ranking views are shown.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlalia.base_core.adapter.listener.OnItemClickListener
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.view.SimpleLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.AdvertEntity
import com.garlalia.merchant.data.entity.CustomMarqueeDataEntity
import com.garlalia.merchant.data.entity.HomeFunEntity
import com.garlalia.merchant.data.entity.RankBannerEntity
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.view.approval.list.ApprovalListActivity
import com.garlalia.merchant.view.clue.ClueHomeActivity
import com.garlalia.merchant.view.contract.ContractHomeActivity
import com.garlalia.merchant.view.order.OrderListActivity
import com.garlalia.merchant.view.pk.PkMainActivity
import com.garlalia.merchant.view.stu.StudentHomeActivity
import com.garlalia.merchant.view.web.WebActivity
import com.garlalia.merchant.viewadapter.home.HomeBannerAdapter
import com.garlalia.merchant.viewadapter.home.HomeFunAdapter
import com.garlalia.merchant.viewadapter.home.HomeRankAdapter
import com.garlalia.merchant.viewadapter.home.RankBannerAdapter
import com.garlalia.merchant.viewmodel.home.MainVM
import com.sunfusheng.marqueeview.MarqueeView
import com.zhpan.bannerview.BannerViewPager

/**
 * The fragment is its own click listener for the recycler adapters and its own swipe-refresh
 * listener, so onItemClick and onRefresh are reached both from user gestures and from the code
 * below.
 */
class HomePageFragment(val mViewModel: MainVM) : SimpleLazyFragment(), OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Loaded lazily on first access, which first happens in initView while the fragment is
     * attached, so context is available at that point; later uses reuse the same Typeface
     * instance.
     */
    private val mTypeface by lazy { Typeface.createFromAsset(context?.assets,"fonts/Helvetica-Neue-Condensed-Black.ttf")}//设置一个内嵌字体
    ///////////////////////////////////////////////////////////////////////////
    // view 声明区域
    ///////////////////////////////////////////////////////////////////////////
    private lateinit var mHpfSrfRefreshLayout: SwipeRefreshLayout // 刷新 控件
    private lateinit var mHpfTvCommNoticeNum: TextView // 待处理通知 数量 控件
    private lateinit var mHpfLlCommSign: LinearLayout // 拍照签到 总布局
    private lateinit var mHpfTvCommTaskNum: TextView  // 待办任务 数量 控件
    private lateinit var mHpfLlCommTask: LinearLayout // 待办任务 总布局
    private lateinit var mHpfLlCommApprove: LinearLayout // 审批 总布局
    private lateinit var mHpfTvCommApproveTxt: TextView // 审批 文本 控件
    private lateinit var mHpfTvCommApproveNum: TextView  // 审批 数量 控件
    private lateinit var mHpfTvNoticeDetail: TextView  // 通知 文本 控件
    private lateinit var mHpfLlCommNotice: LinearLayout // 总布局
    private lateinit var mHpfTvNoticeContent: MarqueeView<CustomMarqueeDataEntity>  //  通知内容 控件
    private lateinit var mHpfBanner: BannerViewPager<AdvertEntity> //轮播图
    private lateinit var mHpfRvRank: RecyclerView // 排名列表
    private lateinit var mHpfBvpBannerRank:BannerViewPager<RankBannerEntity> // 排名模式 轮播
    private lateinit var mHpfLlRankTitle: LinearLayout // 排名标题
    private lateinit var mHpfLlRankMine: RelativeLayout // 排名 我的 总布局
    private lateinit var mHpfTvRankAll: TextView // 排名 总榜 文本
    ///////////////////////////////////////////////////////////////////////////
    // view 声明区域
    ///////////////////////////////////////////////////////////////////////////
    private lateinit var mHpfRvMyFun: RecyclerView  // 我的功能 列表
    /**
     * Read by onItemClick, so initCommFun must assign it before any item click can arrive;
     * initView guarantees that order.
     */
    private lateinit var mHomeFunAdapter: HomeFunAdapter
    private lateinit var mHomeRankAdapter: HomeRankAdapter
    /**
     * 初始化 view
     */
    override fun initView(view: View) {
        // All lookups must run before any other method touches these lateinit fields; reading one
        // earlier throws UninitializedPropertyAccessException.
        mHpfSrfRefreshLayout = view.findViewById(R.id.hpf_srl_refresh)
        mHpfBanner = view.findViewById(R.id.hpf_banner)
        mHpfTvNoticeContent = view.findViewById(R.id.hpf_mv_notice_content)
        mHpfTvNoticeDetail = view.findViewById(R.id.hpf_tv_notice_detail)
        mHpfLlCommApprove = view.findViewById(R.id.hpf_ll_comm_approve)
        mHpfTvCommApproveNum = view.findViewById(R.id.hpf_tv_comm_approve_num)
        mHpfTvCommApproveTxt = view.findViewById(R.id.hpf_tv_comm_approve_txt)
        mHpfLlCommTask = view.findViewById(R.id.hpf_ll_comm_task)
        mHpfTvCommTaskNum = view.findViewById(R.id.hpf_tv_comm_task_num)
        mHpfLlCommNotice = view.findViewById(R.id.hpf_ll_comm_notice)
        mHpfTvCommNoticeNum = view.findViewById(R.id.hpf_tv_comm_notice_num)
        mHpfLlCommSign = view.findViewById(R.id.hpf_ll_comm_sign)
        mHpfRvMyFun = view.findViewById(R.id.hpf_rv_my_fun)
        mHpfBvpBannerRank = view.findViewById(R.id.hpf_bvp_rank)
        mHpfLlRankTitle = view.findViewById(R.id.hpf_ll_rank_title)
        mHpfLlRankMine = view.findViewById(R.id.hpf_ll_rank_my)
        mHpfTvRankAll = view.findViewById(R.id.hpf_tv_rank_all)
        mHpfRvRank = view.findViewById(R.id.hpf_rv_rank)

        // 设置字体
        mHpfTvCommApproveNum.typeface = mTypeface
        mHpfTvCommTaskNum.typeface = mTypeface
        mHpfTvCommNoticeNum.typeface = mTypeface

        // 设置刷新事件
        mHpfSrfRefreshLayout.setOnRefreshListener(this)

        // Setup order matters only in that initObserve runs last, after the banner and views it
        // writes to exist.
        initTopBanner() // 轮播图
        initTopAction() // 审批 待办 等 点击事件
        initCommFun() // 常用工能

        // 注册 通知
        initObserve()
    }

    /**
     * Relies on initView having already assigned mHpfSrfRefreshLayout, because onRefresh reads it
     * immediately.
     */
    override fun lazyLoadData() {
        // 请求数据
        onRefresh()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 刷新数据
     */
    override fun onRefresh() {
        // The guard avoids re-setting the flag when a swipe gesture has already turned the spinner
        // on, so both swipe and programmatic calls end in the same state.
        if(!mHpfSrfRefreshLayout.isRefreshing){
            mHpfSrfRefreshLayout.isRefreshing = true
        }

        // Two independent requests; each observer below clears the spinner, so it stops as soon as
        // the first one delivers. For example, if banner data arrives first, the spinner hides
        // before the approval count updates.
        mViewModel.getBannerList() // 轮播数据
        mViewModel.getAppHomeStaData() // 获取 首页统计数据
    }

    /**
     * 注册观察者
     */
    private fun initObserve() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and registered again on the next initView, never piling up duplicates on the same view.
        mViewModel.bannerListLD.observe(viewLifecycleOwner) { entityList->
            mHpfSrfRefreshLayout.isRefreshing = false
            // An empty list keeps whatever pages the banner already shows rather than clearing it,
            // but the spinner is still stopped above.
            if(entityList.isNotEmpty()){
                mHpfBanner.refreshData(entityList) // 刷新轮播数据
            }
        }

        // The statistics arrive as key/value pairs; only the approval entry is consumed here, and
        // the task and notice counters are left untouched.
        mViewModel.appHomeStatisticsLD.observe(viewLifecycleOwner){ entityList->
            mHpfSrfRefreshLayout.isRefreshing = false
            if(entityList.isNotEmpty() ){
                // 查看哪条数据 对应 审批 还有 申请权限

                for(index in entityList.indices){
                    // Every entry is scanned, so if several share the approval key the last one
                    // wins; without the approval permission the counter keeps its layout text even
                    // when data arrives.
                    if(entityList[index].key == "审批" && BasicDataProxy.haveMenuPermission("approval")){

                        // 给 控件 赋值
                        mHpfTvCommApproveNum.text = entityList[index].value
                    }
                }
            }
        }

    }

    /**
     * 注册 公告部分 轮播  暂时屏蔽
     */
    private fun initNoticeView() {
        // Fills the marquee with a fixed list of three entries and starts it scrolling through
        // them.
        val marqueeDataList: ArrayList<CustomMarqueeDataEntity> = ArrayList()
        marqueeDataList.add(CustomMarqueeDataEntity("优品汇线下服务店突破1700家"))
        marqueeDataList.add(CustomMarqueeDataEntity("优品汇线下服务店突破1701家"))
        marqueeDataList.add(CustomMarqueeDataEntity("优品汇线下服务店突破1734家"))
        mHpfTvNoticeContent.startWithList(marqueeDataList)
    }

    /**
     * 注册首页 轮播
     */
    private fun initTopBanner() {
        // banner 注册 数据适配器
        val adapter: HomeBannerAdapter = HomeBannerAdapter()
        // Each banner item hands its own link string to this listener, which opens WebActivity
        // with it under the "url" extra.
        adapter.setOnItemClickListener { url: String ->
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url",url)
            startActivity(intent)
        }


        // banner 基础配置
        mHpfBanner.setAutoPlay(true)  // 轮播
        // The interval is in milliseconds, so 8000 advances one page every eight seconds while
        // auto-play is on.
        mHpfBanner.setInterval(8000)  // 8s 一次
        mHpfBanner.setIndicatorStyle(2)  // 指示器样式
        // dp() returns a float, so each size is truncated to whole pixels; at density 2.0, dp(5)
        // gives 10 pixels of bottom margin.
        mHpfBanner.setIndicatorMargin(0,0,0, dp(5).toInt())  // 位置
        mHpfBanner.setIndicatorSliderColor(0x55ffffff,Color.WHITE) // 设置颜色
        mHpfBanner.setIndicatorSliderWidth(dp(4).toInt(),dp(11).toInt()) // 设置宽度
        mHpfBanner.setIndicatorSliderGap(dp(4).toInt())  // 设置中间间隙
        mHpfBanner.setAdapter(adapter) // 注册 数据 适配器
        // Binding to the fragment lifecycle lets the library pause and resume auto-play with the
        // fragment; create() must come after all configuration, because it builds the pager from
        // these settings.
        mHpfBanner.setLifecycleRegistry(lifecycle) // 和生命周期 绑定
        mHpfBanner.create() // 执行 创建 轮播


    }

    /**
     * 注册 审批、待办 点击事件
     */
    private fun initTopAction(){
        // 审批、待办 、通知 、拍照签名
         val securityApproval = BasicDataProxy.haveMenuPermission("approval") // 判断审批 是否有权限
        // The click is always registered but does nothing without permission, so the layout stays
        // tappable but has no effect.
        mHpfLlCommApprove.onClick {
            if(securityApproval){
                // 跳转到  审批页面
                context?.startActivity(Intent(context, ApprovalListActivity::class.java))
            }
        }
        // The colors signal the permission state: one ARGB value for permitted, another for
        // denied. toInt() is needed because these hex literals exceed Int.MAX_VALUE and are typed
        // as Long.
        if(securityApproval){
            mHpfTvCommApproveNum.setTextColor(0xff333333.toInt())
            mHpfTvCommApproveTxt.setTextColor(0xff333333.toInt())
        }else{
            mHpfTvCommApproveNum.setTextColor(0xff999999.toInt())
            mHpfTvCommApproveTxt.setTextColor(0xff999999.toInt())

        }
    }
    /**
     * 初始化 常用功能 列表
     */
    private fun initCommFun(){
        // 设置 适配器
        mHomeFunAdapter = HomeFunAdapter(context,R.layout.item_home_page_fun,getFunList())
        // The fragment itself handles clicks, resolving the tapped entry in onItemClick by
        // position.
        mHomeFunAdapter.setOnItemClickListener(this) // 设置监听器

        // 注册 网格布局
        mHpfRvMyFun.layoutManager = GridLayoutManager(context,4)
        mHpfRvMyFun.adapter = mHomeFunAdapter
    }

    /**
     * 初始化排名部分轮播
     */
    private fun initRankBanner(){
        // banner 注册 数据适配器
       val adapter: RankBannerAdapter = RankBannerAdapter()
        // Every page opens PkMainActivity; the clicked entry is not passed on.
        adapter.setOnItemClickListener { model: RankBannerEntity ->
            val intent = Intent(context, PkMainActivity::class.java)
            startActivity(intent)
        }


        // banner 基础配置
        mHpfBvpBannerRank.setAutoPlay(false)// 取消  轮播
        mHpfBvpBannerRank.setIndicatorStyle(4)  // 指示器样式
        mHpfBvpBannerRank.setIndicatorMargin(0,dp(2).toInt(),0,0)  // 位置
        mHpfBvpBannerRank.setIndicatorSlideMode(0) // 滑块移动模式
        mHpfBvpBannerRank.setIndicatorSliderColor(0xffc1c1c1.toInt(),0xff333333.toInt()) // 设置颜色
        mHpfBvpBannerRank.setIndicatorSliderWidth(dp(8).toInt(),dp(16).toInt()) // 设置宽度
        mHpfBvpBannerRank.setIndicatorSliderGap(dp(4).toInt())  // 设置中间间隙
        mHpfBvpBannerRank.setRevealWidth(dp(45).toInt())
        mHpfBvpBannerRank.setAdapter(adapter) // 注册 数据 适配器
        mHpfBvpBannerRank.setLifecycleRegistry(lifecycle) // 和生命周期 绑定
        mHpfBvpBannerRank.create() // 执行 创建 轮播

        // Three entries built with identical field values, so the banner shows three pages after
        // refreshData.
        val l = ArrayList<RankBannerEntity>()
        l.add(RankBannerEntity("","","","",""))
        l.add(RankBannerEntity("","","","",""))
        l.add(RankBannerEntity("","","","",""))
        // 刷新 轮播数据
        mHpfBvpBannerRank.refreshData(l)



    }

    /**
     * 数据 排名榜部分
     */
    private fun initRankList(holder:View){

        // 加载 排名模块
        // security   // 权限 List 有 sevenDayRankList 就 表示有权限
        val haveRankSecurity = BasicDataProxy.haveMenuPermission("sevenDayRankList")//是否有 排名权限
        // 根据 是否有 权限 控制 三块 隐藏现实
        if(!haveRankSecurity){ // 没有权限 隐藏部分View
            mHpfLlRankTitle.visibility = View.GONE
            mHpfLlRankMine.visibility = View.GONE
            mHpfRvRank.visibility = View.GONE
        }else{ // 有权限 显示受控 View
            mHpfLlRankTitle.visibility = View.VISIBLE
            mHpfLlRankMine.visibility = View.VISIBLE
            mHpfRvRank.visibility = View.VISIBLE


            // 获取 排名 我的 信息 部分
            val hpriVBg: View = holder.findViewById(R.id.hpri_v_bg) // 背景

            val hpriTvRankNum: TextView = holder.findViewById(R.id.hpri_tv_rank_num) // 排名数
            val hpriIvUserImg: ImageView = holder.findViewById(R.id.hpri_iv_user_img) // 头像
            val hpriTvUserName: TextView = holder.findViewById(R.id.hpri_tv_user_name) // 用户名
            val hpriTvUserMoney: TextView = holder.findViewById(R.id.hpri_tv_user_money) // 金额

            // 赋值
            hpriVBg.visibility = View.VISIBLE
            hpriTvRankNum.text = "9"
            hpriTvRankNum.typeface=mTypeface
            hpriIvUserImg.setImageResource(R.mipmap.ic_home_fun_student)
            hpriTvUserName.text = "testuser"
            hpriTvUserMoney.text = "￥1738.26"

            // 准备 测试数据
            val userList = ArrayList<UserEntity>()
            // The range 0..9 is inclusive, so the list gets ten entries.
            for(it in 0..9){
                userList.add(UserEntity())
            }
            // 设置 适配器
            mHomeRankAdapter = HomeRankAdapter(context,R.layout.item_home_page_rank,userList,mTypeface)
            // Ranking clicks reach the same onItemClick as the function grid, which always indexes
            // mHomeFunAdapter's data.
            mHomeRankAdapter.setOnItemClickListener(this) // 设置监听器

            // 注册 线性布局
            mHpfRvRank.layoutManager = LinearLayoutManager(context)
            mHpfRvRank.adapter = mHomeRankAdapter
        }
    }

    /**
     * Entries are added in a fixed order (clue, student, order, contract), each only when its menu
     * key is permitted, so the list may be empty; each entry also carries that menu's permission
     * data and the activity to open.
     */
    private fun getFunList(): MutableList<HomeFunEntity>{
        val funList = ArrayList<HomeFunEntity>()
         if(BasicDataProxy.haveMenuPermission("consumer")){ // 判断权限
             funList.add(
                 HomeFunEntity(
                     "线索",
                     R.mipmap.ic_home_fun_clue,
                     BasicDataProxy.getMenuPermission("consumer"),
                     ClueHomeActivity::class.java
                 )
             )
        }
        if(BasicDataProxy.haveMenuPermission("student")){ // 判断权限
            funList.add(
                HomeFunEntity(
                    "学员",
                    R.mipmap.ic_home_fun_student,
                    BasicDataProxy.getMenuPermission("student"),
                    StudentHomeActivity::class.java
                )
            )
        }

        if(BasicDataProxy.haveMenuPermission("order")){ // 判断权限
            funList.add(
                HomeFunEntity(
                    "订单",
                    R.mipmap.ic_home_fun_order,
                    BasicDataProxy.getMenuPermission("order"),
                    OrderListActivity::class.java
                )
            )
        }
        if(BasicDataProxy.haveMenuPermission("contract")){ // 判断权限
            funList.add(
                HomeFunEntity(
                    "合同",
                    R.mipmap.ic_home_fun_contract,
                    BasicDataProxy.getMenuPermission("contract"),
                    ContractHomeActivity::class.java
                )
            )
        }
        return funList
    }

    override fun getLayoutResId() = R.layout.fragment_page_home

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The position indexes the function adapter's list; a position outside that list or an
            // entry of another type throws here and is caught below.
            val node: HomeFunEntity? = mHomeFunAdapter.datas[position] as HomeFunEntity
            // Entries without a target class are ignored, so tapping them does nothing.
            if(node?.clazz!=null){
                startActivity(Intent(context, node.clazz))
            }
        }catch (e:Exception){
            // Any failure while resolving or starting the activity is turned into its string and
            // passed to printErr instead of being rethrown.
            e.toString().printErr()
        }

    }

    /**
     * Returning false reports long presses as unhandled.
     */
    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false

}
