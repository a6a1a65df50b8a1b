/*
 * A slide-in filter panel over a dimmed background: setFilterData builds one titled TagFlowLayout
 * per FilterEntity that has tags, and the user picks tags in them. mCurrentFlowLayout and
 * mFilterItemViews stay parallel to the non-empty entries of mCurrentFilterDataSource, and
 * selectFilter and unSelectFilter rely on that order to find a layout. On confirm, the selected
 * positions in each layout are turned back into FilterTagEntity lists and handed to the listener,
 * then the panel hides. show and hide animate the panel's translationX and the background's alpha,
 * and toggle the background's enabled state and visibility in step with the animation.
 * setFilterData must run before the selection methods.
 */
package com.garlalia.merchant.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Filter Layout
 */
class FilterView : FrameLayout {

    /**
     * One duration drives every animation and every delayed background change, so each state
     * change lands when its animation ends.
     */
    private val mAnimTime = 400L

    /**
     * hide posts this and show removes it; otherwise a quick hide then show would set the
     * background to GONE after it had faded back in.
     */
    private val mHideBgRunnable = Runnable { mBgView.visibility = View.GONE }

    // region view field
    private lateinit var mBgView: View           // background
    private lateinit var mContentLayout: LinearLayout   // content
    /**
     * The panel starts at this offset, and hide animates it back here.
     */
    private var mContentTransX = dp(300)       // content translationX distance
    private lateinit var mStatusBarView: View     // status bar space
    private lateinit var mFilterContent: LinearLayout   // filter content
    private lateinit var mResetBtn: TextView     // reset button
    private lateinit var mConfirmBtn: TextView   // Confirm button
    // endregion

    // region FlowLayout current selected field
    private val mCurrentFlowLayout = mutableListOf<TagFlowLayout>()
    /**
     * Only these generated item roots are removed on the next setFilterData, so other children of
     * mFilterContent stay in place.
     */
    private val mFilterItemViews = mutableListOf<View>()
    // endregion

    // region field
    /**
     * current Filter data source
     */
    private val mCurrentFilterDataSource = mutableListOf<FilterEntity>()
    // endregion

