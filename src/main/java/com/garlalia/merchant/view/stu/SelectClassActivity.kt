/*
 * Shows a list of classes loaded by SelectClassVM and hands the tapped class back to the calling
 * screen. onCreate sets the title, then setVm registers the list observer, then setContent builds
 * the adapter, and only then asks the ViewModel to load. LiveData delivers values only once the
 * activity is started, so the observer never runs before setContent has assigned mAdapter. A tap
 * puts class_id and class_name into the result with RESULT_OK and closes the screen.
 */
package com.garlalia.merchant.view.stu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassByServicerEntity
import com.garlalia.merchant.databinding.ActivityStuSelectProjectBinding
import com.garlalia.merchant.viewmodel.stu.SelectClassVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class SelectClassActivity :
    Hilt_SelectClassActivity<ActivityStuSelectProjectBinding>() {

    /**
     * Created on first access. The ViewModel is scoped to this activity, so it survives
     * configuration changes.
     */
    private val mViewModel: SelectClassVM by lazy {
        ViewModelProvider(this).get(SelectClassVM::class.java)
    }

    /**
     * The adapter holds this same list instance, so it is refilled in place rather than replaced.
     */
    private val mDataList = mutableListOf<ClassByServicerEntity>()
    private lateinit var mAdapter: SimpleCommAdapter<ClassByServicerEntity>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.let {
            it.setTitleText("选择班级")
            setupSimpleTitleView(it)
        }

        setVm()
        setContent()

        // The result arrives asynchronously through classListLD.
        mViewModel.getClassList()
    }

    /**
     * Runs for both back navigation and a selection, so every exit uses the same
     * fade-and-slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.picture_anim_fade_none,
            R.anim.picture_anim_down_out
        )
    }

    private fun setVm() {
        // Each emission replaces the whole list. An empty result shows the empty view instead of
        // rows.
        mViewModel.classListLD.observe(this, Observer {
            mDataList.clear()
            mDataList.addAll(it)
            mAdapter.notifyDataSetChanged()
            mBinding.emptyView.setVisible(mDataList.isEmpty())
        })
    }

    private fun setContent() {

        // Swipe-to-refresh is turned off because this screen has no reload path.
        mBinding.srlRefresh.isEnabled = false

        mBinding.tlTab.let {
            // The tab strip shares this layout but stays hidden here.
            it.visibility = View.GONE
            it.setTabs(arrayListOf("考试类", "执业类", "学历"))
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {

                }

            })
        }


        mAdapter = SimpleCommAdapter(
            this,
            R.layout.item_select_employee,
            mDataList
        ) { holder, item, _ ->
            val tvName = holder.getView(R.id.tv_name) as TextView
            tvName.let {
                it.text = item.class_name
                // The caller reads the result through the "class_id" and "class_name" extra keys.
                it.setOnClickListener {
                    val intent = Intent()
                    intent.putExtra("class_id", item.class_id)
                    intent.putExtra("class_name", item.class_name)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }


        mBinding.rvContent.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }
}
