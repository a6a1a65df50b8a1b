/*
 * Shows the visit records for one student, whose id and name arrive as intent extras, in a list
 * that is refreshed from the view model's visitList LiveData. init reads the extras, attaches the
 * observer and then calls onRefreshing to request the list for that student and the current user.
 * Each emission replaces the contents of the list the adapter holds and updates the empty view.
 * The title's add action and each row's edit button both open FollowAddActivity with request code
 * 1, and a RESULT_OK reply triggers a reload.
 */
package com.garlalia.merchant.view.follow

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.viewadapter.clue.VisitListAdapter
import com.garlalia.merchant.viewmodel.follow.FollowListVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonListActivity

@AndroidEntryPoint(CommonListActivity::class)
class FollowListActivity : Hilt_FollowListActivity() {
    /**
     * Created on first access, which is in init or onRefreshing.
     */
    private val vm by lazy { initViewModel(FollowListVM::class.java) }
    /**
     * The adapter receives this same instance, so the observer changes it in place instead of
     * replacing it.
     */
    private val mVisitInfoList = mutableListOf<VisitInfoEntity>()
    /**
     * Stays empty if the extra is missing, and the empty value is still sent in requests.
     */
    private var mCurrentStuId = ""
    private var mCurrentStuName = ""

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.apply {
            setTitleText("拜访记录")
            setActionText("新增")
            setOnActionClickListener {
                this@FollowListActivity.startActivityForResult(Intent(this@FollowListActivity, FollowAddActivity::class.java).apply {
                    putExtra("student_id", mCurrentStuId)
                    putExtra("student_name", mCurrentStuName)
                    // Forwards the caller's "from" extra, or "clue" when it is absent.
                    putExtra("from", intent.getStringExtra("from") ?: "clue")
                }, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Add and edit both use request code 1, so a save from either reloads the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showRefresh() // 显示加载
            onRefreshing()// 刷新数据
        }
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return VisitListAdapter(this, R.layout.item_visit_list, mVisitInfoList).apply {
            setOnEditClickListener {
                // A null flag counts as not editable.
                if (it.is_allow_edit == true) {
                    startActivityForResult(Intent(this@FollowListActivity, FollowAddActivity::class.java).apply {
                        putExtra("student_id", mCurrentStuId)
                        putExtra("student_name", mCurrentStuName)
                        // Only the edit path sends visit_id; the add path sends "from" instead.
                        putExtra("visit_id", it.id)
                    }, 1)
                } else {
                    showToast("当前记录不允许编辑")
                }
            }
        }
    }

    override fun init() {
        mCurrentStuId = intent.getStringExtra("student_id") ?: ""
        mCurrentStuName = intent.getStringExtra("student_name") ?: ""
        showRefresh() // 显示加载
        // The observer is attached before the first request is made.
        vm.visitList.observe(this) {
            hideRefresh() // 隐藏加载
            if (it.isSuccess && it.data != null) {
                mVisitInfoList.clear() // 清除之前的列表
                mVisitInfoList.addAll(it.data!!.data!!)
                notifyDataSetChanged() // 更新数据
            }
            // Runs on failures too, so a failed first load shows the empty view.
            updateEmptyVisible(mVisitInfoList.isEmpty()) // 更新空视图显示
        }
        onRefreshing() // 刷新数据
    }

    override fun onRefreshing() {
        // Sends an empty user id when there is no current user.
        vm.getVisitList(mCurrentStuId, BasicDataProxy.getCurrentUser()?.id ?: "")
    }
}
