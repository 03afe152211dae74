package com.lormetia.sms.Service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import work.SuccessResult;
import work.WorkData;

/**
 * Finishes at once with empty output data, so work chained after it receives no input values.
 */
public class MyWorker extends Worker {
    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final SuccessResult doWork() {
        // Does nothing and reports success
        return new SuccessResult(WorkData.EMPTY);
    }
}
