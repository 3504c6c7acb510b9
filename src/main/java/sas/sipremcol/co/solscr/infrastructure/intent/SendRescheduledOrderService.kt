/*
 * Sends the rescheduled orders not yet sent to the web service as one package, but only for
 * intents with the rescheduled-orders action and only while a network is available. onHandleIntent
 * posts a foreground notification, opens the database manager and calls sendPackageOfOrders. That
 * method stamps dateSent and builds the package through getPaqueteOrdenesRealizadas, which reads
 * the unsent rows and serializes each order's table rows as text through getInfoDeOrden. It then
 * records the package JSON in the database and posts it synchronously. On an "ok" reply it marks
 * the orders sent, sets each order's state to 11 and broadcasts a refresh of the order list.
 */
package sas.sipremcol.co.solscr.infrastructure.intent

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.database.Cursor
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.Regex
import retrofit2.Response
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance
import sas.sipremcol.co.solscr.domain.models.DatosOrden
import sas.sipremcol.co.solscr.domain.models.DatosTabla
import sas.sipremcol.co.solscr.domain.models.PaqueteOrdenesRealizadas
import sas.sipremcol.co.solscr.utils.Constantes
import sas.sipremcol.co.solscr.utils.ManagerLogin
import sas.sipremcol.co.solscr.utils.NetworkUtils
import timber.log.Timber

