/*
 * Groups string constants: a broadcast intent action and, under Network, the API action names,
 * query field names, path names and relative service sub-URLs.
 */
package sas.sipremcol.co.utils.domain

object BaseArgs {
    const val BROADCAST_INTENT_PROTECTED_FAILURE="sas.sipremcol.co.common.PROTECTED_FAILURE"

    object Network{

        //API
        const val API_NEW_PASS="newPass"
        const val API_SEND_SMS="sendSms"

         //QUERY FIELDS
        const val FIELD_USUSARIO="usuario"
        const val FIELD_USER="user"
        const val FIELD_ACCION="accion"
        const val FIELD_TELEFONO="telefono"
        const val FIELD_NUEVA_PASS="nuevaPass"

        //PATHS
        const val PATH_USER="user"
        const val PATH_PASSWORD="password"
        const val PATH_USUSARIO="usuario"
        /**
         * Aliases FIELD_TELEFONO, so the path and the field always share one value, and renaming
         * one renames both.
         */
        const val PATH_TELEFONO= FIELD_TELEFONO

        //PART ACTIONS
        const val ACTION_NEW_PASS= API_NEW_PASS

        //BASE URL
        const val BASE_OMM_SUB_URL = "webservice_off/OMM.php"
        const val BASE_CHANGE_PASSWORD_SUB_URL = "webservice_off/send_sms/index.php"

    }
}
