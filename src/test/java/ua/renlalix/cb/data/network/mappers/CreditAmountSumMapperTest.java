/*
 * Checks how CreditAmountSumMapper combines the deal balances named by a list of
 * CreditResponseFieldAmount values. An OPERATOR_SUB entry affects only the amount after it, and a
 * balance absent from the deal is skipped. Graph fields are read from the schedule entry dated on
 * planDate. map returns the sum formatted through AmountFormatMapper, while sum returns it as a
 * BigDecimal.
 */
package ua.renlalix.cb.data.network.mappers;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import com.google.gson.Gson;

import org.junit.Test;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.data.network.response.CreditDealResponse;

public class CreditAmountSumMapperTest {

    private final CreditAmountSumMapper mapper = new CreditAmountSumMapper(new AmountFormatMapper());

    /**
     * Sets the response the mapper reads, so it has to be called before sum or map; each call
     * replaces the previous deal.
     */
    private void deal(String json) {
        mapper.setDealResponse(new Gson().fromJson(json, CreditDealResponse.class));
    }

    @Test
    public void operatorChangesTheSignOfTheNextAmountOnly() {
        deal("{\"balCredit\":1000.5,\"balPenja\":-20,\"balPerc\":3}");
        // compareTo is used because the sum's scale need not match that of 983.5.
        assertEquals(0, new BigDecimal("983.5").compareTo(mapper.sum(Arrays.asList(CreditResponseFieldAmount.CREDIT,
                CreditResponseFieldAmount.OPERATOR_SUB, CreditResponseFieldAmount.PENJA, CreditResponseFieldAmount.PERC))));
        assertEquals("20", mapper.map(Arrays.asList(CreditResponseFieldAmount.OPERATOR_SUB, CreditResponseFieldAmount.PENJA)));
        // a missing balance is skipped and the operator waits for the next amount
        assertEquals("980.5", mapper.map(Arrays.asList(CreditResponseFieldAmount.CREDIT, CreditResponseFieldAmount.OPERATOR_SUB,
                CreditResponseFieldAmount.DUTY, CreditResponseFieldAmount.PENJA)));
    }

    @Test
    public void graphAmountIsTakenOnThePlanDate() {
        deal("{\"planDate\":\"2026-12-20\",\"graph\":[{\"date\":\"2026-11-20\",\"amt\":5,\"amt_total\":50},"
                + "{\"date\":\"2026-12-20\",\"amt\":7,\"amt_total\":70}]}");
        // planDate matches only the second entry, so amt 7 and amt_total 70 give 77, and the first
        // entry's 5 and 50 are ignored.
        assertEquals("77", mapper.map(Arrays.asList(CreditResponseFieldAmount.GRAPH_AMOUNT, CreditResponseFieldAmount.GRAPH_AMOUNT_TOTAL)));
        deal("{\"planDate\":\"2027-01-01\",\"graph\":[{\"date\":\"2026-12-20\",\"amt\":7}]}");
        // With no schedule entry on the plan date the graph amount counts as 0 rather than
        // failing.
        assertEquals("0", mapper.map(Arrays.asList(CreditResponseFieldAmount.GRAPH_AMOUNT)));
    }
}
