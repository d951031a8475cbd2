/*
 * A contact record of name, phone and image URL that implements Parcelable, so it can be passed
 * between Android components.
 */
package com.ixnotra.kabodapp.util

import android.os.Parcel
import android.os.Parcelable

data class RegisteredContacts(
    val name: String? = "",
    val phone: String? = "",
    val imageUrl: String? = ""
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; changing either order
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisteredContacts> {
        override fun createFromParcel(parcel: Parcel): RegisteredContacts {
            return RegisteredContacts(parcel)
        }

        override fun newArray(size: Int): Array<RegisteredContacts?> {
            return arrayOfNulls(size)
        }
    }
}
