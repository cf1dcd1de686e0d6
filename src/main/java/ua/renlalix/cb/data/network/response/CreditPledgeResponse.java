package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Both fields reuse the same enum, so a leasing subject draws on the pledge type values.
 */
public class CreditPledgeResponse {

    @c_2("pledge_type") private CreditPledgeTypeResponse pledgeType;
    @c_2("leasing_subject_type") private CreditPledgeTypeResponse leasingSubjectType;

    public CreditPledgeTypeResponse getLeasingSubjectType() {
        return leasingSubjectType;
    }

    public CreditPledgeTypeResponse getPledgeType() {
        return pledgeType;
    }
}
