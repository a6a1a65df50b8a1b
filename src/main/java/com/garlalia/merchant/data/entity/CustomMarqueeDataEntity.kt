/*
 * Wraps a string so a marquee view shows it as its message.
 */
package com.garlalia.merchant.data.entity

import com.sunfusheng.marqueeview.IMarqueeItem

class CustomMarqueeDataEntity(val text: String) : IMarqueeItem {
    override fun marqueeMessage(): CharSequence = text
}
