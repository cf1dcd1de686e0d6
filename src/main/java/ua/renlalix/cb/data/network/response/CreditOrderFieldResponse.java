/*
 * Describes one order-form field as Gson decodes it: an enum name and type, plus four optional
 * lists of allowed values for condition, company data, manufacturer and real-estate market.
 * Entries in those lists go through the matching enums, so an unrecognised string becomes a null
 * element inside the list rather than being dropped.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Response data for field applications
 */

public class CreditOrderFieldResponse {

    @SerializedName("name") private CreditOrderFieldNameResponse name;
    @SerializedName("type") private CreditOrderFieldTypeResponse type;
    /**
     * These four fields have package access rather than private, which makes no difference to
     * Gson; outside code reads them through the getters.
     */
    @SerializedName("condition") List<CreditOrderFieldConditionResponse> condition;
    @SerializedName("company_data") List<CreditOrderFieldCompanyDataResponse> companyData;
    @SerializedName("manufacturer") List<CreditOrderFieldManufacturerResponse> manufacturer;
    @SerializedName("real_estate_market") List<CreditOrderFieldRealEstateMarkerResponse> realEstateMarket;

    public List<CreditOrderFieldCompanyDataResponse> getCompanyData() {
        return companyData;
    }

    public List<CreditOrderFieldConditionResponse> getCondition() {
        return condition;
    }

    public List<CreditOrderFieldManufacturerResponse> getManufacturer() {
        return manufacturer;
    }

    public CreditOrderFieldNameResponse getName() {
        return name;
    }

    public List<CreditOrderFieldRealEstateMarkerResponse> getRealEstateMarket() {
        return realEstateMarket;
    }

    public CreditOrderFieldTypeResponse getType() {
        return type;
    }
}
