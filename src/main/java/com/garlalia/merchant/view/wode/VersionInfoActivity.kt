/*
 * Shows a version list that cannot be refreshed, under a fixed title, using the hooks of
 * CommonListActivity. init observes loadingLD to show or hide the refresh indicator and
 * versionListLD to replace the list, then requests the list. The adapter holds the same list
 * instance, so changing it in place and then calling notifyDataSetChanged updates the display.
 */
package com.garlalia.merchant.view.wode

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.AppVersionEntity
import com.garlalia.merchant.viewadapter.wode.VersionInfoListAdapter
import com.garlalia.merchant.viewmodel.wode.VersionInfoVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.merchant.comm.CommonListActivity

@AndroidEntryPoint(CommonListActivity::class)
class VersionInfoActivity : Hilt_VersionInfoActivity() {
    /**
     * This instance is passed to the adapter, so its contents must be replaced in place rather
     * than swapped for a new list.
     */
    private val mVersionList = ArrayList<AppVersionEntity>()
    private val mViewModel by lazy { ViewModelProvider(this).get(VersionInfoVM::class.java) }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun setupTitle(titleView: SimpleTitleView) {
        titleView.setTitleText("版本说明")
    }

    override fun loadAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return VersionInfoListAdapter(this, R.layout.item_app_version_info, mVersionList)
    }

    override fun init() {
        mViewModel.loadingLD.observe(this, { loading ->
            if (loading) {
                showRefresh()
            } else {
                hideRefresh()
            }
        })

        // An empty result clears the rows and turns on the empty view.
        mViewModel.versionListLD.observe(this, { res: List<AppVersionEntity> ->
            mVersionList.clear()
            mVersionList.addAll(res)
            notifyDataSetChanged()
            updateEmptyVisible(mVersionList.isEmpty())
        })
        mViewModel.getVersionList()
    }
}
