/*
 * Groups a list of IFormView items under a mutable string id.
 */
package com.garlalia.merchant.data.entity

import com.garlalia.merchant.widget.form.IFormView

data class CustFieldGroupEntity(var id: String, var custom_field: List<IFormView>)
