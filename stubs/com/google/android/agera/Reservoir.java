// Stand-in for Google Agera 1.x (com.google.android.agera.Reservoir), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

/**
 * A queue that can be observed: each accept adds one value and tells the updatables; each get
 * takes the oldest value out (absent when the queue is empty).
 */
public interface Reservoir<T> extends Receiver<T>, Repository<Result<T>> {
}
