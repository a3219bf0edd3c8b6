/*
 * Typed accessors over the app's default shared preferences: PIN and pattern, SMS command words,
 * locker options, the secret question and answer, counters and timestamps. One SharedPreferences
 * and one Editor are created at construction and shared by every call. getEditor and
 * getPreferences expose the same pair to LockServiceHelper, so all writes go through a single
 * editor. Each setter commits synchronously before returning.
 */
package me.ibrahimsn.applock.util.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.ibrahimsn.applock.R;

public class PrefHelper {

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * A single editor is reused for every write; because commit runs after each put, no change is
     * left pending between calls.
     */
    private final SharedPreferences.Editor editor;

    public PrefHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
    }

    public void setPlaceholderFlag(Boolean flag) {
        // the given value is ignored, the flag is always stored as true
        flag.booleanValue();
        editor.putBoolean("asdasdasdasd", true).commit();
    }

    public Boolean checkPlaceholderFlag() {
        // the stored flag is read but always reported as set
        preferences.getBoolean("asdasdasdasd", false);
        return true;
    }

    public void setLockPincode(String pincode) {
        editor.putString("LOCK-PINCODE", pincode).commit();
    }

    /**
     * Compares exactly against the stored value; when no PIN exists the stored value is empty, so
     * only an empty argument matches.
     */
    public Boolean isPincodeMatch(String pincode) {
        return preferences.getString("LOCK-PINCODE", "").equals(pincode);
    }

    public Boolean hasPincode() {
        // An empty stored string means no PIN, matching the default used when the key is absent.
        return !preferences.getString("LOCK-PINCODE", "").equals("");
    }

    public void setLockPattern(String pattern) {
        editor.putString("LOCK-PATTERN", pattern).commit();
    }

    public Boolean hasPattern() {
        return !preferences.getString("LOCK-PATTERN", "").equals("");
    }

    public Boolean isPatternMatch(String pattern) {
        return preferences.getString("LOCK-PATTERN", "").equals(pattern);
    }

    public String getCommandLockAll() {
        // Command words default to these literals until a setter stores another value.
        return preferences.getString("COMMAND_LOCK_ALL", "#lockall");
    }

    public void setCommandLockAll(String command) {
        editor.putString("COMMAND_LOCK_ALL", command).commit();
    }

    public String getCommandStartLocker() {
        return preferences.getString("COMMAND_START_LOCKER", "#startlocker");
    }

    public void setCommandStartLocker(String command) {
        editor.putString("COMMAND_START_LOCKER", command).commit();
    }

    public String getCommandStopLocker() {
        return preferences.getString("COMMAND_STOP_LOCKER", "#stoplocker");
    }

    public void setCommandStopLocker(String command) {
        editor.putString("COMMAND_STOP_LOCKER", command).commit();
    }

    public String getLockStyle() {
        // The lock style is kept as a string, with "0" as the default.
        return preferences.getString("pref_locker_lockstyle", "0");
    }

    public void setLockStyle(String value) {
        editor.putString("pref_locker_lockstyle", value).commit();
    }

    public Boolean isShowServiceNotifications() {
        return preferences.getBoolean("pref_show_service_notifications", true);
    }

    public Boolean isVibrateWrong() {
        return preferences.getBoolean("pref_vibrate_wrong", true);
    }

    public Boolean isFingerprintEnabled() {
        return preferences.getBoolean("pref_locker_fingerprint", false);
    }

    public Boolean isAutoCompleteEnabled() {
        return preferences.getBoolean("pref_locker_auto_complete", true);
    }

    public Boolean isBackgroundAutoEnabled() {
        return preferences.getBoolean("pref_locker_background_auto", true);
    }

    public Boolean isPatternHidden() {
        return preferences.getBoolean("pref_locker_patternhide", false);
    }

    public int getWrongCount() {
        // The count is stored as text and parsed on each read; the default "3" gives 3, and
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(preferences.getString("pref_locker_wrongcount", "3"));
    }

    public void incrementAppLaunchCount() {
        // The default is 1, so the first call stores 2 and each later call adds one.
        editor.putInt("APP-LAUNCHED", preferences.getInt("APP-LAUNCHED", 1) + 1).commit();
    }

    public void setAutostartPerm(Boolean autostartPerm) {
        editor.putBoolean("AUTOSTART-PERM", autostartPerm).commit();
    }

    public Boolean isAutostartPerm() {
        return preferences.getBoolean("AUTOSTART-PERM", false);
    }

    public void setSecretQuestion(String question) {
        editor.putString("SECRET-Q", question).commit();
    }

    public void setSecretAnswer(String answer) {
        editor.putString("SECRET-A", answer).commit();
    }

    public String getSecretQuestion() {
        return preferences.getString("SECRET-Q", "");
    }

    public String getSecretAnswer() {
        return preferences.getString("SECRET-A", "");
    }

    public Boolean hasSecretQuestion() {
        // True when any non-empty question has been saved.
        return !getSecretQuestion().equals("");
    }

    public Boolean isSecretAnswerMatch(String value) {
        // Exact, case-sensitive comparison; Welcome3Fragment stores the answer lower-cased and
        // trimmed, so callers must normalise input the same way before matching. A null value
        // throws NullPointerException.
        return value.equals(preferences.getString("SECRET-A", ""));
    }

    public Boolean isShuffleNumpad() {
        return preferences.getBoolean("pref_shuffle_numpad", false);
    }

    public void setLastSmartNetworkDisconnect(Long time) {
        // A null time throws NullPointerException when unboxed; the getter returns 0 when nothing
        // is stored.
        editor.putLong("LAST-SMART-NETWORK-DISCONNECT", time).commit();
    }

    public Long getLastSmartNetworkDisconnect() {
        return preferences.getLong("LAST-SMART-NETWORK-DISCONNECT", 0);
    }

    public SharedPreferences.Editor getEditor() {
        // Writes through this editor must call commit or apply themselves; LockServiceHelper
        // commits each one.
        return editor;
    }

    public void setLockedCounts(int count) {
        editor.putInt("LOCKED-COUNTS", count).commit();
    }

    public Integer getLockedCounts() {
        return preferences.getInt("LOCKED-COUNTS", 0);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setServiceTimeout(Boolean timeout) {
        editor.putBoolean("SERVICE-TIMEOUT", timeout).commit();
    }

    public Boolean isServiceTimeout() {
        return preferences.getBoolean("SERVICE-TIMEOUT", false);
    }
}
