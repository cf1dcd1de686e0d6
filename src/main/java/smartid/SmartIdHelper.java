/*
 * Contract for Smart ID QR handling and key naming: callers can take the JSON out of a raw scan,
 * parse the scan into a SmartIdQrDataEntity, and derive a key alias from a company, a user and a
 * key type.
 */
package smartid;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.KeyType;
import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;
import ua.renlalix.cb.core.entity.UserEntity;

/**
 * Smart ID helpers: reads the QR payload and builds the key alias of a user in a company.
 * Implemented by app.smartid.SmartIdQrProcessor.
 */
public interface SmartIdHelper {

    /**
     * The JSON part of the raw QR text, or null when it holds none.
     */
    String extractQrJson(String raw);

    SmartIdQrDataEntity parseQrData(String raw);

    String buildKeyAlias(CompanyEntity company, UserEntity user, KeyType keyType);
}
