// Stand-in for Google Agera 1.x (com.google.android.agera.BaseObservable), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the updatables and calls each one on the Looper thread that added it (screens touch views
 * in update()). dispatchUpdate() may be called from any thread; it only posts.
 */
public abstract class BaseObservable implements Observable {
    private final List<Updatable> updatables = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    protected BaseObservable() {
    }

    @Override
    public final void addUpdatable(Updatable updatable) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("addUpdatable must be called on a Looper thread");
        }
        boolean first;
        synchronized (updatables) {
            if (updatables.contains(updatable)) {
                throw new IllegalStateException("updatable already added: " + updatable);
            }
            first = updatables.isEmpty();
            updatables.add(updatable);
            handlers.add(new Handler(looper));
        }
        if (first) {
            activated();
        }
    }

    @Override
    public final void removeUpdatable(Updatable updatable) {
        boolean last;
        synchronized (updatables) {
            int index = updatables.indexOf(updatable);
            if (index < 0) {
                throw new IllegalStateException("updatable not added: " + updatable);
            }
            updatables.remove(index);
            handlers.remove(index);
            last = updatables.isEmpty();
        }
        if (last) {
            deactivated();
        }
    }

    /** Posts update() to every updatable; one removed before its turn is not called. */
    protected final void dispatchUpdate() {
        synchronized (updatables) {
            for (int i = 0; i < updatables.size(); i++) {
                final Updatable updatable = updatables.get(i);
                handlers.get(i).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded(updatable)) {
                            updatable.update();
                        }
                    }
                });
            }
        }
    }

    private boolean isAdded(Updatable updatable) {
        synchronized (updatables) {
            return updatables.contains(updatable);
        }
    }

    /** Called after the first updatable was added (package-private: for this package's parts). */
    void activated() {
    }

    /** Called after the last updatable was removed. */
    void deactivated() {
    }
}
