/*
 * Describes the app's HTTP API as a Retrofit interface: each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Most methods POST form-url-encoded
 * fields to the same script, OMM_scr.php, and the "accion" field tells the server which operation
 * to run. A few use other scripts, and two send an object as the request body through @Body, so
 * the configured converter decides how that body is written. Each reply is deserialized into the
 * method's declared return type, so a request that returns a different shape will fail to parse.
 * Paths are relative to the Retrofit base URL unless the annotation holds an absolute URL.
 */
package sas.sipremcol.co.solscr.data.remote.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import sas.sipremcol.co.solscr.data.remote.responses.AppVersion
import sas.sipremcol.co.solscr.data.remote.responses.ErrorAndMessage
import sas.sipremcol.co.solscr.data.remote.responses.InitialValidationsResponse
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMaterialsResponse
import sas.sipremcol.co.solscr.data.remote.responses.OnlyMessage
import sas.sipremcol.co.solscr.data.remote.responses.Respuesta
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaArrayOrdenes
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaLogin
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaOpenOrdenes
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPedirTablasSipremOff
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPrincipalPreguntasSeguridad
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaPrincipalRespuestasSeguridad
import sas.sipremcol.co.solscr.data.remote.responses.RespuestaVerificarUsuario
import sas.sipremcol.co.solscr.data.remote.responses.ServerDate
import sas.sipremcol.co.solscr.data.remote.responses.SessionState
import sas.sipremcol.co.solscr.data.remote.responses.SyncNotifications
import sas.sipremcol.co.solscr.domain.models.PaqueteOrdenesRealizadas
import sas.sipremcol.co.solscr.domain.models.PeticionOrden

/**
 * Api Service de Retrofit de la aplicación
 */
interface SipremWebService {

    // prevalidaciones iniciales
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun getInitialValidations(
        @Field("accion") action: String,
        @Field("version") version: String
    ): Call<InitialValidationsResponse>

    // cerrar sesión y notificar logout
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun sendLogout(
        @Field("accion") action: String,
        @Field("user") username: String,
        @Field("contrata") company: String,
        @Field("token") token: String,
        @Field("imei") imei: String,
        @Field("os_version") osVersion: String,
        @Field("api_level") apiLevel: String,
        @Field("device") device: String,
        @Field("model") model: String,
        @Field("product") product: String,
    ): Call<OnlyMessage>

    // Información de los estados disponibles para iniciar sesión
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun getSessionStates(@Field("accion") action: String): Call<List<SessionState>>

    // Información de la fecha del servidor
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun getServerDate(@Field("accion") action: String): Call<ServerDate>

    // Obtención de la versión mas reciente de la app
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun getAppVersion(@Field("accion") action: String): Call<AppVersion>

    // Acceso a la aplicación con datos de sesion y datos del dispositivo
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarLogin(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("pass") contrasena: String,
        @Field("cod") codigo: String,
        @Field("token") token: String,
        @Field("version") version: String,
        @Field("imei") imei: String,
        @Field("os_version") osVersion: String,
        @Field("api_level") apiLevel: String,
        @Field("device") device: String,
        @Field("model") model: String,
        @Field("product") product: String,
        @Field("estado") stateId: Int
    ): Call<RespuestaLogin>

