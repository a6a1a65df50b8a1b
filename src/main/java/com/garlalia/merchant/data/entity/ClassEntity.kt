package com.garlalia.merchant.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 班级课程配置
 */
data class ClassEntity(
        @SerializedName(value = "class")
        val `classBase`: ClassBaseEntity,
        @SerializedName(value = "package")
        val packageList: List<PackageEntity>?,
        @SerializedName(value = "stage")
        val stageList: List<StageEntity>?
)
