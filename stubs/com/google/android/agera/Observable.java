// Stand-in for Google Agera 1.x (com.google.android.agera.Observable), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

/** Something that tells its registered updatables when it has changed. */
public interface Observable {
    /** Registers updatable; it is called on the Looper thread that registered it. */
    void addUpdatable(Updatable updatable);

    void removeUpdatable(Updatable updatable);
}
