/*
 * Reads pledge_type and leasing_subject_type, both decoded through the same
 * CreditPledgeTypeResponse enum. Either may be null when its key is absent or its value is not
 * listed there.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreditPledgeResponse {

    @SerializedName("pledge_type") private CreditPledgeTypeResponse pledgeType;
    @SerializedName("leasing_subject_type") private CreditPledgeTypeResponse leasingSubjectType;

    public CreditPledgeTypeResponse getLeasingSubjectType() {
        return leasingSubjectType;
    }

    public CreditPledgeTypeResponse getPledgeType() {
        return pledgeType;
    }
}
