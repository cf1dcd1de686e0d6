/*
 * Turns each supported Logger call into a LogEvent and adds it to a queue supplied by the caller.
 * Every public method goes through log and then enqueue. Together they stamp the event with the
 * current time, the delegate, the delegate's name read once at construction, and the calling
 * thread's name. The marker is always null because log never passes one. Whoever drains the queue
 * shares it with this logger, so the queue the caller chooses decides thread safety.
 */
package app.log;

import java.util.Queue;

import org.slf4j.helpers.e_2;

import logging.LogMarker;
import logging.Logger;

/**
 * Records log calls as events in a queue instead of writing them out.
 */
public class QueueLogger implements Logger {

    e_2 delegate;
    Queue<LogEvent> queue;
    String loggerName;

    public QueueLogger(e_2 delegate, Queue<LogEvent> queue) {
        this.delegate = delegate;
        // The name is read once here, so every event from this instance carries the same logger
        // name even if the delegate's name changes later.
        this.loggerName = delegate.i();
        this.queue = queue;
    }

    @Override
    public void trace(String message) {
        log(Level.TRACE, message, null, null);
    }

    @Override
    public void info(String message, Object arg) {
        log(Level.INFO, message, new Object[]{arg}, null);
    }

    @Override
    public void warn(String message, Object arg1, Object arg2) {
        log(Level.WARN, message, new Object[]{arg1, arg2}, null);
    }

    @Override
    public void error(String message, Object... args) {
        // The varargs array is stored as given, so an error call with no extra arguments records
        // an empty array rather than null.
        log(Level.ERROR, message, args, null);
    }

    @Override
    public void info(String message, Throwable t) {
        log(Level.INFO, message, null, t);
    }

    @Override
    public void info(String message) {
        log(Level.INFO, message, null, null);
    }

    private void log(Level level, String message, Object[] args, Throwable t) {
        enqueue(level, null, message, args, t);
    }

    private void enqueue(Level level, LogMarker marker, String message, Object[] args,
            Throwable t) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(delegate);
        event.setLoggerName(loggerName);
        event.setMarker(marker);
        event.setMessage(message);
        event.setArgs(args);
        event.setThrowable(t);
        // Captured at enqueue time, so this is the thread that made the log call, not the one that
        // later reads the queue.
        event.setThreadName(Thread.currentThread().getName());

        // Queue.add throws rather than dropping the event if a capacity-limited queue is full.
        queue.add(event);
    }
}
