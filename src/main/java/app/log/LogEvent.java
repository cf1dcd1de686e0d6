/*
 * Holds one recorded log call as mutable fields with setters. QueueLogger fills it in, and code in
 * this package reads it through the package-visible fields or getLogger.
 */
package app.log;

import org.slf4j.helpers.e_2;

import logging.LogMarker;

public class LogEvent implements LogEventView {

    /**
     * Milliseconds since the epoch, taken when QueueLogger builds the event.
     */
    long timestamp;
    String message;
    Throwable throwable;
    Level level;
    /**
     * Format arguments for the message; null when the call passed none or passed only a throwable.
     */
    Object[] args;
    LogMarker marker;
    String threadName;
    /**
     * The same delegate object that QueueLogger was built with.
     */
    e_2 logger;
    String loggerName;

    public e_2 getLogger() {
        return logger;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(e_2 logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(LogMarker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
