/*
 * Lets the user search a list of PickerEntity items passed in through the launching Intent, mark
 * one or several as picked, and send the whole list back to the caller. onCreate reads the
 * formViewId, isMultiple and list extras and sets up the toolbar for the chosen mode. It also
 * hooks the text field so that each edit reruns searchContent, which refills
 * mCurrentPickerEntityList from mFormContent for the adapter. Row taps write isPicked back onto
 * mFormContent, and onConfirmClick returns the full list with RESULT_OK only when the query is
 * non-empty and at least one entry is picked.
 */
package com.garlalia.merchant.widget.form.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.showKeyboard
import com.garlalia.merchant.widget.form.adapter.PickerAdapter
import com.garlalia.merchant.widget.form.picker.PickerEntity
import java.util.ArrayList

class PickerSearchActivity : BaseActivity() {

    /**
     * Uses the shared search layout with no title bar (layout id 0) and dark status bar content,
     * so the layout's own views form the search bar.
     */
    override fun getActivityBaseConfig(): BaseConfig {
        return BaseConfig(
            contentViewLayoutId = R.layout.activity_common_search,
            titleBarViewLayoutId = 0,
            barStyle = BaseConfig.StatusBarMode.DARK
        )
    }

    /**
     * This spacer is sized by resetStatusBarHeight in onCreate so the content starts below the
     * status bar.
     */
    private val mPsaVStatusBar by lazy { findViewById<View>(R.id.csa_v_status_bar) }
    private val mPsaIvBack by lazy { findViewById<ImageView>(R.id.csa_iv_back) }
    private val mPsaEtInput by lazy { findViewById<EditText>(R.id.csa_et_input) }
    private val mPsaIvClear by lazy { findViewById<ImageView>(R.id.csa_iv_clear) }
    private val mPsaTvConfirm by lazy { findViewById<TextView>(R.id.csa_tv_confirm) }
    private val mPsaRvContent by lazy { findViewById<RecyclerView>(R.id.csa_rv_content) }

    private lateinit var mPickerAdapter: PickerAdapter// 选择器弹框Adapter
    private var mFormViewId: String = "" // 表格 id
    private var mFormIsMultiple = false // 是否是多选
    /**
     * Stays null when the extra is missing, and every loop over it is then skipped. Search results
     * hold the same entry objects, so isPicked changes made through them show up in the list that
     * is returned.
     */
    private var mFormContent: ArrayList<PickerEntity>? = null // 表格数据源
    /**
     * The adapter is given this list, which is cleared and refilled in place rather than replaced,
     * so the adapter keeps reading the same object.
     */
    private val mCurrentPickerEntityList = ArrayList<PickerEntity>() // 当前搜索结果

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appBar 高度撑起来
        resetStatusBarHeight(mPsaVStatusBar)
        // 获取数据
        mFormViewId = intent.getStringExtra("formViewId").toString()
        // Multi-select keeps the back arrow and makes the right button a confirm button.
        // Single-select hides back and makes the button a cancel, because a row tap already
        // confirms.
        mFormIsMultiple = intent.getBooleanExtra("isMultiple", false)
        mFormContent = intent.getParcelableArrayListExtra("list")

        if (mFormIsMultiple) {
            mPsaIvBack.onClick { finish() }
            mPsaTvConfirm.text = "确定"
            mPsaTvConfirm.onClick { onConfirmClick() }
        } else {
            mPsaIvBack.visibility = View.GONE
            mPsaTvConfirm.text = "取消"
            mPsaTvConfirm.onClick { finish() }
        }

