/*
 * Parcelable so both nullable fields can travel in Intents or Bundles; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The student of an order named by an approval item.
 */
data class OrderInfo(
    var student_name: String?,
    var student_telephone: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(student_name)
        parcel.writeString(student_telephone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        /**
         * Reads back in the order writeToParcel wrote, name then telephone; a null written stays
         * null.
         */
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
