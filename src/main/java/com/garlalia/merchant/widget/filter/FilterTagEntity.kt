/*
 * A filter tag that can travel in a Parcel, written and read one field at a time in declaration
 * order.
 */
package com.garlalia.merchant.widget.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterTagEntity(
    val id: String,
    val name: String,
    val type_id: String,
    val type_name: String,
    val tag: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which passes the values to the constructor by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type_id)
        parcel.writeString(type_name)
        parcel.writeString(tag)
    }

    companion object { //必须定义一个内部类并且实现Parcelable.Creator<T>接口

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterTagEntity> {
            override fun createFromParcel(parcel: Parcel): FilterTagEntity {
                return FilterTagEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FilterTagEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

}
