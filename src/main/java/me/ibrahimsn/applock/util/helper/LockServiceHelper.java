/*
 * Reads and writes the lock service's switches, connection states and trusted lists as shared
 * preferences, using PrefHelper's single preferences object and editor. Every setter commits
 * synchronously. isLockActive combines the switches with the connection states to decide whether
 * locking should currently apply.
 */
package me.ibrahimsn.applock.util.helper;

import java.util.HashSet;
import java.util.Set;

public class LockServiceHelper {

    private final PrefHelper prefHelper;

    public LockServiceHelper(PrefHelper prefHelper) {
        this.prefHelper = prefHelper;
    }

    /**
     * Locking applies when app lock is on, unless a smart-network or trusted-device exception is
     * both enabled and currently connected. E.g. app lock on, smart networks on and a secure
     * network connected gives true & false, so false; with smart networks off, the connection
     * state is ignored.
     */
    public Boolean isLockActive() {
        Boolean activeFlag    = isAppLockEnabled();
               activeFlag    &= (!isSmartNetworksEnabled() || !isSecureNetworksConnected());
               activeFlag    &= (!isTrustedDevicesEnabled() || !isTrustedDevicesConnected());
        return activeFlag;
    }

    public void setAppLockEnabled(Boolean appLockEnabled) {
        // Setters take a boxed Boolean, so passing null throws NullPointerException on unboxing.
        prefHelper.getEditor().putBoolean("SERVICE-APPLOCK", appLockEnabled).commit();
    }

    public Boolean isAppLockEnabled() {
        // Defaults to true, so locking is on until it is switched off; every other switch here
        // defaults to false.
        return prefHelper.getPreferences().getBoolean("SERVICE-APPLOCK", true);
    }

    public void setRemoteLockEnabled(Boolean remoteLockEnabled) {
        prefHelper.getEditor().putBoolean("SERVICE-REMOTELOCK", remoteLockEnabled).commit();
    }

    public Boolean isRemoteLockEnabled() {
        return prefHelper.getPreferences().getBoolean("SERVICE-REMOTELOCK", false);
    }

    public void setSmartNetworksEnabled(Boolean smartNetworksEnabled) {
        prefHelper.getEditor().putBoolean("SERVICE-SMARTNETWORKS", smartNetworksEnabled).commit();
    }

    public Boolean isSmartNetworksEnabled() {
        return prefHelper.getPreferences().getBoolean("SERVICE-SMARTNETWORKS", false);
    }

    public void setTrustedDevicesEnabled(Boolean trustedDevicesEnabled) {
        prefHelper.getEditor().putBoolean("SERVICE-TRUSTEDDEV\u0130CES", trustedDevicesEnabled).commit();
    }

    public Boolean isTrustedDevicesEnabled() {
        return prefHelper.getPreferences().getBoolean("SERVICE-TRUSTEDDEV\u0130CES", false);
    }

    public void setTimesEnabled(Boolean timesEnabled) {
        prefHelper.getEditor().putBoolean("SERVICE-TIMES", timesEnabled).commit();
    }

    public Boolean isTimesEnabled() {
        return prefHelper.getPreferences().getBoolean("SERVICE-TIMES", false);
    }

    public void setSecureNetworksConnected(Boolean secureNetworksConnected) {
        prefHelper.getEditor().putBoolean("SECURE_NETWORKS_CONNECTED", secureNetworksConnected).commit();
    }

    public Boolean isSecureNetworksConnected() {
        return prefHelper.getPreferences().getBoolean("SECURE_NETWORKS_CONNECTED", false);
    }

    public void setTrustedDevicesConnected(Boolean trustedDevicesConnected) {
        prefHelper.getEditor().putBoolean("TRUSTED_DEVICES_CONNECTED", trustedDevicesConnected).commit();
    }

    public Boolean isTrustedDevicesConnected() {
        return prefHelper.getPreferences().getBoolean("TRUSTED_DEVICES_CONNECTED", false);
    }

    public void setSecureNetworks(Set<String> networks) {
        prefHelper.getEditor().putStringSet("SECURE_NETWORKS", networks).commit();
    }

    public Set<String> getSecureNetworks() {
        // Returns an empty set when nothing has been stored yet.
        return prefHelper.getPreferences().getStringSet("SECURE_NETWORKS", new HashSet<String>());
    }

    public void setTrustedDevices(Set<String> addresses) {
        prefHelper.getEditor().putStringSet("TRUSTED_DEV\u0130CES", addresses).commit();
    }

    public Set<String> getTrustedDevices() {
        // Setter and getter use the identical key literal, so stored devices read back; the two
        // literals must stay the same.
        return prefHelper.getPreferences().getStringSet("TRUSTED_DEV\u0130CES", new HashSet<String>());
    }
}
