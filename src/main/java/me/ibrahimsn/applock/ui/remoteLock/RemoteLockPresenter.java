/*
 * Lets the user edit three remote command strings (lock all, start locker and stop locker), each
 * through a text-input dialog seeded with the value stored in PrefHelper. Each dialog's input
 * callback goes to a handler. The handler rejects input shorter than three characters, or input
 * equal to either of the other two commands, with a toast. Otherwise it saves the value and tells
 * the view. The resumed flag, which onViewPause and onViewResume flip, holds back the view
 * callbacks while the view is paused, but the preference is saved either way.
 */
package me.ibrahimsn.applock.ui.remoteLock;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BasePresenter;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public class RemoteLockPresenter extends BasePresenter implements RemoteLockMVP.Presenter {

    private final RemoteLockMVP.View view;

    // The view is only notified while it is resumed
    private Boolean resumed = true;

    /**
     * The view must also be a LifecycleOwner, because the cast throws ClassCastException
     * otherwise; BasePresenter receives it as the owner.
     */
    RemoteLockPresenter(RemoteLockMVP.View view) {
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void showLockAllDialog(Context context, PrefHelper prefHelper) {
        // The stored lock-all command is passed into the builder, and the lambda sends the entered
        // text to handleLockAllInput.
        new MaterialDialog.Builder(context)
                .a(R.string.dialog_title_remote_lock)
                .c(R.string.dialog_command_lock_all_desc)
                .h(ContextCompat.getColor(context, R.color.colorAccent))
                .b(ContextCompat.getColor(context, R.color.textColorPrimary))
                .d(ContextCompat.getColor(context, R.color.textColorPrimary))
                .e(context.getString(android.R.string.cancel))
                .i(InputType.TYPE_CLASS_TEXT)
                .a(3, 20)
                .a(prefHelper.getCommandLockAll(), prefHelper.getCommandLockAll(), (dialog, input) ->
                        handleLockAllInput(context, prefHelper, dialog, input))
                .c();
    }

    /**
     * Example: with stop locker stored as "unlock", the input "ab" (length 2) gets the short
     * message, and "unlock" gets the duplicate message. In both cases nothing is saved. The
     * comparison is exact and case-sensitive, so "Unlock" would be accepted.
     */
    final void handleLockAllInput(Context context, PrefHelper prefHelper, MaterialDialog dialog, CharSequence input) {
        int message;

        // Length is checked first, so an input that is both short and a duplicate reports only the
        // short message.
        if (input.toString().length() < 3) {
            message = R.string.message_remote_command_short;
        } else if (input.toString().equals(prefHelper.getCommandStartLocker()) ||
                input.toString().equals(prefHelper.getCommandStopLocker())) {
            message = R.string.message_remote_command_duplicate;
        } else {
            // The value is saved before the resumed check, so a paused view still finds the new
            // command in PrefHelper later; it only misses the callback.
            prefHelper.setCommandLockAll(input.toString());

            if (resumed) {
                view.onLockAllChanged(input.toString());
            }

            // This return skips the toast, so only the two rejection branches reach it.
            return;
        }

        Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStartLockerDialog(Context context, PrefHelper prefHelper) {
        new MaterialDialog.Builder(context)
                .a(R.string.dialog_title_remote_lock)
                .c(R.string.dialog_command_start_locker_desc)
                .h(ContextCompat.getColor(context, R.color.colorAccent))
                .b(ContextCompat.getColor(context, R.color.textColorPrimary))
                .d(ContextCompat.getColor(context, R.color.textColorPrimary))
                .e(context.getString(android.R.string.cancel))
                .i(InputType.TYPE_CLASS_TEXT)
                .a(3, 20)
                .a(prefHelper.getCommandStartLocker(), prefHelper.getCommandStartLocker(), (dialog, input) ->
                        handleStartLockerInput(context, prefHelper, dialog, input))
                .c();
    }

    /**
     * Same rules as handleLockAllInput, but here the input must differ from the lock-all and
     * stop-locker commands.
     */
    final void handleStartLockerInput(Context context, PrefHelper prefHelper, MaterialDialog dialog, CharSequence input) {
        int message;

        if (input.toString().length() < 3) {
            message = R.string.message_remote_command_short;
        } else if (input.toString().equals(prefHelper.getCommandLockAll()) ||
                input.toString().equals(prefHelper.getCommandStopLocker())) {
            message = R.string.message_remote_command_duplicate;
        } else {
            prefHelper.setCommandStartLocker(input.toString());

            if (resumed) {
                view.onStartLockerChanged(input.toString());
            }

            return;
        }

        Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStopLockerDialog(Context context, PrefHelper prefHelper) {
        new MaterialDialog.Builder(context)
                .a(R.string.dialog_title_remote_lock)
                .c(R.string.dialog_command_stop_locker_desc)
                .h(ContextCompat.getColor(context, R.color.colorAccent))
                .b(ContextCompat.getColor(context, R.color.textColorPrimary))
                .d(ContextCompat.getColor(context, R.color.textColorPrimary))
                .e(context.getString(android.R.string.cancel))
                .i(InputType.TYPE_CLASS_TEXT)
                .a(3, 20)
                .a(prefHelper.getCommandStopLocker(), prefHelper.getCommandStopLocker(), (dialog, input) ->
                        handleStopLockerInput(context, prefHelper, dialog, input))
                .c();
    }

    /**
     * Same rules as handleLockAllInput, but here the input must differ from the lock-all and
     * start-locker commands.
     */
    final void handleStopLockerInput(Context context, PrefHelper prefHelper, MaterialDialog dialog, CharSequence input) {
        int message;

        if (input.toString().length() < 3) {
            message = R.string.message_remote_command_short;
        } else if (input.toString().equals(prefHelper.getCommandLockAll()) ||
                input.toString().equals(prefHelper.getCommandStartLocker())) {
            message = R.string.message_remote_command_duplicate;
        } else {
            prefHelper.setCommandStopLocker(input.toString());

            if (resumed) {
                view.onStopLockerChanged(input.toString());
            }

            return;
        }

        Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
    }

    /**
     * Suppresses the view callbacks in all three input handlers until onViewResume sets the flag
     * again.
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