    /**
     * Sends a single "datos" string together with "accion". Retrofit percent-encodes both values,
     * so the caller passes plain text, and the reply is parsed as Mensaje.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarDatosCadena(
        @Field("accion") accion: String,
        @Field("datos") datos: String
    ): Call<Mensaje>

    @FormUrlEncoded
    @POST("http://203.0.113.10/siprem/vistas/OMM.php")
    fun enviarExceciones(
        @Field("accion") accion: String,
        @Field("datos") datos: String
    ): Call<Mensaje>

    /**
     * Only "valores" has encoded = true, so Retrofit sends it without percent-encoding and the
     * caller must pass text that is already URL-encoded. A raw "&" or "=" in it would split the
     * form body into extra fields, while "tipo", "tabla" and "bd" are still encoded normally.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarTabla(
        @Field("accion") accion: String,
        @Field("tipo") tipo: String,
        @Field("valores", encoded = true) valores: String,
        @Field("tabla") tabla: String,
        @Field("bd") baseDeDatos: String
    ): Call<Mensaje>

    /**
     * The image list travels as one String field, so the caller must join or serialize the list
     * into a single value before the call. "fecha" is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarListaDeImagenes(
        @Field("accion") accion: String,
        @Field("contrata") contrata: String,
        @Field("listaImagenes") listaImagenes: String,
        @Field("tecnico") tecnico: String,
        @Field("fecha") fecha: String
    ): Call<Mensaje>

    /**
     * Asks for one table by name for a user, and the "bd" field carries the value passed as
     * empresa. The reply is parsed as RespuestaOpenOrdenes.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirTabla(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("tabla") tabla: String
    ): Call<RespuestaOpenOrdenes>

    /**
     * Sends the same four fields as pedirOrdenesNuevas and uses the same response type. The server
     * can only tell the two apart by the "accion" value, so that value must match the intended
     * operation.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarOrdenesActuales(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("ordenes") ordenes: String
    ): Call<RespuestaArrayOrdenes>

    /**
     * "peticiones" is a single String, so any list of requests must be serialized by the caller.
     * The reply uses the Respuesta model, not Mensaje.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarPeticionesOrdenesActuales(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("peticiones") peticiones: String
    ): Call<Respuesta>

    /**
     * Posts to a different script than most methods and sends no "accion" field. The user goes
     * under the key "username", not "user", so both field names must match what this script reads.
     */
    @FormUrlEncoded
    @POST("webservice_off/tablas2_scr.php")
    fun pedirTodasLasTablasSipremOff(
        @Field("username") usuario: String,
        @Field("bd") empresa: String,
    ): Call<RespuestaPedirTablasSipremOff>

