// Stand-in for Google Agera 1.x (com.google.android.agera.RepositoryCompilerStates), which no
// registry serves. Written from the project's callers; only the members the project uses.
package com.google.android.agera;

import java.util.concurrent.Executor;

/**
 * The steps of Repositories.repositoryWithInitialValue(...): what to observe, how often to run,
 * the flow (TCur is the type of the value flowing at that point), and compile().
 */
public interface RepositoryCompilerStates {

    interface REventSource<TVal> {
        /** Runs start when one of these observables reports an update. */
        RFrequency<TVal> observe(Observable... observables);
    }

    interface RFrequency<TVal> {
        /** Updates that arrive in one pass of the Looper start one run; the flow starts with the current value. */
        RFlow<TVal, TVal> onUpdatesPerLoop();
    }

    interface RFlow<TVal, TCur> extends RSyncFlow<TVal, TCur> {
        /** The rest of the flow runs on executor. */
        RFlow<TVal, TCur> goTo(Executor executor);

        /** Replaces the flowing value with supplier.get(). */
        <TNext> RFlow<TVal, TNext> getFrom(Supplier<TNext> supplier);

        /** Merges the flowing value with supplier.get(). */
        <TAdd, TNext> RFlow<TVal, TNext> mergeIn(Supplier<TAdd> supplier,
                Merger<? super TCur, ? super TAdd, TNext> merger);

        <TNext> RFlow<TVal, TNext> transform(Function<? super TCur, TNext> function);

        /**
         * The run stops here and the updatables are told; the rest of the flow runs on the
         * thread that next calls get() on the repository.
         */
        RSyncFlow<TVal, TCur> goLazy();
    }

    interface RSyncFlow<TVal, TCur> {
        /** The last step: its result becomes the repository's value. */
        RConfig<TVal> thenTransform(Function<? super TCur, ? extends TVal> function);
    }

    interface RConfig<TVal> {
        Repository<TVal> compile();
    }
}
