// Stand-in for Google Agera 1.x (com.google.android.agera.Result), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.google.android.agera;

import java.util.NoSuchElementException;

/**
 * The outcome of a piece of work: a success holding a value, a failure holding its cause, or
 * absent (no input to work on yet). Absent counts as a failure, which is why callers test
 * isAbsent() before sending failures to their error receivers.
 */
public final class Result<T> {
    private static final Throwable ABSENT_CAUSE = new NoSuchElementException("absent");
    private static final Result<Object> ABSENT = new Result<>(null, ABSENT_CAUSE);

    private final T value;
    private final Throwable failure;

    private Result(T value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    /** A success; its value must not be null. */
    public static <T> Result<T> success(T value) {
        if (value == null) {
            throw new NullPointerException("a success needs a value");
        }
        return new Result<>(value, null);
    }

    public static <T> Result<T> failure(Throwable cause) {
        if (cause == null) {
            throw new NullPointerException("a failure needs a cause");
        }
        return new Result<>(null, cause);
    }

    /** A failure without a particular cause; getFailure() gives a Throwable without message. */
    public static <T> Result<T> failure() {
        return new Result<>(null, new Throwable());
    }

    @SuppressWarnings("unchecked")
    public static <T> Result<T> absent() {
        return (Result<T>) ABSENT;
    }

    public boolean succeeded() {
        return failure == null;
    }

    public boolean failed() {
        return failure != null;
    }

    public boolean isAbsent() {
        return failure == ABSENT_CAUSE;
    }

    /** The value of a success; throws NoSuchElementException otherwise. */
    public T get() {
        if (failure != null) {
            throw new NoSuchElementException("no value in " + this);
        }
        return value;
    }

    /** The cause of a failure (or of absent); throws IllegalStateException on a success. */
    public Throwable getFailure() {
        if (failure == null) {
            throw new IllegalStateException("a success has no failure");
        }
        return failure;
    }

    public Result<T> ifSucceededSendTo(Receiver<? super T> receiver) {
        if (failure == null) {
            receiver.accept(value);
        }
        return this;
    }

    public Result<T> ifFailedSendTo(Receiver<? super Throwable> receiver) {
        if (failure != null) {
            receiver.accept(failure);
        }
        return this;
    }

    @Override
    public String toString() {
        if (isAbsent()) {
            return "Result{absent}";
        }
        return failure == null ? "Result{success: " + value + "}" : "Result{failure: " + failure + "}";
    }
}
