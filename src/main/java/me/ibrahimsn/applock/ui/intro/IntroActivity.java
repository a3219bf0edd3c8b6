package me.ibrahimsn.applock.ui.intro;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.binding.IntroBinding;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.util.AppPreferences;
import me.ibrahimsn.applock.util.FeedbackHelper;
import me.ibrahimsn.applock.util.PermissionChecker;
import me.ibrahimsn.applock.view.Numpad;

/**
 * Onboarding flow: step 1 checks permissions and the terms box, step 2 creates the pin code, and
 * step 3 starts the locker service and hands over to MainActivity.
 */
public class IntroActivity extends BaseActivity<IntroBinding> implements IntroView, Numpad.PincodeEnteredListener {

    /**
     * Preferences helper for read and write preferences
     */
    @Inject AppPreferences preferences;

    /**
     * FeedbackHelper for managing haptic feedback
     */
    @Inject FeedbackHelper feedback;

    /**
     * Activity data binder
     */
    private IntroBinding binding;

    /**
     * Overlay permission state
     */
    private boolean overlayGranted = false;

    /**
     * Usage permission state
     */
    private boolean usageGranted = false;

    /**
     * Returns layout resource id for data binding
     *
     * @return resource id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    /**
     * Pin code entered first during
     * pin code creation step
     */
    private String pendingPin = "";

    /**
     * Current app step
     */
    private int step = 1;

    /**
     * Only steps 2 and 3 have side effects; step 1 just updates the binding. Step 3 finishes this
     * activity, so nothing should be run after it.
     */
    private void setStep(Integer step) {
        this.step = step;

        binding.setStep(step);

        switch (step) {
            case 2:
                binding.numpad.setEnterMode();
                break;
            case 3:
                Toast.makeText(this, getString(R.string.welcome_toast_done), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                // The service is addressed by class name strings, so renaming or moving it is not
                // caught at compile time.
                intent.setClassName("me.ibrahimsn.applock", "me.ibrahimsn.applock.service.locker.LockerService");
                startService(intent);

                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onPinChanged(String pin) {
    }

    /**
     * Enables auto start permission
     */
    @Override
    public void onAutoStartPermClicked(View view) {
        // Enable auto start checker
        preferences.setAutoStartEnabled(true);

        try {
            // Brands without an entry give a null intent. Whatever startActivity throws is caught
            // and only printed, and the preference above stays enabled either way.
            startActivity(autoStartIntents.get(Build.BRAND.toLowerCase().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle pin code creation callback
     */
    @Override
    public void onPinSubmitted(String pinCode) {
        // Check for the pending pin
        if (pendingPin.equals("")) {
            // Store pending pin
            pendingPin = pinCode;

            // Switch pin code view to confirm mode
            binding.numpad.setConfirmMode();
        } else {
            // Check pin match with pending pin
            if (pinCode.equals(pendingPin)) {
                // Show success indicator
                binding.numpad.showSuccess();

                // Store pin code and reset pending pin
                preferences.setPinCode(pinCode);
                // Cleared only on a match. After a mismatch the first entry is kept, so the next
                // try is again checked as a confirmation.
                pendingPin = "";

                // Go to next step
                setStep(3);
            } else {
                // Show error indicator
                binding.numpad.showError();

                // Vibrate device for error
                if (preferences.isVibrationEnabled()) {
                    feedback.vibrate();
                }

                // Clear pin code view
                binding.numpad.clear();
            }
        }
    }

    // Used for auto-start
    private final Map<String, Intent> autoStartIntents = new HashMap<>();

    /**
     * Response to back button click event
     */
    @Override
    public void onBackPressed() {
        // Back during pin creation drops the first entry and restarts entry instead of leaving the
        // intro.
        if (step == 2) {
            binding.numpad.clear();
            pendingPin = "";
            binding.numpad.setEnterMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Response to the first button of app intro,
     * goes on only if all permissions accepted
     */
    @Override
    public void onButton1Clicked(View view) {
        // Auto start only counts when PermissionChecker requires it; otherwise the usage and
        // overlay permissions are enough.
        if (PermissionChecker.hasUsagePermission(this)
                && PermissionChecker.hasOverlayPermission(this)
                && (!PermissionChecker.isAutoStartRequired() || preferences.isAutoStartEnabled())) {

            // Terms are checked only once all permissions pass, so the permissions toast takes
            // priority.
            if (!binding.termsCheckBox.isChecked()) {
                Toast.makeText(this, getString(R.string.welcome_toast_accept_terms),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            setStep(2);

        } else {
            Toast.makeText(this, getString(R.string.welcome_toast_allow_permissions),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the activity, sets up the data binding and
     * initializes the content view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getBinding();
        binding.setView(this);

        // Keys are lowercase because the lookup lowercases and trims Build.BRAND.
        autoStartIntents.put("xiaomi", new Intent().setComponent(new ComponentName(
                "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")));
        autoStartIntents.put("letv", new Intent().setComponent(new ComponentName(
                "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")));
        autoStartIntents.put("honor", new Intent().setComponent(new ComponentName(
                "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")));

        binding.numpad.setOnPincodeEnteredListener(this);

        // Set initial step
        setStep(1);
    }

    /**
     * Enables overlay permission
     */
    @Override
    public void onDrawPermClicked(View view) {
        // Nothing to do if the permission is already granted
        if (overlayGranted) return;

        // Reset compound button state
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(false);
        }

        // Redirect to overlay permission settings if version is M or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The package URI opens the overlay setting for this app only. Below M nothing is
            // opened and the switch stays unchecked.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * Called when the activity is resumed
     */
    @Override
    protected void onResume() {
        // Permission state is reread on every resume, so the switches update after returning from
        // the settings screens. The click handlers uncheck the switches, so a switch shows checked
        // only once this confirms the grant. The flags are only ever set true here, never back to
        // false.
        super.onResume();

        // Set overlay permission state and enable switch if granted
        if (PermissionChecker.hasOverlayPermission(this)) {
            overlayGranted = true;
            binding.setOverlayGranted(true);
        }

        // Set usage permission state and enable switch if granted
        if (PermissionChecker.hasUsagePermission(this)) {
            usageGranted = true;
            binding.setUsageGranted(true);
        }

        // Auto start state is reread as well, since onAutoStartPermClicked sets the preference
        // before opening the vendor screen.
        binding.setAutoStartRequired(PermissionChecker.isAutoStartRequired());
        binding.setAutoStartEnabled(preferences.isAutoStartEnabled());
    }

    /**
     * Opens the privacy policy
     */
    @Override
    public void onTermsClicked(View view) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://applock.example/web/material-lock-privacy-policy"));
            // Caught so a device with no app to open the link does not crash.
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables usage permission
     */
    @Override
    public void onUsagePermClicked(View view) {

        // Nothing to do if the permission is already granted
        if (usageGranted) return;

        // Reset compound button state
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(false);
        }

        try {
            // Redirect to Usage Access Settings
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();

            // Fallback when the usage access screen cannot be opened.
            new MaterialDialog.Builder(this)
                    .c(R.string.error_open_usage_settings)
                    .c(getString(android.R.string.ok))
                    .c();
        }
    }


}
