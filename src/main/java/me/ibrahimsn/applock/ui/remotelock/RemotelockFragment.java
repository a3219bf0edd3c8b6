/*
 * Lets the user turn remote lock on or off and register an email and password to get a security
 * token, then shows the stored user id and token. On view creation it copies the current
 * AppPreferences values into the binding, wires the switch and buttons, and observes three Boolean
 * LiveData from RemotelockViewModel: token availability, config result and loading state. Saving
 * hands trimmed input to the view model. The view model's result callback then refreshes the
 * binding from preferences. Clearing empties the stored id and token and resets the view model's
 * state.
 */
package me.ibrahimsn.applock.ui.remotelock;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.binding.RemotelockFragmentBinding;
import me.ibrahimsn.applock.di.viewmodel.ViewModelFactory;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.util.AppPreferences;

public class RemotelockFragment extends BaseFragment<RemotelockFragmentBinding, MainActivity> {

    // Dependencies
    @Inject AppPreferences lockSettings;
    @Inject ViewModelFactory viewModelFactory;

    // VM
    private RemotelockViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remotelock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init VM
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RemotelockViewModel.class);

        // Bind switch with state of remote lock setting
        getBinding().switchRemoteLock.setChecked(lockSettings.isRemoteLockEnabled());
        // The checked state is restored before the listener is attached, so showing the stored
        // value neither writes it back nor calls onRemoteLockEnabled.
        getBinding().switchRemoteLock.setOnCheckedChangeListener(this::onRemoteLockChecked);

        // Bind remote lock config values
        getBinding().setConfigured(!lockSettings.getUserId().equals(""));
        // Shown exactly as stored; after clearConfig both values are the empty strings written
        // there.
        getBinding().setUserId(lockSettings.getUserId());
        getBinding().setSecurityToken(lockSettings.getSecurityToken());

        // Bind save config button click listener
        getBinding().btnConfigure.setOnClickListener(this::onSaveClicked);

        // Bind clear config button click listener
        getBinding().btnClear.setOnClickListener(this::clearConfig);

        // Bind website link click listener
        getBinding().tvWebsite.setOnClickListener(this::openWebsite);

        // Observe states
        viewModel.getTokenStatus().observe(this, this::onServicesError);
        // The view model outlives view recreation, and a LiveData hands its latest non-null value
        // to each new observer, so a past result would replay here unless resetState has nulled
        // it; the handlers below ignore null for that reason.
        viewModel.getConfigResult().observe(this, this::onConfigResult);
        viewModel.getLoadingState().observe(this, this::showConfigState);
    }

    // Remote lock switch checked listener
    private void onRemoteLockChecked(CompoundButton buttonView, boolean isChecked) {

        // The setting is saved on every toggle in both directions, but only enabling notifies the
        // activity.
        lockSettings.setRemoteLockEnabled(isChecked);

        if (isChecked) getBaseActivity().onRemoteLockEnabled();
    }

    // Show config state in ui
    private void showConfigState(Boolean isLoading) {
        if (isLoading != null) {
            // The button label doubles as the progress indicator; a null state, as after
            // resetState, leaves the label as it is.
            getBinding().btnConfigure.setText(getString(isLoading ? R.string.please_wait : R.string.configure));
        }
    }

    // Clear remote lock config
    private void clearConfig(View v) {
        lockSettings.setUserId("");
        lockSettings.setSecurityToken("");
        // Nulls all three LiveData values so that a previous success or failure is not redelivered
        // when this fragment observes again.
        viewModel.resetState();
        getBinding().setConfigured(false);
    }

    // Handle config security token api call
    private void onConfigResult(Boolean result) {
        if (result != null) {
            getBinding().setConfigured(result);
            // The password field is emptied on both success and failure, while the email field
            // keeps its text.
            getBinding().etPassword.setText("");
            if (result) {
                // Read back from preferences because the view model stores and commits them before
                // it posts true.
                getBinding().setUserId(lockSettings.getUserId());
                getBinding().setSecurityToken(lockSettings.getSecurityToken());
                Toast.makeText(getBaseActivity(), R.string.remote_lock_toast_config_success, Toast.LENGTH_SHORT).show();
            } else Toast.makeText(getBaseActivity(), R.string.remote_lock_toast_config_error, Toast.LENGTH_SHORT).show();
        }
    }

    // Save config click listener method
    private void onSaveClicked(View v) {

        // Example: an email of " ab " trims to "ab" (length 2), and the method returns without a
        // message or any call.
        String email = getBinding().etEmail.getText().toString().trim();
        String password = getBinding().etPassword.getText().toString().trim();

        // Check input errors
        if (email.length() < 3 || password.length() < 3) return;

        // Do security token api call
        viewModel.submitConfig(email, password);
    }

    // Open website in web browser
    private void openWebsite(View v) {
        Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vault-app.example"));
        // Uses ACTION_VIEW; startActivity throws ActivityNotFoundException if no installed app
        // handles the link.
        startActivity(websiteIntent);
    }

    // Show error if ui cant get firebase token
    private void onServicesError(Boolean available) {
        // Only an explicit false acts; null (initial or after reset) and true do nothing, and
        // nothing here re-enables the views once disabled.
        if (available != null && !available) {
            Toast.makeText(getBaseActivity(), "An error occurred. Please make sure your device has Google Play services!", Toast.LENGTH_SHORT).show();

            // Disable views
            getBinding().etEmail.setEnabled(false);
            getBinding().etPassword.setEnabled(false);
            getBinding().btnConfigure.setEnabled(false);
        }
    }
}
