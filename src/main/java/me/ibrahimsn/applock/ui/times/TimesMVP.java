/*
 * Contract between the times screen and its presenter: the presenter opens the add dialog and
 * schedules alarms, and it reports each newly saved task back through View.onTaskAdded.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;
import android.content.Context;

import me.ibrahimsn.applock.data.model.SchTask;

public interface TimesMVP {
    interface View {
        void onTaskAdded(SchTask task);
    }

    interface Presenter {
        void showAddTimeDialog(Context context);
        void scheduleTask(Context context, AlarmManager alarmManager, SchTask task);
    }
}
