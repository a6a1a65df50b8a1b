/*
 * Contract for each add-order step: return its request part, or null.
 */
package com.garlalia.merchant.view.order.add

import com.garlalia.merchant.data.entity.OrderReqEntity

interface IAddOrderView{
    fun getOrderReqEntity(): OrderReqEntity?
}
