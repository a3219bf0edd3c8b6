/*
 * Drives the times screen. It shows a dialog for picking a time and a lock or unlock action, and
 * saves the choice as a SchTask unless an identical task is already stored. For each task it
 * schedules a daily repeating alarm that starts LockerService with that task's values. The
 * fragment learns of a save through onTaskAdded and then calls scheduleTask, so scheduling always
 * follows a save. The resumed flag, switched by onViewPause and onViewResume, decides whether the
 * view hears about a save.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.activeandroid.query.Select;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.List;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BasePresenter;
import me.ibrahimsn.applock.data.model.SchTask;
import me.ibrahimsn.applock.service.locker.LockerService;

public class TimesPresenter
        extends BasePresenter
        implements TimesMVP.Presenter {

    // The view is only notified while it is resumed
    private Boolean resumed = true;
    private final TimesMVP.View view;

    TimesPresenter(TimesMVP.View view) {
        // The view is cast to LifecycleOwner for the base class, so construction throws
        // ClassCastException if the view does not implement it.
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void showAddTimeDialog(Context context) {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .a(R.layout.dialog_time, false)
                .g(android.R.string.cancel)
                .e(android.R.string.ok)
                .b();

        final View view = materialDialog.f();

        // Both widgets come from the dialog's custom layout. The spinner's selected position later
        // becomes the saved task type, which the adapter shows as lock when it is 0.
        final TimePicker picker = view.findViewById(R.id.tp_dialog_time);
        final Spinner spinner = view.findViewById(R.id.sp_time_task);

        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.add_time_task, R.layout.time_task_dropdown_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // picker and spinner are captured here, so their values are read when the callback runs,
        // not when the dialog is built.
        materialDialog.b().a(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                TimesPresenter.this.saveTimeTask(picker, spinner, dialog, which);
            }
        });

        materialDialog.show();
    }

    @Override
    public void scheduleTask(Context context, AlarmManager alarmManager, SchTask task) {
        // The task's next hour and minute: today, or tomorrow once that time has passed. Seconds
        // and milliseconds keep their current values, so at 10:30:45 a 09:15 task gets 09:15:45
        // of the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, task.getHour());
        calendar.set(Calendar.MINUTE, task.getMinute());
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1);

        // The action string and the three extras are what the service receives each time the alarm
        // fires.
        Intent intent = new Intent(context, LockerService.class);
        intent.setAction("me.ibrahimsn.applock.task");
        intent.putExtra("hour", task.getHour());
        intent.putExtra("minute", task.getMinute());
        intent.putExtra("task", task.getTask());

        // PendingIntent lookup ignores extras when matching intents, so the request code from
        // getHash is what keeps tasks apart. With flags 0, a matching hash returns the existing
        // PendingIntent, and setting an alarm for it replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, task.getHash(), intent, 0);
        // Inexact repeating lets the system shift delivery. The interval, INTERVAL_DAY, is
        // 86,400,000 ms.
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, // Repeat every 24 hours
                pendingIntent
        );
    }

    /**
     * Reads the picked time and spinner position, looks for stored tasks with the same hour,
     * minute and type, and saves a new SchTask only when none is found. For example, a second
     * 08:00 lock task is dropped, but an 08:00 unlock task is still saved.
     */
    final void saveTimeTask(TimePicker picker, Spinner spinner, MaterialDialog dialog, DialogAction dialogAction) {
        // getCurrentHour returns 0 to 23 whether the picker shows a 12-hour or a 24-hour clock.
        int hour = picker.getCurrentHour();
        int minute = picker.getCurrentMinute();
        int taskType = spinner.getSelectedItemPosition();

        // The three values are bound in order to the three ? placeholders.
        List<SchTask> sameTimeTaskList = new Select()
                .from(SchTask.class)
                .where(
                        "task_hour = ? AND task_minute = ? AND task_task = ?",
                        hour, minute, taskType
                )
                .execute();

        SchTask task = new SchTask(hour, minute, taskType);

        // Skip duplicates of an existing task
        if (sameTimeTaskList.size() == 0) {
            task.save();

            // When paused, the task is still saved, but onTaskAdded, which lists it and schedules
            // its alarm, does not run for it.
            if (resumed) {
                view.onTaskAdded(task);
            }
        }
    }

    /**
     * resumed starts as true, so a save made before any resume callback still reaches the view.
     */
    @Override
    public void onViewPause() {
        resumed = false;
    }

    @Override
    public void onViewResume() {
        resumed = true;
    }
}
