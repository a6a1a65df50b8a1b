/*
 * Carries one student record found by order and makes it Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in constructor order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. isSelected is mutable list-selection state, and it travels with the parcel.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * isSelected is in the primary constructor, so data-class equals and hashCode include it, and
 * toggling it changes equality.
 */
data class StuByOrderEntity(
    val class_id: String,                       //  班级ID
    val class_name: String,                    //  班级名称
    val clue_status: String,                   //  线索状态
    val exam_time: String,                     //  考试时间
    val exam_year: String,                     //  报考年份
    val id: String,                            //  线索ID
    val order_no: String,                      //  订单号
    val order_status: String,                  //  订单状态
    val phone: String,                         //  学生手机号
    val project_id: String,                    //  项目Id
    val project_id_name: String,               //  项目名称
    val realname: String,                      //  真实姓名
    val student_id: String,                    //  学生ID
    val student_name: String,                  //  学生名字
    val student_telephone: String,             //  学生手机号码
    val total_lesson: Int,                     //  总课时
    val exam_result_status_name:String?,       //  考试结果状态名称
    var isSelected: Boolean = false            //  列表当前选中状态是否勾选
) : Parcelable {

    /**
     * Writes 15 strings, then total_lesson, then the nullable status name, then isSelected, and
     * this order is the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(class_id)
        parcel.writeString(class_name)
        parcel.writeString(clue_status)
        parcel.writeString(exam_time)
        parcel.writeString(exam_year)
        parcel.writeString(id)
        parcel.writeString(order_no)
        parcel.writeString(order_status)
        parcel.writeString(phone)
        parcel.writeString(project_id)
        parcel.writeString(project_id_name)
        parcel.writeString(realname)
        parcel.writeString(student_id)
        parcel.writeString(student_name)
        parcel.writeString(student_telephone)
        parcel.writeInt(total_lesson)
        parcel.writeString(exam_result_status_name)
        // The flag goes out as an int, 1 for true and 0 for false, to match readInt() != 0 on the
        // read side.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because the Parcelable framework looks up a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<StuByOrderEntity> {
        override fun createFromParcel(parcel: Parcel): StuByOrderEntity {
            // Each readString()!! throws if the parcel held null at that position. Only
            // exam_result_status_name is read without !!, so a null value written there comes back
            // as null.
            return StuByOrderEntity(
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
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of size null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<StuByOrderEntity?> {
            return arrayOfNulls(size)
        }
    }
}
