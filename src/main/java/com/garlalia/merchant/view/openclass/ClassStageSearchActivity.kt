/*
 * Lets the user search class stages by keyword and hands the chosen one back to the calling
 * screen. The base search screen calls realSearch, which asks the view model for a page of
 * results. Each result arrives through classStageListLD and is passed with the current page index
 * to quickSetNewData, together with the list the adapter shows. Tapping an item returns its id,
 * combined name and amount with RESULT_OK. Reaching the end of the list asks for the next page of
 * the last keyword.
 */
package com.garlalia.merchant.view.openclass

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.quickadapter.BaseQuickAdapter
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewadapter.openclass.ClassStageListAdapter
import com.garlalia.merchant.viewmodel.openclass.ClassStageSearchVM

import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonSearchActivity

@AndroidEntryPoint(CommonSearchActivity::class)
class ClassStageSearchActivity : Hilt_ClassStageSearchActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The same list instance is given to the adapter and to quickSetNewData on every result.
     */
    private val mClassStageList: MutableList<ClassStageEntity> = mutableListOf()

    private val mViewModel: ClassStageSearchVM by lazy {
        initViewModel(ClassStageSearchVM::class.java)
    }

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(BaseConfig.StatusBarMode.DARK, -1052684)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initLiveData(mViewModel.loadingLD)

        // Observed with this activity as owner, so updates stop once it is destroyed.
        mViewModel.classStageListLD.observe(this) {
            quickSetNewData(mCurrentPageIndex, it, mClassStageList, getCurrentBaseQuickAdapter())
        }
    }

    override fun loadTabs(): List<String>? {
        return null
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        val adapter = ClassStageListAdapter(R.layout.item_class_stage_list, mClassStageList, true)
        adapter.setOnItemClickListener({
        }, {
            Intent().also { intent ->
                intent.putExtra("id", it.id)
                // Name and class type name are joined by one space, so "A" and "B" give "A B".
                intent.putExtra("name", "${it.name} ${it.class_type_name}")
                intent.putExtra("amount", it.amount)

                // The result is set before finish so the caller receives it.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }, {

        })
        adapter.setOnLoadMoreListener(this, mBinding.rvContent)
        adapter.disableLoadMoreIfNotFullPage()
        return adapter
    }

    override fun realSearch(input: String, pageIndex: Int) {
        mViewModel.getClassStageList(input, pageIndex)
    }

    override fun onLoadMoreRequested() {
        // The index is raised before the search so the request asks for the following page.
        mCurrentPageIndex++
        if (mCurrentSearchKeywords.isNotEmptyy()) {
            realSearch(mCurrentSearchKeywords, mCurrentPageIndex)
        }
    }

}
