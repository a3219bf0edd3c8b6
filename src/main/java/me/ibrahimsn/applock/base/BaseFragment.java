/*
 * Base for fragments that inflate a layout chosen by the subclass and bind its views with
 * ButterKnife, on top of DaggerFragment. onAttach stores the host activity, onCreateView inflates
 * and binds, and onDestroyView releases that binding, so onDestroyView relies on onCreateView
 * having run first.
 */
package me.ibrahimsn.applock.base;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerFragment;

public abstract class BaseFragment extends DaggerFragment {

    protected abstract int getLayoutId();

    private AppCompatActivity appCompatActivity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) context;
    }

    public AppCompatActivity getAppCompatActivity() {
        return appCompatActivity;
    }

    // Releases the ButterKnife view bindings
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
