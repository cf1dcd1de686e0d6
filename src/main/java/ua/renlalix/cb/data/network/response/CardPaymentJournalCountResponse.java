/*
 * Reads two journal counters nested as response.resultData.inWork and response.resultData.error.
 * The public getters walk that chain and stop at the first missing level.
 */
package ua.renlalix.cb.data.network.response;

@SuppressWarnings("unused")
public class CardPaymentJournalCountResponse {

    private Response response;

    /**
     * Returns 0 when "response" or "resultData" is missing, the same as a real zero: a reply with
     * no resultData and one with "error": 0 both give 0.
     */
    public int getError() {
        if (response != null
            && response.getResultData() != null) {
            return response.getResultData().getError();
        }
        return 0;
    }

    public int getInWork() {
        if (response != null
            && response.getResultData() != null) {
            return response.getResultData().getInWork();
        }
        return 0;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Private, so callers read the counts through getError and getInWork; "successfully" is
     * parsed, but neither getter reads it.
     */
    private static class Response {

        private String successfully;

        private ResultData resultData;

        public ResultData getResultData() {
            return resultData;
        }

        public String getSuccessfully() {
            return successfully;
        }

        private static class ResultData {

            private int inWork;
            private int error;

            public int getError() {
                return error;
            }

            public int getInWork() {
                return inWork;
            }
        }
    }
}