    /**
     * Has the same field names as enviarOrdenesActuales, and only the "accion" value chosen by the
     * caller makes this a request for new orders.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirOrdenesNuevas(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("ordenes") orden: String
    ): Call<RespuestaArrayOrdenes>

    /**
     * Has the same fields again as the two order calls above but expects a Mensaje reply. Passing
     * an "accion" whose reply is an order array would fail to parse here.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun confirmarAsignadoYDesasignado(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("ordenes") orden: String
    ): Call<Mensaje>

    /**
     * The value passed as datos is sent under the key "usuario". updateToken sends the same three
     * field names but parses the reply as OnlyMessage, so the model depends on which method is
     * used.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarToken(
        @Field("accion") accion: String,
        @Field("usuario") datos: String,
        @Field("token") token: String
    ): Call<Mensaje>

    //region enviarInformeError
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarInformeError(
        @Field("accion") accion: String,
        @Field("nombrebd") nombrebd: String,
        @Field("descripcion") descripcion: String,
        @Field("fecha") fecha: String,
        @Field("usuario") usuario: String,
        @Field("empresa") empresa: String,
        @Field("tipo") tipo: String,
        @Field("tipo_id") tipo_id: Int,
        @Field("telefono") telefono: String
    ): Call<Mensaje>
    //endregion enviarInformeError

    //region webservice_off/peticion_orden.php
    @POST("webservice_off/peticion_orden.php")
    fun pedirGenerarOrden(@Body peticionOrden: PeticionOrden): Call<Mensaje>
    //endregion webservice_off/peticion_orden.php

    //region pedirMensajesNuevos
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirMensajesNuevos(
        @Field("accion") accion: String,
        @Field("tecnico") tecnico: String,
        @Field("bd") empresa: String,
        @Field("mensajes") datos: String
    ): Call<List<MensajeTecnico>>
    //endregion

    //region webservice_off/recibirOrdenes.php
    @POST("webservice_off/recibirOrdenes.php")
    fun enviarPaqueteOrdenesRealizadas(@Body tablasAndDatos: PaqueteOrdenesRealizadas): Call<Mensaje>
    //endregion

    //region Send SMS
    @FormUrlEncoded
    @POST("webservice_off/send_sms/index.php")
    fun verificarUsuario(
        @Field("usuario") user: String,
        @Field("telefono") phone: String,
    ): Call<RespuestaVerificarUsuario>
    //endregion

    //region enviarCambioPass
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun enviarCambioPass(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("nuevaPass") nuevaPass: String
    ): Call<Mensaje>
    //endregion enviarCambioPass

    //region RespuestaArraySeguridad
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirTablaPreguntas(
        @Field("accion") accion: String,
        @Field("bd") empresa: String,
        @Field("tabla") tabla: String
    ): Call<RespuestaPrincipalPreguntasSeguridad>

    /**
     * Sends the same fields as pedirTablaPreguntas, and only the return type differs. Gson parses
     * strictly by that type, so the "accion" and "tabla" values passed must yield answer rows, not
     * question rows.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirTablaRespuestas(
        @Field("accion") accion: String,
        @Field("bd") empresa: String,
        @Field("tabla") tabla: String
    ): Call<RespuestaPrincipalRespuestasSeguridad>

    /**
     * Adds a "user" field to the answers request and shares its response type with
     * pedirTablaRespuestas, so both replies must have the same JSON shape.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun pedirTablaRespuestaUsuario(
        @Field("accion") accion: String,
        @Field("user") usuario: String,
        @Field("bd") empresa: String,
        @Field("tabla") tabla: String
    ): Call<RespuestaPrincipalRespuestasSeguridad>
    //endregion RespuestaArraySeguridad

    //region pedir cambio de password
    @FormUrlEncoded
    @POST("public/cambiarPass.php")
    fun pedirCambioPass(
        @Field("accion") accion: String,
        @Field("usuario") usuario: String,
    ): Call<Mensaje>

    //endregion

    //region Sincronización de Notificaciones y Movimientos de Material
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun requestPendingNotifications(
        @Field("accion") action: String,
        @Field("codtecnico") code: String,
        @Field("basedatos") database: String
    ): Call<String>

    /**
     * Identifies the technician by both "codtecnico" and "nif" and parses the reply as
     * SyncNotifications, unlike the pending-notifications request above, which returns raw text.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun syncNotifications(
        @Field("accion") action: String,
        @Field("codtecnico") technicianCode: String,
        @Field("nif") nif: String,
        @Field("basedatos") database: String
    ): Call<SyncNotifications>

    /**
     * "albaran" selects which notification's status the server updates. A Call<String> reply needs
     * a Retrofit converter that can produce a plain String.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun updateNotificationStatusFromServer(
        @Field("accion") action: String,
        @Field("codtecnico") technicianCode: String,
        @Field("nif") nif: String,
        @Field("basedatos") database: String,
        @Field("albaran") albaran: String
    ): Call<String>

    /**
     * Has the same eight fields as requestMaterialMovementAccept, so a refusal differs only by the
     * "accion" and "respuesta" values the caller sends. The reply here is read as plain text.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun requestMaterialMovementRefused(
        @Field("accion") action: String,
        @Field("respuesta") response: String,
        @Field("codtecnico") code: String,
        @Field("nif") nif: String,
        @Field("albaran") delivery: String,
        @Field("basedatos") database: String,
        @Field("tipo_mov") deliveryType: String,
        @Field("codcliente_receptor") receptor: String
    ): Call<String>

    /**
     * Sends the same fields as the refusal call, but the reply is parsed into
     * OnlyMaterialsResponse. Changing the server's accept reply therefore means updating that
     * model, not just this signature.
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun requestMaterialMovementAccept(
        @Field("accion") action: String,
        @Field("respuesta") response: String,
        @Field("codtecnico") code: String,
        @Field("nif") nif: String,
        @Field("albaran") delivery: String,
        @Field("basedatos") database: String,
        @Field("tipo_mov") deliveryType: String,
        @Field("codcliente_receptor") receptor: String
    ): Call<OnlyMaterialsResponse>
    //endregion Sincronización de Notificaciones y Movimientos de Material

    //region Acciones sincronización Tokens y Estados
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun updateToken(
        @Field("accion") action: String,
        @Field("usuario") userNIf: String,
        @Field("token") token: String
    ): Call<OnlyMessage>

    /**
     * "estado" is a String here while enviarLogin sends it as an Int, and form encoding turns both
     * into text. Both fields of ErrorAndMessage are nullable, so callers must handle a missing
     * "error" or "message".
     */
    @FormUrlEncoded
    @POST("webservice_off/OMM_scr.php")
    fun updateState(
        @Field("accion") action: String,
        @Field("nif") nif: String,
        @Field("estado") estado: String
    ): Call<ErrorAndMessage>
    //endregion Acciones sincronización Tokens y Estados
}
