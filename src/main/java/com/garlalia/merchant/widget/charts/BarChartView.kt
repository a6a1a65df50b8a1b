/*
 * Declares BarChartView as an empty class with no members, constructor parameters or supertype.
 */
package com.garlalia.merchant.widget.charts

class BarChartView
