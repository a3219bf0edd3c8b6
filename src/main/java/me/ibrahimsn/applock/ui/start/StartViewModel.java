/*
 * Enqueues one AppWorker run when the view model is created and exposes that request's WorkInfo as
 * LiveData; because the view model survives configuration changes, a rotation does not enqueue the
 * work again.
 */
package me.ibrahimsn.applock.ui.start;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import me.ibrahimsn.applock.worker.AppWorker;

public class StartViewModel extends ViewModel {

    private final LiveData<WorkInfo> workInfo;

    StartViewModel() {
        // Start worker
        WorkManager manager = WorkManager.getInstance();
        OneTimeWorkRequest request = OneTimeWorkRequest.from(AppWorker.class);
        // The LiveData is taken by request id before enqueueing, so observers see every state
        // change of this request.
        workInfo = manager.getWorkInfoByIdLiveData(request.getId());
        manager.enqueue(request);
    }

    LiveData<WorkInfo> getWorkInfo() {
        return workInfo;
    }
}
