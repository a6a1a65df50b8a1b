/*
 * Shows a titled three-column grid of images for a form group. The view owns mImageUrls and hands
 * that same list to FormDetailImageAdapter, so setImageData refreshes the grid by clearing and
 * refilling the list in place and then notifying the adapter. The view registers itself as the
 * adapter's click listener and forwards each tap to the callback from setOnItemClickListener,
 * passing the full URL list and the tapped index.
 */
package com.garlalia.merchant.widget.formdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.listener.OnItemClickListener
import com.garlalia.merchant.R

/**
 * @描述: 表单组的 图片 item
 */
class ImageFormDetailView : LinearLayout, OnItemClickListener {
    private lateinit var mFdiVMargin1: View
    private lateinit var mFdiTvText: TextView
    private lateinit var mFdiVMargin2: View
    private lateinit var mFdiIvImg: RecyclerView

    private lateinit var mAdapter: FormDetailImageAdapter

    /**
     * The adapter reads this same list, so it must only be changed in place and followed by a
     * notify call.
     */
    private val mImageUrls: MutableList<String> = arrayListOf()

    private var mOnItemClickListener: ((imageUrls: List<String>, currentPosition: Int) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_form_detail_image, this)
        mFdiVMargin1 = findViewById(R.id.fdi_v_margin1)
        mFdiTvText = findViewById(R.id.fdi_tv_text)
        mFdiVMargin2 = findViewById(R.id.fdi_v_margin2)
        mFdiIvImg = findViewById(R.id.fdi_iv_img)

        mAdapter = FormDetailImageAdapter(context, R.layout.item_form_detail_image, mImageUrls)
        mAdapter.setOnItemClickListener(this)

        mFdiIvImg.layoutManager = GridLayoutManager(context, 3)
        mFdiIvImg.adapter = mAdapter
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // Passes the live list, so a receiver that keeps it sees later setImageData changes;
        // nothing happens if no callback is set.
        mOnItemClickListener?.invoke(mImageUrls, position)
    }

    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Returning false leaves long presses unconsumed.
        return false
    }

    fun setTitle(text: String?) {
        // A null or empty title is ignored, and the previous text stays.
        if (!TextUtils.isEmpty(text)) {
            mFdiTvText.text = text
        }
    }

    fun setExtraMarginVisible(visible: Boolean) {
        mFdiVMargin1.visibility = if (visible) View.VISIBLE else View.GONE
        mFdiVMargin2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setImageData(urls: List<String>?) {
        // Null or empty input leaves the previous images showing, so this method cannot clear the
        // grid.
        if (urls != null && urls.isNotEmpty()) {
            mImageUrls.clear()
            mImageUrls.addAll(urls)
            mAdapter.notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(l: ((imageUrls: List<String>, currentPosition: Int) -> Unit)) {
        mOnItemClickListener = l
    }
}
