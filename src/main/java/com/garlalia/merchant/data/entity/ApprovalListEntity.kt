/*
 * Moves one approval record, twenty text fields plus an optional list of OrderInfo, between
 * Android components by flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree field for field: the strings go out and come back in constructor order, then the list
 * as a marker, a count and the items. Adding, removing or reordering a field means changing both
 * methods together, or every later value lands in the wrong property.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ApprovalListEntity (var id : String = "",
                               var data_id : String = "",
                               var scene_id_name : String = "",
                               var scene_code : String = "",
                               var audit_title : String = "",
                               var project_id_name : String? = "",
                               var status_name : String = "",
                               var data_detail : String = "",
                               var student : String = "",
                               var seller : String = "",
                               var time : String = "",
                               var created : String = "",
                               var modified : String = "",
                               var creator_id : String = "",
                               var creator_name : String = "",
                               var order_id : String = "",
                               var contract_id : String = "",
                               var payplan_id : String = "",
                               var is_finish : String = "",
                               var next_auditor_id : String = "",
                               var order_info: List<OrderInfo>? = ArrayList()
                               ): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(data_id)
        parcel.writeString(scene_id_name)
        parcel.writeString(scene_code)
        parcel.writeString(audit_title)
        parcel.writeString(project_id_name)
        parcel.writeString(status_name)
        parcel.writeString(data_detail)
        parcel.writeString(student)
        parcel.writeString(seller)
        parcel.writeString(time)
        parcel.writeString(created)
        parcel.writeString(modified)
        parcel.writeString(creator_id)
        parcel.writeString(creator_name)
        parcel.writeString(order_id)
        parcel.writeString(contract_id)
        parcel.writeString(payplan_id)
        parcel.writeString(is_finish)
        parcel.writeString(next_auditor_id)
        // a leading 0 marks a null list, 1 is followed by the size and the items
        order_info?.let {
            // An empty list still takes this branch, writing 1 then 0, so it comes back as an
            // empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                // Each item writes itself with the same flags, and OrderInfo.CREATOR must read
                // back exactly what it writes, or the items after it are misread.
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because nothing here writes a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApprovalListEntity> {
        override fun createFromParcel(parcel: Parcel): ApprovalListEntity {
            // The arguments are positional, so the reads follow the write order. For example, a
            // list of two items arrives as 1, 2 and then the two items: the 1 picks the list
            // branch and repeat(2) reads both.
            return ApprovalListEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ArrayList<OrderInfo>().apply { repeat(parcel.readInt()) { add(OrderInfo.CREATOR.createFromParcel(parcel)) } })
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ApprovalListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
