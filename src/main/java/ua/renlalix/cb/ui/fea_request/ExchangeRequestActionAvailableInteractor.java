/*
 * Decides which actions the current user may take on an exchange request, from its inner order
 * status, its signature info and the company's signing role. The checks are independent ifs, so
 * one status can yield several actions. For example, a SAVED request that the current participant
 * must sign but has not signed yet, with a role other than TRUSTED_NOT_NOTARIZED, gets EDIT,
 * REMOVE and SIGN.
 */
package ua.renlalix.cb.ui.fea_request;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangePayment.OrderStatus;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestActionAvailableInteractor {

    /**
     * Returns a new list that is empty when the request has no payment or no inner status. The
     * request must be non-null. The company is only read when the current participant still has to
     * sign, and then its sign scheme must be non-null.
     */
    public List<ExchangeRequestAction> getExchangeRequestActions(Company company, ExchangeRequest request) {
        List<ExchangeRequestAction> actions = new ArrayList<>();

        // определение статуса запроса на конверсию
        if (request.getPayment() == null || request.getPayment().getInnerOrderStatus() == null) {
            return actions;
        }
        OrderStatus status = request.getPayment().getInnerOrderStatus();

        // если запрос отправлен
        if (status == OrderStatus.SEND) {
            actions.add(ExchangeRequestAction.CANCEL);
        }

        // если запрос имеет статус 'черновик', 'готов к подписи',  'не отправлен'
        if (status == OrderStatus.FOR_SIGN
                || status == OrderStatus.SAVED
                || status == OrderStatus.NOT_SEND) {
            actions.add(ExchangeRequestAction.EDIT);
            actions.add(ExchangeRequestAction.REMOVE);
        }

        // если запрос не отправлен
        if (status == OrderStatus.NOT_SEND) {
            // SEND is added only for NOT_SEND requests whose signature info exists and is
            // completely signed; a null signature info leaves it out.
            if (request.getSignatureInfo() != null && request.getSignatureInfo().isCompletelySigned()) {
                // запрос доступен для отправки
                actions.add(ExchangeRequestAction.SEND);
            }
        }

        // This first branch covers SAVED requests only. A FOR_SIGN request can therefore reach
        // SEND_FROM_SIGN only through the TRUSTED_NOT_NOTARIZED check below. For SAVED requests
        // that reach the else branch, the must-sign check is already known to be true.
        if (status == OrderStatus.SAVED
                && request.getSignatureInfo() != null
                && !request.getSignatureInfo().isMustBeSignedByCurrentParticipant()) {
            // отправим
            actions.add(ExchangeRequestAction.SEND_FROM_SIGN);
        } else if ((status == OrderStatus.SAVED || status == OrderStatus.FOR_SIGN)
                && request.getSignatureInfo() != null) {

            if (!request.getSignatureInfo().isSignedByCurrentParticipant()) {

                if (request.getSignatureInfo().isMustBeSignedByCurrentParticipant()) {

                    // The two branches are exclusive, so a single call adds at most one of SIGN
                    // and SEND_FROM_SIGN.
                    if (company.getSignScheme().getRole() != Role.TRUSTED_NOT_NOTARIZED) {
                        actions.add(ExchangeRequestAction.SIGN);
                    } else {
                        // для роли TRUSTED_NOT_NOTARIZED вместо подписи - отправка
                        actions.add(ExchangeRequestAction.SEND_FROM_SIGN);
                    }
                }
            }

        }

        return actions;
    }

}
