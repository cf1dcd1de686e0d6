/*
 * Duration field whose unit is a fixed multiple of a wrapped field's unit; added values are
 * multiplied by the scale before reaching the wrapped field.
 */
package app.time;

import org.joda.time.DurationField;
import org.joda.time.DurationFieldType;

public class ScaledDurationField
        extends DelegatedDurationField {

    private static final long serialVersionUID = -3205227092378684157L;

    private final int scale;

    public ScaledDurationField(DurationField field, DurationFieldType type, int scale) {
        super(field, type);
        // A negative scale is allowed; only 0 and 1 are refused.
        if (scale == 0 || scale == 1) {
            throw new IllegalArgumentException("The scalar must not be 0 or 1");
        }
        this.scale = scale;
    }

    @Override
    public long a(long instant, int value) {
        // An int times an int always fits in a long, so this product cannot overflow.
        long longValue = (long) value * (long) scale;
        return getWrappedField().d(instant, longValue);
    }

    @Override
    public long d(long instant, long value) {
        return getWrappedField().d(instant, FieldUtils.safeMultiply(value, scale));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScaledDurationField) {
            ScaledDurationField other = (ScaledDurationField) obj;
            return (getWrappedField().equals(other.getWrappedField())
                    && h() == other.h()
                    && scale == other.scale);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long scalar = scale;
        // For scale 10 the first term is 10, and the hash codes of h() and the wrapped field are
        // added to it.
        return (int) (scalar ^ (scalar >>> 32)) + h().hashCode() + getWrappedField().hashCode();
    }

    @Override
    public long getUnitMillis() {
        // Example: a wrapped unit of 1000 ms with scale 60 gives 60000 ms.
        return getWrappedField().getUnitMillis() * scale;
    }
}
