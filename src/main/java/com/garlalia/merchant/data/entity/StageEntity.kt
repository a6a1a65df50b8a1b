/*
 * Pairs a stage's class info with its course list, and Gson maps the JSON key class onto
 * stageClass.
 */
package com.garlalia.merchant.data.entity

import com.google.gson.annotations.SerializedName

data class StageEntity(
    @SerializedName("class")                //  class不可作为变量名，在此定义别名
    val stageClass: StageClassEntity,       //  阶段信息
    val course: List<CourseEntity>          //  课程信息
)
