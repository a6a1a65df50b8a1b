/*
 * Student search screen built on a common search activity. realSearch passes the query to the view
 * model. The view model's student-list LiveData then refills the local list, refreshes the adapter
 * and toggles the empty view. Tapping a row opens the student detail screen with that row's id and
 * entity. The page index is not used, so each search yields a single result list.
 */
package com.garlalia.merchant.view.stu

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.viewmodel.stu.StuSearchVM

import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

@AndroidEntryPoint(CommonSearchActivity::class)
class StuSearchActivity : Hilt_StuSearchActivity() {

    /**
     * Used by both the row binder and the click handler; each search result replaces its contents
     * in place.
     */
    private val mDataList = arrayListOf<StuByOrderEntity>()

    private val mViewModel: StuSearchVM by lazy {
        ViewModelProvider(this)[StuSearchVM::class.java]
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter =
            SimpleCommAdapter<StuByOrderEntity>(
                this, R.layout.item_student_by_service, mDataList
            ) { holder, item, position ->
                holder.getView<View>(R.id.v_top_margin).setVisibility(View.GONE)
                // The title joins name and phone with a space; the other three lines put a label
                // before project, class and exam time.
                holder.setText(R.id.tv_title, item.realname + " " + item.phone)
                    .setText(R.id.tv_proj_name, "项目：" + item.project_id_name)
                    .setText(R.id.tv_class, "班级名称：" + item.class_name)
                    .setText(R.id.tv_time, "当前考试时间：" + item.exam_time)
            }
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(
                view: View?, holder: RecyclerView.ViewHolder, position: Int
            ) {
                val intent = Intent(this@StuSearchActivity, StuDetailActivity::class.java)
                // The position indexes mDataList directly, so it must match the order the adapter
                // shows.
                intent.putExtra("student_id", mDataList[position].student_id)
                intent.putExtra("stu_entity", mDataList[position])
                intent.putExtra("from", "stu")
                startActivity(intent)
            }
        })
        return adapter
    }

    override fun loadTabs(): List<String>? {
        //目前没有tab
        return null
    }

    override fun realSearch(input: String, pageIndex: Int) {
        mViewModel.searchStudent(input)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLiveData(mViewModel.loadingLD)
        // Each result clears the list before adding, so it replaces the previous results instead
        // of appending; the empty view is updated after the refresh.
        mViewModel.studentListLD.observe(this) {
            mDataList.clear()
            mDataList.addAll(it)
            notifyDataSetChanged()
            updateEmptyVisible(mDataList.isEmpty())
        }
    }
}
