/*
 * Keeps all of a buffer's flags as bits of one int. addFlags ORs bits in, removeFlags clears them,
 * setFlags replaces the whole value and reset sets it to zero. Each query method tests its own
 * mask through containsFlags.
 */
package app.decoder;

/**
 * Flags which can apply to a buffer containing a media sample.
 */
public abstract class BufferFlags {
    private int flags;

    public final void addFlags(int flags_1) {
        flags |= flags_1;
    }

    public void reset() {
        flags = 0;
    }

    public final void removeFlags(int flags_1) {
        flags &= ~flags_1;
    }

    protected final boolean containsFlags(int flags_1) {
        // Every bit of the mask must be set. For example, with flags 1 the mask 5 fails because
        // bit 4 is missing.
        return (flags & flags_1) == flags_1;
    }

    public final boolean hasSupplementalData() {
        return containsFlags(268435456);
    }

    public final boolean isDecodeOnly() {
        // -2147483648 is Integer.MIN_VALUE, which is only the sign bit.
        return containsFlags(-2147483648);
    }
    public final boolean isEndOfStream() {
        return containsFlags(4);
    }

    public final boolean hasDrmInitData() {
        return containsFlags(134217728);
    }

    public final boolean isKeyFrame() {
        return containsFlags(1);
    }

    public final boolean isFirstSample() {
        return containsFlags(536870912);
    }

    public final void setFlags(int flags_1) {
        flags = flags_1;
    }
}
