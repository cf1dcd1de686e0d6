package app.decoder;

import java.util.ArrayDeque;

import j5.a_2;

import app.decoder.f_2;
import app.decoder.g_2;

/**
 * Base class for {@link Decoder}s that use their own decode thread.
 *
 */
public abstract class SimpleDecoder<
        I extends g_2,
        O extends DecoderInputBuffer,
        E extends f_2>
        implements Decoder<I, O, E> {

    /**
     * Mutable state is guarded by lock. The free pools are arrays used as stacks with the count as
     * the top; queued buffers are first in, first out.
     */
    private final Object lock;
    private final ArrayDeque<I> queuedInputBuffers;
    private final ArrayDeque<O> queuedOutputBuffers;
    private final I[] availableInputBuffers;
    private final O[] availableOutputBuffers;
    private final Thread decodeThread;
    private int availableInputBufferCount;
    private int availableOutputBufferCount;
    private I currentInputBuffer;
    private E exception;
    private boolean flushed;
    private boolean released;
    private int skippedOutputBuffers;

    /**
     * @param inputBuffers  An array that is filled with newly created input buffers.
     * @param outputBuffers An array that is filled with newly created output buffers.
     */
    protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        // Subclass create methods run here, inside the base constructor, before subclass fields
        // are initialised. Both pools are full before the decode thread starts.
        lock = new Object();
        queuedInputBuffers = new ArrayDeque<>();
        queuedOutputBuffers = new ArrayDeque<>();
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        decodeThread =
                new Thread("ExoPlayer:SimpleDecoder") {
                    @Override
                    public void run() {
                        runDecodeLoop();
                    }
                };
        decodeThread.start();
    }

    /**
     * Sets the initial size of each input buffer.
     *
     * @param size The input buffer size in bytes.
     */
    protected final void setInitialInputBufferSize(int size) {
        // Only valid while every input buffer is in the pool, that is, before any is dequeued.
        a_2.f(availableInputBufferCount == availableInputBuffers.length);
        for (I inputBuffer : availableInputBuffers) {
            inputBuffer.C(size);
        }
    }

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    protected abstract E createUnexpectedDecodeException(Throwable error);

    /**
     * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
     *
     * @param inputBuffer  The buffer to decode.
     * @param outputBuffer The output buffer.
     * @param reset        Indicates whether the decoder was flushed since the last decode.
     * @return A decoder exception if decoding failed, or null otherwise. The returned exception
     * is stored and rethrown by {@link #maybeThrowException()}.
     */
    protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    /**
     * Throws the stored decode exception if there is one.
     *
     * @throws E The exception.
     */
    private void maybeThrowException() throws E {
        E decodeException = exception;

        if (decodeException != null) {
            throw decodeException;
        }
    }

    /**
     * Returns whether there is queued input and a free output buffer to decode into.
     */
    private boolean canDecodeNext() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    @Override
    public final void flush() {
        // Returns the buffer being filled and all queued input to the pool, and recycles queued
        // output. flushed makes the decode thread drop its current output and pass reset=true to
        // the next decode.
        synchronized (lock) {
            flushed = true;
            skippedOutputBuffers = 0;
            if (currentInputBuffer != null) {
                addAvailableInputBuffer(currentInputBuffer);
                currentInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                addAvailableInputBuffer(queuedInputBuffers.removeFirst());
            }
            while (!queuedOutputBuffers.isEmpty()) {
                queuedOutputBuffers.removeFirst().recycle();
            }
        }
    }

    @Override
    public void release() {
        synchronized (lock) {
            // notify wakes a waiting loop so it sees released and exits. A decode in progress
            // finishes first, and join waits for it.
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // Restore the interrupted status.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final I dequeueInputBuffer() throws E {
        synchronized (lock) {
            // A stored decode error is thrown before anything else, here and in the other queue
            // and dequeue calls.
            maybeThrowException();
            // Only one input buffer may be out at a time, and it must be queued before the next
            // dequeue. Returns null when the pool is empty.
            a_2.f(currentInputBuffer == null);
            I inputBuffer =
                    availableInputBufferCount == 0
                            ? null
                            : availableInputBuffers[--availableInputBufferCount];
            currentInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(I inputBuffer) throws E {
        synchronized (lock) {
            maybeThrowException();
            // Must be the buffer returned by the last dequeueInputBuffer.
            a_2.a(inputBuffer == currentInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            currentInputBuffer = null;
        }
    }

    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (lock) {
            maybeThrowException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Releases the output buffer. This method should be called once a decoder is finished with an
     * output buffer.
     *
     * @param outputBuffer The output buffer being released.
     */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (lock) {
            addAvailableOutputBuffer(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }

    /**
     * Notifies the decoder thread if it should attempt to decode another buffer.
     */
    private void maybeNotifyDecodeLoop() {
        // notify rather than notifyAll is enough, since only the decode thread waits on lock.
        if (canDecodeNext()) {
            lock.notify();
        }
    }

    /**
     * Adds the {@code inputBuffer} to the available pool of input buffers.
     */
    private void addAvailableInputBuffer(I inputBuffer) {
        inputBuffer.reset();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    /**
     * Adds the {@code outputBuffer} to the available pool of output buffers.
     */
    private void addAvailableOutputBuffer(O outputBuffer) {
        // Reset before pooling so flags from the last use do not carry into the next decode.
        outputBuffer.reset();
        availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
    }

    private void runDecodeLoop() {
        try {
            while (decodeNext()) {
                // Keep decoding until released or a decode error is stored.
            }
        } catch (InterruptedException e) {
            // An interrupt during wait ends the decode thread with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return True if the decode loop should continue. False if it should exit.
     */
    private boolean decodeNext() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        // Buffers are taken under lock, then decoded outside it so client calls are not blocked
        // meanwhile. flushed is cleared here and checked again after decoding.
        synchronized (lock) {
            while (!released && !canDecodeNext()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            resetDecoder = flushed;
            flushed = false;
        }
        // End-of-stream input is not decoded; the output only gets the end-of-stream flag.
        if (inputBuffer.isEndOfStream()) {

            outputBuffer.addFlags(4);
        } else {

            if (inputBuffer.isDecodeOnly()) {
                outputBuffer.addFlags(Integer.MIN_VALUE);
            }

            if (inputBuffer.hasDrmInitData()) {
                outputBuffer.addFlags(134217728);
            }

            E exception;
            // RuntimeException and OutOfMemoryError are turned into E as well. Any error is stored
            // and the loop stops, so later queue and dequeue calls throw it.
            try {
                exception = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                exception = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                exception = createUnexpectedDecodeException(e);
            }
            if (exception != null) {
                synchronized (lock) {
                    this.exception = exception;
                }
                return false;
            }
        }

        synchronized (lock) {
            // A flush during decode makes this output stale, so it is dropped.
            if (flushed) {
                outputBuffer.recycle();

            } else if (outputBuffer.isDecodeOnly()) {

                // Decode-only output is counted and dropped, and the next delivered output carries
                // the count. For example, two skipped and then one kept gives
                // skippedOutputBufferCount 2.
                skippedOutputBuffers++;
                outputBuffer.recycle();

            } else {

                outputBuffer.skippedOutputBufferCount = skippedOutputBuffers;
                skippedOutputBuffers = 0;
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input returns to the pool on every path that reaches here.
            addAvailableInputBuffer(inputBuffer);
        }
        return true;
    }
}
