/*
 * Output buffer that carries sample offsets, byte buffers and frame dimensions; recycle passes the
 * buffer to its release listener.
 */
package app.decoder;

import java.nio.ByteBuffer;

/**
 * A buffer for decoder output.
 */
public class DecoderOutputBuffer extends DecoderInputBuffer {
    private OnBufferReleasedListener<DecoderOutputBuffer> releaseListener;
    public int[] sampleOffsets;
    public int sampleCount;
    public ByteBuffer[] dataBuffers;
    public int width;
    public int height;

    @Override
    public void recycle() {
        releaseListener.onBufferReleased(this);
    }
}
