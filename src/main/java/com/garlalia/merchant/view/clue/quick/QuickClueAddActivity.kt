/*
 * Shows a vertical, single-column list of placeholder entries and opens the QR generation screen
 * when any row is tapped. onCreate sets up the title bar and then calls setList. setList fills
 * mQuickClueList, builds the adapter over it and attaches the click listener, so the list is
 * filled before the adapter is created.
 */
package com.garlalia.merchant.view.clue.quick

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.viewadapter.clue.QuickClueAddAdapter

class QuickClueAddActivity : BaseActivity() {

    private val mStvTitle: SimpleTitleView by lazy { findViewById(R.id.stv_title) }
    private val mQcaaFlSearch: FrameLayout by lazy { findViewById(R.id.qcaa_fl_search) }
    private val mQcaaRvContent: RecyclerView by lazy { findViewById(R.id.qcaa_rv_content) }

    private val mQuickClueList = mutableListOf<CommEntity>()

    private lateinit var mQuickClueAddAdapter: QuickClueAddAdapter

    override fun getActivityBaseConfig(): BaseConfig =
        BaseConfig(R.layout.activity_clue_quick_add, BaseConfig.StatusBarMode.DARK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mStvTitle)
        setList()
    }

    private fun setList() {
        // 测试数据
        do {
            // The do-while adds before it checks, so the list grows from 0 to 11 entries: after
            // the eleventh add the size is 11, 11 <= 10 fails and the loop stops.
            mQuickClueList.add(CommEntity())
        } while (mQuickClueList.size <= 10)

        mQuickClueAddAdapter = QuickClueAddAdapter(this, R.layout.item_quick_clue_add, mQuickClueList)
        mQcaaRvContent.layoutManager = LinearLayoutManager(this)
        mQcaaRvContent.adapter = mQuickClueAddAdapter
        mQuickClueAddAdapter.setOnItemClickListener(object: SimpleOnItemClickListener(){
            // The tapped position is not used, so every row opens the same screen with no extras.
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                startActivity(Intent(this@QuickClueAddActivity, QuickClueGenerateActivity::class.java))
            }
        })
    }
}
