package app.payments3;

import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Each constant decides from a Company whether its payment action is allowed. SEND, ARCHIVE and
 * SEND_FOR_SIGN need the VIEWING_PAYMENT access attribute. COPY, RETRY and EDIT need
 * CREATION_PAYMENT, and REMOVE needs REMOTE_PAYMENTS. SIGN, REJECT and SEND_FOR_SIGN also look at
 * the sign scheme's role.
 */
public enum PaymentAction {
    SEND {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
        }
    },
    SIGN {
        @Override
        public boolean canPerform(Company company) {
            // SIGN needs a role other than null or TRUSTED_NOT_NOTARIZED, plus a sign level other
            // than null or NONE. REJECT uses the same role test without the level test, so any
            // company that may sign may also reject.
            return company.getSignScheme().getRole() != null
                    && company.getSignScheme().getRole() != Role.TRUSTED_NOT_NOTARIZED
                    && company.getSignScheme().getSignLevel() != null
                    && company.getSignScheme().getSignLevel() != SignLevel.NONE;
        }
    },
    REJECT {
        @Override
        public boolean canPerform(Company company) {
            return company.getSignScheme().getRole() != null
                    && company.getSignScheme().getRole() != Role.TRUSTED_NOT_NOTARIZED;
        }
    },
    SEND_FOR_SIGN {
        @Override
        public boolean canPerform(Company company) {
            // This is the reverse of SIGN and REJECT: it holds only for the TRUSTED_NOT_NOTARIZED
            // role. A company with viewing access and that role gets this action and neither of
            // those two.
            return company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT)
                    && company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED;
        }
    },
    COPY {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT);
        }
    },
    RETRY {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT);
        }
    },
    REMOVE {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.REMOTE_PAYMENTS);
        }
    },
    EDIT {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT);
        }
    },
    ARCHIVE {
        @Override
        public boolean canPerform(Company company) {
            return company.isAccessAllow_179(AccessAttr.VIEWING_PAYMENT);
        }
    };

    public abstract boolean canPerform(Company company);
}
