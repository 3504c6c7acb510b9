package sas.sipremcol.co.utils.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/**
 * Manera desacoplada de navegar hacia otro destino desde una actividad con un NavController
 * */
fun AppCompatActivity.navigateTo(navController: NavController, action: Int, bundle: Bundle) {
    // IllegalStateException and IllegalArgumentException from navigate are caught and logged, so a
    // bad action never crashes the caller; any other exception still propagates.
    try {
        navController.navigate(action, bundle)
    } catch (ex: IllegalStateException) {
        Timber.tag("NavHostUtils").e(ex.localizedMessage)
        // The toast is posted to the main looper, so this can be called from any thread; it shows
        // later, not before the function returns.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, "Not are current navigation node", Toast.LENGTH_SHORT).show()
        }
    } catch (ex: IllegalArgumentException) {
        Timber.tag("NavHostUtils").e(ex.localizedMessage)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                this,
                "Desired destination cannot be found from the current destination",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/**
 * Manera desacoplada de navegar hacia otro destino desde un Fragmento
 * */
fun Fragment.navigateTo(action: Int, bundle: Bundle) {
    try {
        // findNavController throws IllegalStateException when the fragment has no NavController,
        // and that case falls into the first catch as well.
        findNavController().navigate(action, bundle)
    } catch (ex: IllegalStateException) {
        Timber.tag("NavHostUtils").e(ex.localizedMessage)
        Handler(Looper.getMainLooper()).post {
            // The context is read inside the posted block, so no toast is shown if the fragment has
            // been detached by the time the message runs.
            val ctx = context ?: return@post
            Toast.makeText(ctx, "Not are current navigation node", Toast.LENGTH_SHORT).show()
        }
    } catch (ex: IllegalArgumentException) {
        Timber.tag("NavHostUtils").e(ex.localizedMessage)
        Handler(Looper.getMainLooper()).post {
            val ctx = context ?: return@post
            Toast.makeText(
                ctx,
                "Desired destination cannot be found from the current destination",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
