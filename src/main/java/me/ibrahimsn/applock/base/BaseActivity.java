package me.ibrahimsn.applock.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base for activities: the subclass supplies the layout, and views are bound once it is inflated.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the view lookups find nothing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setTitle("");
    }

}
