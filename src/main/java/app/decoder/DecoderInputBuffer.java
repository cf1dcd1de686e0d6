package app.decoder;

/**
 * Base class for buffers produced by a decoder.
 */
public abstract class DecoderInputBuffer extends BufferFlags {
    public long timeUs;
    /**
     * The number of decode-only output buffers that were skipped before this one.
     */
    public int skippedOutputBufferCount;

    /**
     * Subclasses decide what recycling means. SimpleDecoder calls it on output it drops after a
     * flush or as decode-only.
     */
    public abstract void recycle();

    /**
     * A listener invoked when a buffer is released.
     *
     * @param <S> The buffer subtype.
     */
    public interface OnBufferReleasedListener<S extends DecoderInputBuffer> {

        /**
         * Called when the given buffer is released.
         *
         * @param buffer The released buffer.
         */
        void onBufferReleased(S buffer);
    }
}
