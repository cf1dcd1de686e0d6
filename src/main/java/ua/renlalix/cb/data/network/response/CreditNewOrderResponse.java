package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Reply to creating an order, with null-tolerant accessors.
 */
public class CreditNewOrderResponse {

    @c_2("response") private Response response;

    /**
     * Returns null when the response or resultData is missing, even if the call succeeded.
     */
    public String getOrderId() {
        if (response != null && response.resultData != null) {
            return response.resultData.id;
        }
        return null;
    }

    /**
     * True only for the exact lowercase string "y". Values such as "Y", "yes" or null all count as
     * failure.
     */
    public boolean isSuccessfully() {
        return response != null && "y".equals(response.successfully);
    }

    static class Response {

        @c_2("successfully") private String successfully;
        @c_2("resultData") ResultData resultData;

        static class ResultData {

            @c_2("id_app") private String id;
        }
    }
}
