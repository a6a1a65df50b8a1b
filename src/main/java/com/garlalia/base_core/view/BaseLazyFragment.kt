/*
 * Inflates the subclass layout, hands the inflated view to initView once the view exists, and
 * calls lazyLoadData on the first onResume, guarded by a one-shot flag.
 */
package com.garlalia.base_core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garlalia.base_core.util.statusBarHeightOf

/**
 * A fragment showing getLayoutResId(), set up in initView(view); lazyLoadData() runs once, the
 * first time the fragment is resumed (in a pager: first shown).
 */
abstract class BaseLazyFragment : Fragment() {

    /**
     * Set before lazyLoadData is called and never cleared, not even when the view is recreated, so
     * later resumes of this instance skip the load.
     */
    private var mDataLoaded = false

    /**
     * Renamed for Java because the default getter name would clash with getStatusBarHeight()
     * below.
     */
    @get:JvmName("statusBarHeightValue")
    val statusBarHeight: Int
        get() = getStatusBarHeight()

    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    abstract fun lazyLoadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        if (!mDataLoaded) {
            mDataLoaded = true
            lazyLoadData()
        }
    }

    fun getStatusBarHeight(): Int = statusBarHeightOf(resources)

    fun showToast(msg: String?) {
        val context = context ?: return
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
