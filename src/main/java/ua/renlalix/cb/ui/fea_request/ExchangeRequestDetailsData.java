/*
 * Immutable holder of what the exchange request details screen receives: the company, the request,
 * optional notice and error messages, two session flags and seven permission flags. All fields are
 * final and stored exactly as given in the constructor. ExchangeRequestDetailsBundle reads them
 * back through the getters to build the screen arguments.
 */
package ua.renlalix.cb.ui.fea_request;

import app.util.Maybe;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestDetailsData {

    private final Company company;
    private final ExchangeRequest exchangeRequest;

    /**
     * Optional messages kept as Maybe; an empty one becomes a null string once bundled.
     */
    private final Maybe<String> noticeMessage;
    private final Maybe<String> errorMessage;

    private final boolean sessionOpen;
    private final boolean sessionExtended;

    /**
     * The can flags are stored as the caller computed them; nothing here ties them to the
     * request's status. canCopy has no matching value in ExchangeRequestAction.
     */
    private final boolean isCanSend;
    private final boolean isCanRemove;
    private final boolean isCanEdit;
    private final boolean isCanSign;
    private final boolean isCanSendToSign;
    private final boolean isCanCopy;
    private final boolean isCanCancel;

    /**
     * Seven booleans in a row means swapped arguments still compile.
     * ExchangeRequestDetailsBundle.createBundle takes the same order, so both must change
     * together.
     */
    public ExchangeRequestDetailsData(
            Company company, ExchangeRequest exchangeRequest,
            Maybe<String> noticeMessage, Maybe<String> errorMessage,
            boolean sessionOpen, boolean sessionExtended,
            boolean canSend, boolean canRemove, boolean canEdit, boolean canSign, boolean canSendToSign,
            boolean canCopy, boolean canCancel
    ) {
        this.company = company;
        this.exchangeRequest = exchangeRequest;
        this.noticeMessage = noticeMessage;
        this.errorMessage = errorMessage;
        this.sessionOpen = sessionOpen;
        this.sessionExtended = sessionExtended;

        this.isCanSend = canSend;
        this.isCanRemove = canRemove;
        this.isCanEdit = canEdit;
        this.isCanSign = canSign;
        this.isCanSendToSign = canSendToSign;
        this.isCanCopy = canCopy;
        this.isCanCancel = canCancel;
    }

    public Company getCompany() {
        return company;
    }

    public Maybe<String> getErrorMessage() {
        return errorMessage;
    }

    public ExchangeRequest getExchangeRequest() {
        return exchangeRequest;
    }

    public Maybe<String> getNoticeMessage() {
        return noticeMessage;
    }

    public boolean isCanCancel() {
        return isCanCancel;
    }

    public boolean isCanCopy() {
        return isCanCopy;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public boolean isCanRemove() {
        return isCanRemove;
    }

    public boolean isCanSend() {
        return isCanSend;
    }

    public boolean isCanSendToSign() {
        return isCanSendToSign;
    }

    public boolean isCanSign() {
        return isCanSign;
    }

    public boolean isSessionExtended() {
        return sessionExtended;
    }

    public boolean isSessionOpen() {
        return sessionOpen;
    }
}
