/*
 * Contract home item display fields; all default, allowing no-argument construction.
 */
package com.garlalia.merchant.data.entity

data class ContractHomeItemEntity (
        var title:String="",
        var titleBg:Int=0,
        var money:String="",
        var moneyDw:String="",
        var num:String=""
)
