/*
 * Runs caller blocks inside a try/catch so that a thrown Exception is reported instead of
 * crashing. A caught exception goes, in order, to the optional LifeCycleExceptionHandler, to a
 * local broadcast with the PROTECTED_FAILURE action, and into a private SharedPreferences file
 * under the two KEY constants. setContext must be called before run or onProtectedExec, while
 * setHandler is optional. The class can also serve as a thread's uncaught-exception handler, where
 * it logs and forwards to the action from setUncaughtExceptionAction.
 */
package sas.sipremcol.co.utils.lifecycleHelper

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import timber.log.Timber

/**
 * Esta clase ejecuta bloques de codigo capturando las excepciones que se produzcan,
 * para notificarlas al manejador registrado y almacenarlas en las preferencias compartidas.
 */
@Suppress("unused")
class LifeCycleHelper : Thread.UncaughtExceptionHandler {
    companion object {
        /**
         * Each failure overwrites both keys, so the file keeps only the latest exception's class
         * name and stack trace.
         */
        const val KEY_EXCEPTION_CAUSE = "protected_key_exception_localized_cause"
        const val KEY_EXCEPTION_STACK_TRACE = "protected_key_exception_stack_trace"
        const val ARG_SHARED_PREFERENCES_NAME = "own_fragment_shared_preferences"
    }

    /**
     * Set only by setContext, and run and the dialog helpers throw while it is null.
     */
    private var context: Context? = null

    private var lifeCycleExceptionHandler: LifeCycleExceptionHandler? = null

    private var uncaughtExceptionAction: ((t: Thread, e: Throwable) -> Unit)? = null
    /**
     * Logs, then invokes the action if one is set; nothing else is done with the exception here.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.d("UncaughtException %s", e.stackTraceToString())

        uncaughtExceptionAction?.invoke(t, e)
    }

    private fun showErrorDialog() {
        AlertDialog.Builder(context!!)
            .setTitle("Error")
            .setMessage("An unexpected error occurred. The application will close.")
            .setPositiveButton("Restart App") { _, _ ->
                restartApplication()
            }
            .create()
            .show()
    }

    private fun restartApplication() {
        val packageManager = context!!.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context!!.packageName)
        // CLEAR_TOP finishes the activities above an existing launcher activity instance instead
        // of stacking a new one.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context!!.startActivity(intent)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setHandler(lifeCycleExceptionHandler: LifeCycleExceptionHandler) {
        this.lifeCycleExceptionHandler = lifeCycleExceptionHandler
    }

    fun setUncaughtExceptionAction(action: (t: Thread, e: Throwable) -> Unit) {
        this.uncaughtExceptionAction = action
    }

    fun run(block: () -> Unit) {
        // A missing context throws IllegalArgumentException with this message before the block
        // runs.
        val ctx = requireNotNull(context) {
            "No se puede ejecutar el bloque de comandos ya que no hay un contexto sobre el cual realizarlo."
        }

        // A missing handler is only logged, and the block still runs while the broadcast and
        // preferences reports still happen.
        if (lifeCycleExceptionHandler == null) {
            Timber.i("No se puede ejecutar el bloque de comandos ya que no hay un manejador de excepciones sobre el cual realizarlo.")
        }

        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()

            // Se le informa al handler que ha ocurrido una falla...
            lifeCycleExceptionHandler?.exceptionCaptured(e)

            // Se notifica la falla mediante un broadcast local...
            LocalBroadcastManager.getInstance(ctx)
                .sendBroadcast(Intent("sas.sipremcol.co.common.PROTECTED_FAILURE"))

            // Se almacena la excepcion en las preferencias compartidas...
            ctx.getSharedPreferences(ARG_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_EXCEPTION_CAUSE, e::class.java.name)
                .putString(KEY_EXCEPTION_STACK_TRACE, e.stackTraceToString())
                .apply()
        }

    }

    @Deprecated(
        message = "Use Run instead"
    )
    fun onProtectedExec(code: () -> Unit) {
        // Unlike run, a missing context is logged and the block is skipped instead of throwing.
        if (context == null) {
            Timber.i("No se puede ejecutar el bloque de comandos ya que no hay un contexto sobre el cual realizarlo.")
            return
        }


        // Preferences are opened before the block runs, whether or not it fails.
        val sharePreference = context!!.getSharedPreferences(
            ARG_SHARED_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )
        try {
            code()
        } catch (e: Exception) {
            e.printStackTrace()

            // Se le informa al handler que ha ocurrido una falla...
            lifeCycleExceptionHandler?.exceptionCaptured(e)

            // Se notifica la falla mediante un broadcast local...
            LocalBroadcastManager.getInstance(context!!)
                .sendBroadcast(Intent("sas.sipremcol.co.common.PROTECTED_FAILURE"))

            // Se almacena la excepcion en las preferencias compartidas...
            sharePreference.edit()
                .putString(KEY_EXCEPTION_CAUSE, e::class.java.name)
                .putString(KEY_EXCEPTION_STACK_TRACE, e.stackTraceToString())
                .apply()
        }
    }
}
