/*
 * Generic key/value holder with string and int slots; secondary constructors set chosen slots and
 * default the rest to empty strings or zero.
 */
package com.garlalia.merchant.data.entity

/**
 * Describe:通用的Key-Value实体
 */
data class CommEntity (
        var key:String,//键
        var value:String,//值
        var keyInt:Int,//键
        var valueInt:Int,//值
        var info:String //详情
) {

    constructor():this("","",0,0,"")
    constructor(key:String,value:String):this(key,value,0,0,"")
    constructor(keyInt: Int,valueInt: Int):this("","",keyInt,valueInt,"")
    /**
     * The String here fills value, not key.
     */
    constructor(value:String,valueInt: Int):this("",value,0,valueInt,"")
    constructor(keyInt: Int,value: String):this("",value,keyInt,0,"")
    constructor(key: String,value: String,info: String):this(key,value,0,0,info)

}
