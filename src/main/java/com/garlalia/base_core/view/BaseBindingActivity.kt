package com.garlalia.base_core.view

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A BaseActivity whose content is the ViewBinding named by its type argument, made in
 * super.onCreate: by the binding's inflate(LayoutInflater), or, when a layout id is given to the
 * constructor, by the binding's bind(View) on that layout. A layout in getActivityBaseConfig() is
 * not used; its status-bar part is.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity {

    lateinit var mBinding: VB

    private val mLayoutResId: Int

    constructor() : super() {
        mLayoutResId = 0
    }

    constructor(layoutResId: Int) : super() {
        mLayoutResId = layoutResId
    }

    override fun setBaseContentView(config: BaseConfig?) {
        val bindingClass = findBindingClass(javaClass, BaseBindingActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        mBinding = if (mLayoutResId != 0) {
            val root = layoutInflater.inflate(mLayoutResId, null, false)
            bindingClass.getMethod("bind", android.view.View::class.java).invoke(null, root)
        } else {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
        } as VB
        setContentView(mBinding.root)
    }
}
