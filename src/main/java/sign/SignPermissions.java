/*
 * Decides whether the user may sign a set of documents. canSign first requires every document to
 * be a Payment, then judges by the company. FOP companies always pass; a COMPANY passes with
 * exactly one sign-level role, or for a director with the access flag when allPaymentsFullySigned
 * holds. Every other case returns false, including an absent company or an absent document list.
 */
package sign;

import app.util.Maybe;

import java.util.List;
import java.util.Map;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignState;
import ua.renlalix.cb.utils.rest.models.Payment;

public class SignPermissions {

    public static boolean canSign(Maybe<CompanyEntity> company, Maybe<List<ExchangeDocument>> mExchangeDocument,  boolean signedByDirectorAccess) {
        // An absent list fails here; an empty but present list passes, since no element breaks the
        // loop.
        if (!allArePayments(mExchangeDocument)) {
            return false;
        }
        if (company.isPresent()) {
            CompanyEntity companyEntity = company.get();
            final CompanyEntity.Type companyType = companyEntity.getType();
            final CompanyEntity.Role role = companyEntity.getRole();
            final Map<CompanyEntity.SignLevel, CompanyEntity.Role> signLevelRole = companyEntity.getSignLevelRole();
            // Checked before the COMPANY rules, so for FOP the role, the sign levels and the
            // director flag are never looked at.
            if (companyType == CompanyEntity.Type.FOP) {
                return true;
            }
            if (companyType == CompanyEntity.Type.COMPANY) {
                // A map with exactly one entry grants signing outright. A null map or one with two
                // entries falls to the director check, so a non-director with two levels gets
                // false.
                if (signLevelRole != null && signLevelRole.size() == 1) {
                    return true;
                } else if (signedByDirectorAccess && role == CompanyEntity.Role.DIRECTOR) {
                    // Checks each document's type again and then its level states; an empty but
                    // present list returns true.
                    return  allPaymentsFullySigned(mExchangeDocument);
                }
            }
        }
        return false;
    }

    private static boolean allArePayments(Maybe<List<ExchangeDocument>> mExchangeDocument) {
        if (mExchangeDocument.isPresent()) {
            final List<ExchangeDocument> documents = mExchangeDocument.get();
            boolean allPayments = true;
            for (ExchangeDocument exchangeDocument : documents) {
                if (!(exchangeDocument instanceof Payment)) {
                    allPayments = false;
                    break;
                }
            }
            return allPayments;
        } else {
            return false;
        }
    }

    private static boolean allPaymentsFullySigned(Maybe<List<ExchangeDocument>> mExchangeDocument) {
        if (mExchangeDocument.isPresent()) {
            final List<ExchangeDocument> documents = mExchangeDocument.get();
            boolean allPaymentsFullySigned = true;
            for (ExchangeDocument exchangeDocument : documents) {
                if (!(exchangeDocument instanceof Payment)) {
                    allPaymentsFullySigned = false;
                    break;
                }
                // The instanceof check just above means this cast cannot fail.
                Payment payment = (Payment) exchangeDocument;
                final Map<SignLevel, SignState> levelSign = payment.getLevelSign();
                // A payment with no level map counts as not meeting the rule and ends the loop.
                if (levelSign == null) {
                    allPaymentsFullySigned = false;
                } else {
                    final boolean signed1 = SignState.SIGNED.equals(levelSign.get(SignLevel.FIRST));
                    final boolean signed2 = SignState.SIGNED.equals(levelSign.get(SignLevel.SECOND));
                    // every payment must have the second level signed while the first one is not signed yet
                    allPaymentsFullySigned = !signed1 && signed2;
                }
                // Stops at the first payment that fails, so one such payment makes the whole
                // result false. For example, FIRST SIGNED with SECOND SIGNED fails because the
                // first level is already signed.
                if (!allPaymentsFullySigned) {
                    break;
                }
            }
            return allPaymentsFullySigned;
        } else {
            return false;
        }
    }
}
