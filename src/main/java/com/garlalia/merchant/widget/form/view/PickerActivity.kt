/*
 * Shows a list of PickerEntity items passed in by Intent and returns the picked ones to the
 * caller. The extras formViewId, isMultiple and list are read in onCreate. The same list object is
 * given to PickerAdapter, so flipping isPicked or refilling the list changes what the adapter
 * shows. In single mode a tap marks only that row and confirms at once. In multiple mode taps
 * toggle rows and the title action confirms. A search screen, started with request code 1, gets
 * the same extras, and the list it returns replaces the current contents.
 */
package com.garlalia.merchant.widget.form.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.widget.form.adapter.PickerAdapter
import com.garlalia.merchant.widget.form.picker.PickerEntity

/**
 * 单选、多选选择列表
 */
class PickerActivity : BaseActivity() {

    private lateinit var mPickerAdapter: PickerAdapter

    private val mPaFlSearch: FrameLayout by lazy { findViewById<FrameLayout>(R.id.pa_fl_search) }
    private val mPaRvContent: RecyclerView by lazy { findViewById<RecyclerView>(R.id.pa_rv_content) }

    /**
     * This value is passed back unchanged in the result. toString turns a missing extra into the
     * text "null" rather than leaving the field null.
     */
    private var mFormViewId = ""
    private var mFormIsMultiple = false
    private var mFormContent: ArrayList<PickerEntity>? = null

    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(R.layout.activity_picker, BaseConfig.StatusBarMode.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val stvTitle: SimpleTitleView = findViewById(R.id.pa_stv_title)
        setupSimpleTitleView(stvTitle)

        stvTitle.setTitleText(intent.getStringExtra("title"))

        mFormViewId = intent.getStringExtra("formViewId").toString()// 需要回传的参数
        mFormIsMultiple = intent.getBooleanExtra("isMultiple", false)
        // This is null when no list extra is given; the tap handler and onConfirmActionClick check
        // for that before use.
        mFormContent = intent.getParcelableArrayListExtra("list")

        if (mFormIsMultiple) {
            stvTitle.setActionText("确定")
            stvTitle.setOnActionClickListener { onConfirmActionClick() }
        }

        mPaFlSearch.onClick {
            val intent = Intent(this, PickerSearchActivity::class.java)
            intent.putExtra("formViewId", mFormViewId)
            intent.putExtra("isMultiple", mFormIsMultiple)
            intent.putParcelableArrayListExtra("list", mFormContent)
            startActivityForResult(intent, 1)
        }

        mPickerAdapter = PickerAdapter(this, R.layout.item_picker_content, mFormContent, mFormIsMultiple)
        mPickerAdapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (mFormIsMultiple) {// 多选
                    if (mFormContent != null && mFormContent!!.size > 0) {
                        val entity = mFormContent!![position]
                        entity.isPicked = !mFormContent!![position].isPicked
                        // The flag flips at once, but the redraw of the rows runs 150 ms later.
                        mPaRvContent.postDelayed(object : Runnable {
                            override fun run() {
                                mPickerAdapter.notifyDataSetChanged()
                            }
                        }, 150)
                    }
                } else {// 单选
                    if (mFormContent != null && mFormContent!!.size > 0) {
                        // For example, with three rows and position 1, rows 0 and 2 become false
                        // and row 1 becomes true, so exactly one row is picked before confirming.
                        for (index in 0 until mFormContent!!.size) {
                            mFormContent!![index].isPicked = index == position
                        }
                    }

                    onConfirmActionClick()
                }
            }
        })

        mPaRvContent.layoutManager = LinearLayoutManager(this)
        mPaRvContent.adapter = mPickerAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data is handled; a cancelled search leaves the list as it
        // was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val isMultiple = data.getBooleanExtra("isMultiple", false)
            val list = data.getParcelableArrayListExtra<PickerEntity>("list")

            // An empty or missing list is ignored, so the current items stay. The contents are
            // replaced in place, so the object given to PickerAdapter stays the same one.
            if (list != null && list.size > 0) {
                // 先 clear 再 addAll
                mFormContent!!.clear()
                mFormContent!!.addAll(list)

                // In single mode the returned list already holds the choice, so it is confirmed at
                // once. In multiple mode the rows only refresh, and the user still presses the
                // action.
                if (isMultiple) {
                    mPickerAdapter.notifyDataSetChanged()
                } else {
                    onConfirmActionClick()
                }
            }
        }
    }

    private fun onConfirmActionClick() {

        // 是否有被选择
        var isPicked = false
        // isPicked becomes true if at least one item is marked. A null or empty list leaves it
        // false, and the toast is shown instead of finishing.
        if (mFormContent != null && mFormContent!!.size > 0) {
            mFormContent!!
                    .filter { it.isPicked }
                    .forEach { isPicked = true }
        }

        if (isPicked) {
            val data = Intent()
            data.putExtra("formViewId", mFormViewId)
            // The whole list goes back, both picked and unpicked items, so the caller must filter
            // on isPicked.
            data.putParcelableArrayListExtra("list", mFormContent)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            showToast("请先选择")
        }
    }
}
