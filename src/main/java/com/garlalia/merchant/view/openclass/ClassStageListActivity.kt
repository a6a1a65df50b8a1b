/*
 * Paged list of class stages from which the caller picks one. Choosing an item returns its id,
 * name and amount as the result. The search entry opens a search screen and passes its OK result
 * straight back. The outline entry shows a reused bottom sheet and requests the class detail,
 * which classDetailLD then feeds into it. Paging resets mCurrentPageIndex to 1 on init and refresh
 * and increments it on load-more. Each page is passed to quickSetNewData with the list that the
 * adapter also holds.
 */
package com.garlalia.merchant.view.openclass

import android.app.Activity
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.viewadapter.openclass.ClassStageListAdapter
import com.garlalia.merchant.viewmodel.openclass.ClassStageListVM

import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonListActivity

@AndroidEntryPoint(CommonListActivity::class)
class ClassStageListActivity : Hilt_ClassStageListActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private val mViewModel: ClassStageListVM by lazy { initViewModel(ClassStageListVM::class.java) }

    private val mClassStageList: MutableList<ClassStageEntity> = mutableListOf()

    /**
     * One sheet instance is created lazily and reused for every outline click.
     */
    private val mClassOutlineFragment: ClassOutlineFragment by lazy { ClassOutlineFragment() }

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("班级信息")
    }

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED. A cancelled search or one with no data leaves
     * this list open.
     */
    private val mSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                setResult(Activity.RESULT_OK, it.data)
                finish()
            }
        }

    override fun onRefreshing() {
        getNewData()
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = ClassStageListAdapter(R.layout.item_class_stage_list, mClassStageList, false).apply {
            setOnItemClickListener(
                //点击搜索
                {
                    mSearchLauncher.launch(Intent(this@ClassStageListActivity, ClassStageSearchActivity::class.java))
                },
                //选择班级
                {
                    val intent = Intent()
                    intent.putExtra("id", it.id)
                    // The name and class type are joined with one space, so "A" and "B" become "A
                    // B".
                    intent.putExtra("name", it.name + " " + it.class_type_name)
                    intent.putExtra("amount", it.amount)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                },
                //查看班级大纲
                {
                    // The sheet is shown before the request, so its progress bar stays visible
                    // until classDetailLD delivers.
                    mClassOutlineFragment.show(supportFragmentManager, "")
                    mViewModel.getClassDetail(it.id)
                }
            )

        }

        return adapter.apply {
            setOnLoadMoreListener(this@ClassStageListActivity, getCurrentRecyclerView())
            disableLoadMoreIfNotFullPage()
        }
    }

    override fun init() {
        //加载状态
        mViewModel.loadingLD.observe(this) { isLoading -> if (isLoading) showRefresh() else hideRefresh() }

        //班级列表
        mViewModel.classStageListLD.observe(this) {
            // The current page index is passed along so the helper can tell a first page from an
            // appended one.
            quickSetNewData(mCurrentPageIndex, it, mClassStageList, getCurrentBaseQuickAdapter())
        }

        //班级详情
        mViewModel.classDetailLD.observe(this) {
            // A failed response passes null, so the sheet shows its empty view instead of stale
            // content.
            mClassOutlineFragment.setClassOutline(if (it.isSuccess) it.data as ClassDetailEntity? else null)
        }

        getNewData()
    }

    override fun onLoadMoreRequested() {
        // The index is advanced before the request, so the response is stored under the new page
        // number.
        mCurrentPageIndex++

        mViewModel.getClassStageList(mCurrentPageIndex)
    }

    private fun getNewData() {
        mCurrentPageIndex = 1
        mViewModel.getClassStageList(mCurrentPageIndex)
    }
}
