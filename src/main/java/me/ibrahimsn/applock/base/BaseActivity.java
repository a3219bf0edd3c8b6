package me.ibrahimsn.applock.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base for activities: the subclass supplies its binding, or else the layout to set.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    protected VB initBinding() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initBinding();
        if (binding != null) setContentView(binding.getRoot());
        else setContentView(getLayoutId());
        setTitle("");
    }

}
