/*
 * Holds one order record that Gson builds from JSON, where the "class" key fills classList, and
 * lets the record move between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed sequence. The private Parcel constructor reads them back in that same sequence,
 * and CREATOR hands that constructor to the platform. The two lists are written as a count
 * followed by each element in its own parcel form, which ClassInfo and Payment produce themselves.
 * Adding, removing or reordering a field means changing both the writer and the reader the same
 * way.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Apart from the two lists, every field is a nullable String, including amounts, ratios and times,
 * so any arithmetic on them needs parsing first.
 */
data class OrderEntity(
        @SerializedName("class")
        val classList: List<ClassInfo>,
        val contacts_id: String?,//紧急联系人id
        val contacts_name: String?,//联系人姓名
        val contacts_telephone: String?,//联系人手机号
        val contract_id: String?,//合同id
        val contract_id_no: String?,//合同编号
        val created: String?,//时间
        val discount_amount: String?,//优惠金额
        val exam_time: String?,//考试时间
        val exam_year: String?,//考试年度
        val exam_plan_id: String?,//考试计划id
        val id: String?,//订单id
        val order_no: String?,//订单号
        val order_status: String?,//订单状态码
        val order_status_name: String?,//订单状态
        val partner_id: String?,//相关合作商id
        val partner_id_name: String?,//合作商户
        val partner_ratio: String?,//合作商户比例
        val payable_amount: String?,//应收金额
        val real_amount: String?,//实收金额
        val bad_amount: String?,//坏账金额
        val payment: List<Payment>,
        val project_id: String?,//项目id
        val project_id_name: String?,//项目名称
        val recommend_id: String?,//推荐人id
        val recommend_name: String?,//推荐人
        val recommend_amount: String?,//推荐奖
        val recommend_telephone: String?,//推荐人手机号
        val seller_id: String?,//销售方id
        val seller_id_name: String?,//我方销售员
        val seller_ratio: String?,//销售员比例
        val service_type_id: String?,//服务类型id
        val service_type_id_name: String?,//服务类型
        val student_id: String?,//学生id
        val student_name: String?,//学生姓名
        val student_telephone: String?,//学生注册电话
        val total_amount: String?,//金额
        val activity_name: String?,//活动名称
        val activity_prize: String?//奖品
) : Parcelable {
    // The reads go top to bottom, and each value lands in the constructor parameter at the same
    // position. That order must match writeToParcel exactly: classList, twenty strings, payment,
    // then seventeen strings.
    private constructor(source: Parcel) : this(
            ArrayList<ClassInfo>().apply {
                // This count is the one written at the start of writeToParcel. For example, a
                // count of 2 makes two createFromParcel calls, and each consumes one element's
                // data before the next string is read.
                val size = source.readInt()
                for (i in 0 until size) {
                    // Each element is read by ClassInfo's own CREATOR, so it depends on
                    // ClassInfo.writeToParcel writing the same layout.
                    add(ClassInfo.CREATOR.createFromParcel(source))
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            ArrayList<Payment>().apply {
                // Payments use the same count-then-elements layout and sit right after bad_amount,
                // matching the position they are written in.
                val size = source.readInt()
                for (i in 0 until size) {
                    add(Payment.CREATOR.createFromParcel(source))
                }
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    // Returning 0 flags no special contents, such as file descriptors, in this parcel.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the count first tells the reader where the list ends. An empty list writes only
        // 0, and the reader adds nothing.
        dest.writeInt(classList.size)
        classList.forEach { it.writeToParcel(dest, flags) }
        // Parcel writeString accepts null, and readString returns it as null, so null fields come
        // back unchanged.
        dest.writeString(contacts_id)
        dest.writeString(contacts_name)
        dest.writeString(contacts_telephone)
        dest.writeString(contract_id)
        dest.writeString(contract_id_no)
        dest.writeString(created)
        dest.writeString(discount_amount)
        dest.writeString(exam_time)
        dest.writeString(exam_year)
        dest.writeString(exam_plan_id)
        dest.writeString(id)
        dest.writeString(order_no)
        dest.writeString(order_status)
        dest.writeString(order_status_name)
        dest.writeString(partner_id)
        dest.writeString(partner_id_name)
        dest.writeString(partner_ratio)
        dest.writeString(payable_amount)
        dest.writeString(real_amount)
        dest.writeString(bad_amount)
        // Payments are written between bad_amount and project_id. Moving this block would shift
        // every later read by one element.
        dest.writeInt(payment.size)
        payment.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(project_id)
        dest.writeString(project_id_name)
        dest.writeString(recommend_id)
        dest.writeString(recommend_name)
        dest.writeString(recommend_amount)
        dest.writeString(recommend_telephone)
        dest.writeString(seller_id)
        dest.writeString(seller_id_name)
        dest.writeString(seller_ratio)
        dest.writeString(service_type_id)
        dest.writeString(service_type_id_name)
        dest.writeString(student_id)
        dest.writeString(student_name)
        dest.writeString(student_telephone)
        dest.writeString(total_amount)
        dest.writeString(activity_name)
        dest.writeString(activity_prize)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the name the Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntity> = object : Parcelable.Creator<OrderEntity> {
            override fun createFromParcel(source: Parcel): OrderEntity = OrderEntity(source)
            // Returns an array of the requested size filled with nulls, for the platform to fill
            // in.
            override fun newArray(size: Int): Array<OrderEntity?> = arrayOfNulls(size)
        }
    }
}
