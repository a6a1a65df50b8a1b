/*
 * Lists business projects and returns the tapped one to the caller. It reuses the employee row
 * layout and shows each project's name. init observes the view model's loading flag and project
 * LiveData, then calls getBusinessProject. Nonempty results are appended to mDataList, which backs
 * the adapter. A tap finishes the screen with RESULT_OK plus project_id, taken from pid, and
 * project_name.
 */
package com.garlalia.merchant.view.stu.action

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.view.BasePullRefreshActivity
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.BusinessProjectEntity
import com.garlalia.merchant.viewmodel.stu.SelectProjectVM
import dagger.hilt.android.AndroidEntryPoint
import android.widget.TextView

/**
 * 学员 - 选择项目
 */
@AndroidEntryPoint(BasePullRefreshActivity::class)
class SelectProjectSimpleActivity : Hilt_SelectProjectSimpleActivity() {
    private val mViewModel: SelectProjectVM by lazy { initViewModel(SelectProjectVM::class.java) }

    /**
     * This list is owned by the adapter built in loadAdapter, so rows appear only after it is
     * mutated and notifyDataSetChanged runs.
     */
    private val mDataList = mutableListOf<BusinessProjectEntity>()

    override fun isRefreshEnabled(): Boolean = false;

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("选择项目")
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return SimpleCommAdapter<BusinessProjectEntity>(this, R.layout.item_select_employee, mDataList) { holder, item, position ->
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.name
                setOnClickListener {
                    val intent = Intent().apply {
                        putExtra("project_id", item.pid);
                        putExtra("project_name", item.name);
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun init() {

        mViewModel.loadingLD.observe(this) {
            // The refresh indicator stands in for a loading spinner while pull-to-refresh stays
            // disabled.
            if (it) showRefresh() else hideRefresh()
        }

        mViewModel.businessProjectLD.observe(this) {
            // An empty result adds nothing, and repeated results are appended rather than
            // replacing the rows already shown.
            if (it.isNotEmpty()){
                mDataList.addAll(it)
                notifyDataSetChanged()
            }
        }

        mViewModel.getBusinessProject();
    }
}
