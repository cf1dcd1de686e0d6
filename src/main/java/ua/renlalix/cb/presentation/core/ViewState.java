/*
 * Describes what a screen is doing, which is running, succeeded, failed or empty, together with an
 * optional message and cause. The three non-failure states are shared constants, while failed
 * builds a new instance on each call. status is final but message can be changed, so calling
 * setMessage on a shared constant affects every screen that uses that constant.
 */
package ua.renlalix.cb.presentation.core;

/**
 * Define view state
 */
public class ViewState {

    public final static ViewState SUCCESS = new ViewState(Status.SUCCESS, "success", null);
    public final static ViewState RUNNING = new ViewState(Status.RUNNING, "running", null);
    public final static ViewState EMPTY = new ViewState(Status.EMPTY, "empty", null);

    private final Status status;
    private String message;
    private Throwable throwable;

    public ViewState(Status status, String message, Throwable throwable) {
        this.status = status;
        this.message = message;
        this.throwable = throwable;
    }

    /**
     * Same as the three-argument constructor, with no throwable.
     */
    public ViewState(Status status, String message) {
        this.status = status;
        this.message = message;
        this.throwable = null;
    }

    public static ViewState failed(String message) {
        return new ViewState(Status.FAILED, message);
    }

    /**
     * The message is taken from t, so it is null when t has no message. A null t throws
     * NullPointerException here.
     */
    public static ViewState failed(Throwable t) {
        return new ViewState(Status.FAILED, t.getMessage(), t);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** The name the screens use for getThrowable. */
    public Throwable getError() {
        // Returns the same field as getThrowable.
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED,
        EMPTY
    }
}
