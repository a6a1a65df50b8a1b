/*
 * Pairs a ClueStuCustomFieldData value with its CustomFormEntity field; both nullable.
 */
package com.garlalia.merchant.data.entity

import com.garlalia.merchant.widget.form.entity.CustomFormEntity

data class ClueStuCustomField (

    val data:ClueStuCustomFieldData?,
    var field: CustomFormEntity?
)