class SendRescheduledOrderService :
    IntentService(SendRescheduledOrderService::class.java.simpleName) {
    /**
     * Set at the start of each send. The package carries it, and both insertarPaqueteEnviado calls
     * use it, so the request record and the response record share one timestamp.
     */
    private var dateSent = ""

    /**
     * Created per intent in onHandleIntent before sendPackageOfOrders runs. The other methods
     * dereference it with !!, so they only work after that point.
     */
    private var appDatabaseManager: AppDatabaseManager? = null

    override fun onHandleIntent(intent: Intent?) {
        // Intents with any other action, or with none, are dropped without a log entry.
        if (intent != null && "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS" == intent.action) {
            // Without a network, the run is only logged. The orders stay unsent, so a later run
            // picks them up.
            if (NetworkUtils.areNetworkAvailable(applicationContext)) {
                val mNotifyManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                val mBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(this, "sas.sipremcol.co.sol.idchannlenoti")
                appDatabaseManager = AppDatabaseManager(this)

                mBuilder.setSmallIcon(android.R.drawable.stat_sys_upload)
                mBuilder.setContentTitle("Enviando datos")
                mBuilder.setContentText("Procesando ...")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "sas.sipremcol.co.sol.idchannlenoti",
                        "Notificaciones de Siprem Sol",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    channel.description = "Notificaciones de Siprem Sol"
                    mNotifyManager.createNotificationChannel(channel)
                }
                // The notification keeps its "Procesando ..." text, since nothing in this service
                // updates it afterwards.
                startForeground(334, mBuilder.build())

                sendPackageOfOrders()

            } else {
                Timber.e("No hay conexción a internet, deteniendo el servicio")
            }
        }
    }


    private fun sendPackageOfOrders() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Must be set before the package is built, because getPaqueteOrdenesRealizadas passes
        // dateSent into the package.
        dateSent = simpleDateFormat.format(Date())
        val paqueteOrdenesRealizadas = getPaqueteOrdenesRealizadas()
        val webServiceApi: SipremWebService = WebServiceInstance.getWebService("SendOrdersRescheduledIntentService")
        val gSon = Gson()
        val jsonToPrint = gSon.toJson(paqueteOrdenesRealizadas)
        // The request JSON is recorded before the emptiness check, so even a run with no orders
        // leaves a record.
        appDatabaseManager!!.insertarPaqueteEnviado(jsonToPrint, dateSent)
        val datos = paqueteOrdenesRealizadas.datos
        // With no unsent rescheduled orders, no request is made.
        if (datos.isNotEmpty()) {
            val call = webServiceApi.enviarPaqueteOrdenesRealizadas(paqueteOrdenesRealizadas)
            val response: Response<Mensaje>
            try {
                // execute blocks the worker thread until the reply arrives. An IOException skips
                // every state change, so the same orders are read again as unsent on the next run.
                response = call!!.execute()
                val respuestaWS = response.body()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val currentDateAndTime = simpleDateFormat.format(Date())
                // With a null body and code 500, the record reads "Mensaje nulo  - Coddigo 500 -
                // recibido a las " followed by the time.
                appDatabaseManager!!.insertarPaqueteEnviado(
                    (if (respuestaWS != null) gSon.toJson(respuestaWS) else "Mensaje nulo ") + " - Coddigo " + response.code() + " - recibido a las " + currentDateAndTime,
                    dateSent
                )
                respuestaWS?.let {
                    Timber.e("Recibió respuesta %s", it.mensaje)
                    // Only the exact message "ok" marks the orders sent. Any other message, or a
                    // null body, leaves them unsent.
                    if (it.mensaje == "ok") {
                        // The inner it is each DatosOrden, so the list holds the order numbers of
                        // the package.
                        appDatabaseManager!!.ordenesReprogramadas()
                            .changeStateToSent(paqueteOrdenesRealizadas.datos.map { it.orden })

                        for (datoOrden in paqueteOrdenesRealizadas.datos) {
                            val orden = datoOrden.orden
                            // Entries without an order number are skipped when setting state 11.
                            if (orden != null) {
                                appDatabaseManager!!.cambiaEstadoOrden(
                                    orden,
                                    11
                                )
                            }
                        }
                        val intent = Intent(
                            Constantes.ACCION_ACTUALIZAR_LISTA_ORDENES
                        )
                        LocalBroadcastManager.getInstance(applicationContext)
                            .sendBroadcast(intent)
                    }

                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one DatosOrden per unsent rescheduled row, with the logged-in user and company. Each
     * entry gets an empty fourth field, and its table data comes from getInfoDeOrden.
     */
    private fun getPaqueteOrdenesRealizadas(): PaqueteOrdenesRealizadas {
        val usuario = ManagerLogin.getUsuarioLogueado(applicationContext)
        val empresa = ManagerLogin.getEmpresa(applicationContext)
        val ordenesReprogramadas = appDatabaseManager!!.ordenesReprogramadas()
            .getAllNotSent()
        val datosOrdenes = ArrayList<DatosOrden>()
        for (ordenReprogramada in ordenesReprogramadas) {
            val orden: String = ordenReprogramada.num_orden
            val arrayList = getInfoDeOrden(orden)
            val datosOrden = DatosOrden(
                ordenReprogramada.num_orden,
                ordenReprogramada.lote,
                ordenReprogramada.getFecha_reprogramacion(),
                "",
                arrayList
            )
            datosOrdenes.add(datosOrden)
        }

        // dateSent is the value the caller set just before, so the package and the log records
        // match.
        return PaqueteOrdenesRealizadas(datosOrdenes, empresa, usuario, dateSent)
    }

    /**
     * Returns one DatosTabla per listed table. Its text holds the rows matching the order,
     * serialized as "(v1, v2, ...), (v1, v2, ...)". Only the rescheduled-orders table is listed.
     */
    private fun getInfoDeOrden(orden: String): ArrayList<DatosTabla> {
        val arrayList = ArrayList<DatosTabla>()
        val tablasQuies = ArrayList<String>()
        tablasQuies.add(
            DBConstantsHelper.TABLE_ORDENES_REPROGRAMADAS + ":num_orden = ?"
        )

        for (tabla in tablasQuies) {
            // Each entry holds "table:where clause"
            val tabla2 = tabla.split(Regex(":")).toTypedArray()
            val nombreTabla = tabla2[0]
            val where = tabla2[1]
            val cursor: Cursor = appDatabaseManager!!.realizarQuery(
                "SELECT * FROM $nombreTabla WHERE $where",
                arrayOf(orden)
            )
            // With no matching row, nothing is added for this table, and the cursor is still
            // closed below.
            if (cursor.moveToFirst()) {
                var fila = StringBuilder()
                for (i in 0 until cursor.count) {
                    fila.append("(")
                    // Recorre cada columna y coloca su valor en el StringBuilder y agrega una coma
                    for (j in 0 until cursor.columnCount) {
                        val typeOfData = cursor.getType(j)
                        var value: String? = null
                        // A column with a null value yields the text "null", unless its type
                        // reports string, in which case it yields ''.
                        if (cursor.getString(j) == null) {
                            if (typeOfData == Cursor.FIELD_TYPE_STRING) {
                                value = "''"
                            }
                        } else if (cursor.getColumnName(j) == "id" || cursor.getColumnName(
                                j
                            ) == "estado"
                        ) {
                            // The id and estado columns are always written as the text "null",
                            // whatever they hold.
                            value = null
                        } else if (typeOfData == Cursor.FIELD_TYPE_INTEGER) {
                            value = cursor.getInt(j).toString()
                        } else if (typeOfData == Cursor.FIELD_TYPE_FLOAT) {
                            value = cursor.getDouble(j).toString()
                        } else if (typeOfData == Cursor.FIELD_TYPE_STRING) {
                            // Text is wrapped in single quotes, with inner quotes doubled: it's
                            // becomes 'it''s'.
                            value = "'" + escapeQuotes(cursor.getString(j)) + "'"
                        } else {
                            value = "'" + escapeQuotes(cursor.getString(j)) + "'"
                        }
                        fila.append(value)
                            .append(", ")
                    }

                    // Añade los datos de la orden
                    val verOrdenMovil = appDatabaseManager!!.getVerOrdenMovil(
                        orden,
                        ManagerLogin.getUsuarioLogueado(applicationContext)
                    )
                    fila.append("'").append(escapeQuotes(verOrdenMovil.descripcion)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.cliente)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.municipio)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.tarifa)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.dir_ref)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.pot)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.medidor)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.marca)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.lect)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.f_LECT)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.deuda)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.cant_fact)).append("'")
                        .append(", ")
                    fila.append("'").append(escapeQuotes(verOrdenMovil.comentario)).append("'")
                        .append(", ")

                    // Elimina la última coma y espacio y cierra la fila
                    fila = StringBuilder(fila.substring(0, fila.length - 2))
                    fila.append("), ")
                    cursor.moveToNext()
                }
                // Si la fila no está vacía, lo añade a la lista
                if (fila.isNotEmpty()) {
                    // Removes the ", " after the last row. For two rows this leaves "(1, 'a',
                    // ...), (2, 'b', ...)".
                    fila = StringBuilder(fila.substring(0, fila.length - 2))
                    val datosTabla = DatosTabla(nombreTabla, fila.toString())
                    arrayList.add(datosTabla)
                }
            }
            // The cursor is closed for each table, whether or not it had rows.
            cursor.close()
        }
        return arrayList
    }

    /**
     * A null value becomes the text null through toString, and every single quote is doubled.
     */
    private fun escapeQuotes(value: Any?): String = value.toString().replace("'", "''")
}
