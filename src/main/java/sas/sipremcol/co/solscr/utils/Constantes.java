/*
 * Holds app-wide values: the server base URL chosen by build flavor, intent action strings,
 * preference and notification keys, web service paths, and helpers that turn step and record codes
 * into display text, build image paths on external storage and generate a random key. The folder
 * methods create directories, while the getRutaDestino methods only build file paths, so folders
 * must be created before files are written there.
 */
package sas.sipremcol.co.solscr.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import sas.sipremcol.co.solscr.BuildConfig;
import timber.log.Timber;

public class Constantes {
    public static String PROVIDER = "sas.sipremcol.co.solscr.provider";

    public static final String BASE_URL_DESARROLLO = "http://203.0.113.10:9004/";
    private static final String BASE_URL_PRODUCCION = "https://produccion.example/";
    /**
     * Obtiene la url base ya sea de desarrollo o produccion. El valor de BuildConfig puede ser
     * cambiado en build.gradle
     */
    public static String getBaseUrl() {
        // A non-null system property "solscr.base_url" overrides both built-in URLs; otherwise the
        // "dev" flavor gets the development URL and every other flavor the production one.
        if (System.getProperty("solscr.base_url") != null) return System.getProperty("solscr.base_url");
        if(BuildConfig.FLAVOR.equals("dev"))
            return BASE_URL_DESARROLLO;
        else
            return BASE_URL_PRODUCCION;
    }
    public static String CALL_LOGIN = "login";

    /**
     * TAG: Identificador utilizado para el log caat
     */
    public static final String TAG = "constantes";
    /**
     * TAG_ERROR: Identificador utilizado para errores
     */
    public static final String TAG_ERROR = "error_encontrado";

    /**
     * Intents are matched on the exact string, so sender and receiver must use the same constant.
     */
    public static final String ACTION_RUN_SERVICE_SEND_ORDERS =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES";
    public static final String ACTION_RUN_SERVICE_SEND_ORDERS_RESCHEDULED =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS";

    public static final String ACTION_RUN_SERVICE_REQUEST_ORDERS =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ORDENES";

    public static final String ACTION_RUN_SERVICE_SEND_IMAGES =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES";
    public static final String ACTION_RUN_SERVICE_SEND_IMAGES_WITHOUT_RESTRICTION =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES";

    public static final String ACTION_UPDATE_NOTIFICATIONS_LIST =
            "sas.sipremcol.co.sol.services.action.UPDATE_NOTIFICATIONS_LIST";
    public static final String ACCION_ACTUALIZAR_LISTA_ORDENES =
            "com.example.dev.contador.manipularimagen.services.extra.ACTUALIZAR_LISTA";
    public static final String ACCION_ACTUALIZAR_LISTA_IMAGENES =
            "com.example.dev.contador.manipularimagen.services.extra.ACCION_ACTUALIZAR_LISTA_IMAGENES";

    public static final String ACCION_ENVIAR_LOGS = "com.example.dev.contador.manipularimagen.services.extra.ACCION_ENVIAR_LOGS";
    public static final String ACCION_INICIO_ENVIAR_ORDENES =
            "com.example.dev.contador.manipularimagen.services.extra.INICIO_ENVIAR_ORDENES";
    public static final String ACCION_INICIO_ENVIAR_ORDENES_REPROGRAMADAS =
            "com.example.dev.contador.manipularimagen.services.extra.INICIO_ENVIAR_ORDENES_REPROGRAMADAS";
    public static final String ACCION_FIN_ENVIAR_ORDENES =
            "com.example.dev.contador.manipularimagen.services.extra.ACCION_FIN_ENVIAR_ORDENES";
    public static final String ACCION_ENVIAR_BD =
            "com.example.dev.contador.manipularimagen.services.extra.ACCION_FIN_ENVIAR_BD";
    public static final String ACCION_INICIO_SYNC =
            "com.example.dev.contador.manipularimagen.services.extra.INICIO_SYNC";
    public static final String ACCION_FIN_EXITOSO_SYNC =
            "com.example.dev.contador.manipularimagen.services.extra.FIN_EXITOSO_SYNC";
    public static final String ACCION_ERROR_SYNC =
            "com.example.dev.contador.manipularimagen.services.extra.ERROR_SYNC";
    public static final String ACCION_ERROR_PERMISOS_SYNC =
            "com.example.dev.contador.manipularimagen.services.extra.ERROR_PERMISOS_SYNC";
    public static final String ACCION_ERROR_CAPTURADO_SQLITECONSTRAINT =
            "com.example.dev.contador.manipularimagen.services.extra.ERROR_CAPTURADO_SQLITECONSTRAINT";

