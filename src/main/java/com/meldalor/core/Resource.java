package com.meldalor.core;

/**
 * The state of a load: loading (with any data known so far), success with data, or failure with
 * the exception (and whatever data there is).
 */
public class Resource<T> {

    private final T data;
    private final Throwable exception;
    private final boolean success;

    private Resource(T data, Throwable exception, boolean success) {
        this.data = data;
        this.exception = exception;
        this.success = success;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, null, true);
    }

    public static <T> Resource<T> failure(T data, Throwable exception) {
        return new Resource<>(data, exception, false);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(data, null, false);
    }

    public boolean isLoading() {
        return !success && exception == null;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success && exception != null;
    }

    public T getData() {
        return data;
    }

    public Throwable getException() {
        return exception;
    }
}
