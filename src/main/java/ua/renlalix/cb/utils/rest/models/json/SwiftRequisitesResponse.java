/*
 * A bank's SWIFT code and name, plus correspondent banks grouped under the keys of the "currency"
 * object.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.BankCorrespondent;

public class SwiftRequisitesResponse {

    @SerializedName("bankName")
    private String bankName;

    /**
     * Each key of the JSON "currency" object becomes a map key with its list of correspondents.
     */
    @SerializedName("currency")
    private Map<String, List<BankCorrespondent>> currency;

    @SerializedName("swiftCode")
    private String swiftCode;

    public String getBankName() {
        return bankName;
    }

    public Map<String, List<BankCorrespondent>> getCurrency() {
        return currency;
    }

    public String getSwiftCode() {
        return swiftCode;
    }


}
