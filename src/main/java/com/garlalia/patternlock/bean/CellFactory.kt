/*
 * Lays out the nine pattern-lock cells as a 3×3 grid over the given view size.
 */
package com.garlalia.patternlock.bean

import com.garlalia.patternlock.def.Logger

object CellFactory {

    /**
     * 构建所有的Cell
     */
    fun buildCells(width: Int, height: Int): List<CellBean> {
        val result = mutableListOf<CellBean>()
        var id = 0

        val cellWidth = width / 8F
        val cellHeight = height / 8F

        // Runs for ids 0 to 8. The column is id % 3 and the row is id / 3, so id 5 lands at x 2, y
        // 1.
        do {
            val indexX = id % 3
            val indexY = id / 3

            result.add(
                    CellBean(
                            id = id,
                            x = indexX,
                            y = indexY,
                            centerX = (indexX * 3 + 1) * cellWidth,
                            centerY = (indexY * 3 + 1) * cellHeight,
                            radius = cellWidth
                    )
            )

            id++
        } while (id <= 8)

        Logger.d("CellFactory", "result = $result")
        return result
    }
}
