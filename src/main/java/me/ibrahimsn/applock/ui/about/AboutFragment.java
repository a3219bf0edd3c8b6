/*
 * Shows the about screen inside MainActivity and wires its LinkedIn button to open a profile page
 * through an ACTION_VIEW intent.
 */
package me.ibrahimsn.applock.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.databinding.FragmentAboutBinding;
import me.ibrahimsn.applock.ui.main.MainActivity;

public class AboutFragment extends BaseFragment<FragmentAboutBinding, MainActivity> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().linkedinButton.setOnClickListener(this::openLinkedIn);
    }

    /**
     * Opens a LinkedIn profile in the web browser.
     */
    private void openLinkedIn(View view) {
        try {
            // The link is handed to whichever installed app handles web URLs, usually a browser.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.linkedin.com/in/jane-doe")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }
}
