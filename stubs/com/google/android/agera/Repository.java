// Stand-in for Google Agera 1.x (com.google.android.agera.Repository), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

/** An observable value: updatables are told when get() may return something new. */
public interface Repository<T> extends Observable, Supplier<T> {
}
