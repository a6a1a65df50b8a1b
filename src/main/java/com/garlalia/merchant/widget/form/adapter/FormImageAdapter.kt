/*
 * Binds each FormFileEntity to a cell that holds an icon and a delete button. A placeholder entry
 * shows the add image with the delete button hidden. A real entry shows its image, taken from
 * ossObjKey when isNotEmptyy holds for it and from realPath otherwise. Taps on the icon and on the
 * delete button go, with the bound position and entity, to the one listener set through
 * setOnFormFileClickListener.
 */
package com.garlalia.merchant.widget.form.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.garlalia.base_core.adapter.CommonAdapter
import com.garlalia.base_core.adapter.base.ViewHolder
import com.garlalia.base_core.util.loadUrl
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.listener.OnFormFileClickListener

class FormImageAdapter(context: Context, layoutId: Int, datas: List<FormFileEntity>) : CommonAdapter<FormFileEntity>(context, layoutId, datas) {

    private var mOnFormFileClickListener: OnFormFileClickListener? = null

    override fun convert(holder: ViewHolder, entity: FormFileEntity, position: Int) {
        val fiiIvIcon = holder.getView<ImageView>(R.id.fii_iv_icon)
        val fiiIvDel = holder.getView<ImageView>(R.id.fii_iv_del)
        if (entity.isPlaceholderAdd) {// 添加
            fiiIvIcon.setImageResource(R.mipmap.ic_form_img_add)

            // Both branches set the delete button's visibility, so a cell never keeps the value
            // from an earlier bind.
            fiiIvDel.visibility = View.GONE
        } else {// 图片
            fiiIvDel.visibility = View.VISIBLE

            if (entity.ossObjKey.isNotEmptyy()) {// 优先加载借口返回的图片
                fiiIvIcon.loadOSSUrl(entity.ossObjKey)
            } else {
                fiiIvIcon.loadUrl(entity.realPath)
            }
        }

        // Taps on the placeholder also reach onFormFileClick, so the listener must check
        // entity.isPlaceholderAdd to tell add from view. With no listener set, taps do nothing.
        fiiIvIcon.setOnClickListener {
            if (mOnFormFileClickListener != null) {
                mOnFormFileClickListener?.onFormFileClick(position, entity)
            }
        }

        fiiIvDel.setOnClickListener {
            if (mOnFormFileClickListener != null) {
                mOnFormFileClickListener?.onFormFileDelClick(position, entity)
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnFormFileClickListener(listener: OnFormFileClickListener) {
        mOnFormFileClickListener = listener
    }
}
