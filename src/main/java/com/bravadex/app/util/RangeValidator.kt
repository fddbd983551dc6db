/*
 * Lets a Material date picker accept only dates between min and max, both inclusive. The bounds
 * are written to a Parcel so the picker can rebuild the validator from it.
 */
package com.bravadex.app.util

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class RangeValidator(private val min: Long, private val max: Long) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        return min <= date && max >= date
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(min)
        dest.writeLong(max)
    }

    /**
     * Reads the two longs in the order writeToParcel wrote them: min first, then max.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RangeValidator> {
        override fun createFromParcel(parcel: Parcel): RangeValidator = RangeValidator(parcel)
        override fun newArray(size: Int): Array<RangeValidator?> = arrayOfNulls(size)
    }

}
