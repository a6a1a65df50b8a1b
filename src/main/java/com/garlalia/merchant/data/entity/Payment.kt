/*
 * A Parcelable pair of date and amount strings, written and read in that fixed order.
 */
package com.garlalia.merchant.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of an order's payment plan.
 */
data class Payment(
    var payment_date: String,
    var payable_amount: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payment_date)
        parcel.writeString(payable_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // A null read back becomes an empty string, since both constructor parameters are
            // non-null; changing the write order would swap date and amount.
            return Payment(parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
