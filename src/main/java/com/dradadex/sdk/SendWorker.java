/*
 * WorkManager worker whose doWork reports success at once without doing any work, so a job
 * scheduled under this class finishes immediately.
 */
package com.dradadex.sdk;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

@Deprecated
public class SendWorker extends Worker {
    public SendWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
