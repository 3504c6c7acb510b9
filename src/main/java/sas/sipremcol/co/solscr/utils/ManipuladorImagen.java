/*
 * Saves a bitmap to device storage through one static call that Java code can use directly. The
 * method adds no checks of its own and passes all six arguments, in the same order, to the
 * library's saveBitmap. The Activity is passed on as the context, and the method returns whatever
 * path or null that call gives back.
 */
package sas.sipremcol.co.solscr.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import sas.sipremcol.co.utils.media.utils.ImageFileUtils;

/**
 * Guarda imagenes en el almacenamiento del dispositivo; el trabajo lo hace ImageFileUtils de la
 * libreria utils.
 */
public class ManipuladorImagen {

    /**
     * Writes the bitmap as nombre plus the format's extension (and a date suffix when
     * autoIncrementarNombre is true) into the public external folder carpeta, e.g.
     * "/.SipremImagenes/".
     *
     * @return the file's absolute path, or null when it could not be written
     */
    public static String guardarBitmapEnDispositivo(Bitmap bitmap, String nombre, String carpeta,
                                                    Bitmap.CompressFormat formato,
                                                    boolean autoIncrementarNombre, Activity activity) {
        return ImageFileUtils.INSTANCE.saveBitmap(bitmap, nombre, carpeta, formato, autoIncrementarNombre, activity);
    }
}
