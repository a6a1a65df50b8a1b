/*
 * Builds the message tab's list of message categories. initView sets up pull-to-refresh and a
 * MsgListAdapter over mMsgList, and every item tap opens MsgDetailActivity. lazyLoadData turns the
 * spinner on and fills the list after 500 ms; a pull refresh does the same after 800 ms. Both
 * paths run getNewData, which uses mAdapter, so it depends on initView having assigned mAdapter
 * first.
 */
package com.garlalia.merchant.view.home

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.view.SimpleLazyBindingFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.MsgListEntity
import com.garlalia.merchant.databinding.FragmentPageMsgBinding
import com.garlalia.merchant.viewadapter.home.MsgListAdapter

class MsgPageFragment : SimpleLazyBindingFragment<FragmentPageMsgBinding>() {

    private val mMsgList = ArrayList<MsgListEntity>()

    private lateinit var mAdapter: MsgListAdapter

    override fun initView() {
        // Passes the base fragment's statusBarHeight to the title view.
        mBinding.mpfStvTitle.resetStatusBarHeight(statusBarHeight)
        mBinding.mpfSrlRefresh.setOnRefreshListener {
            // The refresh is simulated: after the delay the list is rebuilt locally and the
            // spinner is switched off.
            mBinding.mpfSrlRefresh.postDelayed({
                getNewData()
                mBinding.mpfSrlRefresh.isRefreshing = false
            }, 800)
        }

        mAdapter = MsgListAdapter(context, R.layout.item_msg_list, mMsgList)
        mAdapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            // position is ignored, so every item opens the same detail screen.
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                startActivity(
                    Intent(
                        context,
                        MsgDetailActivity::class.java
                    )
                )
            }
        })
        mBinding.mpfRvContent.layoutManager = LinearLayoutManager(context)
        mBinding.mpfRvContent.adapter = mAdapter

    }

    override fun lazyLoadData() {
        // The spinner is switched on by hand because this first load is not started by a pull
        // gesture.
        mBinding.mpfSrlRefresh.isRefreshing = true
        mBinding.mpfSrlRefresh.postDelayed({
            getNewData()
            mBinding.mpfSrlRefresh.isRefreshing = false
        }, 500)
    }

    private fun getNewData() {
        // Clearing first keeps the count at three; without it, two refreshes would leave six
        // items.
        mMsgList.clear()
        mMsgList.add(MsgListEntity("1", "百团PK", "新PK发布啦，努力完成吧！", "2021/11/25", "2"))
        mMsgList.add(MsgListEntity("2", "客户通知", "您有新分配线索", "2021/11/25", "99+"))
        mMsgList.add(MsgListEntity("3", "系统通知", "新版本v1.1.2发布了", "2021/11/25", "11"))
        mAdapter.notifyDataSetChanged()
    }

}
