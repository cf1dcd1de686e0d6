package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

/**
 * Response data for field applications
 */

public class CreditOrderFieldResponse {

    /**
     * Identifies which form field this entry describes.
     */
    @c_2("name") private CreditOrderFieldNameResponse name;
    /**
     * The field's input kind, which is kept separate from the name.
     */
    @c_2("type") private CreditOrderFieldTypeResponse type;
    /**
     * The option lists below are package-private rather than private, unlike the name and type
     * fields, so code in this package can reach them directly. Each list is null when the reply
     * omits its key.
     */
    @c_2("condition") List<CreditOrderFieldConditionResponse> condition;
    @c_2("company_data") List<CreditOrderFieldCompanyDataResponse> companyData;
    @c_2("manufacturer") List<CreditOrderFieldManufacturerResponse> manufacturer;
    @c_2("real_estate_market") List<CreditOrderFieldRealEstateMarkerResponse> realEstateMarket;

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
