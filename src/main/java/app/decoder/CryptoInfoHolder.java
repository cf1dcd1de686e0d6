/*
 * Keeps a sample's encryption parameters in public fields and in a single MediaCodec.CryptoInfo.
 * set writes every value to both places, sharing the same array references. The encrypted and
 * clear block counts go into the CryptoInfo only through PatternHolder, and only when p0_2.a is at
 * least 24. addClearBytes adjusts the clear-byte count in place without calling set again.
 */
package app.decoder;

import android.media.MediaCodec;

import j5.a_2;
import j5.p0_2;

/**
 * Holds the encryption parameters of a sample and mirrors them into a {@link MediaCodec.CryptoInfo}.
 */
public final class CryptoInfoHolder {
    private final MediaCodec.CryptoInfo cryptoInfo;

    /**
     * Will be null when device API version < 24.
     */
    private final PatternHolder patternHolder;
    /**
     * These fields are plain copies. Assigning one directly does not update cryptoInfo; only set
     * does that, and addClearBytes does it for the clear-byte array.
     */
    public int subSampleCount;
    public int[] clearBytes;
    public int[] encryptedBytes;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptedBlocks;
    public int clearBlocks;
    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // set checks the same condition before touching patternHolder, so the holder is only used
        // when it was created here.
        patternHolder = p0_2.a >= 24 ? new PatternHolder(cryptoInfo) : null;
    }

    /**
     * @return The wrapped {@link MediaCodec.CryptoInfo}.
     */
    public MediaCodec.CryptoInfo getCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * Adds clear bytes to the first sub-sample, creating the array if needed.
     */
    public void addClearBytes(int numBytes) {
        // A zero count returns early, so no array is allocated for nothing.
        if (numBytes == 0) {
            return;
        }
        if (clearBytes == null) {
            clearBytes = new int[1];
            // The new array is shared with cryptoInfo, so the increment below is also seen by the
            // codec. If set supplied the array, both already hold the same reference.
            cryptoInfo.numBytesOfClearData = clearBytes;
        }
        // Starting from null, adding 5 and then 3 leaves clearBytes as [8].
        clearBytes[0] += numBytes;
    }

    /**
     * Populates the holder.
     *
     * @see MediaCodec.CryptoInfo
     */
    public void set(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptedBlocks,
            int clearBlocks) {
        this.subSampleCount = numSubSamples;
        this.clearBytes = numBytesOfClearData;
        this.encryptedBytes = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        // The same arrays are assigned here as above, so later changes to an array's elements show
        // through both views.
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (p0_2.a >= 24) {
            a_2.e(patternHolder).setPattern(encryptedBlocks, clearBlocks);
        }
    }

    /**
     * Reuses one Pattern object: it is updated in place and then attached to the wrapped
     * CryptoInfo each time.
     */
    private static final class PatternHolder {
        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void setPattern(int blocksToEncrypt, int blocksToSkip) {
            pattern.set(blocksToEncrypt, blocksToSkip);
            cryptoInfo.setPattern(pattern);
        }
    }
}
