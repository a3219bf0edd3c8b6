/*
 * Static setters that put the injected dependencies into the four TimesFragment fields, one field
 * each. The adapter and lockServiceHelper have to be set before onViewCreated, which reads them.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;

import me.ibrahimsn.applock.util.helper.LockServiceHelper;

public final class TimesFragment_MembersInjector {

  public static void injectAdapter(TimesFragment instance,
      TimesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(TimesFragment instance,
      Object presenter) {
    // presenter arrives typed as Object and is cast here, so a value that does not implement
    // TimesMVP.Presenter throws ClassCastException.
    instance.presenter = (TimesMVP.Presenter) presenter;
  }

  public static void injectAlarmManager(TimesFragment instance,
                                        AlarmManager alarmManager) {
    instance.alarmManager = alarmManager;
  }

  public static void injectLockServiceHelper(TimesFragment instance,
                                             LockServiceHelper lockServiceHelper) {
    instance.lockServiceHelper = lockServiceHelper;
  }
}