    public static final String ACCION_ENVIAR_LISTA_IMAGENES =
            "com.example.dev.contador.manipularimagen.services.extra.ACCION_ENVIAR_LISTA_IMAGENES";
    public static final String ACCION_RUN_SYNC =
            "com.example.dev.contador.manipularimagen.services.extra.RUN_SYNC";

    public static final String ACTION_UPDATE_MATERIALS_LIST =
            "com.example.dev.contador.manipularimagen.services.extra.ACTION_UPDATE_MATERIALS";


    /**
     * Action strings for the states of the image sending sync: start, running, success, general
     * error and permission error.
     */
    public interface SendImageActions {
        String START_SYNC =
                "sas.sipremcol.co.sol.services.extra.START_SYNC";
        String RUN_SYNC =
                "sas.sipremcol.co.sol.services.extra.RUN_SYNC";
        String END_SYNC_SUCCESS =
                "sas.sipremcol.co.sol.services.extra.END_SYNC_SUCCESS";
        String ERROR_SYNC =
                "sas.sipremcol.co.sol.services.extra.ERROR_SYNC";
        String ERROR_PERMISSIONS_SYNC =
                "sas.sipremcol.co.sol.services.extra.ERROR_PERMISSIONS_SYNC";
    }

    public interface Preferencias {
        String PREFERENCIA_TUTORIAL = "tutoriales";
        String MOSTRAR_TUTORIAL_USO = "mostrar_tutorial_uso_2018_11_14";
    }

    public interface Notificaciones {
        String CHANNEL_ID = "sas.sipremcol.co.sol.idchannlenoti";
        String CHANNEL_DESCRIPTION = "Notificaciones de Siprem Sol";
    }

    /**
     * Descripciones de codigos de pasos utilizados en las ordenes de trabajo
     */
    public static String getDescripcionPaso(String codigo) {
        String descripcion_paso;

        // An unknown code comes back unchanged: "TL" gives "Toma de Lectura" and "XX" gives "XX".
        // A null code throws NullPointerException, as any switch on a null String does.
        switch (codigo) {
            case "LM":
                descripcion_paso = "Levantamiento de Medidor";
                break;
            case "RM":
                descripcion_paso = "Revisión de Medidor";
                break;
            case "CM":
                descripcion_paso = "Colocación de Medidor";
                break;
            case "RI":
                descripcion_paso = "Levantamiento de Irregularidad";
                break;
            case "SS":
                descripcion_paso = "Suspensión Servicio";
                break;
            case "MDV":
                descripcion_paso = "Meterial Retirado";
                break;
            case "RDO":
                descripcion_paso = "Captura Datos Amarre Cliente-Trafo";
                break;
            case "CMX":
                descripcion_paso = "Colocaión Medidor Req. Suministro";
                break;
            case "RS":
                descripcion_paso = "Revisión de Suministro";
                break;
            case "RCS":
                descripcion_paso = "Reconexión Servicio";
                break;
            case "TL":
                descripcion_paso = "Toma de Lectura";
                break;
            case "VS":
                descripcion_paso = "Verificación del Suministro";
                break;
            case "VM":
                descripcion_paso = "Verificación del Medidor";
                break;
            case "RA":
                descripcion_paso = "Revisión Averia";
                break;
            default:
                descripcion_paso = codigo;
                break;
        }

        return descripcion_paso;
    }

    /**
     * Obtiene el texto que debe aparecer en la cabecera de las paginas 1 de las actas
     */
    public static String getTipoActa(String tipoActa) {
        String tipo;

        // Only "PQR" and "SCR" have a heading; any other value gives an empty string, and null
        // throws NullPointerException. The leading spaces and line breaks lay the heading out over
        // several lines.
        switch (tipoActa) {
            case "PQR":
                tipo = "       ACTA DE REVISIÓN E \n     INSTALACIÓN ELÉCTRICA\n         MEDIDA DIRECTA";
                break;
            case "SCR":
                tipo = "       ACTA DE SUSPENCIÓN\n       CORTE Y RECONEXIÓN";
                break;

            default:
                tipo = "";
                break;
        }

        return tipo;
    }

    /**
     * Starts and ends with a slash because it is concatenated straight after the storage root and
     * before a file name; the leading dot marks the folder as hidden by the usual dot-file
     * convention.
     */
    public static final String NOMBRE_CARPETA_IMAGENES = "/.SipremImagenes/";

    /**
     * Permite crear este directorio si no ha sido creado previamente, en almacenamiento externo.
     */
    public static void crearRutaCarpetaImg () {
        crearRutaCarpetaImg(NOMBRE_CARPETA_IMAGENES);
    }

