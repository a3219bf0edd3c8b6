/*
 * Forgot-PIN contract: the presenter offers only a feedback email, and the View declares nothing.
 */
package me.ibrahimsn.applock.ui.forgot;

import android.content.Context;

interface ForgotPinMVP {

    interface View {

    }

    interface Presenter {

        void sendFeedbackEmail(Context context, String title);

    }

}
