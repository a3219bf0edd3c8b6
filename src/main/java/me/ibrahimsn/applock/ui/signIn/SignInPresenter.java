/*
 * Shows a popup menu from the forgot button on the sign-in screen; choosing any item in it
 * notifies the view through onForgotSelected. The menu opens only while the resumed flag, which
 * onViewPause and onViewResume toggle, is true.
 */
package me.ibrahimsn.applock.ui.signIn;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.ImageButton;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BasePresenter;

public class SignInPresenter extends BasePresenter implements SignInMVP.Presenter {

    private final SignInMVP.View view;

    // The menu is only shown while the view is resumed
    private Boolean resumed = true;

    SignInPresenter(SignInMVP.View view) {
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void showMenu(Context context, ImageButton ibForgot) {
        // While paused, the call does nothing, so no popup is attached to a view that is not in
        // the foreground.
        if (resumed) {
            PopupMenu popupMenu = new PopupMenu(context, ibForgot);
            popupMenu.getMenuInflater().inflate(R.menu.menu_forgot, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this::onMenuItemClicked);
            popupMenu.show();
        }
    }

    /**
     * Every menu item leads to the same callback, whatever its id; returning true marks the click
     * as handled.
     */
    final boolean onMenuItemClicked(MenuItem item) {
        view.onForgotSelected();
        return true;
    }

    @Override
    public void onViewPause() {
        resumed = false;
    }

    @Override
    public void onViewResume() {
        resumed = true;
    }
}
