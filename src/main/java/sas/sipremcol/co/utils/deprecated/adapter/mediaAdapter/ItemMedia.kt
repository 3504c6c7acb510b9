/*
 * Holds one media entry (type, name, code, uid, path, compression flag, state, hint, file and Uri)
 * and lets it pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, or later reads get the wrong values. Type and state
 * codes are defined twice, in the nested objects and as companion constants, with equal values
 * where both sets name a code.
 */
package sas.sipremcol.co.utils.deprecated.adapter.mediaAdapter

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Every property has a default, so ItemMedia() gives an entry with type 0, state 0 and an empty
 * name.
 */
data class ItemMedia(var type: Int = 0,
                     var nombre: String = "",
                     var codigo: String? = null,
                     var uid: Long? = null,
                     var ruta: String? = null,
                     var estaComprimida: Boolean = false,
                     var estado: Int = 0,
                     var hint: String? = null,
                     var file: File? = null,
                     var uri: Uri? = null): Parcelable{
    object Tipos {
        const val NULL = 0
        const val IMAGEN = 1
        const val VIDEO = 2
        /**
         * ADD has no counterpart among the companion TYPE_ constants.
         */
        const val ADD = -1
    }
    object Estados {
        const val CREADA = 0
        const val ELIMINADA = 1
        const val ENVIADA = 2
        const val ENVIADA_Y_ELIMINADA = 3
        const val NULA = 4
        const val NO_ENVIADA = 5
        const val DESCARGADA = 6
        const val SIN_DESCARGAR = 7
    }

    companion object {
        const val TYPE_NO_VALIDO = 0
        const val TYPE_IMAGEN = 1
        const val TYPE_VIDEO = 2

        const val ESTADO_CREADA = 0
        const val ESTADO_ELIMINADA = 1
        const val ESTADO_ENVIADA = 2
        const val ESTADO_ENVIADA_Y_ELIMINADA = 3
        const val ESTADO_NULA = 4
        const val ESTADO_NO_ENVIADA = 5
        const val ESTADO_DESCARGADA = 6
        const val ESTADO_SIN_DESCARGAR = 7
        /**
         * This state has no counterpart in Estados.
         */
        const val ESTADO_NULA_REMPLAZABLE = 8

        @JvmField val CREATOR = object : Parcelable.Creator<ItemMedia> {
            override fun createFromParcel(parcel: Parcel): ItemMedia {
                return ItemMedia(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    // A leading 0 flag marks a missing uid
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as File?,
                    parcel.readParcelable(ItemMedia::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ItemMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(nombre)
        dest.writeString(codigo)
        // A uid of 42 is written as the int 1 and then the long 42; a null uid is written as the
        // single int 0 with no long after it.
        dest.also {
            if (uid == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeLong(uid!!)
            }
        }
        dest.writeString(ruta)
        dest.writeInt(if (estaComprimida) 1 else 0)
        dest.writeInt(estado)
        dest.writeString(hint)

        // These two writes must stay last and in this order, matching the final readSerializable
        // and readParcelable calls.
        dest.writeSerializable(file)
        dest.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
