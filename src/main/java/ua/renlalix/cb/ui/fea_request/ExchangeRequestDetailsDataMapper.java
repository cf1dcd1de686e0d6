/*
 * Builds the read-only details model for one currency exchange request from three inputs: the
 * company, the request and the current exchange-rate snapshot. map first asks
 * ExchangeRequestActionAvailableInteractor which actions the request allows. It then narrows edit,
 * sign, send, copy and clear by three things: whether the trading session is open or extended, the
 * order's minimum and maximum sums, and whether the request's saved rate still matches the
 * snapshot rate. Limit and rate problems come back as an optional notice message and an optional
 * error message next to the flags. Only the forward mapping exists; reverseMap throws.
 */
package ua.renlalix.cb.ui.fea_request;

import app.context.AppContextProvider;
import app.util.Converter;
import app.util.Maybe;

import java.math.BigDecimal;
import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.FeaExchangeRate;
import ua.renlalix.cb.core.entity.FeaExchangeRatesEntity;
import ua.renlalix.cb.core.entity.FeaSessionState;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangePayment.OrderStatus;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaExchangeType;
import ua.renlalix.cb.utils.rest.models.FeaOrderType;

/**
 * Holds no state besides its three final collaborators, so one instance can map any number of
 * sources.
 */
public class ExchangeRequestDetailsDataMapper extends Converter<ExchangeRequestSourceData,ExchangeRequestDetailsData> {

    /**
     * Used in this class only to reach a Context for reading string resources into the messages.
     */
    private final AppContextProvider app;
    private final ExchangeRequestActionAvailableInteractor actionAvailableInteractor;
    /**
     * Works in both directions: reverseMap parses the request's stored sums and rates into
     * BigDecimal, and map formats order limits for the notice text.
     */
    private final AmountFormatMapper amountMapper;

    public ExchangeRequestDetailsDataMapper(AppContextProvider app,
            ExchangeRequestActionAvailableInteractor actionAvailableInteractor,
            AmountFormatMapper amountMapper) {

        this.app = app;
        this.actionAvailableInteractor = actionAvailableInteractor;
        this.amountMapper = amountMapper;
    }

