/*
 * Carries a class id and name between Android components by writing both strings into a Parcel and
 * reading them back in the same order.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ClassInfo(
        val class_id: String,
        val class_name: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(class_id)
        parcel.writeString(class_name)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR: Parcelable.Creator<ClassInfo> {
        override fun createFromParcel(parcel: Parcel): ClassInfo {
            // Reads the strings in write order, id then name; the !! throws if either was written
            // as null.
            return ClassInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClassInfo?> {
            return arrayOfNulls<ClassInfo>(size)
        }
    }

}
