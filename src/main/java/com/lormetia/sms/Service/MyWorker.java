/*
 * A WorkManager worker with no task of its own. Any request built on it completes at its first
 * run, so work chained after it can start right away.
 */
package com.lormetia.sms.Service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;

public class MyWorker extends Worker {
    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        // Does nothing and reports success
        return Result.success(Data.EMPTY);
    }
}
