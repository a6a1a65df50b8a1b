package com.garlalia.base_core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garlalia.base_core.util.statusBarHeightOf

/**
 * A fragment showing the ViewBinding named by its type argument (made by the binding's
 * inflate(LayoutInflater, ViewGroup, boolean)), set up in initView(); lazyLoadData() runs once,
 * the first time the fragment is resumed (in a pager: first shown).
 */
abstract class BaseLazyBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB

    private var mDataLoaded = false

    @get:JvmName("statusBarHeightValue")
    val statusBarHeight: Int
        get() = getStatusBarHeight()

    abstract fun initView()

    abstract fun lazyLoadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingClass = findBindingClass(javaClass, BaseLazyBindingFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!mDataLoaded) {
            mDataLoaded = true
            lazyLoadData()
        }
    }

    fun getStatusBarHeight(): Int = statusBarHeightOf(resources)
}
