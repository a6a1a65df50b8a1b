/*
 * Lists placeholder quick clue entries in a two-column grid and leads into the other quick clue
 * screens. The add icon opens QuickClueAddActivity, and tapping any grid cell goes straight to
 * QuickClueGenerateActivity. onCreate sets up the title bar and the add icon, then setList fills
 * mQuickClueList before building the adapter that shows it.
 */
package com.garlalia.merchant.view.clue.quick

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.viewadapter.clue.QuickClueListAdapter

class QuickClueListActivity : BaseActivity() {

    private val mStvTitle: SimpleTitleView by lazy { findViewById(R.id.stv_title) }
    private val mQclaFlSearch: FrameLayout by lazy { findViewById(R.id.qcla_fl_search) }
    private val mQclaRvContent: RecyclerView by lazy { findViewById(R.id.qcla_rv_content) }
    private val mQclaIvAdd: ImageView by lazy { findViewById(R.id.qcla_iv_add) }

    private val mQuickClueList = mutableListOf<CommEntity>()
    private lateinit var mQuickClueListAdapter: QuickClueListAdapter

    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_clue_quick_list, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mStvTitle)
        mQclaFlSearch.onClick {  }
        mQclaIvAdd.onClick { startActivity(Intent(this, QuickClueAddActivity::class.java)) }
        setList()
    }

    private fun setList() {
        // 测试数据
        do {
            // Same add-then-check loop as the add screen: it stops once the size reaches 21, so
            // the grid holds 21 entries.
            mQuickClueList.add(CommEntity())
        } while (mQuickClueList.size <= 20)

        mQuickClueListAdapter = QuickClueListAdapter(this, R.layout.item_quick_clue_list, mQuickClueList)
        // With 2 spans and 21 items the grid lays out 11 rows, and the last row holds a single
        // cell.
        mQclaRvContent.layoutManager = GridLayoutManager(this, 2)
        mQclaRvContent.adapter = mQuickClueListAdapter
        mQuickClueListAdapter.setOnItemClickListener(object: SimpleOnItemClickListener(){
            // Position is ignored, so every cell opens the same generate screen with no extras.
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                startActivity(Intent(this@QuickClueListActivity, QuickClueGenerateActivity::class.java))
            }
        })
    }
}
