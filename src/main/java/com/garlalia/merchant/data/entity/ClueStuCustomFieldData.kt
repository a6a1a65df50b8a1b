/*
 * Holds one custom-field value record; value is untyped Any, value_name text.
 */
package com.garlalia.merchant.data.entity

data class ClueStuCustomFieldData (

    var id:String,
    var data_id:String,
    var field_id:String,
    var value:Any,
    var value_name:String

)
