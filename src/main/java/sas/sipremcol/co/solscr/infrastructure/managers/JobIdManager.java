package sas.sipremcol.co.solscr.infrastructure.managers;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class that manages the ID (JOB_ID) expected by the JobScheduler.
 * The 16 bits in the JOB_ID are used as follows:
 * bits 15-1                                       0
 *      |     job type        | unique ID         |
 */
public class JobIdManager {

    //Tipos de jobs
    public static final int JOB_TYPE_CHANNEL_LOGGER = 1;
    public static final int JOB_TYPE_CHANNEL_CONNECTION = 2;
    public static final int JOB_TYPE_CHANNEL_UPDATER = 3;
    public static final int JOB_TYPE_CHANNEL_SEND_INFORMATION = 4;
    public static final int JOB_TYPE_CHANNEL_SEND_IMAGES = 5;

    @IntDef({JOB_TYPE_CHANNEL_LOGGER,
            JOB_TYPE_CHANNEL_CONNECTION,
            JOB_TYPE_CHANNEL_UPDATER,
            JOB_TYPE_CHANNEL_SEND_INFORMATION,
            JOB_TYPE_CHANNEL_SEND_IMAGES})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobType {
    }

    /**
     * # bits  used for job unique ID
     */
    private static final int JOB_TYPE_SHIFTS = 15;

    /**
     * @param jobType  job type, chosen from {@link JobType}
     * @param objectId should be unique among job
     * @return ID expected by JobScheduler to schedule a job.
     */
    public static int getJobId(@JobType int jobType, int objectId) {
        // Only 1..32767 fits in the low 15 bits; 0 and anything from 32768 up would spill into the
        // job-type bits. The message's bounds are exclusive.
        if (objectId <= 0 || objectId >= (1 << JOB_TYPE_SHIFTS)) {
            String message = String.format(
                    "objectId %s must be between %s and %s",
                    objectId, 0, 1 << JOB_TYPE_SHIFTS);
            throw new IllegalArgumentException(message);
        }
        // Example: type 3 with objectId 7 gives 3 << 15 = 98304, plus 7 = 98311. Distinct types
        // never collide while objectId stays in range.
        int result = jobType << JOB_TYPE_SHIFTS;
        return result + objectId;
    }
}
