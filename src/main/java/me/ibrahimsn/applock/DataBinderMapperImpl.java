/*
 * Maps a layout resource id and its inflated root view to the matching data binding object. A
 * static table turns each of the sixteen known layout ids into a small case number. getDataBinder
 * switches on that number, checks the root view's tag against the one string accepted for that
 * layout, and constructs the binding. Layout ids missing from the table yield null. The multi-view
 * overload returns null on every path, and collectDependencies returns one further mapper from the
 * androidx base adapters package as this mapper's only dependency.
 */
package me.ibrahimsn.applock;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.binding.ActivityBillingBinding;
import me.ibrahimsn.applock.binding.ActivityIntroBinding;
import me.ibrahimsn.applock.binding.ActivityMainBinding;
import me.ibrahimsn.applock.binding.ActivityPatternLockBinding;
import me.ibrahimsn.applock.binding.ActivityPincodeLockBinding;
import me.ibrahimsn.applock.binding.ActivityPreferencesBinding;
import me.ibrahimsn.applock.binding.FragmentAppsBinding;
import me.ibrahimsn.applock.binding.FragmentDevicesBinding;
import me.ibrahimsn.applock.binding.FragmentNetworksBinding;
import me.ibrahimsn.applock.binding.FragmentRemotelockBinding;
import me.ibrahimsn.applock.binding.FragmentSecurityBinding;
import me.ibrahimsn.applock.binding.FragmentSigninBinding;
import me.ibrahimsn.applock.binding.RowAppBinding;
import me.ibrahimsn.applock.binding.RowDeviceBinding;
import me.ibrahimsn.applock.binding.RowHeaderAppBinding;
import me.ibrahimsn.applock.binding.RowNetworkBinding;

/**
 * Every getDataBinder branch either builds a binding or throws, so a layout that is listed in the
 * table but carries the wrong tag fails loudly instead of falling back to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts" and
     * the case numbers start at 1. The table is sized for exactly the 16 entries put below.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(16);

    static {
        // Each number here must equal the case label that builds that layout's binding in
        // getDataBinder. Changing one side only would either construct the wrong binding type or
        // reject a correctly tagged view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pattern_lock, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pincode_lock, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preferences, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networks, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remotelock, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_device, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header_app, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_network, 16);
    }

    /**
     * Looks up the case number, requires a non-null tag, then returns a new binding only if the
     * tag equals that layout's expected string. Example: R.layout.row_app maps to 13, and tag
     * "layout/row_app_0" yields a RowAppBinding. The same layout with tag "layout/row_device_0"
     * throws an IllegalArgumentException that names row_app and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id gives 0 and goes straight to null without reading the tag, so a
        // view with no tag is an error only for the layouts in the table.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag on a known layout throws instead of returning null, so callers cannot
            // mistake it for an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The table only holds the values 1 to 16 and each has a case, so a known layout never
            // leaves this switch without returning or throwing.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_billing_0".equals(tag)) {
                        return new ActivityBillingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_intro_0".equals(tag)) {
                        return new ActivityIntroBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_pattern_lock_0".equals(tag)) {
                        return new ActivityPatternLockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pattern_lock is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_pincode_lock_0".equals(tag)) {
                        return new ActivityPincodeLockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pincode_lock is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_preferences_0".equals(tag)) {
                        return new ActivityPreferencesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_apps_0".equals(tag)) {
                        return new FragmentAppsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_devices_0".equals(tag)) {
                        return new FragmentDevicesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_networks_0".equals(tag)) {
                        return new FragmentNetworksBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_networks is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_remotelock_0".equals(tag)) {
                        return new FragmentRemotelockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_remotelock is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_security_0".equals(tag)) {
                        return new FragmentSecurityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_signin_0".equals(tag)) {
                        return new FragmentSigninBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/row_app_0".equals(tag)) {
                        return new RowAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_app is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/row_device_0".equals(tag)) {
                        return new RowDeviceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_device is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/row_header_app_0".equals(tag)) {
                        return new RowHeaderAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_header_app is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/row_network_0".equals(tag)) {
                        return new RowNetworkBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_network is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from the lookup table.
        return null;
    }

    /**
     * Returns null for a null or empty array. For a known layout it still insists that the first
     * view carries a tag and throws otherwise, but even then it returns null, so no layout here
     * gets a binding from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds a fresh one-element list on every call, holding a new instance of the base adapters
     * mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
