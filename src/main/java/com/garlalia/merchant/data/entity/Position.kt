/*
 * Carries one staff position (employee, role and type codes, all nullable strings) and packs it
 * into an Android Parcel by hand; the writer and the CREATOR reader must walk the four fields in
 * one shared order.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *****************************************************************
 *
 * 描    述： 身份
 *
 *****************************************************************
 */
data class Position(
    val employee_id: String?,                    //员工id
    val name: String?,                //职位名称
    val role_id: String?,            //角色id
    val type: String?            //代理商角色 1 | 代理商合作市场角色 11 | 商户角色 8 | 居间人商户角色 15
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the Parcel layout; since every field is a String, reordering would swap
     * values with no error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(employee_id)
            writeString(name)
            writeString(role_id)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
