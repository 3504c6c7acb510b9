/*
 * Carries up to three title and description pairs for one list row and lets them pass through a
 * Parcel. Only the first pair is required. getTriple turns the six fields into TextItems, and
 * writeToParcel writes the six strings in declaration order, the order in which CREATOR reads them
 * back.
 */
package sas.sipremcol.co.utils.deprecated.adapter.textInfo

import android.os.Parcel
import android.os.Parcelable
import kotlin.Triple

@Deprecated("For a better implementation create an model for specific use")
data class TextInfo(var title1: String,
                    var desc1: String,
                    var title2: String? = null,
                    var desc2: String? = null,
                    var title3: String? = null,
                    var desc3: String? = null) : Parcelable {
    constructor(title: String, desc: String): this(title, desc, null, null, null, null)
    constructor(title1: String, desc1: String, title2: String, desc2: String): this(title1, desc1, title2, desc2, null, null)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TextInfo> {
            override fun createFromParcel(parcel: Parcel) = TextInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<TextInfo?> = arrayOfNulls(size)
        }
    }

    data class TextItem(
        var title: String,
        var desc: String
    )

    /**
     * A later pair becomes a TextItem only when both its title and description are set: title2 =
     * "A" with desc2 = null gives a null second item. The third pair is checked on its own, so it
     * can be present while the second is null.
     */
    fun getTriple(): Triple<TextItem, TextItem?, TextItem?> {
        val firstItem = TextItem(title1, desc1)
        val secondItem =
            if (title2 == null || desc2 == null) null
            else TextItem(title2!!, desc2!!)
        val thirdItem =
            if (title3 == null || desc3 == null) null
            else TextItem(title3!!, desc3!!)

        return Triple(firstItem, secondItem, thirdItem)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title1)
            writeString(desc1)
            writeString(title2)
            writeString(desc2)
            writeString(title3)
            writeString(desc3)
        }
    }

    override fun describeContents() = 0
}
