/*
 * Lets the user choose a business project, either from the full list or from a row of recently
 * chosen ones. A single ViewModel call loads both lists, and each list has its own observer. A
 * selection is not returned straight away: it goes to saveOrUpdateSearch first. Only when
 * saveOrUpdateDoneLD emits does the screen put project_id and project_name into a RESULT_OK intent
 * and finish. loadingLD drives the refresh spinner for the whole load.
 */
package com.garlalia.merchant.view.stu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.adapter.SimpleCommAdapter
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.BusinessProjectEntity
import com.garlalia.merchant.databinding.ActivityStuSelectProjectBinding
import com.garlalia.merchant.viewmodel.stu.SelectProjectVM
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class SelectProjectActivity :
    Hilt_SelectProjectActivity<ActivityStuSelectProjectBinding>() {

    /**
     * Built lazily through the base activity's initViewModel helper on first access.
     */
    private val mViewModel: SelectProjectVM by lazy {
        this.initViewModel(SelectProjectVM::class.java)
    }

    private val mDataList = mutableListOf<BusinessProjectEntity>()
    private lateinit var mAdapter: SimpleCommAdapter<BusinessProjectEntity>

    /**
     * Backs the TagAdapter of the history flow layout. It is changed in place and then redrawn
     * with notifyDataChanged.
     */
    private val mHistoryDataList = mutableListOf<BusinessProjectEntity>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.let {
            it.setTitleText("选择项目")
            setupSimpleTitleView(it)
        }

        setVm()
        setContent()

        // Fills both businessProjectLD and businessProjectHistoryLD.
        mViewModel.getBusinessProjectWithHistory()
    }

    private fun setVm() {
        // The spinner only shows loading state, because swiping is disabled in setContent.
        mViewModel.loadingLD.observe(this, Observer {
            mBinding.srlRefresh.isRefreshing = it
        })
        // Results are appended, not replaced. Two emissions of 3 items would give 6 rows. An empty
        // emission leaves the rows unchanged but still updates the empty view.
        mViewModel.businessProjectLD.observe(this, Observer {
            if (it.isNotEmpty()) {
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }

            mBinding.emptyView.setVisible(mDataList.isEmpty())
        })
        mViewModel.businessProjectHistoryLD.observe(this, Observer {
            // The "所有项目" entry goes in ahead of this emission's history items. On the first load
            // that makes it the first tag.
            mHistoryDataList.add(BusinessProjectEntity("", "所有项目"))
            if (it.isNotEmpty()) {
                // The history title, flow and spacer are made visible only when saved history
                // exists.
                mBinding.tvHisTitle.visibility = View.VISIBLE
                mBinding.flHisContent.visibility = View.VISIBLE
                mBinding.vHisMargin.visibility = View.VISIBLE
                mHistoryDataList.addAll(it)
            }

            // The flow layout does not track the list, so the tags are rebuilt only on this call.
            mBinding.flHisContent.adapter.notifyDataChanged()
        })

        // The project comes back only after the save step finishes. The result uses whatever
        // entity the ViewModel emits.
        mViewModel.saveOrUpdateDoneLD.observe(this, Observer {
            val intent = Intent()
            intent.putExtra("project_id", it.pid)
            intent.putExtra("project_name", it.name)
            setResult(RESULT_OK, intent)
            finish()
        })
    }

    /**
     * Every exit, whether back or a selection, uses the same fade-and-slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.picture_anim_fade_none,
            R.anim.picture_anim_down_out
        )
    }

    private fun setContent() {

        mBinding.srlRefresh.isEnabled = false

        mBinding.tlTab.let {
            it.visibility = View.GONE
            it.setTabs(arrayListOf("考试类", "执业类", "学历"))
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {

                }

            })
        }


        //绘制尺寸
        val margin = 5.dp().toInt()
        // The 5dp margin value also sets each tag's vertical padding, while 10dp sets its
        // horizontal padding.
        val padding = 10.dp().toInt()

        mBinding.flHisContent.let {
            // The adapter keeps a reference to mHistoryDataList, so later additions appear after a
            // notify.
            it.adapter = object : TagAdapter<BusinessProjectEntity>(mHistoryDataList) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    t: BusinessProjectEntity
                ): View {
                    // Each tag is a TextView built in code, 30dp high and as wide as its text,
                    // with the default filter background.
                    val tvTag = TextView(this@SelectProjectActivity)
                    tvTag.let {
                        it.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            30.dp().toInt()
                        ).also {
                            it.setMargins(margin, margin, margin, margin)
                        }
                        it.text = t.name
                        it.textSize = 14f
                        it.setTextColor(0xFF333333.toInt())
                        it.setPadding(padding, margin, padding, margin)
                        it.setBackgroundResource(R.drawable.bg_filter_def)
                    }

                    return tvTag
                }
            }

            // The bounds check guards against a position beyond the current list. Returning true
            // consumes the click.
            it.setOnTagClickListener { _, position, _ ->
                if (mHistoryDataList.isNotEmpty() && position < mHistoryDataList.size) {
                    mViewModel.saveOrUpdateSearch(
                        mHistoryDataList[position]
                    )
                }

                true
            }
        }


        mAdapter = SimpleCommAdapter(
            this,
            R.layout.item_select_employee,
            mDataList
        ) { holder, item, _ ->
            val tvName = holder.getView(R.id.tv_name) as TextView
            tvName.let {
                it.text = item.name
                it.setOnClickListener {
                    // Tapping a list row takes the same save path as tapping a history tag, rather
                    // than returning at once.
                    mViewModel.saveOrUpdateSearch(item)
                }
            }
        }


        mBinding.rvContent.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }
}
