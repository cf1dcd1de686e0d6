/*
 * Returns the part of a string before its first "=". Null, an empty string and "0" all count as no
 * value and give null.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import app.util2.StringUtils;

public class PrefixStringMapper extends Converter<String, String> {

    @Override
    public String map(String source) {
        if (StringUtils.isNullOrEmpty(source)) {
            return null;
        }

        if (source.equals("0")) {
            return null;
        }

        // For example, "1234=abc" gives "1234" and "1234" gives itself. "=abc" gives an empty
        // string, while "=" splits to an empty array and so gives null.
        String[] split = source.split("=");
        if (split.length > 0) {
            return split[0];
        }

        return null;
    }

    @Override
    public String reverseMap(String source) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