    /**
     * mkdir creates only the last folder level and its result is ignored, so a missing parent
     * leaves the folder uncreated without any error.
     */
    private static void crearRutaCarpetaImg (String rutaNombreCarpeta) {
        File imagesDir = new File(Environment.getExternalStorageDirectory()
                .toString() + rutaNombreCarpeta);

        if (!imagesDir.exists()) {
            imagesDir.mkdir();
        }

        // The variable is reused for a ".nomedia" file inside the folder; Android's media scanner
        // skips folders holding that file, which keeps these images out of media galleries.
        imagesDir = new File(Environment.getExternalStorageDirectory()
                .toString() + rutaNombreCarpeta + ".nomedia");

        // An IOException is printed, not thrown, so callers cannot tell whether either step
        // worked.
        try {
            if (!imagesDir.exists() && imagesDir.createNewFile())
                Timber.tag(TAG).v("Archivo .nomedia no creado");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getRutaDestinoImg (String nombreImg) {
        return getRutaDestinoImg(NOMBRE_CARPETA_IMAGENES, nombreImg);
    }

    /**
     * Only builds the path and appends ".png": "foto1" gives the storage root followed by
     * "/.SipremImagenes/foto1.png". Nothing is created or checked.
     */
    private static File getRutaDestinoImg (String rutaNombreCarpeta, String nombreImg) {
        return new File(Environment.getExternalStorageDirectory().toString() + rutaNombreCarpeta
                + nombreImg + ".png");
    }

    /**
     * Genera una clave aleatoria
     */
    public static String generarClaveAleatoria () {
        // Index is the digit, so 0 maps to A and 9 to J.
        final String[] ABC = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};

        // nextInt(100000000) gives 0 to 99999999, so after adding 1 the number is 1 to 100000000
        // and its text has 1 to 9 digits, with no leading zero.
        String clave = "" + (new SecureRandom().nextInt(100000000) + 1);
        StringBuilder sb =  new StringBuilder(clave);

        // Each replacement swaps one character for one, so indexes in sb stay aligned with clave.
        // Example: 4721 becomes "E7C1", since positions 0 and 2 hold 4 and 2, which map to E and
        // C.
        for (int i=0 ; i < clave.length() ; i++) {
            if (i%2 == 0) { // En posiciones pares se reemplaza el digito por una letra
                int numero = Integer.parseInt(""+clave.charAt(i));
                sb.replace(i, (i+1), ABC[numero]);
            }
        }

        Timber.tag(TAG).v("Clave aleatoria generada");
        return sb.toString();
    }

    /**
     * Rutas web creadas
     */
    static String RUTA_ENVIO_BD = "webservice_off/upload_bd.php";
    /**
     * This path and RUTA_ENVIO_BD have package access only, unlike the public paths below.
     */
    static String RUTA_ENVIO_IMAGENES = "webservice_off/upload_images.php";
    public static final String RUTA_PETICION_ORDEN = "webservice_off/peticion_orden.php";
    public static final String RUTA_ENVIO_SMS_RESTABLECER_PASS = "webservice_off/send_sms/index.php";
    public static final String RUTA_CAMBIAR_PASS = "public/cambiarPass.php";
    public static final String RUTA_ENVIO_IMAGENES_PETICION_ORDEN = "webservice_off/upload_images_peticion_orden.php";
    public static final String RUTA_SIPREM_OFF_RECIBIR_ORDENES = "webservice_off/recibirOrdenes.php";
    public static final String RUTA_SIPREM_OFF_TABLAS = "webservice_off/tablas2_scr.php";
    public static final String RUTA_OMM = "webservice_off/OMM_scr.php";

    /**
     * Nombre de la carpeta que se creara en el almacenamiento del dispositivo, para
     * almacenar las imagenes de las peticiones de orden.
     */
    private static final String NOMBRE_CARPETA_IMAGENES_PEDIR_ORDEN = "/.SipremImagenes/Generar/";

    /**
     * Permite crear este directorio si no ha sido creado previamente, en almacenamiento externo.
     */
    public static void crearRutaCarpetaImgPedirOrdenes () {
        // Creates only the Generar level, so it succeeds only once the parent image folder exists,
        // for example after crearRutaCarpetaImg().
        crearRutaCarpetaImg(NOMBRE_CARPETA_IMAGENES_PEDIR_ORDEN);
    }

    public static String getRutaCarpetaImgPedirOrden () {
        // Ends with a slash, so a file name can be appended directly.
        return Environment.getExternalStorageDirectory().toString()
                + NOMBRE_CARPETA_IMAGENES_PEDIR_ORDEN;
    }

    /**
     * Same ".png" naming as getRutaDestinoImg, placed in the Generar subfolder.
     */
    public static File getRutaDestinoImgPedirOrden (String nombreImg) {
        return getRutaDestinoImg(NOMBRE_CARPETA_IMAGENES_PEDIR_ORDEN, nombreImg);
    }
}
