/*
 * Schedules the background image upload with JobScheduler: iniciarServicio asks JobIdManager for
 * the id of the send-images job, checks the pending jobs for it and schedules ConnectionJobService
 * only when none waits. Calling it many times therefore leaves one waiting job, whose delay counts
 * from the first call.
 */
package sas.sipremcol.co.solscr.infrastructure.managers;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import sas.sipremcol.co.solscr.infrastructure.jobServices.ConnectionJobService;

/**
 * Maneja el envio de imagenes en segundo plano: programa en el JobScheduler el trabajo que vuelve a
 * lanzar el envio de las imagenes pendientes cuando hay una red disponible.
 */
public class ManagerEnviarImagenes {

    private static final int ID_TRABAJO_ENVIAR_IMAGENES = 1;
    /**
     * In milliseconds, as setMinimumLatency expects: 60000 ms is one minute.
     */
    private static final long UN_MINUTO = 60000;

    /**
     * Schedules ConnectionJobService under the send-images job id to run no sooner than one minute
     * from now and only with a network. A job already waiting under that id is left as it is.
     */
    public static void iniciarServicio(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = JobIdManager.getJobId(JobIdManager.JOB_TYPE_CHANNEL_SEND_IMAGES, ID_TRABAJO_ENVIAR_IMAGENES);

        // JobScheduler.schedule replaces a scheduled job with the same id and starts its delay
        // again, so returning here keeps the first job and its timing.
        for (JobInfo pendiente : jobScheduler.getAllPendingJobs()) {
            if (pendiente.getId() == jobId) {
                return;
            }
        }

        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, ConnectionJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(UN_MINUTO)
                .build();
        jobScheduler.schedule(jobInfo);
    }
}
