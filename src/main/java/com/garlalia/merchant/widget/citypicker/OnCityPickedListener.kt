/*
 * Callback that receives the picked cities, any number per call.
 */
package com.garlalia.merchant.widget.citypicker

import com.garlalia.merchant.data.entity.CityEntity

interface OnCityPickedListener {

    fun onCityPicked(vararg cityEntities: CityEntity)

}
