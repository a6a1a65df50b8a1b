package com.garlalia.merchant.widget.funnel

data class FunnelData(val color: Int, val label: String)
