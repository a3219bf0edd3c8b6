/*
 * Drives the apps screen: loadApps searches the repository and sends each match to the view, then
 * signals onAppsLoaded. unlockAll sets every locked app's state to 0 and saves it. Lock changes
 * coming from the adapter are passed straight to the view. A visibility flag set by pause and
 * resume suppresses view callbacks while the view is paused, and the disposable container exists
 * only between onViewCreate and onViewDestroy.
 */
package me.ibrahimsn.applock.ui.apps;

import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.ibrahimsn.applock.base.BasePresenter;
import me.ibrahimsn.applock.data.local.AppRepository;
import me.ibrahimsn.applock.data.model.App;

public class AppsPresenter extends BasePresenter implements AppsMVP.Presenter {

    private final AppsMVP.View view;
    private final AppRepository repository;

    private CompositeDisposable disposables;

    /**
     * Starts true, so work done before the first resume still reaches the view.
     */
    private Boolean isVisible = true;

    AppsPresenter(AppsMVP.View view, AppRepository repository) {
        // The view must also be a LifecycleOwner; otherwise this cast throws ClassCastException.
        super((LifecycleOwner) view);

        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onViewCreate() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewPause() {
        isVisible = false;
    }

    @Override
    public void onViewResume() {
        isVisible = true;
    }

    @Override
    public void onViewDestroy() {
        disposables.c();
        // Nulled after disposal, so loadApps must not run before onViewCreate or after
        // onViewDestroy.
        disposables = null;
    }

    @Override
    public void unlockAll() {
        for (App app : repository.getAllApps()) {
            if (app.getLockState() == 1) {
                app.setLockState(0);
                app.save();
            }
        }

        // Skipped while paused; the saved states stay changed either way.
        if (isVisible) {
            view.showAllUnlocked();
        }
    }

    @Override
    public void onAppLocked(App app) {
        view.onAppLocked(app);
    }

    @Override
    public void onAppUnlocked(App app) {
        view.onAppUnlocked(app);
    }

    @Override
    public void loadApps(String query, Integer state) {
        // The search runs on the calling thread when loadApps is called; only the delivery of its
        // results goes through the observable.
        List<App> apps = repository.searchApps(query, state);

        disposables.a(
                Observable.create((ObservableOnSubscribe<App>) emitter -> {
                    try {
                        for (App app : apps) {
                            emitter.onNext(app);
                        }
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.a(e);
                    }
                })
                        .a(AndroidSchedulers.mainThread())
                        .b(Schedulers.a())
                        .subscribeWith(new DisposableObserver<App>() {
                            @Override
                            public void onNext(App app) {
                                // Apps emitted while the view is paused are dropped, not queued.
                                if (isVisible) {
                                    view.addApp(app);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                if (isVisible) {
                                    view.onAppsLoaded();
                                }
                            }
                        })
        );
    }
}
