/*
 * Defines an employee record that Android can pass between components as a Parcel. writeToParcel
 * flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order to rebuild the object. The Position and Role items are written with their own
 * writeToParcel and read with their own CREATOR. Most fields are nullable strings or lists, and
 * the only value that cannot be null is isSelect.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields except isSelect may be null. The var fields, such as avatar, email, role_id and
 * isSelect, can be changed after the object is built, while the val fields are fixed at
 * construction.
 */
data class EmployeeEntity(
    val app_id: String?,
    var avatar: String?,
    val dept_id: String?,
    val dept_name: String?,
    var email: String?,
    val id: String?,
    val is_allow_login: String?,
    val is_allow_login_name: String?,
    val is_delete: String?,
    val is_delete_name: String?,
    val is_super: String?,
    val is_teacher: String?,
    val is_usable: String?,
    val is_usable_name: String?,
    val job_nature: String?,
    val job_nature_name: String?,
    val job_status: String?,
    val job_status_name: String?,
    val member_id: String?,
    val merchant_id: String?,
    val modified: String?,
    val modifier_id: String?,
    val modifier_name: String?,
    val position: List<Position>?,
    val position_id: List<String>?,
    val position_name_arr: List<String>?,
    val position_name_str: String?,
    val realname: String?,
    val role: List<Role>?,
    var role_id: List<String>?,
    var role_name_arr: List<String>?,
    var role_name_str: String?,
    var sex: String?,
    var supervisor_id: String?,
    var supervisor_name: String?,
    var wechat_no: String?,
    var phone: String?,
    var isSelect: Boolean
) : Parcelable {

    /**
     * A Parcel has no field names, so the order of writes is the whole format. Adding, removing or
     * reordering a field means making the same change at the same position in createFromParcel, or
     * every later value will be read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app_id)
        parcel.writeString(avatar)
        parcel.writeString(dept_id)
        parcel.writeString(dept_name)
        parcel.writeString(email)
        parcel.writeString(id)
        parcel.writeString(is_allow_login)
        parcel.writeString(is_allow_login_name)
        parcel.writeString(is_delete)
        parcel.writeString(is_delete_name)
        parcel.writeString(is_super)
        parcel.writeString(is_teacher)
        parcel.writeString(is_usable)
        parcel.writeString(is_usable_name)
        parcel.writeString(job_nature)
        parcel.writeString(job_nature_name)
        parcel.writeString(job_status)
        parcel.writeString(job_status_name)
        parcel.writeString(member_id)
        parcel.writeString(merchant_id)
        parcel.writeString(modified)
        parcel.writeString(modifier_id)
        parcel.writeString(modifier_name)
        // Nullable lists: presence flag, then size and items
        val position = this.position
        if (position == null) {
            // The reader's readInt() == 0 check turns this flag back into null, so no size or
            // items follow in that case.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two positions are written as 1, 2, then the data of each Position in
            // turn. The reader uses the size to know how many Position.CREATOR reads to make.
            parcel.writeInt(position.size)
            for (item in position) {
                // Each item appends its own data inline with the same flags, so Position's write
                // and read must agree with each other for this stream to stay aligned.
                item.writeToParcel(parcel, flags)
            }
        }
        // writeStringList handles a null list itself, and the paired createStringArrayList on the
        // read side rebuilds it, including a null value.
        parcel.writeStringList(position_id)
        parcel.writeStringList(position_name_arr)
        parcel.writeString(position_name_str)
        parcel.writeString(realname)
        val role = this.role
        if (role == null) {
            parcel.writeInt(0)
        } else {
            // Role lists use the same flag, size, items layout as the position list above.
            parcel.writeInt(1)
            parcel.writeInt(role.size)
            for (item in role) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(role_id)
        parcel.writeStringList(role_name_arr)
        parcel.writeString(role_name_str)
        parcel.writeString(sex)
        parcel.writeString(supervisor_id)
        parcel.writeString(supervisor_name)
        parcel.writeString(wechat_no)
        parcel.writeString(phone)
        // The Boolean is stored as 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    /**
     * Returning 0 says the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type, so the companion object
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<EmployeeEntity> {
        override fun createFromParcel(parcel: Parcel): EmployeeEntity {
            // The constructor arguments are positional and follow the declaration order. Each read
            // here pairs with the write at the same position in writeToParcel.
            return EmployeeEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a non-zero flag, which matches the writer, which
                    // emits a size only for a non-null list.
                    val size = parcel.readInt()
                    val list = ArrayList<Position>(size)
                    for (i in 0 until size) {
                        list.add(Position.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The role list is rebuilt in the same way, with Role.CREATOR reading exactly
                    // size items.
                    val size = parcel.readInt()
                    val list = ArrayList<Role>(size)
                    for (i in 0 until size) {
                        list.add(Role.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies a typed array of nulls for callers that unparcel arrays of this type.
         */
        override fun newArray(size: Int): Array<EmployeeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
