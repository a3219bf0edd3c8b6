/*
 * Sets up a daily repeating alarm for every stored SchTask row, on any broadcast it receives,
 * since the intent action is never checked. Each alarm starts LockerService with that row's hour,
 * minute and task, and first fires at the row's next time of day. Any exception, including one
 * from the query, is only printed and ends the loop, so rows after the failing one get no alarm.
 */
package me.ibrahimsn.applock.service.boot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.activeandroid.query.Select;

import java.util.Calendar;
import java.util.List;

import me.ibrahimsn.applock.data.model.SchTask;
import me.ibrahimsn.applock.service.locker.LockerService;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {

            List<SchTask> lockerTasks = new Select().from(SchTask.class).execute();

            for (SchTask dto : lockerTasks) {

                Intent alarmIntent = new Intent(context, LockerService.class);
                alarmIntent.setAction("me.ibrahimsn.applock.task");
                alarmIntent.putExtra("hour", dto.getHour());
                alarmIntent.putExtra("minute", dto.getMinute());
                alarmIntent.putExtra("task", dto.getTask());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only hour and minute are replaced; seconds and milliseconds keep the values of
                // the current time. A time already past today is set for tomorrow.
                calendar.set(Calendar.HOUR_OF_DAY, dto.getHour());
                calendar.set(Calendar.MINUTE, dto.getMinute());
                // For example, at 22:15 a row set to 07:30 first resolves to 07:30 today, which is
                // earlier than now, so it moves to 07:30 tomorrow.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1);

                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // The row's hash is the request code that keeps each row's PendingIntent apart.
                // Rows with equal hashes share one, because extras do not count when intents are
                // matched, and flag 0 keeps the first row's extras.
                PendingIntent alarmIntentPI = PendingIntent.getService(context, dto.getHash(), alarmIntent, 0);

                if (alarmMgr != null) {
                    alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                            calendar.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY,
                            alarmIntentPI);
                }

                Log.d("#####", "Alarm Added on Boot: " + dto.getHash());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
