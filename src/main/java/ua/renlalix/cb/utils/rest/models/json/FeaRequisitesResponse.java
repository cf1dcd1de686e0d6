/*
 * Bank and company requisites read from data.requisites. Each getter returns null when data or
 * requisites is missing, so no getter throws on a partial response.
 */
package ua.renlalix.cb.utils.rest.models.json;

public class FeaRequisitesResponse {

    private Data data;

    public String getAcc() {
        return data != null && data.requisites != null ? data.requisites.acc : null;
    }

    public String getBankName() {
        return data != null && data.requisites != null ? data.requisites.bankName : null;
    }

    public String getCompanyAddress() {
        return data != null && data.requisites != null ? data.requisites.companyAddress : null;
    }

    public String getCompanyName() {
        return data != null && data.requisites != null ? data.requisites.companyName : null;
    }

    public String getIbanCode() {
        return data != null && data.requisites != null ? data.requisites.ibanCode : null;
    }

    public String getSwiftCode() {
        return data != null && data.requisites != null ? data.requisites.swiftCode : null;
    }

    public class Data {

        public class Requisites {

            private String acc;

            private String bankName;

            private String companyAddress;

            private String companyName;

            private String ibanCode;

            private String swiftCode;

        }

        private Requisites requisites;
    }

}
