/*
 * Dagger bindings for the times screen. The fragment itself serves as the view, a new
 * TimesPresenter is built around that view, and the adapter and the system AlarmManager fill the
 * fragment's injected fields.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class TimesModule {

    @Provides
    TimesMVP.View provideView(TimesFragment view) {
        return view;
    }

    @Provides
    TimesMVP.Presenter providePresenter(TimesMVP.View view) {
        return new TimesPresenter(view);
    }

    @Provides
    TimesAdapter provideTimesAdapter() {
        return new TimesAdapter();
    }

    @Provides
    AlarmManager provideAlarmManager(Context context) {
        // getSystemService with ALARM_SERVICE returns the AlarmManager, which is why this cast
        // holds.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
