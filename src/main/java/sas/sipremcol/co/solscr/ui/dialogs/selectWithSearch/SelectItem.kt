/*
 * Holds an id and name pair that can be passed through a Parcel, writing and reading both strings
 * in that same order.
 */
package sas.sipremcol.co.solscr.ui.dialogs.selectWithSearch

import android.os.Parcel
import android.os.Parcelable

data class SelectItem(
    var id: String,
    var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectItem> {
        override fun createFromParcel(parcel: Parcel): SelectItem {
            // Reads in the order writeToParcel wrote, id then name, and throws if either string is
            // null.
            return SelectItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectItem?> {
            return arrayOfNulls(size)
        }
    }
}
