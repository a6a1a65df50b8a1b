/*
 * Lists employees in a non-refreshable list and returns the tapped one to the caller. init
 * subscribes to the view model's loading and employee-list LiveData and then calls
 * getEmployeeList. Each nonempty list it receives is appended to mDataList, which backs the
 * adapter. Tapping a row finishes the screen with RESULT_OK and the employee's id and name.
 */
package com.garlalia.merchant.view.stu.action

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.view.BasePullRefreshActivity
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.viewmodel.stu.SelectEmployeeVM
import dagger.hilt.android.AndroidEntryPoint
import android.widget.TextView

@AndroidEntryPoint(BasePullRefreshActivity::class)
class SelectEmployeeActivity : Hilt_SelectEmployeeActivity() {

    private val mViewModel : SelectEmployeeVM by lazy { ViewModelProvider(this)[SelectEmployeeVM::class.java] }

    /**
     * This is the list handed to the adapter in loadAdapter; it is only appended to, so the
     * adapter keeps reading the same instance.
     */
    private val mDataList= mutableListOf<EmployeeEntity>()

    override fun isRefreshEnabled(): Boolean = false;

    override fun setupTitle(titleView: SimpleTitleView) {
        // A missing "type" extra defaults to 0, which picks the first title; any other value picks
        // the second.
        val type = intent.getIntExtra("type",0)
        titleView.setTitleText(if (type == 0)"选择销售" else "选择教务")
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return SimpleCommAdapter<EmployeeEntity>(this, R.layout.item_select_employee, mDataList) { holder, item, position ->
            holder.getView<TextView>(R.id.tv_name).apply {
                text = item.realname
                setOnClickListener {
                    val intent = Intent().apply {
                        // TransferStuActivity reads back these key names from the result Intent.
                        putExtra("employee_id", item.id);
                        putExtra("employee_name", item.realname);
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun init() {

        mViewModel.loadingLD.observe(this) {
            // The refresh indicator serves as the loading spinner even though pull-to-refresh is
            // turned off.
            if (it) showRefresh() else hideRefresh()
        }

        mViewModel.employeeListLD.observe(this) {
            // Empty results are skipped and leave the list untouched; a nonempty result is added
            // after any rows already shown.
            if (it.isNotEmpty()){
                mDataList.addAll(it)
                notifyDataSetChanged()
            }
        }
        // This is called after both observers are registered, so the response is delivered to
        // them.
        mViewModel.getEmployeeList();
    }
}
