// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan): HmsScan, one scanned code, handed back in the result
// intent; originalValue is the code's text.
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

class HmsScan(val originalValue: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HmsScan> {
            override fun createFromParcel(source: Parcel) = HmsScan(source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
        }
    }
}
