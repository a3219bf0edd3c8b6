package me.ibrahimsn.applock.ui.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.ui.signIn.SignInActivity;
import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;
import me.ibrahimsn.applock.util.helper.PackageHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

/**
 * Entry screen. Registered users go on to sign-in once overlay permission is granted; everyone
 * else is walked through three welcome pages.
 */
public class WelcomeActivity extends BaseActivity {

    /*
     * values
     */
    private Boolean firstRun = true;
    /**
     * Index into pageViews of the page now shown. It must stay within 0 to 2, and the show methods
     * below set it.
     */
    private Integer pageIndex = 0;

    /*
     * saves the page views, each one handles the back button for its page
     */
    private final WelcomeView.View[] pageViews = new WelcomeView.View[3];

    /*
     * Injected dependencies
     */
    Welcome1Fragment welcome1Fragment;
    Welcome2Fragment welcome2Fragment;
    Welcome3Fragment welcome3Fragment;

    PermHelper permHelper;
    PrefHelper prefHelper;

    /*
     * Registers listener for page view
     */
    public void registerPageView(Integer pageIndex, WelcomeView.View view){
        // There is no bounds check, so an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException. Registering the same index again replaces the earlier
        // page.
        pageViews[pageIndex] = view;
    }

    /*
     * #############
     * INITIALIZE VIEW
     * #############
     */

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /*
     * when the activity created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, whether or not the user is registered.
        new PackageHelper(this).execute();

        // check if signed up
        if (prefHelper.hasPincode() && prefHelper.hasSecretQuestion()){
            // A false firstRun is the only thing that makes onActivityResult act. Results returned
            // during the welcome pages are ignored.
            firstRun = false;
            if (permHelper.canDrawOverlays()){
                openSignIn();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below M, a registered user without overlay permission gets neither sign-in nor
                // the welcome pages here.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 5469);
            }
        } else {
            showFirstPage();
        }
    }

    /*
     * if the user has permission to draw, open signin
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!firstRun){
            // The request code is not checked, so any returning result is handled the same way.
            // The overlay settings screen reopens until the permission is granted. Below M it
            // always goes to sign-in.
            if (!permHelper.canDrawOverlays() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                Toast.makeText(this, getString(R.string.alert_display_perm), Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 5469);
            } else openSignIn();
        }
    }

    /*
     * replace the back button to clicked listeners
     */
    @Override
    public void onBackPressed() {
        // Back does nothing unless the current page has registered itself, so the default back
        // behaviour never runs.
        if (pageViews[pageIndex] != null)
            pageViews[pageIndex].finishStep();
    }

    /*
     * Shows first page of welcome screen
     */
    public void showFirstPage(){
        pageIndex = 0;
        f().a().a(R.id.fr_body, welcome1Fragment).b();
    }

    /*
     * Shows second page of welcome screen
     */
    public void showSecondPage(){
        pageIndex = 1;
        f().a().a(R.id.fr_body, welcome2Fragment).b();
    }

    /*
    * Shows third page of welcome screen
    */
    public void showThirdPage(){
        pageIndex = 2;
        f().a().a(R.id.fr_body, welcome3Fragment).b();
    }

    /*
     * Goes to second page of welcome screen
     */
    public void returnToSecondPage(){
        pageIndex = 1;
        f().a().a(R.id.fr_body, welcome2Fragment).b();
    }

    /*
     * Open sign in screen for users who is registered before
     */
    public void openSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
        // Finishing removes this screen, so back from sign-in does not return to the welcome flow.
        finish();
    }

    /*
     * Open main screen
     */
    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
