/*
 * Value object describing a decoder together with an old and a new format. equals and hashCode
 * both use all five fields, so equal objects always hash alike.
 */
package app.decoder;

import com.google.android.exoplayer2.r1_2;

import j5.a_2;

/**
 * Describes a decoder together with an old and a new format; at most one of the two result codes
 * is non-zero.
 */
public final class DecoderReuseInfo {
    public final String mimeType;
    public final r1_2 oldFormat;
    public final r1_2 newFormat;
    public final int discardReason;
    public final int reuseResult;
    public DecoderReuseInfo(
            String name,
            r1_2 oldFormat,
            r1_2 newFormat,
            int discardReasons,
            int reuseResult) {
        // The condition is true only when at least one code is zero: (2, 0) and (0, 0) satisfy it,
        // (2, 1) does not.
        a_2.a(discardReasons == 0 || reuseResult == 0);
        // The name parameter, passed through a_2.d, becomes the mimeType field.
        mimeType = a_2.d(name);
        this.oldFormat = a_2.e(oldFormat);
        this.newFormat = a_2.e(newFormat);
        this.discardReason = discardReasons;
        this.reuseResult = reuseResult;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DecoderReuseInfo other = (DecoderReuseInfo) obj;
        // The int codes are compared first; the string and format comparisons run only when both
        // codes match.
        return this.discardReason == other.discardReason
                && this.reuseResult == other.reuseResult
                && this.mimeType.equals(other.mimeType)
                && this.oldFormat.equals(other.oldFormat)
                && this.newFormat.equals(other.newFormat);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in a fixed order with multiplier 31. Two infos with codes swapped, such
        // as (1, 0) and (0, 1), therefore hash differently.
        int result = 17;
        result = 31 * result + discardReason;
        result = 31 * result + reuseResult;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + oldFormat.hashCode();
        result = 31 * result + newFormat.hashCode();
        return result;
    }
}
