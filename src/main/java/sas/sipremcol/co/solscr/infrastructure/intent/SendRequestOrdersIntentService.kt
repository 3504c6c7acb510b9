/*
 * Runs one order request upload on the IntentService worker thread. It reads the request fields
 * from the intent extras, compresses and uploads each pending image of step "PO" with a blocking
 * OkHttp multipart post, and posts the request itself through the Retrofit web service only when
 * no such image is left unsent. execute fills the lateinit fields before any other method reads
 * them. Each stage is announced through LocalBroadcastManager with one of the Actions strings. The
 * final outcome arrives asynchronously in the Retrofit callback as an OK or FAIL broadcast, and
 * the OK one carries the request under Extras.PETICION.
 */
package sas.sipremcol.co.solscr.infrastructure.intent

import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.quality
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance
import sas.sipremcol.co.solscr.domain.models.DatosLogin
import sas.sipremcol.co.solscr.domain.models.PeticionOrden
import sas.sipremcol.co.solscr.domain.models.Posicion
import sas.sipremcol.co.solscr.utils.Constantes
import sas.sipremcol.co.solscr.utils.EnviarImagen
import timber.log.Timber

/**
 * Uploads the pending images of an order request and then sends the request data,
 * reporting the progress through local broadcasts.
 */
class SendRequestOrdersIntentService : IntentService(
    SendRequestOrdersIntentService::class.java.simpleName
) {

    /**
     * Loaded from the database in execute; sendRequestOrders takes the user and company sent with
     * each image from it.
     */
    private lateinit var datosLogin: DatosLogin
    private lateinit var appDatabaseManager: AppDatabaseManager
    /**
     * Used only for the final request post; image uploads build their own OkHttp client instead.
     */
    private lateinit var sipremWebService: SipremWebService

    /**
     * Broadcast actions in the order a run emits them: START_SEND_IMAGES, then one
     * ONE_IMAGE_SEND_SUCCESS per uploaded image, then either ARE_IMAGES_TO_SENT, which ends the
     * run, or START_SEND_REQUEST_DATA followed later by END_SEND_REQUEST_DATA_OK or
     * END_SEND_REQUEST_DATA_FAIL.
     */
    interface Actions {
        companion object {
            const val START_SEND_IMAGES =
                "SendRequestOrdersIntentService.INICIO_ENVIO_IMAGENES"
            const val ONE_IMAGE_SEND_SUCCESS =
                "SendRequestOrdersIntentService.ENVIO_DE_UNA_IMAGEN_EXITOSO"
            const val ARE_IMAGES_TO_SENT =
                "SendRequestOrdersIntentService.FALTARON_IMAGENES_POR_ENVIAR"
            const val START_SEND_REQUEST_DATA =
                "SendRequestOrdersIntentService.INICIO_ENVIO_DATOS_PETICION"

            /**
             * Sent for both the "ok" and the "existe_nic" server answers; receivers tell them
             * apart by the NIC_EXISTE extra.
             */
            const val END_SEND_REQUEST_DATA_OK =
                "SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_OKAY"
            const val END_SEND_REQUEST_DATA_FAIL =
                "SendRequestOrdersIntentService.FIN_ENVIO_DATOS_PETICION_FAIL"
        }
    }

    /**
     * Keys of the extras on END_SEND_REQUEST_DATA_OK: PETICION holds the PeticionOrden, and
     * NIC_EXISTE is put, as true, only for the "existe_nic" answer.
     */
    interface Extras {
        companion object {
            const val PETICION = "peticion"
            const val NIC_EXISTE = "nic_existe"
        }
    }

    /**
     * A null intent is ignored, so no broadcast at all is sent for it.
     */
    override fun onHandleIntent(intent: Intent?) {
        intent?.let { execute(it) }
    }

    /**
     * runBlocking holds the worker thread inside onHandleIntent until sendRequestOrders returns,
     * so the next queued intent waits; the Retrofit callback started by enviarDatos may still fire
     * after that.
     */
    private fun execute(intent: Intent) = runBlocking {
        appDatabaseManager = AppDatabaseManager(applicationContext)
        datosLogin = appDatabaseManager.datosLogin
        sipremWebService = WebServiceInstance.getWebService("SendRequestOrderIntentService")
        sendRequestOrders(intent.extras)
    }

    /**
     * The bundle must be non-null, and "irregularidades" must hold an ArrayList or the cast
     * throws. The five string extras are asserted non-null at the first image that needs
     * uploading, so a missing one throws there.
     */
    private suspend fun sendRequestOrders(extras: Bundle?) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(
            Actions.START_SEND_IMAGES))
        with(extras!!) {
            val numMedidorMarca = getString("num_med_marca")
            val nic = getString("nic")
            val nicReferencia = getString("nic_ref")
            val direccion = getString("direccion")
            val direccionReferencia = getString("direccion_ref")
            // getDouble returns 0.0 when a key is absent, so a missing coordinate gives zero
            // rather than an error.
            val latitud = getDouble("latitud")
            val longitud = getDouble("IRREGULARIDADES")
            val irregularidades = getSerializable("irregularidades") as ArrayList<*>

            // Loads every stored image whose paso is "PO", whatever its estado; each one uploaded
            // gets this request's fields.
            val imagenesSinEnviar = appDatabaseManager.getImagenes("paso" +
                    " = ?", arrayOf("PO"))

            // Collects the timestamp of every loaded image, including ones skipped as already
            // sent, so the request lists all of them; for example, three images with one already
            // "enviada" still yield three timestamps.
            val timestampImagenes = ArrayList<String>()
            // Only feeds the log lines below.
            var imagenesEnviadas = 0
            for (imagenSinEnviar in imagenesSinEnviar) {
                timestampImagenes.add(imagenSinEnviar.fechaGuardada)
                // getImagenes reports "ruta_nula" once the file is gone, as it is after its upload
                if (imagenSinEnviar.estado == "enviada" || imagenSinEnviar.estado == "ruta_nula") continue
                val imageFile = File(imagenSinEnviar.ruta)
                // Falls back to the original file when compression fails
                var compressedFile = imageFile
                try {
                    compressedFile = Compressor.compress(applicationContext, imageFile) {
                        default()
                        quality(40)
                    }
                } catch (e: OutOfMemoryError) {
                    Timber.e("Error al comprimir imagen OutOfMemoryError")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val uploaded = subirImagen(compressedFile.absolutePath,
                    imagenSinEnviar.fechaGuardada,
                    datosLogin.usuario.toString(),
                    datosLogin.empresa,
                    numMedidorMarca!!,
                    nic!!,
                    nicReferencia!!,
                    direccion!!,
                    direccionReferencia!!)
                // On success the row is marked "enviada" before the original file is deleted, so a
                // later run skips it even though its path no longer exists. A failed upload leaves
                // the row unchanged for a later run to retry.
                if (uploaded) {
                    imagenSinEnviar.estado = "enviada"
                    imagenSinEnviar.update()
                    imageFile.delete()
                    LocalBroadcastManager.getInstance(this@SendRequestOrdersIntentService)
                        .sendBroadcast(Intent(Actions.ONE_IMAGE_SEND_SUCCESS))
                    imagenesEnviadas++
                }
            }
            Timber.e("Images sent size %s", imagenesEnviadas)
            Timber.e("Images size %s", imagenesSinEnviar.size)

            // The data request is sent only when every image of the request is marked "enviada",
            // now or in an earlier run; otherwise the caller gets ARE_IMAGES_TO_SENT.
            if (appDatabaseManager.getImagenes("paso = ? AND estado <> ?", arrayOf("PO", "enviada")).isNotEmpty()) {
                // Stops the run here; the request data stays unsent until a new intent finds every
                // "PO" image marked "enviada".
                LocalBroadcastManager.getInstance(this@SendRequestOrdersIntentService)
                    .sendBroadcast(Intent(Actions.ARE_IMAGES_TO_SENT))
                return
            }

            // Passes the nullable fields through unchanged; enviarDatos asserts only the
            // coordinates non-null, and getDouble never returns null.
            enviarDatos(numMedidorMarca, nic, nicReferencia, direccion, direccionReferencia,
                irregularidades, timestampImagenes, latitud, longitud)
        }
    }

    /**
     * Posts one image as a multipart form on the calling thread and returns true only when the
     * HTTP status is successful and the body text is exactly "ok". Each attempt that gets a
     * successful response, and each exception, is written to the sent-packages table with the
     * current local time.
     */
    private fun subirImagen(
        pathImagen: String,
        timeStampImagen: String,
        tecnico: String,
        empresa: String,
        numMedidor: String,
        nic: String,
        nicRef: String,
        direccion: String,
        direccionRef: String
    ): Boolean {
        val file = File(pathImagen)
        val tipo = EnviarImagen.getTipo(file.path)
        // Logs whole request and response bodies, image bytes included, at verbose level through
        // Timber.
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {message ->
            Timber.v(message)
        })
        logging.level = HttpLoggingInterceptor.Level.BODY
        // A fresh client is built on every call, with logging added first and WebServiceInstance's
        // authorization interceptor second.
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(WebServiceInstance.getAuthorizationInterceptor())
            .build()

        // If tipo is not a valid media type, toMediaTypeOrNull yields null and the file part
        // carries no content type.
        val requestBody = file.asRequestBody(tipo.toMediaTypeOrNull())

        // The timestamp field carries the image's fechaGuardada, the same value enviarDatos later
        // sends in timeStampsImagenes.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("tecnico", tecnico)
            .addFormDataPart("empresa", empresa)
            .addFormDataPart("num_medidor", numMedidor)
            .addFormDataPart("nic", nic)
            .addFormDataPart("nic_ref", nicRef)
            .addFormDataPart("direccion", direccion)
            .addFormDataPart("direccion_ref", direccionRef)
            .addFormDataPart("timestamp", timeStampImagen)
            .addFormDataPart("imagen", "imagen", requestBody)
            .build()
        val request = Request.Builder()
            .url(Constantes.getBaseUrl() + "webservice_off/upload_images_peticion_orden.php")
            .post(multipartBody)
            .build()

        try {
            val response = client.newCall(request).execute()
            // A successful status whose body is anything else, such as "error", is still logged
            // and then falls through to return false.
            if (response.isSuccessful && response.body != null) {
                val resultado = response.body!!.string()
                val dateText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(Date())
                appDatabaseManager.insertarPaqueteEnviado(
                    "PETICIÓN: Se envió img, timestamp: $timeStampImagen, server retornó: $resultado",
                    dateText
                )
                if (resultado.equals("ok")) return true
            }
        } catch (e: Exception) {
            // Exceptions from the network call or from reading the body end here, are logged, and
            // give false; Errors such as OutOfMemoryError are not caught.
            e.printStackTrace()
            val msg =
                "PETICIÓN: Falló envío img, timestamp: $timeStampImagen, error:" +
                        " ${e::class.java} - ${e.message}"
            val dateText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date())
            appDatabaseManager.insertarPaqueteEnviado(msg, dateText)
        }
        return false
    }

    /**
     * Builds a PeticionOrden from the collected fields, stamps it with the current local date and
     * time and the login user and company, and posts it with enqueue. The method returns at once,
     * and the outcome comes later through the callback's broadcasts.
     */
    private fun enviarDatos(
        numMedidorMarca: String?,
        nic: String?,
        nicReferencia: String?,
        direccion: String?,
        direccionReferencia: String?,
        irregularidades: ArrayList<*>,
        timeStampImagenes: ArrayList<String>,
        latitud: Double?,
        longitud: Double?
    ) {
        Timber.v("enviarDatos Método iniciado")
        LocalBroadcastManager.getInstance(
            this
        ).sendBroadcast(
            Intent(Actions.START_SEND_REQUEST_DATA)
        )
        val peticion = PeticionOrden()
        with(peticion) {
            this.numMedidorMarca = numMedidorMarca
            this.nic = nic
            this.nicReferencia = nicReferencia
            this.direccion = direccion
            this.direccionReferencia = direccionReferencia
            @Suppress("UNCHECKED_CAST") this.tipoIrregularidades = irregularidades as ArrayList<sas.sipremcol.co.solscr.domain.models.TipoIrregularidad>
            this.timeStampsImagenes = timeStampImagenes
            fecha = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            hora =  SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
            // Both values come from getDouble, so they are never null here and these assertions
            // cannot throw.
            posicion = Posicion(latitud!!, longitud!!)
            // Reads the login data from the database again instead of using the datosLogin field.
            appDatabaseManager.datosLogin.let {
                usuario = it.usuario
                empresa = it.empresa
            }
        }
        val call = sipremWebService.pedirGenerarOrden(peticion)
        call.enqueue(object : Callback<Mensaje> {
            override fun onResponse(call: Call<Mensaje>, response: Response<Mensaje>) {
                // "ok" maps to estado 1, and "existe_nic" maps to estado 6 plus NIC_EXISTE. Any
                // other text, or a non-successful status, sends FAIL. A successful response with a
                // null body sends no end broadcast at all.
                if (response.isSuccessful) {
                    response.body()?.let {mensaje ->
                        if (mensaje.mensaje == "ok") {
                            Timber.v("enviarDatos:onResponse: Retornado ok")
                            peticion.idServer = mensaje.id
                            peticion.estado = 1
                            val intent =
                                Intent(Actions.END_SEND_REQUEST_DATA_OK)
                            intent.putExtra(Extras.PETICION, peticion)
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        } else if (mensaje.mensaje == "existe_nic") {
                            Timber.v("enviarDatos:onResponse: Retornado ok y existe_nic")
                            peticion.idServer = mensaje.id
                            peticion.estado = 6
                            val intent =
                                Intent(Actions.END_SEND_REQUEST_DATA_OK)
                            intent.putExtra(Extras.PETICION, peticion)
                            intent.putExtra(Extras.NIC_EXISTE, true)
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        } else {
                            LocalBroadcastManager.getInstance(
                                applicationContext
                            ).sendBroadcast(
                                Intent(Actions.END_SEND_REQUEST_DATA_FAIL)
                            )
                        }
                    }
                } else {
                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                        Intent(Actions.END_SEND_REQUEST_DATA_FAIL)
                    )
                }
            }

            // Transport and conversion failures end here and become a FAIL broadcast; the request
            // is not retried.
            override fun onFailure(call: Call<Mensaje>, t: Throwable) {
                t.printStackTrace()
                LocalBroadcastManager.getInstance(
                    applicationContext
                ).sendBroadcast(
                    Intent(Actions.END_SEND_REQUEST_DATA_FAIL)
                )
            }

        })
    }
}
