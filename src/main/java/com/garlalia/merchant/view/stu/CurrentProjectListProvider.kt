/*
 * Supplier that returns a new empty list of StuByOrderEntity on every call.
 */
package com.garlalia.merchant.view.stu

import com.garlalia.merchant.data.entity.StuByOrderEntity

private object CurrentProjectListProvider : () -> ArrayList<StuByOrderEntity> {
    override fun invoke(): ArrayList<StuByOrderEntity> {
        return arrayListOf()
    }
}
