/*
 * Uploads locally stored images that the database marks as "no_enviada", on the IntentService
 * worker thread, when the intent carries the image-sending action. execute opens the database
 * manager, queries the pending images and hands them to sendImages. sendImages runs on the IO
 * dispatcher: it uploads each image, saves its new state and reposts a foreground notification
 * showing progress. After a successful upload it broadcasts list-refresh actions locally, and when
 * the order changes from the previous image it also starts the service that sends executed orders.
 * The database manager field is set in execute and read by sendImages, so execute has to run
 * first.
 */
package sas.sipremcol.co.solscr.infrastructure.intent

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.domain.models.Imagen
import sas.sipremcol.co.solscr.infrastructure.managers.ManagerEnviarImagenes
import sas.sipremcol.co.solscr.utils.Constantes
import sas.sipremcol.co.solscr.utils.EnviarImagen
import timber.log.Timber

class SendImagesIntentService :
    IntentService(SendImagesIntentService::class.java.simpleName) {
    /**
     * Created anew for each handled intent in execute, then handed to images and to the upload
     * helper in sendImages.
     */
    private var appDatabaseManager: AppDatabaseManager? = null

    /**
     * A null intent is ignored, so nothing is queried or sent.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            execute(intent)
        }
    }


    private fun execute(intent: Intent) {
        // runBlocking keeps the worker thread busy until both passes finish, so onHandleIntent
        // returns only after all the uploads end.
        runBlocking {
            appDatabaseManager = AppDatabaseManager(applicationContext)
            // A null action becomes the text "null", which matches neither branch, so nothing is
            // sent.
            val action = intent.action.toString()
            if (action == "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES") {
                ManagerEnviarImagenes.iniciarServicio(applicationContext)
                val imagenes: ArrayList<Imagen> =
                    appDatabaseManager!!.getImagenes(
                        "estado = ?",
                        arrayOf("no_enviada")
                    )
                sendImages(imagenes)
            }

            // A second pass picks up the images still pending after the first one
            if (action == "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES") {
                ManagerEnviarImagenes.iniciarServicio(applicationContext)
                val imagenes: ArrayList<Imagen> = appDatabaseManager!!.getImagenes(
                    "estado = ?",
                    arrayOf("no_enviada")
                )
                sendImages(imagenes)
            }
        }

    }

    /**
     * i counts only successful uploads, while total is the size of the list. With 5 images of
     * which 3 upload, the last notification reads "Enviando... (3/5)" with the bar at 3 of 5.
     */
    private suspend fun sendImages(arrayList: ArrayList<Imagen>) {
        withContext(Dispatchers.IO) {
            var builder = NotificationCompat.Builder(applicationContext, "sas.sipremcol.co.sol.idchannlenoti")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle("Enviando imagenes")
                .setContentText("Procesado...")
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26 on. Creating a channel again with the
            // same id does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "sas.sipremcol.co.sol.idchannlenoti",
                    "Notificaciones de Siprem Sol",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "Notificaciones de Siprem Sol"
                notificationManager.createNotificationChannel(channel)
            }
            var i = 0
            val total = arrayList.size
            for (index in 0 until total) {
                val imagen = arrayList[index]
                Timber.v("Imagen a enviar: %s - %s - %s", imagen.paso, imagen.estado, imagen.ruta)
                try {
                    val imagenOriginal = File(imagen.ruta)
                    // A missing file is marked "ruta_nula" and saved through the database manager,
                    // which is attached to the image here.
                    if (!imagenOriginal.exists()) {
                        imagen.estado = "ruta_nula"
                        imagen.appDatabaseManager = appDatabaseManager
                        imagen.update()
                    }
                    val imagenComprimida = File(
                        imagen.ruta
                    )
                    // The compressed path is set to the original path, so the upload helper reads
                    // the original file.
                    imagen.rutaComprimida = imagen.ruta
                    val b = EnviarImagen.subirArchivo(
                        imagen,
                        appDatabaseManager
                    )
                    // Only on a successful upload is the state set to "enviada" and saved, and
                    // only then are the broadcasts below sent.
                    if (b) {
                        i++
                        imagen.estado = "enviada"
                        imagen.update()
                        if (imagen.nombre == "Tecnico" ||
                            imagen.nombre == "Usuario" ||
                            imagen.nombre == "Testigo" ||
                            imagen.nombre == "Tec. Part."
                        ) {
                        }
                        // This fires when this image's order differs, ignoring case, from the
                        // image just before it, and only from index 2 on. With orders A, A, B, it
                        // fires at index 2.
                        if (index > 1 && !imagen.orden.equals(
                                arrayList[index - 1].orden, ignoreCase = true
                            )
                        ) {
                            val sendOrders = Intent(
                                applicationContext,
                                EnviarOrdenesEjecutadasIntentServices::class.java
                            )
                            sendOrders.action = "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES"
                            startService(sendOrders)
                            val buton = Intent(
                                Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES
                            )
                            buton.action = Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES
                            LocalBroadcastManager.getInstance(applicationContext)
                                .sendBroadcast(buton)
                        }
                        // The intent is built with the orders action, but its action is then
                        // replaced, so only receivers of ACCION_ACTUALIZAR_LISTA_IMAGENES get it.
                        val actualizarListaImagenes = Intent(
                            Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES
                        )
                        actualizarListaImagenes.action =
                            Constantes.ACCION_ACTUALIZAR_LISTA_IMAGENES
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(actualizarListaImagenes)
                    }

                    builder.setProgress(total, i, false)
                    builder.setContentText("Enviando... ($i/$total)")
                    // This runs after every image, successful or not, and reposts notification 123
                    // with the current count.
                    startForeground(123, builder.build())
                } catch (exc: NullPointerException) {
                    Timber.e(
                        " exc File de la imagen original nula imagen %s - %s",
                        imagen.nombre,
                        imagen.paso
                    )
                    exc.printStackTrace()
                    // When a null reference is hit during the steps above, the image is marked
                    // "ruta_nula" and saved, and the loop moves on to the next image.
                    imagen.estado = "ruta_nula"
                    imagen.update()
                }
            }
        }
    }
}
