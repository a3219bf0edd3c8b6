/*
 * Entry screen that waits for the one-time AppWorker request started by StartViewModel to finish,
 * then routes the user. If the intro is not completed or required permissions are missing, it
 * opens IntroActivity. Otherwise, if the overlay permission is held or the platform is below M, it
 * starts the locker service and opens SignInActivity. Otherwise it sends the user to the system
 * overlay-permission screen and continues in onActivityResult.
 */
package me.ibrahimsn.applock.ui.start;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.work.WorkInfo;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;
import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.ui.intro.IntroActivity;
import me.ibrahimsn.applock.ui.signIn.SignInActivity;
import me.ibrahimsn.applock.util.AppPreferences;
import me.ibrahimsn.applock.util.PermissionChecker;

public class StartActivity extends DaggerAppCompatActivity {

    // Dependencies
    @Inject AppPreferences lockSettings;
    @Inject ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is tied to this activity's lifecycle, and the view model keeps the same
        // work request across configuration changes.
        ViewModelProviders.of(this, viewModelFactory)
                .get(StartViewModel.class)
                .getWorkInfo()
                .observe(this, this::navigateOnWorkState);
    }

    // Navigates to the correct activity (SignIn, Intro) depending on the worker state
    private void navigateOnWorkState(WorkInfo workInfo) {
        // isFinished is true for succeeded, failed and cancelled work, so even a failed worker
        // leads to navigation; a null WorkInfo is ignored.
        if (workInfo != null && workInfo.getState().isFinished()) {
            if (lockSettings.isIntroCompleted() && PermissionChecker.hasRequiredPermissions(this)) {
                // Below M the overlay permission is granted at install time, so the runtime check
                // is skipped there.
                if (PermissionChecker.canDrawOverlays(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    Intent intent = new Intent();
                    // The service is addressed by explicit package and class name, and it is
                    // started before the sign-in screen opens.
                    intent.setClassName("me.ibrahimsn.applock", "me.ibrahimsn.applock.service.locker.LockerService");
                    startService(intent);
                    startActivity(new Intent(this, SignInActivity.class));
                    finish();

                } else {
                    // This activity stays open to receive the settings screen's result; the same
                    // request code is used for the relaunch in onActivityResult.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 5469);
                }
            } else {
                startActivity(new Intent(this, IntroActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // If the permission is still missing, the settings screen is reopened with a toast and
        // this activity waits for its result; sign-in opens only once it is granted.
        if (!PermissionChecker.canDrawOverlays(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(this, getString(R.string.welcome_toast_perm), Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 5469);
            return;
        }

        // This path opens sign-in without the startService call that navigateOnWorkState makes.
        startActivity(new Intent(StartActivity.this, SignInActivity.class));
        finish();
    }
}