    // region constructor
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * The layout is inflated into this view before any lookup, so the lateinit fields are set
     * before the listeners or initial state use them.
     */
    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_filter_view, this)

        // findViewById
        mBgView = findViewById(R.id.fvl_v_bg)
        mContentLayout = findViewById(R.id.fvl_ll_content)
        mStatusBarView = findViewById(R.id.fvl_v_status_bar)
        mFilterContent = findViewById(R.id.fvl_ll_filter_content)
        mResetBtn = findViewById(R.id.fvl_tv_reset)
        mConfirmBtn = findViewById(R.id.fvl_tv_confirm)


        // background click
        mBgView.onClick { hide() }

        // reset click
        mResetBtn.onClick { onResetClick() }

        // confirm click
        mConfirmBtn.onClick { onConfirmClick() }

        // initialize content translationX
        mContentLayout.translationX = mContentTransX
        // The panel starts offset and the background transparent, matching the state hide leaves
        // behind.
        mBgView.alpha = 0f
    }
    // endregion

    // region click event
    /**
     * on filter view confirm click
     */
    private fun onConfirmClick() {
        // With no listener set, nothing is collected, but the panel still hides below.
        mOnSelectListener?.run {
            // filter data list
            val filter = mutableListOf<FilterEntity>()

            // flow layout list
            mCurrentFlowLayout.indices.forEach { i ->
                // selected filter list
                val filterList = mCurrentFlowLayout[i].selectedList

                // if filter list is not empty
                if (filterList.isNotEmpty()) {
                    // flow layout tag - which is type_id
                    val tag = mCurrentFlowLayout[i].tag.toString()
                    // filterData - Filter object
                    var filterData: FilterEntity? = null

                    // if tag is not empty - this is type_id
                    if (tag.isNotEmptyy()) {
                        // foreach Filter datasource to get current layout filter data
                        mCurrentFilterDataSource.indices.forEach { j ->
                            // if tag equals to get current layout filter data, keep it
                            if (mCurrentFilterDataSource[j].type_id == tag) {
                                // There is no break, so if several entries share a type_id, the
                                // last one wins.
                                filterData = mCurrentFilterDataSource[j]
                            }
                        }
                    }

                    // create selected data - which contains data and selected tags
                    filterData?.run {
                        // Selected positions map to indices in filterTag. For example, selection
                        // {0,2} over tags [A,B,C] gives [A,C]. Out-of-range positions are skipped.
                        if (filterTag.isNotEmpty()) {
                            // selected tag list
                            val indexList = mutableListOf<FilterTagEntity>()
                            filterList.forEach { tagIndex ->
                                if (tagIndex < filterTag.size) {
                                    indexList += filterTag[tagIndex]
                                }
                            }
                            if (indexList.isNotEmpty()) {
                                // The callback gets a new entity holding only the selected tags.
                                // Groups with nothing selected are left out, so the listener may
                                // receive an empty list.
                                filter += FilterEntity(type_id = type_id,
                                        type_name = type_name,
                                        filterTag = indexList)
                            }
                        }
                    }
                }
            }

            // event callback
            invoke(filter)
        }
        // The panel hides whether or not a listener exists.
        hide()
    }

    /**
     * This clears the selection in every group through the adapter. It neither calls the listener
     * nor hides the panel.
     */
    private fun onResetClick() {
        mCurrentFlowLayout.indices.forEach { i ->
            mCurrentFlowLayout[i].adapter.setSelectedList()
        }
    }
    // endregion

    // region public method
    private var mOnSelectListener: ((filter: List<FilterEntity>) -> Unit)? = null

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnSelectListener(l: (filter: List<FilterEntity>) -> Unit) {
        mOnSelectListener = l
    }

    /**
     * selected filter item
     */
    fun selectFilter(filter: List<FilterTagEntity>) {

    }

    /**
     * selected filter item
     */
    fun selectFilter(entity: FilterTagEntity) {
        // This looks for the entry with a matching type_id, then for the tag inside it with an
        // equal tag value.
        mCurrentFilterDataSource.indices.forEach { i ->
            if (mCurrentFilterDataSource[i].type_id == entity.type_id) {
                for (j in mCurrentFilterDataSource[i].filterTag.indices) {
                    if (mCurrentFilterDataSource[i].filterTag[j].tag == entity.tag) {

                        // Entries without tags got no layout, so the layout index is the count of
                        // earlier entries that have tags. For example, with entries [A(2 tags),
                        // B(0), C(3)], C at i=2 maps to layout 1.
                        val layout = mCurrentFlowLayout[mCurrentFilterDataSource.take(i).count { it.filterTag.isNotEmpty() }]
                        // get selected tag
                        val selectedList = layout.selectedList
                        // An already selected tag is left alone. Otherwise the position is added
                        // and passed back through the adapter, the same call onResetClick uses.
                        if (!selectedList.contains(j)) {
                            // add selected tag
                            selectedList += j
                            layout.adapter.setSelectedList(selectedList)
                        }
                        // Only the first matching tag in this entry is handled, but forEach keeps
                        // scanning other entries with the same type_id.
                        break
                    }
                }
            }
        }
    }

    /**
     * unselected filter item
     */
    fun unSelectFilter(entity: FilterTagEntity) {
        // This mirrors selectFilter, removing the position instead of adding it.
        mCurrentFilterDataSource.indices.forEach { i ->
            if (mCurrentFilterDataSource[i].type_id == entity.type_id) {
                for (j in mCurrentFilterDataSource[i].filterTag.indices) {
                    if (mCurrentFilterDataSource[i].filterTag[j].tag == entity.tag) {

                        // The same non-empty-entry count maps the entry to its layout.
                        val layout = mCurrentFlowLayout[mCurrentFilterDataSource.take(i).count { it.filterTag.isNotEmpty() }]
                        // get selected tag
                        val selectedList = layout.selectedList
                        // A position that is not selected is left alone.
                        if (selectedList.contains(j)) {
                            // remove selected tag
                            selectedList -= j
                            layout.adapter.setSelectedList(selectedList)
                        }
                        // The loop stops at the first equal tag within this entry.
                        break
                    }
                }
            }
        }
    }

    /**
     * set filter data
     */
    fun setFilterData(filterData: List<FilterEntity>) {

        // An empty list returns early, leaving the previous groups, data and selections unchanged.
        if (filterData.isEmpty()) return

        // Old views and layouts are cleared before rebuilding so the two lists stay aligned with
        // the new data.
        mFilterItemViews.forEach { mFilterContent.removeView(it) }
        mFilterItemViews.clear()
        mCurrentFlowLayout.clear()

        // set current data source
        with(mCurrentFilterDataSource) {
            clear()
            // The full list is stored, including entries without tags, because the index mapping
            // in selectFilter counts over it.
            addAll(filterData)
        }

        // Spacing values are converted once and captured by every adapter built below.
        val vR5 = dp(5).toInt()
        val vR10 = dp(10).toInt()
        val hR15 = dp(15).toInt()

        filterData.forEach { entity ->
            if (entity.filterTag.isNotEmpty()) {
                // With a null parent, the root's XML layout params are not applied, and addView
                // later gives it default params.
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_view, null)
                val title = itemView.findViewById<TextView>(R.id.fvi_tv_title)
                val flowLayout = itemView.findViewById<TagFlowLayout>(R.id.fvi_tfl_tag)

                title.text = entity.type_name
                // The view tag holds type_id. onConfirmClick reads it back with toString to find
                // the matching entity.
                flowLayout.tag = entity.type_id

                val entics = entity.filterTag
                // Adapter positions equal indices into this entity's filterTag, which confirm and
                // the selection methods depend on.
                flowLayout.adapter = object : TagAdapter<FilterTagEntity>(entics) {
                    override fun getView(parent: FlowLayout, position: Int, item: FilterTagEntity): View {
                        return TextView(context)
                                .also { tv ->
                                    with(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(30).toInt())) layoutParams@ {
                                        // Each tag chip is 30dp tall, with a 15dp left margin and
                                        // 5dp above and below.
                                        setMargins(hR15, vR5, 0, vR5)
                                        tv.layoutParams = this@layoutParams
                                    }
                                    tv.text = item.name
                                    tv.setTextSize(14f)
                                    tv.setTextColor(0xff333333.toInt())
                                    tv.setPadding(vR10, vR5, vR10, vR5)
                                    tv.setBackgroundResource(R.drawable.bg_filter_def)
                                }
                    }

                    // The selected styling swaps the text color and background. unSelected
                    // restores the same defaults getView used.
                    override fun onSelected(position: Int, view: View?) {
                        if (view is TextView) {
                            view.setTextColor(0xff3CB780.toInt())
                            view.setBackgroundResource(R.drawable.bg_filter_select)
                        }
                    }

                    override fun unSelected(position: Int, view: View?) {
                        if (view is TextView) {
                            view.setTextColor(0xff333333.toInt())
                            view.setBackgroundResource(R.drawable.bg_filter_def)
                        }
                    }
                }

                // add current item view
                mCurrentFlowLayout += flowLayout
                mFilterItemViews += itemView
                mFilterContent.addView(itemView)
            }
        }
    }

    /**
     * set statusbar layout height
     */
    fun setStatusBarHeight(height: Int) {
        // A non-positive height falls back to 30dp.
        mStatusBarView.layoutParams.height = if (height <= 0) {
            dp(30).toInt()
        } else {
            height
        }
    }
    // endregion

    // region animation
    /**
     * show filter view
     */
    fun show() {
        // The panel slides to 0 with deceleration while the background fades in over the same
        // duration.
        mContentLayout
                .animate()
                .translationX(0f)
                .setDuration(mAnimTime)
                .setInterpolator(DecelerateInterpolator())
                .start()
        // A pending hide runnable is cancelled before the background is made visible again.
        mBgView.removeCallbacks(mHideBgRunnable)
        mBgView.visibility = View.VISIBLE
        mBgView
                .animate()
                .alpha(1f)
                .setDuration(mAnimTime)
                .start()
        // The background becomes clickable only after the slide-in finishes, so a tap
        // mid-animation cannot start hide.
        mBgView.postDelayed({
            mBgView.isEnabled = true
        }, mAnimTime)
    }

    /**
     * hide filter view
     */
    fun hide() {
        mContentLayout
                .animate()
                .translationX(mContentTransX)
                .setDuration(mAnimTime)
                .setInterpolator(AccelerateInterpolator())
                .start()
        // The background is disabled at once, so repeated taps do not restart hide while it runs.
        mBgView.isEnabled = false
        mBgView
                .animate()
                .alpha(0f)
                .setDuration(mAnimTime)
                .start()
        // The background becomes GONE only after its fade-out completes, unless show cancels it
        // first.
        mBgView.postDelayed(mHideBgRunnable, mAnimTime)
    }
    // endregion
}
