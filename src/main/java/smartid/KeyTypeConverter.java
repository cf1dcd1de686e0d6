/*
 * Converts between a key-type string and KeyType. "1" means SMART_ID_STAMP; any other string,
 * including null, means SMART_ID. In reverse, SMART_ID_STAMP gives "1" and any other value gives
 * "0".
 */
package smartid;

import app.util.Converter;

import ua.renlalix.cb.core.entity.KeyType;

public class KeyTypeConverter extends Converter<String, KeyType> {

    @Override
    public KeyType map(String in) {
        return "1".equals(in) ? KeyType.SMART_ID_STAMP : KeyType.SMART_ID;
    }

    @Override
    public String reverseMap(KeyType out) {
        return out == KeyType.SMART_ID_STAMP ? "1" : "0";
    }
}
