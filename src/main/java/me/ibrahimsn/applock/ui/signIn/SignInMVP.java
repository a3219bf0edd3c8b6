/*
 * Contract for sign-in: the presenter shows a menu anchored to the forgot button, and the view is
 * told when an entry is chosen.
 */
package me.ibrahimsn.applock.ui.signIn;

import android.content.Context;
import android.widget.ImageButton;

interface SignInMVP {

    interface View {
        void onForgotSelected();
    }

    interface Presenter {
        void showMenu(Context context, ImageButton ibForgot);
    }
}
