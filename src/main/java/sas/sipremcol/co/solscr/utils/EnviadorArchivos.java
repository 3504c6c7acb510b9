/*
 * Uploads a local SQLite file to the server as a multipart form and turns the outcome into one of
 * the int status constants. The request is built once and sent synchronously. Every failure path
 * returns a code instead of throwing, so callers branch on the result.
 */
package sas.sipremcol.co.solscr.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;

import timber.log.Timber;

public class EnviadorArchivos {

    /**
     * Status codes returned by uploadFile; only ENVIO_EXITOSO means the server answered with a 2xx
     * status.
     */
    public static final int NO_CONEXION = 0;
    public static final int INTERNET_DEFICIENTE = 1;
    public static final int ENVIO_NO_SUCCESFULL = 2;
    public static final int ENVIO_EXITOSO = 3;
    public static final int ERROR_DESCONOCIDO = -1;

    public static int uploadFile(final String filePath, String usuario, String empresa) {
        Timber.tag("uploadFile").v("Parsed route: %s", filePath);

        File file = new File(filePath);
        // el archivo sqlite se envia como parte de un MultipartBody
        String fileName = usuario + "_" + empresa;
        // Connect, write and read each get their own 20-second limit; a timeout in any of them
        // surfaces as SocketTimeoutException and maps to INTERNET_DEFICIENTE.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS) // connect timeout
                .writeTimeout(20, TimeUnit.SECONDS) // write timeout
                .readTimeout(20, TimeUnit.SECONDS) // read timeout
                .addInterceptor(WebServiceInstance.getAuthorizationInterceptor())
                .build();
        RequestBody file_body = RequestBody.create(MediaType.parse("sqlite"), file);
        // The uploaded part is named from user and company, e.g. "u1" and "e1" give "u1_e1", not
        // from the file name on disk.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "sqlite")
                .addFormDataPart("uploaded_file", fileName, file_body)
                .build();
        Request request = new Request.Builder()
                .url(Constantes.getBaseUrl() + Constantes.RUTA_ENVIO_BD)
                .post(requestBody)
                .build();

        try {
            // execute() blocks the calling thread until a response or a timeout arrives, so this
            // method must run off the Android main thread.
            Response responseSr = client.newCall(request).execute();
            try {
                // The body is read only for logging; a null body throws NullPointerException,
                // which is caught so the status check below still runs.
                Timber.tag("uploadFile").e("Response: %s", responseSr.body().string());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (!responseSr.isSuccessful()) {
                Timber.tag("uploadFile").v("Have a problem, aren't successfully");
                return ENVIO_NO_SUCCESFULL;
            }
            Timber.tag("uploadFile").v("It's successfully");
            return ENVIO_EXITOSO;
        } catch (IOException e) {
            e.printStackTrace();
            // ConnectException maps to NO_CONEXION, SocketTimeoutException to INTERNET_DEFICIENTE,
            // and any other IOException to ERROR_DESCONOCIDO.
            return e instanceof ConnectException ? NO_CONEXION : (e instanceof SocketTimeoutException) ? INTERNET_DEFICIENTE : ERROR_DESCONOCIDO;
        }
    }

    /**
     * Method to get mediaType from file url
     */
    private static String getType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // getMimeTypeFromExtension returns null when the extension has no known mapping.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

}
