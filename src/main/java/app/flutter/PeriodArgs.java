/*
 * Pairs a from and a to period entity with a full flag and the Flutter MethodChannel.Result for
 * the reply. The holder is immutable once constructed.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import ua.renlalix.cb.core.entity.PeriodEntity;

public class PeriodArgs {

    private final PeriodEntity from;
    private final PeriodEntity to;
    /**
     * Primitive flag exposed through isFull(), so it cannot be null.
     */
    private final boolean isFull;
    private final MethodChannel.Result result;

    public PeriodArgs(PeriodEntity from, PeriodEntity to, boolean isFull, MethodChannel.Result result) {
        this.from = from;
        this.to = to;
        this.isFull = isFull;
        this.result = result;
    }

    public PeriodEntity getTo() {
        return to;
    }

    public MethodChannel.Result getResult() {
        return result;
    }

    public PeriodEntity getFrom() {
        return from;
    }

    public boolean isFull() {
        return isFull;
    }
}
