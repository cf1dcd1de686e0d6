/*
 * Deposit signers, each with a full name and an id bound by field name; the list is null when the
 * signers key is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

public class DepositSignersResponse {
    private List<Signer> signers;

    public List<Signer> getSigners() {
        return signers;
    }

    public static class Signer {
        private String fullName;
        private String id;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }
    }
}
