/*
 * Gson-mapped response whose nested data.add_info flag says whether the current participant must
 * sign. When data or info is absent, the answer is false.
 */
package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

/**
 * Класс который отражает полученный результат о необходимости подписать схемой подписи.
 */

public class FeaSignScheme {

    @SerializedName("data")
    private Data data;

    public boolean isMustBeSignedByCurrentParticipant() {
        if (data != null && data.info != null) {
            return data.info.isMustBeSignedByCurrentParticipant;
        }
        return false;
    }

    public class Data {
        @SerializedName("add_info")
        private Info info;

        public class Info {
            private boolean isMustBeSignedByCurrentParticipant;
        }
    }
}