        // Clearing the text fires afterTextChanged with an empty string, which hides this icon and
        // empties the results.
        mPsaIvClear.onClick { mPsaEtInput.editableText.clear() }
        mPsaEtInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) mPsaIvClear.visibility = View.VISIBLE
                else mPsaIvClear.visibility = View.GONE
                searchContent(s.toString())
            }
        })
        mPsaEtInput.requestFocus()
        showKeyboard()

        // searchContent uses this adapter, so it must be assigned before the first text edit
        // reaches the watcher.
        mPickerAdapter = PickerAdapter(this, R.layout.item_picker_content, mCurrentPickerEntityList, mFormIsMultiple)
        mPickerAdapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (mFormIsMultiple) {
                    if (mCurrentPickerEntityList.size > 0) {
                        // The tapped result is the same object as an entry in mFormContent, so the
                        // loop below mainly syncs any other entries that share both its id and
                        // name.
                        mCurrentPickerEntityList[position].isPicked = !mCurrentPickerEntityList[position].isPicked
                        // 更新 mFormContent
                        val currentEntity = mCurrentPickerEntityList[position]
                        mFormContent?.let { originContent ->
                            if (originContent.size > 0) {
                                for (i in 0 until originContent.size) {
                                    if (originContent[i].id == currentEntity.id && originContent[i].name == currentEntity.name) {
                                        originContent[i].isPicked = currentEntity.isPicked
                                    }
                                }
                            }
                        }
                        // The list redraw happens 150 ms after the tap rather than at once.
                        mPsaRvContent.postDelayed( { mPickerAdapter.notifyDataSetChanged() } , 150)
                    }
                } else {
                    if (mCurrentPickerEntityList.size > 0) {
                        val currentEntity = mCurrentPickerEntityList[position]
                        mFormContent?.let { originContent ->
                            if (originContent.size > 0) {
                                for (i in 0 until originContent.size) {
                                    // Every entry is reset, and only those whose id and name both
                                    // equal the tapped one stay picked. For example, tapping B in
                                    // [A picked, B] leaves A off and B on.
                                    originContent[i].isPicked = originContent[i].id == currentEntity.id && originContent[i].name == currentEntity.name
                                }
                            }
                        }
                    }
                    // This runs even when the result list is empty, in which case mFormContent
                    // keeps its earlier picks.
                    onConfirmClick()
                }

            }
        })
        mPsaRvContent.setBackgroundColor(Color.WHITE)
        mPsaRvContent.layoutManager = LinearLayoutManager(this)
        mPsaRvContent.adapter = mPickerAdapter
    }

    private fun searchContent(search: String?) {
        // Matching is per character: an entry is kept when its lowercased name contains any single
        // character of the query. For example, query "ab" keeps "Bus" and "Cat" but not "Dog".
        if (search.isNotEmptyy()) {
            val searchCharArray = search?.toCharArray()
            val filterResult = ArrayList<PickerEntity>()
            mFormContent?.let { originContent ->
                if (originContent.size > 0) {
                    for (i in 0 until originContent.size) {
                        val indexEntity = originContent[i]
                        val indexName = indexEntity.name
                        searchCharArray?.let seach@ { cs ->
                            indexName.lowercase().let name@{ name ->
                                for (j in 0 until cs.size) {
                                    if (name.contains(cs[j].toString().lowercase())) {
                                        filterResult.add(indexEntity)
                                        // Leaves the character loop after the first hit, so each
                                        // entry is added at most once per search.
                                        return@name
                                    }
                                }
                            }
                        }
                    }
                    // When nothing matches, the previous results stay on screen; the list is
                    // replaced only when there is at least one hit.
                    if (filterResult.size > 0) {
                        mCurrentPickerEntityList.clear()
                        mCurrentPickerEntityList.addAll(filterResult)
                        mPickerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        else {
            // An empty query shows no rows rather than the full list.
            mCurrentPickerEntityList.clear()
            mPickerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 确定点击
     */
    private fun onConfirmClick() {
        val inputString = mPsaEtInput.text
        // With an empty query this method does nothing, picks or not.
        if (inputString.isNotEmpty()) {
            var hasPcikedFlag = false
            mFormContent?.let { originContent ->
                if (originContent.size> 0) {
                    for (i in 0 until originContent.size) {
                        if (originContent[i].isPicked) {
                            hasPcikedFlag = true
                            break
                        }
                    }
                }
            }
            // The result carries the whole original list with its updated isPicked flags, plus the
            // id and mode passed back unchanged.
            if (hasPcikedFlag) {
                val intent = Intent()
                intent.putExtra("formViewId", mFormViewId)
                intent.putExtra("isMultiple", mFormIsMultiple)
                intent.putParcelableArrayListExtra("list", mFormContent)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else showToast("请先选择")
        }
    }
}
