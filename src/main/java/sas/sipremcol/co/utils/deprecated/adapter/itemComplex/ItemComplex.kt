/*
 * Holds one list row's display texts, color resource, style code, check state, quantity bounds and
 * a list of string pairs, and moves them across a Parcel. writeToParcel and the Parcel constructor
 * must use the same field order and types, or every later field is read from the wrong position.
 * Android rebuilds instances through the companion CREATOR, which calls that constructor.
 */
package sas.sipremcol.co.utils.deprecated.adapter.itemComplex

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@Deprecated("For a better implementation create an model for specific use")
data class ItemComplex(
    var itemStyle: Int = STYLE_SIMPLE,
    var colorIndicative: Int = android.R.color.transparent,
    var textPrimary: String = "",
    var textSecondary: String = "",
    var textHint: String = "",
    var textTitleExtra1: String = "",
    var textExtra1: String = "",
    var textTitleExtra2: String = "",
    var textExtra2: String = "",
    var textIndicativo: String = "",
    var textHintList: String = "",
    var id: String = "",
    var codigo: String = "",
    var isChecked: Boolean = false,
    var quantity: Double = 0.0,
    var list: List<Pair<String, String>> = mutableListOf(),
    var quantityList: String = "",
    var codigo2: String = "",
    var maxQuantity: Double = 0.0,
    var minQuantity: Double = 0.0
) : Parcelable {

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. The !! on each string read
     * throws if the parcel holds a null at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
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
        parcel.readInt() != 0,
        parcel.readDouble(),
        // The list is stored as its size followed by each pair serialized
        parcel.run {
            val size = readInt()
            val list = ArrayList<Pair<String, String>>(size)
            for (i in 0 until size) {
                // The cast is unchecked. For example, two pairs were written as the int 2 and then
                // two serialized objects, so this loop runs for i = 0 and 1.
                list.add(readSerializable() as Pair<String, String>)
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    companion object {
        const val STYLE_SIMPLE = 1
        const val STYLE_SIMPLE_W_MENU = 2
        const val STYLE_SIMPLE_W_EXTRA = 3
        const val STYLE_SIMPLE_CHECK = 4
        const val STYLE_SIMPLE_CHECK_QUANTITY = 5
        const val STYLE_SIMPLE_CHECK_QUANTITY_LIST = 6

        // @JvmField exposes CREATOR as a static field, which is where Android looks for it when
        // unparceling.
        @JvmField
        val CREATOR: Parcelable.Creator<ItemComplex> = Creator()
    }

    class Creator : Parcelable.Creator<ItemComplex> {
        override fun createFromParcel(parcel: Parcel): ItemComplex {
            return ItemComplex(parcel)
        }

        override fun newArray(size: Int): Array<ItemComplex?> {
            // newArray returns an array of nulls of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(itemStyle)
            writeInt(colorIndicative)
            writeString(textPrimary)
            writeString(textSecondary)
            writeString(textHint)
            writeString(textTitleExtra1)
            writeString(textExtra1)
            writeString(textTitleExtra2)
            writeString(textExtra2)
            writeString(textIndicativo)
            writeString(textHintList)
            writeString(id)
            writeString(codigo)
            // The boolean travels as an int; on reading, any nonzero value becomes true.
            writeInt(if (isChecked) 1 else 0)
            writeDouble(quantity)
            writeInt(list.size)
            // Kotlin's Pair implements java.io.Serializable, so this cast succeeds for each
            // element.
            list.forEach { writeSerializable(it as Serializable) }
            writeString(quantityList)
            writeString(codigo2)
            writeDouble(maxQuantity)
            writeDouble(minQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These repeat the companion's STYLE_ constants with equal values, so Styles.SIMPLE_CHECK and
     * STYLE_SIMPLE_CHECK both match an itemStyle of 4.
     */
    object Styles {
        const val SIMPLE = 1
        const val SIMPLE_W_MENU = 2
        const val SIMPLE_W_EXTRA = 3
        const val SIMPLE_CHECK = 4
        const val SIMPLE_CHECK_QUANTITY = 5
        const val SIMPLE_CHECK_QUANTITY_LIST = 6
    }

}
