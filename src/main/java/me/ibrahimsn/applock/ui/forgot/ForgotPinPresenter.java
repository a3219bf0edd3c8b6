/*
 * Opens a chooser for sending a feedback email from the forgot-PIN screen, and records whether the
 * view is resumed through onViewResume and onViewPause.
 */
package me.ibrahimsn.applock.ui.forgot;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BasePresenter;

public class ForgotPinPresenter extends BasePresenter
        implements ForgotPinMVP.Presenter {

    private final ForgotPinMVP.View view;

    private Boolean isResumed = true;

    ForgotPinPresenter(ForgotPinMVP.View view) {
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void sendFeedbackEmail(Context context, String title) {
        // ACTION_SEND with the message/rfc822 type asks for apps that handle email messages. The
        // title heads the chooser, and the subject comes from a string resource.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback));
        intent.setType("message/rfc822");
        context.startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public void onViewResume() {
        isResumed = true;
    }

    @Override
    public void onViewPause() {
        isResumed = false;
    }

}
