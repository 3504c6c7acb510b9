/*
 * Describes one entry of a selection list: a title, description and id that are always set, plus
 * an optional icon, value, view color and checked flag. Each secondary constructor sets a subset
 * of the optional fields and passes null for the rest. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order.
 */
package sas.sipremcol.co.utils.deprecated.dialogs.selectList

import android.os.Parcel
import android.os.Parcelable

data class ItemList(
    var title: String = "",
    var desc: String = "",
    var id: Long = 0,
    var icon: Int?,
    var value: String?,
    var viewColor: Int?,
    var checked: Boolean?
) : Parcelable {

    constructor(title: String, desc: String, id: Long) : this(
        title,
        desc,
        id,
        null,
        null,
        null,
        null
    )

    /**
     * The overloads are told apart by the type of the fourth argument: a String goes to value, an
     * Int to icon and a Boolean to checked.
     */
    constructor(
        title: String,
        desc: String,
        id: Long,
        value: String
    ) : this(
        title,
        desc,
        id,
        null,
        value,
        null,
        null
    )

    constructor(
        title: String,
        desc: String,
        id: Long,
        icon: Int
    ) : this(
        title,
        desc,
        id,
        icon,
        null,
        null,
        null
    )

    constructor(
        title: String,
        desc: String,
        id: Long,
        icon: Int,
        value: String
    ) : this(
        title,
        desc,
        id,
        icon,
        value,
        null,
        null
    )

    constructor(
        title: String,
        desc: String,
        id: Long,
        checked: Boolean
    ) : this(
        title,
        desc,
        id,
        null,
        null,
        null,
        checked
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeLong(id)
        // Each nullable Int or Boolean is written as a presence flag, followed by the value only
        // when present. For example, icon 5 writes 1 then 5, while a null icon writes just 0.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon!!)
        }
        // writeString accepts null, so value needs no flag.
        parcel.writeString(value)
        if (viewColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewColor!!)
        }
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checked!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            // Kotlin evaluates arguments left to right, so every flag is read before its value, in
            // write order.
            return ItemList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }

}
