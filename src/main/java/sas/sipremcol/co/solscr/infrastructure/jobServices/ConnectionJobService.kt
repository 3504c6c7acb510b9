/*
 * Starts background upload services for whatever local data is still waiting to be sent. When the
 * job runs without network, it only asks the scheduler to reschedule. Otherwise it opens the local
 * database and checks three queues in turn: unsent images, orders ready to send and rescheduled
 * orders not yet sent. For each queue that is not empty it starts the matching service, then
 * finishes the job and asks for a reschedule.
 */
package sas.sipremcol.co.solscr.infrastructure.jobServices

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent

import com.google.firebase.crashlytics.FirebaseCrashlytics

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager
import sas.sipremcol.co.solscr.infrastructure.intent.EnviarOrdenesEjecutadasIntentServices
import sas.sipremcol.co.solscr.infrastructure.intent.SendImagesIntentService
import sas.sipremcol.co.solscr.infrastructure.intent.SendRescheduledOrderService
import sas.sipremcol.co.solscr.utils.NetworkUtils

class ConnectionJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        // With no network, nothing is read from the database. jobFinished(params, true) asks the
        // scheduler to run the job again later.
        if (!NetworkUtils.areNetworkAvailable(applicationContext)){
            jobFinished(params, true)
            return true
        }

        val localDB = AppDatabaseManager(application)

        val images = localDB.getImagenesNoEnviadas()

        if (images.isNotEmpty()){
            // Each launch has its own try/catch, so a failure to start one service is only logged
            // and the later queues are still checked.
            try { launchSendImagesServices(this.applicationContext) }
            catch (e: Exception){
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
        }

        val orders = localDB.getOrdenesListasParaEnviar()

        if (orders.isNotEmpty()){
            try{
                launchSendOrdersService(this.applicationContext)
            }
            catch (e: Exception){
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
        }

        val rescheduledOrders = localDB.ordenesReprogramadas().allNotSent

        if (rescheduledOrders.isNotEmpty()){
            try{
                launchSendRescheduledOrdersService(this.applicationContext)
            }
            catch (e: Exception){
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
        }

        // The actual sending is left to the started services. The job therefore reports itself
        // finished, requests a reschedule and returns false, meaning no work continues inside this
        // job.
        jobFinished(params, true)
        return false
    }

    /**
     * Builds an explicit intent for the service class and tags it with an action string for that
     * service to match.
     */
    private fun launchSendImagesServices(context: Context) {
        val intent = Intent(context, SendImagesIntentService::class.java)
        intent.action =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_IMAGES"
        context.startService(intent)
    }

    private fun launchSendOrdersService(context: Context) {
        val intent = Intent(context, EnviarOrdenesEjecutadasIntentServices::class.java)
        intent.action =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES"

        context.startService(intent)
    }

    private fun launchSendRescheduledOrdersService(context: Context){
        val intent = Intent(context, SendRescheduledOrderService::class.java)
        intent.action =
            "sas.sipremcol.co.sol.services.action.RUN_SERVICE_ENVIAR_ORDENES_REPROGRAMADAS"

        context.startService(intent)
    }

    /**
     * Returning false tells the scheduler not to reschedule a stopped job. All work in onStartJob
     * has already run synchronously by then.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }
}
