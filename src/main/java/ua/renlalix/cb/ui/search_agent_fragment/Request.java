/*
 * Holds the inn, name and account fields of one agent search and lets a builder choose which of
 * them a given search mode keeps. Builder is an inner class, so its setters write straight into
 * the single Request made by newBuilder(). Each finishing method then reshapes those fields and
 * returns that same instance, not a copy.
 */
package ua.renlalix.cb.ui.search_agent_fragment;

import app.payment.model.AgentFocus;

class Request {
    private String inn;
    private String name;
    private String account;
    private String query;
    private AgentFocus agentFocus;

    private Request(){}

    public class Builder {
        public Builder setInn(String mInn) {
            inn = mInn;
            return this;
        }

        public Builder setName(String mName) {
            name = mName;
            return this;
        }

        public Builder setAccount(String mAccount) {
            account = mAccount;
            return this;
        }

        public Builder setQuery(String mQuery) {
            query = mQuery;
            return this;
        }

        public Builder setAgentFocus(AgentFocus mFocus) {
            agentFocus = mFocus;
            return this;
        }

        /**
         * The query replaces only the field that matches the focus, and the other fields keep
         * their set values; if no focus matches, nothing changes. Example: focus NAME, inn "1",
         * query "Ivan" gives inn "1" and name "Ivan".
         */
        public Request get() {
            if (agentFocus == AgentFocus.EDRPOU)
                inn = query;
            else if (agentFocus == AgentFocus.NAME)
                name = query;
            else if (agentFocus == AgentFocus.ACCOUNT)
                account = query;
            return Request.this;
        }

        /**
         * Ignores query and focus and drops only the account, keeping inn and name as set.
         */
        public Request getAllAccounts() {
            account = null;
            return Request.this;
        }

        /**
         * Clears all three fields, so the search runs with inn, name and account all null.
         */
        public Request getLast() {
            inn = null;
            name = null;
            account = null;
            return Request.this;
        }

        /**
         * Keeps just the focused field, set to the query, and nulls the other two; with no
         * matching focus, the fields stay as set.
         */
        public Request getOnlyByFocus() {
            if (agentFocus == AgentFocus.EDRPOU) {
                inn = query;
                name = null;
                account = null;
            } else if (agentFocus == AgentFocus.NAME){
                inn = null;
                name = query;
                account = null;
            } else if (agentFocus == AgentFocus.ACCOUNT){
                inn = null;
                name = null;
                account = query;
            }
            return Request.this;
        }

        private Builder() {}
    }

    public static Builder newBuilder() {
        // The new Request is the outer instance that the Builder writes into and returns.
        return new Request().new Builder();
    }

    public String getAccount() {
        return account;
    }

    public String getInn() {
        return inn;
    }

    public String getName() {
        return name;
    }
}
