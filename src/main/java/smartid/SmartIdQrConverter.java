/*
 * Converts Smart-ID QR JSON to and from SmartIdQrDataEntity. map reads seven keys, with mixed
 * snake_case and camelCase names. A key that is absent or JSON null becomes null, except keyType,
 * which goes through KeyTypeConverter and so becomes SMART_ID.
 */
package smartid;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.util.Converter;

import ua.renlalix.cb.core.entity.SmartIdQrDataEntity;

public class SmartIdQrConverter extends Converter<String, SmartIdQrDataEntity> {

    private final KeyTypeConverter keyTypeConverter;

    public SmartIdQrConverter(KeyTypeConverter keyTypeConverter) {
        this.keyTypeConverter = keyTypeConverter;
    }

    @Override
    public SmartIdQrDataEntity map(String in) {

        SmartIdQrDataEntity smartIdQrDataEntity = new SmartIdQrDataEntity();

        try {

            // A new Gson instance is built for each call. A null input makes fromJson return null,
            // and json.has then throws, which the catch handles.
            JsonObject json = new GsonBuilder().create().fromJson(in, JsonObject.class);

            // Every field is read before any setter runs, so if a later read throws, the entity
            // stays exactly as it was constructed.
            String companyId = json.has("company_id") && !json.get("company_id").isJsonNull() ?
                    json.get("company_id").getAsString() : null;
            String companyType = json.has("company_type") && !json.get("company_type").isJsonNull() ?
                    json.get("company_type").getAsString() : null;

            String clientId = json.has("clientId") && !json.get("clientId").isJsonNull() ?
                    json.get("clientId").getAsString() : null;
            String operationId = json.has("operationId") && !json.get("operationId").isJsonNull() ?
                    json.get("operationId").getAsString() : null;

            String action = json.has("action") && !json.get("action").isJsonNull() ?
                    json.get("action").getAsString() : null;
            String smartIdKeyType = json.has("keyType") && !json.get("keyType").isJsonNull() ?
                    json.get("keyType").getAsString() : null;

            String redirectUrl = json.has("redirectUrl") && !json.get("redirectUrl").isJsonNull() ?
                    json.get("redirectUrl").getAsString() : null;

            smartIdQrDataEntity.setCompanyId(companyId);
            smartIdQrDataEntity.setCompanyType(companyType);

            smartIdQrDataEntity.setClientId(clientId);
            smartIdQrDataEntity.setOperationId(operationId);

            smartIdQrDataEntity.setAction(action);
            // A missing keyType reaches the converter as null and maps to SMART_ID.
            smartIdQrDataEntity.setSmartIdKeyType(keyTypeConverter.map(smartIdKeyType));

            smartIdQrDataEntity.setRedirectUrl(redirectUrl);

        } catch (Exception e) {
            // unparsable input yields an empty entity
        }

        return smartIdQrDataEntity;
    }

    /**
     * reverseMap writes the same keys that map reads. Null values are added as JSON null, and
     * Gson's default settings leave them out of the output, which map then reads back as null.
     * keyType is always written, as "1" or "0".
     */
    @Override
    public String reverseMap(SmartIdQrDataEntity out) {

        JsonObject json = new JsonObject();

        json.addProperty("company_id", out.getCompanyId());
        json.addProperty("company_type", out.getCompanyType());

        json.addProperty("clientId", out.getClientId());
        json.addProperty("operationId", out.getOperationId());

        // The action is written with toString and is omitted when null.
        json.addProperty("action", out.getAction() != null ? out.getAction().toString() : null);
        json.addProperty("keyType", keyTypeConverter.reverseMap(out.getSmartIdKeyType()));

        json.addProperty("redirectUrl", out.getRedirectUrl());

        return new GsonBuilder().create().toJson(json);
    }
}
