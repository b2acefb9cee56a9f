// Stand-in for Google Agera 1.x (com.google.android.agera.Repositories), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.agera.RepositoryCompilerStates.REventSource;
import com.google.android.agera.RepositoryCompilerStates.RConfig;
import com.google.android.agera.RepositoryCompilerStates.RFlow;
import com.google.android.agera.RepositoryCompilerStates.RFrequency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Repositories {
    private Repositories() {
    }

    /** Starts building a repository whose get() gives initialValue until a run completes. */
    public static <T> REventSource<T> repositoryWithInitialValue(T initialValue) {
        return new Compiler<>(initialValue);
    }

    /** Marks the goLazy point in a list of steps. */
    private static final Object LAZY = new Object();

    /**
     * Collects the steps. Each step is an Executor (goTo), LAZY (goLazy) or a Function on the
     * flowing value (getFrom, mergeIn, transform, thenTransform).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final class Compiler<TVal, TCur>
            implements REventSource<TVal>, RFrequency<TVal>, RFlow<TVal, TCur>, RConfig<TVal> {
        private final TVal initialValue;
        private final List<Object> steps = new ArrayList<>();
        private Observable[] observables;

        Compiler(TVal initialValue) {
            this.initialValue = initialValue;
        }

        @Override
        public RFrequency<TVal> observe(Observable... observables) {
            this.observables = observables.clone();
            return this;
        }

        @Override
        public RFlow<TVal, TVal> onUpdatesPerLoop() {
            return (RFlow) this;
        }

        @Override
        public RFlow<TVal, TCur> goTo(Executor executor) {
            steps.add(executor);
            return this;
        }

        @Override
        public <TNext> RFlow<TVal, TNext> getFrom(final Supplier<TNext> supplier) {
            steps.add((Function<Object, Object>) input -> supplier.get());
            return (RFlow) this;
        }

        @Override
        public <TAdd, TNext> RFlow<TVal, TNext> mergeIn(final Supplier<TAdd> supplier,
                final Merger<? super TCur, ? super TAdd, TNext> merger) {
            steps.add((Function<Object, Object>) input -> ((Merger) merger).merge(input, supplier.get()));
            return (RFlow) this;
        }

        @Override
        public <TNext> RFlow<TVal, TNext> transform(Function<? super TCur, TNext> function) {
            steps.add(function);
            return (RFlow) this;
        }

        @Override
        public RFlow<TVal, TCur> goLazy() {
            steps.add(LAZY);
            return this;
        }

        @Override
        public RConfig<TVal> thenTransform(Function<? super TCur, ? extends TVal> function) {
            steps.add(function);
            return this;
        }

        @Override
        public Repository<TVal> compile() {
            return new CompiledRepository<>(initialValue, observables, steps);
        }
    }

    /**
     * Active while it has an updatable: it then observes its observables, and an update from them
     * starts a run of the steps (updates in one Looper pass start one run; one arriving during a
     * run starts another after it). The run starts on the Looper thread that activated it and
     * tells the updatables when it completes, or at goLazy, leaving the rest to get().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final class CompiledRepository<T> extends BaseObservable
            implements Repository<T> {
        private final Updatable observer = this::observedUpdate;
        private final Observable[] observables;
        private final List<Object> steps;
        private Handler handler;
        private boolean active;
        private boolean startPosted;
        private boolean running;
        private boolean runAgain;
        private T value;
        // Set at goLazy: where the rest of the flow starts and with what value.
        private int lazyStep = -1;
        private Object lazyInput;

        CompiledRepository(T initialValue, Observable[] observables, List<Object> steps) {
            this.value = initialValue;
            this.observables = observables;
            this.steps = new ArrayList<>(steps);
        }

        @Override
        void activated() {
            synchronized (this) {
                active = true;
                handler = new Handler(Looper.myLooper());
            }
            for (Observable observable : observables) {
                observable.addUpdatable(observer);
            }
        }

        @Override
        void deactivated() {
            synchronized (this) {
                active = false;
            }
            for (Observable observable : observables) {
                observable.removeUpdatable(observer);
            }
        }

        /** An observed observable changed: start a run in the next pass of the Looper. */
        private synchronized void observedUpdate() {
            if (active && !startPosted) {
                startPosted = true;
                handler.post(this::start);
            }
        }

        private void start() {
            T startValue;
            synchronized (this) {
                startPosted = false;
                if (!active) {
                    return;
                }
                if (running) {
                    runAgain = true;
                    return;
                }
                running = true;
                startValue = value;
            }
            runFrom(0, startValue);
        }

        /** Runs the steps from index on this thread until a goTo, goLazy or the end. */
        private void runFrom(int index, Object input) {
            try {
                for (int i = index; i < steps.size(); i++) {
                    Object step = steps.get(i);
                    if (step instanceof Executor) {
                        final int next = i + 1;
                        final Object flowing = input;
                        ((Executor) step).execute(() -> runFrom(next, flowing));
                        return;
                    }
                    if (step == LAZY) {
                        synchronized (this) {
                            lazyStep = i + 1;
                            lazyInput = input;
                        }
                        finishRun(true);
                        return;
                    }
                    input = ((Function) step).apply(input);
                }
                synchronized (this) {
                    value = (T) input;
                    lazyStep = -1;
                    lazyInput = null;
                }
                finishRun(true);
            } catch (RuntimeException e) {
                Log.e("Repository", "run failed; the value stays as it was", e);
                finishRun(false);
            }
        }

        private void finishRun(boolean changed) {
            if (changed) {
                dispatchUpdate();
            }
            synchronized (this) {
                running = false;
                if (runAgain) {
                    runAgain = false;
                    observedUpdate();
                }
            }
        }

        /** The value; if a run stopped at goLazy, the rest of its flow runs here first. */
        @Override
        public synchronized T get() {
            if (lazyStep >= 0) {
                Object input = lazyInput;
                for (int i = lazyStep; i < steps.size(); i++) {
                    input = ((Function) steps.get(i)).apply(input);
                }
                value = (T) input;
                lazyStep = -1;
                lazyInput = null;
            }
            return value;
        }
    }
}
