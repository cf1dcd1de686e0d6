package app.flutter;

import io.flutter.plugin.common.k_2;

import ua.renlalix.cb.core.entity.PeriodEntity;

/**
 * Period request from a platform call: range bounds, a full flag and the result channel to reply
 * on.
 */
public class PeriodArgs {

    private final PeriodEntity from;
    private final PeriodEntity to;
    private final boolean isFull;
    private final k_2.d_2 result;

    public PeriodArgs(PeriodEntity from, PeriodEntity to, boolean isFull, k_2.d_2 result) {
        this.from = from;
        this.to = to;
        this.isFull = isFull;
        this.result = result;
    }

    public PeriodEntity getTo() {
        return to;
    }

    public k_2.d_2 getResult() {
        return result;
    }

    public PeriodEntity getFrom() {
        return from;
    }

    public boolean isFull() {
        return isFull;
    }
}
