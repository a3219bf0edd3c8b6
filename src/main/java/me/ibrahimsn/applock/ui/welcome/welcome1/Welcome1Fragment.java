/*
 * Runs the first welcome page, where the user grants the overlay permission, turns on the
 * accessibility service and accepts the terms. Each permission row opens a system settings screen
 * and swaps its status icon for a progress bar; t() hides the bars, re-reads both permissions
 * through permHelper and sets the granted flags and green icons. Continue checks both permissions
 * and the terms box again before asking WelcomeActivity for the second page. The page registers as
 * index 0, so back finishes the activity.
 */
package me.ibrahimsn.applock.ui.welcome.welcome1;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.welcome.WelcomeActivity;
import me.ibrahimsn.applock.ui.welcome.WelcomeView;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;

public class Welcome1Fragment extends BaseFragment implements WelcomeView.View {

    /*
     * values
     */
    private Boolean drawPermGranted = false;
    /**
     * Set to true once a check sees the permission; a true flag makes the matching row click do
     * nothing.
     */
    private Boolean servicePermGranted = false;

    /*
     * Injected dependencies
     */
    LockServiceHelper lockServiceHelper;
    PermHelper permHelper;

    /*
     * binded UI elements
     */
    @BindView(R.id.iv_perm_draw_status) ImageView ivPermDrawStatus;
    @BindView(R.id.iv_perm_service_status) ImageView ivPermServiceStatus;
    @BindView(R.id.cx_perm_terms) CheckBox cxPermTerms;
    @BindView(R.id.pb_perm_draw) ProgressBar pbPermDraw;
    @BindView(R.id.pb_perm_service) ProgressBar pbPermService;
    @BindView(R.id.bt_continue) Button btContinue;

    /*
    * #############
    * LISTENERS
    * #############
    */

    @OnClick void onDrawPermClicked() {
        if (!drawPermGranted) {

            ivPermDrawStatus.setVisibility(View.GONE);
            pbPermDraw.setVisibility(View.VISIBLE);

            // The overlay settings screen is launched only from API 23; the package URI opens this
            // app's own entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getAppCompatActivity().getPackageName())), 5469);
            }
        }
    }

    @OnClick void onServicePermClicked() {
        if (!servicePermGranted) {

            ivPermServiceStatus.setVisibility(View.GONE);
            pbPermService.setVisibility(View.VISIBLE);

            // Accessibility settings open at the general list, not at this app's entry; the user
            // enables the service there.
            startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 99);
        }
    }

    @OnClick void onTermsPermClicked() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/"));
        startActivity(browserIntent);
    }

    @OnClick void onContinueClicked() {
        // Permissions are queried again instead of read from the flags, so a grant revoked since
        // t() still blocks; with both checks failing, only the permissions toast appears.
        if (permHelper.isLockerServiceRunning() && permHelper.canDrawOverlays()) {
            if (cxPermTerms.isChecked()) {
                ((WelcomeActivity) getAppCompatActivity()).showSecondPage();
                // App lock is switched on only once permissions and terms both pass.
                lockServiceHelper.setAppLockEnabled(true);
            } else
                Toast.makeText(getAppCompatActivity(), getString(R.string.alert_perm_terms), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getAppCompatActivity(), getString(R.string.alert_perm_all), Toast.LENGTH_SHORT).show();
    }

    /*
     * check permissions states again
     * to enable continue button
     */
    @Override
    public void t(){
        super.t();

        // Spinners are hidden whatever the outcome, so coming back from settings without granting
        // restores the plain status icon.
        pbPermDraw.setVisibility(View.GONE);
        ivPermDrawStatus.setVisibility(View.VISIBLE);
        if (permHelper.canDrawOverlays()){
            drawPermGranted = true;
            ivPermDrawStatus.setImageResource(R.drawable.ic_check);
            ivPermDrawStatus.setBackground(n().getDrawable(R.drawable.oval_green));
        }

        pbPermService.setVisibility(View.GONE);
        ivPermServiceStatus.setVisibility(View.VISIBLE);
        if (permHelper.isLockerServiceRunning()){
            servicePermGranted = true;
            ivPermServiceStatus.setImageResource(R.drawable.ic_check);
            ivPermServiceStatus.setBackground(n().getDrawable(R.drawable.oval_green));
        }

        // Continue becomes clickable only when both flags are true, whether set here or by an
        // earlier check.
        if (drawPermGranted && servicePermGranted){
            btContinue.setEnabled(true);
        }
    }

    /*
     * Register this page to the activity and show already granted permissions
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((WelcomeActivity) getAppCompatActivity()).registerPageView(0, this);

        // Marks permissions granted before the page opened with a green icon; unlike t(), it
        // leaves the spinners and the continue button alone.
        if (permHelper.canDrawOverlays()){
            drawPermGranted = true;
            ivPermDrawStatus.setImageResource(R.drawable.ic_check);
            ivPermDrawStatus.setBackground(n().getDrawable(R.drawable.oval_green));
        }

        if (permHelper.isLockerServiceRunning()){
            servicePermGranted = true;
            ivPermServiceStatus.setImageResource(R.drawable.ic_check);
            ivPermServiceStatus.setBackground(n().getDrawable(R.drawable.oval_green));
        }
    }

    /*
     * when pressed back button, close the application
     */
    @Override
    public void finishStep() {
        // As the first page, back closes the whole welcome activity instead of stepping to an
        // earlier page.
        getAppCompatActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_1;
    }

}
