/*
 * Carries four clue and student counts, each kept as a String.
 */
package com.garlalia.merchant.data.entity

data class ClueHomeTopStatisticsEntity(
    val clue_all: String,
    val clue_my: String,
    val clue_my_branch: String,
    val student_my: String
)
