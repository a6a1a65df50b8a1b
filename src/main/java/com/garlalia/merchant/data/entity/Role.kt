/*
 * Holds one role assignment as four nullable strings and makes it Parcelable manually;
 * writeToParcel and createFromParcel must handle employee_id, name, role_id and type in the same
 * fixed order.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *****************************************************************
 *
 * 描    述： 角色
 *
 *****************************************************************
 */
data class Role(
    val employee_id: String?,            //	string	员工id
    val name: String?,                   //	string	名称
    val role_id: String?,                //	string	角色id
    val type: String?                    //	string	角色类型
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as-is and readString returns them as null, so missing values survive
     * the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(employee_id)
            writeString(name)
            writeString(role_id)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }
}