    /**
     * Runs two passes under the same open-session check. The first produces at most one notice and
     * provisional flags. The second settles copy, may overwrite flags by order type and may add an
     * error that blocks sign and send.
     */
    @Override
    public ExchangeRequestDetailsData map(ExchangeRequestSourceData source) {
        String noticeMessage = null;
        String errorMessage = null;

        Company company = source.getCompany();
        ExchangeRequest exchangeRequest = source.getExchangeRequest();
        FeaExchangeRatesEntity feaExchangeRatesEntity = source.getFeaExchangeRatesEntity();
        // Every action flag below (edit, sign, send, remove, send-from-sign, clear) is at most
        // what this list allows; the session and rate checks can only take actions away.
        List<ExchangeRequestAction> actions = actionAvailableInteractor.getExchangeRequestActions(company, exchangeRequest);

        // A missing snapshot or missing session state counts as a closed, non-extended session.
        // Every session-gated flag then ends up false and both messages stay null.
        FeaSessionState feaSessionState = feaExchangeRatesEntity != null ? feaExchangeRatesEntity.getFeaSessionState() : null;
        feaSessionState = feaSessionState != null ? feaSessionState : new FeaSessionState(false, false);

        // These are the values for a closed session; when the session is open, both passes below
        // recompute them.
        boolean editAvailable = feaSessionState.isTradeSessionOpen()
                && actions.contains(ExchangeRequestAction.EDIT);
        boolean signAvailable = feaSessionState.isTradeSessionOpen()
                && actions.contains(ExchangeRequestAction.SIGN);
        boolean sendAvailable = feaSessionState.isTradeSessionOpen()
                && actions.contains(ExchangeRequestAction.SEND);

        if (feaSessionState.isTradeSessionOpen()) {
            // The request must carry a payment from here on; it is dereferenced without a check.
            FeaOrderType orderType = exchangeRequest.getPayment().getInnerOrderType();
            FeaExchangeRate feaExchangeRate = null;
            // A purchase is checked against the sale-rate table, keyed by the currency being
            // bought, using the amount to receive (userSumTo).
            if (orderType == FeaOrderType.PURCHASE && feaExchangeRatesEntity != null) {
                String buyCurrency = exchangeRequest.getPayment().getCurrencyTo();
                feaExchangeRate = feaExchangeRatesEntity.getSaleRates().get(buyCurrency);
                String buyAmountValue = exchangeRequest.getPayment().getUserSumTo();
                BigDecimal buyAmount = amountMapper.reverseMap(buyAmountValue);
                // The maximum is tested first, and both tests are strict. With maxOrderSum 100000
                // and minOrderSum 1000, a buy amount of 150000 gives the maximum notice, 500 gives
                // the minimum notice, and exactly 100000 or 1000 gives none.
                if (buyAmount != null && feaExchangeRate != null && buyAmount.compareTo(feaExchangeRate.getMaxOrderSum()) > 0) {
                    // The message is built as prefix, lower-cased amount label, formatted limit
                    // and currency code, joined as "%s %s - %s %s".
                    noticeMessage = String.format("%s %s - %s %s",
                            app.getContext().getString(R.string.maximum_she_prefix),
                            app.getContext().getString(R.string.buy_amount).toLowerCase(),
                            amountMapper.map(feaExchangeRate.getMaxOrderSum()), buyCurrency
                    );
                } else if (buyAmount != null && feaExchangeRate != null && buyAmount.compareTo(feaExchangeRate.getMinOrderSum()) < 0) {
                    noticeMessage = String.format("%s %s - %s %s",
                            app.getContext().getString(R.string.minimum_she_prefix),
                            app.getContext().getString(R.string.buy_amount).toLowerCase(),
                            amountMapper.map(feaExchangeRate.getMinOrderSum()), buyCurrency
                    );
                }
            } else if (orderType == FeaOrderType.SALE && feaExchangeRatesEntity != null) {
                String saleCurrency = exchangeRequest.getPayment().getCurrencyFrom();
                feaExchangeRate = feaExchangeRatesEntity.getPurchaseRates().get(saleCurrency);
                String saleAmountValue = exchangeRequest.getPayment().getUserSumFrom();
                BigDecimal saleAmount = amountMapper.reverseMap(saleAmountValue);
                if (saleAmount != null && feaExchangeRate != null && saleAmount.compareTo(feaExchangeRate.getMaxOrderSum()) > 0) {
                    noticeMessage = String.format("%s %s - %s %s",
                            app.getContext().getString(R.string.maximum_she_prefix),
                            app.getContext().getString(R.string.sale_amount).toLowerCase(),
                            amountMapper.map(feaExchangeRate.getMaxOrderSum()), saleCurrency
                    );
                } else if (saleAmount != null && feaExchangeRate != null && saleAmount.compareTo(feaExchangeRate.getMinOrderSum()) < 0) {
                    noticeMessage = String.format("%s %s - %s %s",
                            app.getContext().getString(R.string.minimum_she_prefix),
                            app.getContext().getString(R.string.sale_amount).toLowerCase(),
                            amountMapper.map(feaExchangeRate.getMinOrderSum()), saleCurrency
                    );
                }
            }

            // With no rate for the request's currency, this pass disables edit, sign and send.
            // That includes every order type other than purchase or sale, since those leave
            // feaExchangeRate null.
            if (feaExchangeRate != null) {

                String rate = null;
                BigDecimal rateFromAPI = null;

                // The saved rate and the snapshot rate are chosen by exchange type: the commercial
                // rate for COMMERCE and the NBU rate for NBU. Any other type leaves both null and
                // skips the comparison.
                if (exchangeRequest.getPayment().getExchangeType() == FeaExchangeType.COMMERCE) {
                    rate = exchangeRequest.getPayment().getExchangeRate();
                    rateFromAPI = feaExchangeRate.getRate();
                } else if (exchangeRequest.getPayment().getExchangeType() == FeaExchangeType.NBU) {
                    rate = exchangeRequest.getPayment().getNbuExchangeRate();
                    rateFromAPI = feaExchangeRate.getNbuRate();
                }

                OrderStatus status = exchangeRequest.getPayment().getInnerOrderStatus();

                // Requests that are sent, under checking, executed, withdrawn or rejected are left
                // out of the rate comparison.
                if (rate != null && rateFromAPI != null
                        && status != OrderStatus.SEND
                        && status != OrderStatus.CHECKING
                        && status != OrderStatus.EXECUTED
                        && status != OrderStatus.WITHDRAWN
                        && status != OrderStatus.REJECTED_7
                        && status != OrderStatus.REJECTED_8
                ) {
                    BigDecimal currentRate = amountMapper.reverseMap(rate);
                    // BigDecimal.compareTo ignores scale, so 41.50 and 41.5 count as equal. A
                    // limit notice already set takes precedence and is not replaced by the rate
                    // notice.
                    if (noticeMessage == null && currentRate.compareTo(rateFromAPI) != 0) {
                        noticeMessage = app.getContext().getString(R.string.fea_ex_rate_need_edit_notice_msg);
                    }
                }

                // Here edit depends only on the action list, while any notice from the limit or
                // rate checks blocks sign and send.
                editAvailable = actions.contains(ExchangeRequestAction.EDIT);
                signAvailable = noticeMessage == null && actions.contains(ExchangeRequestAction.SIGN);
                sendAvailable = (noticeMessage == null && actions.contains(ExchangeRequestAction.SEND));
            } else {
                editAvailable = false;
                signAvailable = false;
                sendAvailable = false;
            }
        }

        // Copy stays false unless the session is open.
        boolean copyAvailable = false;

        // Copy availability and the rate mismatch error depend on the order type
        if (feaSessionState.isTradeSessionOpen()) {
            FeaOrderType orderType = exchangeRequest.getPayment().getInnerOrderType();
            FeaExchangeRate feaExchangeRate = null;
            // A sale stays copyable even when the snapshot has no rate for its currency, whereas a
            // purchase needs a rate to be copyable.
            if (orderType == FeaOrderType.SALE && feaExchangeRatesEntity != null) {
                String buyCurrency = exchangeRequest.getPayment().getCurrencyFrom();
                feaExchangeRate = feaExchangeRatesEntity.getPurchaseRates().get(buyCurrency);
                copyAvailable = true;
            } else if (orderType == FeaOrderType.PURCHASE && feaExchangeRatesEntity != null) {
                String buyCurrency = exchangeRequest.getPayment().getCurrencyTo();
                feaExchangeRate = feaExchangeRatesEntity.getSaleRates().get(buyCurrency);
                copyAvailable = feaExchangeRate != null;
            } else if (orderType == FeaOrderType.CONVERT) {
                editAvailable = !feaSessionState.isTradeSessionExtended()
                        && actions.contains(ExchangeRequestAction.EDIT);
                signAvailable = !feaSessionState.isTradeSessionExtended()
                        && actions.contains(ExchangeRequestAction.SIGN);
                sendAvailable = !feaSessionState.isTradeSessionExtended()
                        && actions.contains(ExchangeRequestAction.SEND);
                copyAvailable = !feaSessionState.isTradeSessionExtended();
            } else {
                editAvailable = actions.contains(ExchangeRequestAction.EDIT);
                signAvailable = actions.contains(ExchangeRequestAction.SIGN);
                sendAvailable = actions.contains(ExchangeRequestAction.SEND);
                copyAvailable = true;
            }

            // Together with the status test below, this excludes the same six statuses as the
            // first pass. A mismatch here sets the error message even when a limit notice exists.
            if (feaExchangeRate != null
                    && exchangeRequest.getPayment().getInnerOrderStatus() != OrderStatus.WITHDRAWN
                    && exchangeRequest.getPayment().getInnerOrderStatus() != OrderStatus.REJECTED_7
                    && exchangeRequest.getPayment().getInnerOrderStatus() != OrderStatus.REJECTED_8
            ) {
                String rate = null;
                BigDecimal rateFromAPI = null;

                if (exchangeRequest.getPayment().getExchangeType() == FeaExchangeType.COMMERCE) {
                    rate = exchangeRequest.getPayment().getExchangeRate();
                    rateFromAPI = feaExchangeRate.getRate();
                } else if (exchangeRequest.getPayment().getExchangeType() == FeaExchangeType.NBU) {
                    rate = exchangeRequest.getPayment().getNbuExchangeRate();
                    rateFromAPI = feaExchangeRate.getNbuRate();
                }

                OrderStatus status = exchangeRequest.getPayment().getInnerOrderStatus();

                if (rate != null && rateFromAPI != null
                        && status != OrderStatus.SEND
                        && status != OrderStatus.CHECKING
                        && status != OrderStatus.EXECUTED
                ) {
                    BigDecimal currentRate = amountMapper.reverseMap(rate);

                    // For example, a COMMERCE sale saved at 41.20 while the snapshot says 41.35
                    // gets the error, and sign and send go off; edit and copy keep their values.
                    if (currentRate.compareTo(rateFromAPI) != 0) {
                        errorMessage = app.getContext().getString(R.string.fea_ex_rate_need_edit_error_msg);
                        signAvailable = false;
                        sendAvailable = false;
                    }
                }
            }
        }

        // Remove and send-from-sign depend only on the action list, not on the session; clear
        // additionally requires an open session.
        final boolean removeAvailable = actions.contains(ExchangeRequestAction.REMOVE);
        final boolean sendFromSignAvailable = actions.contains(ExchangeRequestAction.SEND_FROM_SIGN);
        final boolean clearAvailable = feaSessionState.isTradeSessionOpen()
                && actions.contains(ExchangeRequestAction.CANCEL);

        // Extended is reported only together with an open session, so an extended flag on a closed
        // session maps to false. The order of the seven action flags matches the order in which
        // ExchangeRequestModule passes them when it rebuilds this model from fragment arguments.
        return new ExchangeRequestDetailsData(company, exchangeRequest,
                Maybe.ofNullable(noticeMessage), Maybe.ofNullable(errorMessage),
                feaSessionState.isTradeSessionOpen(),
                feaSessionState.isTradeSessionOpen() && feaSessionState.isTradeSessionExtended(),
                sendAvailable,
                removeAvailable,
                editAvailable,
                signAvailable,
                sendFromSignAvailable,
                copyAvailable,
                clearAvailable
        );
    }

    /**
     * Callers must only use the forward direction; this always throws
     * UnsupportedOperationException.
     */
    @Override
    public ExchangeRequestSourceData reverseMap(ExchangeRequestDetailsData target) {
        throw new UnsupportedOperationException("reverseMap not support");
    }
}
