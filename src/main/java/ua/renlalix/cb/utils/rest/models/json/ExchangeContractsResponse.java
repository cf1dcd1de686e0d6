/*
 * Page of exchange contracts with offset and total, nested under "data", plus a success flag. The
 * outer getters read data directly and throw if "data" is absent; success stays false when
 * missing.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.ExchangeContract;

public class ExchangeContractsResponse {

    public class Data {
        private List<ExchangeContract> contracts;
        private int offset;
        private int total;

        public int getOffset() {
            return offset;
        }

        public int getTotal() {
            return total;
        }
    }

    private Data data;

    private boolean success;

    public List<ExchangeContract> getExchangeContracts() {
        return data.contracts;
    }

    public int getOffset() {
        return data.offset;
    }

    public int getTotal() {
        return data.total;
    }

    public boolean isSuccess() {
        return success;
    }
}
