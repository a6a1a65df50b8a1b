/*
 * Room entity for business_project rows whose id Room generates; the secondary constructors fill
 * in defaults.
 */
package com.garlalia.merchant.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlalia.merchant.app.BasicDataProxy

@Entity(tableName = "business_project")
data class BusinessProjectEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val pid: String,
    val name: String,
    val uid: String,
    var time: Long,
    val type: String,
    var isSelect: Boolean
) {

    /**
     * Passes id 0 so Room assigns one, takes uid from the current user or empty, and stamps the
     * current time.
     */
    constructor(pid: String, name: String) : this(0, pid, name, BasicDataProxy.getCurrentUser()?.id?:"",  System.currentTimeMillis(), "", false)

    constructor(id: Int, pid: String, name: String, uid: String, time: Long) : this(id, pid, name, uid, time, "", false)
}
