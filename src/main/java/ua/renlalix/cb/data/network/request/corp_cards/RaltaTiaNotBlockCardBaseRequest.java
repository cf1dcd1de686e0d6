/*
 * Card-level request that sends, besides corporation and clientCard, a list of nested entries
 * under "data". Each NotBlockCardRequest bundles a date range, a country, a list of cities and a
 * client phone, and Gson turns the list into a JSON array of objects.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaNotBlockCardBaseRequest extends RaltaTiaCardBaseRequest {

    /**
     * The list is stored as passed, not copied, so any later change the caller makes to it shows
     * up when the body is serialized.
     */
    @SerializedName("data")
    private final List<NotBlockCardRequest> data;

    public RaltaTiaNotBlockCardBaseRequest(BaseCorporationDataRequest corporation,
                                            String clientCard,
                                            List<NotBlockCardRequest> data) {
        super(corporation, clientCard);
        this.data = data;
    }

    public List<NotBlockCardRequest> getData() {
        return data;
    }

    /**
     * Nested fields have no SerializedName annotations, so their serialized keys follow the field names.
     */
    public static class NotBlockCardRequest {

        private final String dateFrom;

        private final String dateTo;

        private final String country;

        private final List<String> cities;

        private final String clientPhone;

        /**
         * Both dates are kept as plain strings with no parsing or range check, so their format is
         * whatever the caller supplies; the cities list is stored as given too.
         */
        public NotBlockCardRequest(String dateFrom,
                                   String dateTo,
                                   String country,
                                   List<String> cities,
                                   String clientPhone) {
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
            this.country = country;
            this.cities = cities;
            this.clientPhone = clientPhone;
        }

        public List<String> getCities() {
            return cities;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getCountry() {
            return country;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }
    }
}
