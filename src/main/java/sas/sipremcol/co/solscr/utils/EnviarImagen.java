/*
 * Uploads one image file, together with the company and the saved date, as a multipart form and
 * reports whether the server accepted it. Login data from the local database gates the whole
 * upload; without it nothing is sent and the result is false. After a 2xx reply the server's text
 * is stored through insertarPaqueteEnviado, and only the exact body "okay" counts as uploaded.
 * getTipo supplies the MIME type used both as the part's media type and as the "type" field.
 */
package sas.sipremcol.co.solscr.utils;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.DatosLogin;
import sas.sipremcol.co.solscr.domain.models.Imagen;

import timber.log.Timber;

public class EnviarImagen {

    private static final String TAG = "SubirImagen";

    public static boolean subirArchivo(Imagen imagen, AppDatabaseManager db) {
        DatosLogin dl = db.getDatosLogin();
        boolean archivoSubido = false;
        File file = null;
        if (dl != null) {

            // The compressed copy is preferred whenever its path is non-empty; otherwise the
            // original path is sent.
            if (!imagen.getRutaComprimida().isEmpty()) {
                Log.v("ruta_archivo", imagen.getRutaComprimida());
                file = new File(imagen.getRutaComprimida());
            } else {
                Log.v("ruta_archivo", imagen.getRuta());
                file = new File(imagen.getRuta());
            }

            // Spaces are stripped only for the extension lookup; the file itself is still read
            // from its real path.
            String tipo = getTipo(file.getPath().replaceAll(" ", ""));
            Log.v(TAG, "tipo de contenido: " + tipo);

            HttpLoggingInterceptor logging
                    = new HttpLoggingInterceptor(message -> Log.v("ODEnvioImgs", message));
            // Level BODY logs full request and response bodies, including the image bytes, under
            // the "ODEnvioImgs" tag.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            String filePath = file.getAbsolutePath();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(WebServiceInstance.getAuthorizationInterceptor())
                    .build();
            RequestBody file_body = RequestBody.create(MediaType.parse(tipo), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", tipo)
                    .addFormDataPart("basedatos", dl.getEmpresa())
                    .addFormDataPart("fecha_guardada", imagen.getFechaGuardada())
                    .addFormDataPart("uploaded_file", filePath.substring(filePath.lastIndexOf("/") + 1), file_body)
                    .build();
            Request request = new Request.Builder()
                    .url(Constantes.getBaseUrl() + Constantes.RUTA_ENVIO_IMAGENES)
                    .post(requestBody)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                ResponseBody rb = response.body();
                if (response.isSuccessful()) {
                    Log.i(TAG,"es exitoso");
                    if (rb != null) {
                        String cuerpoRespuesta = rb.string();
                        if (cuerpoRespuesta != null) {
                            Log.i(TAG,"Cuerpo de respuesta \n" + cuerpoRespuesta);
                            String fechaMR = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()).format(new Date());
                            // Every non-null body on a 2xx reply is recorded with the current
                            // time, whether or not it reads "okay". The record names the original
                            // path even when the compressed file was the one sent.
                            db.insertarPaqueteEnviado("Se envió " + imagen.getRuta() + ", el servidor retornó " + cuerpoRespuesta, fechaMR);
                            // Exact, case-sensitive match: bodies such as "okay\n" or "OK" leave
                            // the result false.
                            archivoSubido = cuerpoRespuesta.equals("okay");
                        }
                    }
                } else {
                    Log.e(TAG, "NO es exitoso");
                }
            } catch (Exception e) {
                // Any exception, including network failures, ends here and leaves archivoSubido
                // false.
                Log.e(TAG, "ErrorAlEjecutar " + e.getClass() + " -> " + e.getMessage());
                e.printStackTrace();
            }
        }
        return archivoSubido;
    }

    /**
     * Method to get mediaType from file url
     */
    public static String getTipo(String url) {
        Timber.tag(TAG).v("Ruta: %s", url);
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        Timber.tag(TAG).v("Extencion: %s", extension);
        // Returns null when the extension has no known MIME mapping, so callers can receive null.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }
}
