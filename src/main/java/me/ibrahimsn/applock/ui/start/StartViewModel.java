package me.ibrahimsn.applock.ui.start;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import androidx.work.j;
import androidx.work.n;
import androidx.work.o;

import me.ibrahimsn.applock.worker.AppWorker;

public class StartViewModel extends ViewModel {

    private final LiveData<n> workInfo;

    /**
     * A ViewModel is created once per scope, so the request is built and handed to the manager
     * once, not on each rotation.
     */
    StartViewModel() {
        // Start worker
        o manager = o.a();
        j request = j.a(AppWorker.class);
        workInfo = manager.a(request.a());
        manager.a(request);
    }

    LiveData<n> getWorkInfo() {
        return workInfo;
    }
}
