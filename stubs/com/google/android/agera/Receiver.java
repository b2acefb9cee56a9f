// Stand-in for Google Agera 1.x (com.google.android.agera.Receiver), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

public interface Receiver<T> {
    void accept(T value);
}
