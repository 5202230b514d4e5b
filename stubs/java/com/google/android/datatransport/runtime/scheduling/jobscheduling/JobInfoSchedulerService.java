// Stand-in for Google data transport's JobInfoSchedulerService (datatransport is not served): the
// job that uploads queued events to Google's servers, which are not reachable here, so each job is
// finished as soon as it starts.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // false: no work goes on after this call
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
