/*
 * Fetches the device's Firebase instance-id token at construction. It then exchanges a user id, a
 * password and that token for a security token through MaterialLockApi. Progress and outcomes
 * reach the fragment as three Boolean LiveData: tokenStatus, loadingState and configResult. On
 * success the user id and returned token are written to AppPreferences and committed before
 * configResult turns true, so observers can read them back. resetState nulls all three so that
 * stale results are not redelivered.
 */
package me.ibrahimsn.applock.ui.remotelock;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import me.ibrahimsn.applock.api.MaterialLockApi;
import me.ibrahimsn.applock.api.TokenResponse;
import me.ibrahimsn.applock.util.AppPreferences;

public class RemotelockViewModel extends ViewModel {

    // Dependencies
    private final AppPreferences lockSettings;
    private final MaterialLockApi repository;

    // Local data
    private final io.reactivex.b.b disposables = new io.reactivex.b.b();
    /**
     * Keeps its initial value until onTokenReceived replaces it; submitConfig sends whatever value
     * it holds at call time.
     */
    private String fcmToken = "";

    // LiveData
    private final MutableLiveData<Boolean> tokenStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> configResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * The token fetch starts here and completes asynchronously, so tokenStatus stays null until
     * one of the two listeners fires.
     */
    RemotelockViewModel(AppPreferences lockSettings, MaterialLockApi repository) {
        this.lockSettings = lockSettings;
        this.repository = repository;

        // Fetch Firebase FCM token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this::onTokenReceived)
                .addOnFailureListener(this::onTokenError);
    }

    // Handle received FCM token
    private void onTokenReceived(InstanceIdResult instanceIdResult) {
        fcmToken = instanceIdResult.getToken();
        // postValue may be called from any thread and delivers the value later on the main thread.
        tokenStatus.postValue(true);
    }

    // Handle error while receiving FCM token
    private void onTokenError(Exception exception) {
        Log.d("#####", "FCM get token error: " + exception.getMessage());
        tokenStatus.postValue(false);
    }

    // Reset states to defaults
    void resetState() {
        // setValue must run on the main thread; both the fragment's clear button and onCleared
        // call this from there.
        tokenStatus.setValue(null);
        configResult.setValue(null);
        loadingState.setValue(null);
    }

    // Calls repository api method to provide security token with user id (email)
    void submitConfig(String userId, String password) {

        // Start loading
        loadingState.postValue(true);

        disposables.a(
                repository
                        .requestSecurityToken(userId, password, fcmToken)
                        .b(io.reactivex.i.a_2.a())
                        .a(io.reactivex.a.b.a_2.a())
                        .c(new io.reactivex.f.b<TokenResponse>() {
                            @Override
                            public void a(Throwable e) {
                                Log.d("#####", "Retrofit Error: " + e.getMessage());
                                loadingState.postValue(false);
                                configResult.postValue(false);
                            }

                            @Override
                            public void a(TokenResponse response) {
                                Log.d("#####", "Retrofit Success: Fetch token -> " + response.getToken());

                                // Stored and committed before anything is posted, so the
                                // fragment's onConfigResult sees the new values when it reads
                                // preferences.
                                lockSettings.setUserId(userId);
                                lockSettings.setSecurityToken(response.getToken());
                                lockSettings.commitRemoteConfig();

                                // Loading is posted false before the result, in the same order as
                                // the failure path.
                                loadingState.postValue(false);
                                configResult.postValue(true);
                            }
                        })
        );
    }

    // Returns LiveData to Fragment
    LiveData<Boolean> getTokenStatus() {
        return tokenStatus;
    }

    // Returns LiveData to Fragment
    LiveData<Boolean> getConfigResult() {
        return configResult;
    }

    // Returns LiveData to Fragment
    LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the container that submitConfig added each request to, then nulls the LiveData
        // values.
        disposables.dispose();
        resetState();
    }
}
