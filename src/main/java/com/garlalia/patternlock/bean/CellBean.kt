/*
 * Holds one pattern-lock cell's grid position, centre and radius, plus a mutable hit flag. The of
 * method tests whether a touch point lands on the cell.
 */
package com.garlalia.patternlock.bean

import kotlin.math.sqrt

data class CellBean(
        val id: Int,
        val x: Int,
        val y: Int,
        val centerX: Float,
        val centerY: Float,
        val radius: Float,
        var isHit: Boolean = false
) {
    /**
     * 判断手指是否按到该Cell
     */
    fun of(x: Float, y: Float): Boolean {
        val x1 = centerX - x
        val y1 = centerY - y
        val radius = sqrt(x1 * x1 + y1 * y1)
        // The boundary is inclusive. For example, centre (100,100), radius 100 and touch (160,180)
        // give a distance of exactly 100, which counts as a hit.
        return radius <= this.radius
    }
}
