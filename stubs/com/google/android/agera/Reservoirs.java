// Stand-in for Google Agera 1.x (com.google.android.agera.Reservoirs), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

import java.util.LinkedList;

public final class Reservoirs {
    private Reservoirs() {
    }

    /** A new, empty reservoir (see {@link Reservoir}). */
    public static <T> Reservoir<T> reservoir() {
        return new QueueReservoir<>();
    }

    private static final class QueueReservoir<T> extends BaseObservable implements Reservoir<T> {
        private final LinkedList<T> queue = new LinkedList<>();

        @Override
        public void accept(T value) {
            synchronized (queue) {
                queue.add(value);
            }
            dispatchUpdate();
        }

        /**
         * Takes the oldest value out; a null value, like an empty queue, gives absent. If values
         * are left, the updatables are told again, so an observer that folds several updates
         * into one read still comes back for each value.
         */
        @Override
        public Result<T> get() {
            T value;
            boolean more;
            synchronized (queue) {
                value = queue.isEmpty() ? null : queue.removeFirst();
                more = !queue.isEmpty();
            }
            if (more) {
                dispatchUpdate();
            }
            return value == null ? Result.<T>absent() : Result.success(value);
        }
    }
}
