/*
 * Lets the user pick one employee and assign to them the clues whose ids come in the launching
 * intent. onCreate wires the confirm button, registers the LiveData observers, builds the list and
 * then asks the view model for employees. The employee observer refills mEmployeeList, which the
 * adapter shares. Tapping a row selects only that employee. Confirm sends the selected id and the
 * clue ids to distributeStu, and the distributeClue observer either closes with RESULT_OK or shows
 * the error message.
 */
package com.garlalia.merchant.view.clue

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewadapter.clue.ClueDistSelectAdapter
import com.garlalia.merchant.viewmodel.clue.ClueDistSelectVM
import com.garlalia.merchant.widget.content.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

/**
 * 选择要分配的员工
 */
@AndroidEntryPoint(BaseActivity::class)
class ClueDistSelectActivity : Hilt_ClueDistSelectActivity() {

    private val mEmptyView: EmptyView by lazy { findViewById(R.id.empty_view) }

    private val mCdsaRvContent: RecyclerView by lazy { findViewById(R.id.cdsa_rv_content) }

    private val mCdsaTvConfirm: TextView by lazy { findViewById(R.id.cdsa_tv_confirm) }

    private val vm: ClueDistSelectVM by lazy {
        initViewModel(ClueDistSelectVM::class.java)
    }

    /**
     * The adapter is given this same list, so it is refilled in place with clear and addAll rather
     * than reassigned.
     */
    private val mEmployeeList: MutableList<EmployeeEntity> = mutableListOf()

    private lateinit var mClueDistSelectAdapter: ClueDistSelectAdapter

    override fun getActivityBaseConfig(): BaseConfig? {
        return BaseConfig(
            R.layout.activity_clue_dist_select,
            BaseConfig.StatusBarMode.DARK
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(findViewById<SimpleTitleView>(R.id.stv_title))

        mCdsaTvConfirm.onClick {
            onConfirmClick()
        }

        setVm()
        setRv()

        vm.getEmployeeList()
    }

    private fun setRv() {
        mClueDistSelectAdapter = ClueDistSelectAdapter(
            this,
            R.layout.item_clue_dist_select,
            mEmployeeList
        )
        mClueDistSelectAdapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Only the tapped index is set true and every other entry is set false, so at most
                // one employee is selected. For example, tapping position 2 of 4 leaves only index
                // 2 selected.
                for (index in mEmployeeList.indices) {
                    mEmployeeList[index].isSelect = index == position
                }

                // The whole list is redrawn after 150 ms so that every row shows the new single
                // selection.
                mCdsaRvContent.postDelayed({
                    mClueDistSelectAdapter.notifyDataSetChanged()
                }, 150)
            }
        })
        mCdsaRvContent.layoutManager = LinearLayoutManager(this)
        mCdsaRvContent.adapter = mClueDistSelectAdapter
    }

    private fun setVm() {
        vm.employeeListLD.observe(this) {
            mEmployeeList.clear()
            mEmployeeList.addAll(it)
            mClueDistSelectAdapter.notifyDataSetChanged()

            // The empty view is shown whenever the loaded list has no entries.
            mEmptyView.setVisible(mEmployeeList.isEmpty())
        }

        vm.distributeClue.observe(this) {
            hideLoading()
            if (it.isSuccess()) {
                showToast("分配成功")
                // The result code tells the caller that the clues were assigned before this screen
                // closes.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showToast(it.errmsg)
            }
        }
    }

    private fun onConfirmClick() {
        var selectEntity: EmployeeEntity? = null
        // The loop keeps the last selected entry; the click handler leaves at most one.
        for (index in mEmployeeList.indices) {
            if (mEmployeeList[index].isSelect) {
                selectEntity = mEmployeeList[index]
            }
        }

        // Nothing happens when no employee is selected or when isNotEmptyy is false for its id.
        if (selectEntity?.id?.isNotEmptyy() == true) {
            // A missing "student_id" extra gives null, which leaves the array empty and leads to
            // the prompt below.
            val clueIds = intent.getStringArrayListExtra("student_id")
            val jsonArray = JSONArray()

            if (clueIds?.isNotEmpty() == true) {
                for (clueId in clueIds) {
                    jsonArray.put(clueId)
                }
            }

            if (jsonArray.length() > 0) {
                // Loading is shown only when a request is actually sent; the distributeClue
                // observer hides it again.
                showLoading()
                vm.distributeStu(selectEntity.id, jsonArray)
            } else {
                showToast("请先选择一条线索")
            }
        }
    }
}
