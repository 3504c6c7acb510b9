/*
 * Description and code pair that is read from cursor rows or written to and rebuilt from a Parcel.
 */
package sas.sipremcol.co.solscr.domain.models

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

data class MaterR(
    var descripcion: String? = "",
    var codUcc: String? = ""
) : Parcelable {

    fun converCursorToObject(cursor: Cursor): ArrayList<MaterR> {
        val list = arrayListOf<MaterR>()

        if (cursor.moveToFirst()) {
            do {
                val item = MaterR()
                // A null column value becomes an empty string, so objects read here hold no null
                // even though the fields allow it.
                item.descripcion = cursor.getString(cursor.getColumnIndex("descripcion")) ?: ""
                item.codUcc = cursor.getString(cursor.getColumnIndex("coducc")) ?: ""

                list.add(item)
            } while (cursor.moveToNext())
        }

        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, which is descripcion
        // first and then codUcc.
        parcel.writeString(descripcion)
        parcel.writeString(codUcc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterR> {
        override fun createFromParcel(parcel: Parcel): MaterR {
            return MaterR(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MaterR?> {
            return arrayOfNulls(size)
        }
    }
}
