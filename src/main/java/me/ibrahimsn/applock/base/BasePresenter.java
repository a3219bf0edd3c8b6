package me.ibrahimsn.applock.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Lifecycle observer whose hooks are empty, so subclasses override only the events they need.
 */
public abstract class BasePresenter implements LifecycleObserver {

    /**
     * The owner supplies the lifecycle whose events drive the hooks below.
     */
    public BasePresenter(LifecycleOwner owner) {
        owner.getLifecycle().a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onViewCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onViewResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onViewPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onViewDestroy() {

    }

}
