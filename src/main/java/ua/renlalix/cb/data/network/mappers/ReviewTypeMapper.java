/*
 * Maps the review answer codes "y", "n" and "l" to POSITIVE, NEGATIVE and LATER and back; reading
 * ignores case and writing gives lower case, so "Y" maps to POSITIVE and back to "y".
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ReviewTypeEntity;

public class ReviewTypeMapper extends Converter<String, ReviewTypeEntity> {
    @Override
    public ReviewTypeEntity map(String from) {
        if ("y".equalsIgnoreCase(from)) {
            return ReviewTypeEntity.POSITIVE;
        } else if ("n".equalsIgnoreCase(from)) {
            return ReviewTypeEntity.NEGATIVE;
        } else if ("l".equalsIgnoreCase(from)) {
            return ReviewTypeEntity.LATER;
        }
        // Any other string, including null, gives null; reverseMap likewise returns null for a
        // null entity.
        return null;
    }

    @Override
    public String reverseMap(ReviewTypeEntity to) {
        if (to == ReviewTypeEntity.POSITIVE) {
            return "y";
        } else if (to == ReviewTypeEntity.NEGATIVE) {
            return "n";
        } else if (to == ReviewTypeEntity.LATER) {
            return "l";
        }
        return null;
    }
}
