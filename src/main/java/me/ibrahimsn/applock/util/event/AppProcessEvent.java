/*
 * Immutable event pairing an App with a lock flag; the flag is a boxed Boolean, so it may be null.
 */
package me.ibrahimsn.applock.util.event;

import me.ibrahimsn.applock.data.model.App;

public class AppProcessEvent {

    private final App app;
    private final Boolean locked;

    public AppProcessEvent(App app, Boolean locked) {
        this.app = app;
        this.locked = locked;
    }

    public App getApp() {
        return app;
    }

    public Boolean getLocked() {
        return locked;
    }
}
