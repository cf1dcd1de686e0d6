package app.decoder;

import app.decoder.f_2;

/** A media decoder. */
public interface Decoder<I, O, E extends f_2> {

  /**
   * Dequeues the next input buffer to be filled for decoding.
   *
   * @return The input buffer, or null if an input buffer is not available.
   * @throws E If a decoder error has occurred.
   */
  I dequeueInputBuffer() throws E;

  /**
   * Enqueues an input buffer that has been filled for decoding.
   *
   * @param inputBuffer The input buffer that was dequeued.
   * @throws E If a decoder error has occurred.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Dequeues the next decoded output buffer.
   *
   * @return The output buffer, or null if an output buffer is not available.
   * @throws E If a decoder error has occurred.
   */
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /** Releases the decoder. */
  void release();
}
