/*
 * Five-tab bottom bar inflated from the bottom_nav layout. A tab click is turned into an index
 * from 0 to 4 and passed to BottomNavCallback. setSelected highlights the tab whose navigation
 * destination id it receives. setTabStatus swaps the status icons among the off, ready and on
 * drawables. Four tabs have status icons; the security tab has none.
 */
package me.ibrahimsn.applock.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.ibrahimsn.applock.R;

/*
 *
 * SmartTab-status (Off, Ready, On)
 * 0: Smart-Networks
 * 1: Trusted-Devices
 * 2: Apps
 *
 * */

public class BottomNav extends LinearLayout implements View.OnClickListener {

    // Views
    private LinearLayout networksTab;
    private LinearLayout devicesTab;
    private LinearLayout appsTab;
    private LinearLayout remoteLockTab;
    private LinearLayout securityTab;
    private ImageView networksStatus;
    private ImageView devicesStatus;
    private ImageView appsStatus;
    private ImageView remoteLockStatus;

    // Status icons
    private Drawable offIcon;
    private Drawable readyIcon;
    private Drawable onIcon;

    // Listener
    private BottomNavCallback callback;

    /**
     * The index is set by onClick: 0 networks, 1 devices, 2 apps, 3 remote lock, 4 security.
     */
    public interface BottomNavCallback {
        void onTabSelected(int index);
    }

    public BottomNav(Context context) {
        super(context);
        // All three constructors go through initViews, so the view works both when inflated from
        // XML and when created in code.
        initViews(context);
    }

    public BottomNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomNav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Inflates custom view and get all views
    private void initViews(Context context) {

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // attachToRoot is true, so the layout becomes this view's children and the
            // findViewById calls below search them.
            inflater.inflate(R.layout.bottom_nav, this, true);
        }

        // Init status icons
        offIcon = ContextCompat.getDrawable(context, R.drawable.menu_status_off);
        readyIcon = ContextCompat.getDrawable(context, R.drawable.menu_status_ready);
        onIcon = ContextCompat.getDrawable(context, R.drawable.menu_status_on);

        // Get all views
        networksTab = findViewById(R.id.lySmartNetworks);
        devicesTab = findViewById(R.id.lyTrustedDevices);
        appsTab = findViewById(R.id.lyApps);
        remoteLockTab = findViewById(R.id.lyRemoteLock);
        securityTab = findViewById(R.id.lySecurity);
        networksStatus = findViewById(R.id.statusSmartNetworks);
        devicesStatus = findViewById(R.id.statusTrustedDevices);
        appsStatus = findViewById(R.id.statusApps);
        remoteLockStatus = findViewById(R.id.statusRemoteLock);

        // Bind click listeners
        networksTab.setOnClickListener(this);
        devicesTab.setOnClickListener(this);
        appsTab.setOnClickListener(this);
        remoteLockTab.setOnClickListener(this);
        securityTab.setOnClickListener(this);
    }

    // Change icons when update status
    public void setTabStatus(int index, boolean isTrusting, boolean isEnrolled) {

        // Updated on every call, whatever the index: isEnrolled gives the on icon, otherwise
        // ready; the apps icon is never set to off.
        appsStatus.setImageDrawable(isEnrolled ? onIcon : readyIcon);

        // Only indices 0, 1 and 3 change a second icon. Example: setTabStatus(3, true, false)
        // shows remote lock on and apps ready, while index 2 or 4 changes only the apps icon.
        switch (index) {
            case 0:
                networksStatus.setImageDrawable(isTrusting ? onIcon : offIcon);
                break;
            case 1:
                devicesStatus.setImageDrawable(isTrusting ? onIcon : offIcon);
                break;
            case 3:
                remoteLockStatus.setImageDrawable(isTrusting ? onIcon : offIcon);
                break;
            default:
                break;
        }
    }

    // Bottom menu tabs click listener
    @Override
    public void onClick(View v) {
        // Clicks do nothing until setBottomNavCallback has supplied a callback.
        if (callback != null) {
            switch (v.getId()) {
                case R.id.lySmartNetworks:
                    callback.onTabSelected(0);
                    break;
                case R.id.lyTrustedDevices:
                    callback.onTabSelected(1);
                    break;
                case R.id.lyApps:
                    callback.onTabSelected(2);
                    break;
                case R.id.lyRemoteLock:
                    callback.onTabSelected(3);
                    break;
                case R.id.lySecurity:
                    callback.onTabSelected(4);
                    break;
            }
        }
    }

    public void setBottomNavCallback(BottomNavCallback callback) {
        // Replaces any earlier callback; passing null makes tab clicks do nothing.
        this.callback = callback;
    }

    // Highlight tab according to actual fragment
    public void setSelected(int menuId) {

        // Set all unselected
        networksTab.setSelected(false);
        devicesTab.setSelected(false);
        appsTab.setSelected(false);
        remoteLockTab.setSelected(false);
        securityTab.setSelected(false);

        // Takes navigation destination ids (the R.id.*Fragment values), not the tab layout ids
        // that onClick switches on.
        switch (menuId) {
            case R.id.networksFragment:
                networksTab.setSelected(true);
                break;
            case R.id.devicesFragment:
                devicesTab.setSelected(true);
                break;
            case R.id.appsFragment:
                appsTab.setSelected(true);
                break;
            case R.id.remotelockFragment:
                remoteLockTab.setSelected(true);
                break;
            case R.id.securityFragment:
                securityTab.setSelected(true);
                break;
        }
    }
}
