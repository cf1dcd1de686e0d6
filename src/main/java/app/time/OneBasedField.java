/*
 * Presents a zero-based date-time field as one-based. Only reading, writing and the range limits
 * are remapped; every other call passes to the wrapped field unchanged, which works because only
 * the zero slot moves.
 */
package app.time;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;

/**
 * Wraps a zero-based field so that its values run from 1 to the maximum,
 * with the wrapped zero shown as the maximum.
 */
public final class OneBasedField
        extends DelegatedDateTimeField {

    public OneBasedField(DateTimeField field, DateTimeFieldType type) {
        super(field, type);
        // The zero-to-maximum mapping below needs the wrapped range to start at zero.
        if (field.n() != 0) {
            throw new IllegalArgumentException("Wrapped field's minumum value must be zero");
        }
    }

    @Override
    public long A(long instant) {
        return getWrappedField().A(instant);
    }

    @Override
    public long B(long instant) {
        return getWrappedField().B(instant);
    }

    @Override
    public long C(long instant) {
        return getWrappedField().C(instant);
    }

    @Override
    public long D(long instant, int value) {
        // Example: a wrapped range of 0..11 gives max 12, so writing 12 stores 0 and 1..11 pass
        // unchanged.
        int max = m();
        FieldUtils.verifyValueBounds(this, value, 1, max);
        // the maximum is stored as zero in the wrapped field
        if (value == max) {
            value = 0;
        }
        return getWrappedField().D(instant, value);
    }

    @Override
    public long a(long instant, int amount) {
        // Amounts are offsets, not positions, so the changed base does not affect them.
        return getWrappedField().a(instant, amount);
    }

    @Override
    public int b(long instant) {
        // Reading a stored 0 with a wrapped range of 0..11 returns 12; other values come back as
        // stored.
        int value = getWrappedField().b(instant);
        if (value == 0) {
            value = m();
        }
        return value;
    }

    @Override
    public DurationField k() {
        return getWrappedField().k();
    }

    @Override
    public int m() {
        // One above the wrapped maximum, since the wrapped zero occupies the top slot.
        return getWrappedField().m() + 1;
    }

    @Override
    public int n() {
        return 1;
    }

    @Override
    public boolean isLeap(long instant) {
        return getWrappedField().isLeap(instant);
    }

    @Override
    public long x(long instant) {
        return getWrappedField().x(instant);
    }

    @Override
    public long y(long instant) {
        return getWrappedField().y(instant);
    }

    @Override
    public long z(long instant) {
        return getWrappedField().z(instant);
    }
}
