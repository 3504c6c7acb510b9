/*
 * Holds one menu entry's icon, texts, colors, payload and enabled flag, and flattens it to a
 * Parcel and back. writeToParcel writes each nullable Int as a 0/1 presence marker, followed by
 * the value only when present. createFromParcel reads the fields in that same order, so the two
 * methods must change together.
 */
package sas.sipremcol.co.utils.deprecated.adapter.itemMenu

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@Deprecated(message = "Use MenuBottom and MenuBottom.Item instead")
data class ItemMenu(
    var icon: Int? = null,
    var textPrimary: String = "",
    var textSecondary: String = "",
    var anyObject: Serializable? = null,
    var textPrimaryColor: Int? = null,
    var textSecondaryColor: Int? = null,
    var enable: Boolean = true,
) : Parcelable {
    constructor(
        icon: Int,
        textPrimary: String,
        enable: Boolean,
    ) : this(icon, textPrimary, "", null, null, null, enable)

    /**
     * The icon and both colors stay null, and enable keeps its default of true.
     */
    constructor(textPrimary: String) : this(null, textPrimary, "", null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker of 0 means null, and no value follows it.
        if (icon == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(icon!!)
        }
        parcel.writeString(textPrimary)
        parcel.writeString(textSecondary)
        parcel.writeSerializable(anyObject)
        if (textPrimaryColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(textPrimaryColor!!)
        }
        if (textSecondaryColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(textSecondaryColor!!)
        }
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemMenu> {
        override fun createFromParcel(parcel: Parcel): ItemMenu {
            // Starts from the defaults, and then every field is overwritten from the parcel.
            val menu = ItemMenu()
            menu.icon = if (parcel.readInt() == 0) null else parcel.readInt()
            // The !! holds because textPrimary and textSecondary are non-null Strings when they
            // are written.
            menu.textPrimary = parcel.readString()!!
            menu.textSecondary = parcel.readString()!!
            menu.anyObject = parcel.readSerializable()
            menu.textPrimaryColor = if (parcel.readInt() == 0) null else parcel.readInt()
            menu.textSecondaryColor = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any nonzero int reads back as true, not just 1.
            menu.enable = if (parcel.readInt() == 0) false else true
            return menu
        }

        override fun newArray(size: Int): Array<ItemMenu?> {
            return arrayOfNulls(size)
        }
    }
}
