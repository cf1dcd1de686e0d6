/*
 * Holds the fixed header values of one card payment and exposes them through DetailsTopViewModel.
 * Seven values come from the constructor. getName, getDateAndNumber and getDocumentNumber return
 * null, getSumColor returns 0, isAllowInvoice returns false, and the actual payer is
 * ActualPayerViewModel.EMPTY. Every isCan... and onClick... method hands this instance to the
 * matching static method of DetailsActions, so which actions are offered and what they do is
 * decided there.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import androidx.databinding.ObservableBoolean;

import ua.renlalix.cb.ui.core.models.ActualPayerViewModel;
import ua.renlalix.cb.ui.core.models.DetailsActions;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

class TopViewModel implements DetailsTopViewModel {
    /**
     * writeOffName is returned as the company name and writeOffNumber as the account top number;
     * the other fields are returned under their own names.
     */
    private final String writeOffName;
    private final String senderStatus;
    private final int senderStatusColor;
    private final String writeOffNumber;
    private final String sum;
    private final String destination;
    private final String date;

    /**
     * Argument order matters because six of the seven are Strings: swapping sum and destination,
     * for example, still compiles and shows each value in the other's place.
     */
    public TopViewModel(String writeOffName, String senderStatus, int senderStatusColor, String writeOffNumber, String sum, String destination, String date) {
        this.writeOffName = writeOffName;
        this.senderStatus = senderStatus;
        this.senderStatusColor = senderStatusColor;
        this.writeOffNumber = writeOffNumber;
        this.sum = sum;
        this.destination = destination;
        this.date = date;
    }

    @Override
    public ActualPayerViewModel getActualPayerViewModel() {
        // Always the shared EMPTY payer, whatever the constructor was given.
        return ActualPayerViewModel.EMPTY;
    }

    @Override
    public String getCompanyName() {
        return writeOffName;
    }

    @Override
    public String getSenderStatus() {
        return senderStatus;
    }

    @Override
    public int getSenderStatusColor() {
        return senderStatusColor;
    }

    @Override
    public String getAccountTopNumber() {
        // Null when built by CardPaymentViewModel, which passes null for the write-off number.
        return writeOffNumber;
    }

    @Override
    public String getSum() {
        return sum;
    }

    @Override
    public String getDestination() {
        return destination;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getSumColor() {
        return 0;
    }

    @Override
    public String getDateAndNumber() {
        return null;
    }

    @Override
    public String getDocumentNumber() {
        return null;
    }

    @Override
    public boolean isAllowInvoice() {
        // Fixed at false, while onClickInvoice still forwards to DetailsActions.
        return false;
    }

    @Override
    public ObservableBoolean isCanArchive() {
        // The ObservableBoolean comes from DetailsActions; this class keeps no action state of its
        // own.
        return DetailsActions.isCanArchive(this);
    }

    @Override
    public ObservableBoolean isCanCancel() {
        return DetailsActions.isCanCancel(this);
    }

    @Override
    public ObservableBoolean isCanCopy() {
        return DetailsActions.isCanCopy(this);
    }

    @Override
    public ObservableBoolean isCanEdit() {
        return DetailsActions.isCanEdit(this);
    }

    @Override
    public ObservableBoolean isCanRemove() {
        return DetailsActions.isCanRemove(this);
    }

    @Override
    public ObservableBoolean isCanRetry() {
        return DetailsActions.isCanRetry(this);
    }

    @Override
    public ObservableBoolean isCanSend() {
        return DetailsActions.isCanSend(this);
    }

    @Override
    public ObservableBoolean isCanSendToSign() {
        return DetailsActions.isCanSendToSign(this);
    }

    @Override
    public ObservableBoolean isCanSign() {
        return DetailsActions.isCanSign(this);
    }

    @Override
    public void onClickArchive() {
        DetailsActions.onClickArchive(this);
    }

    @Override
    public void onClickCancel() {
        DetailsActions.onClickCancel(this);
    }

    @Override
    public void onClickCopy() {
        DetailsActions.onClickCopy(this);
    }

    @Override
    public void onClickEdit() {
        DetailsActions.onClickEdit(this);
    }

    @Override
    public void onClickInvoice() {
        DetailsActions.onClickInvoice(this);
    }

    @Override
    public void onClickRemove() {
        DetailsActions.onClickRemove(this);
    }

    @Override
    public void onClickRetry() {
        DetailsActions.onClickRetry(this);
    }

    @Override
    public void onClickSend() {
        DetailsActions.onClickSend(this);
    }

    @Override
    public void onClickSendToSign() {
        DetailsActions.onClickSendToSign(this);
    }

    @Override
    public void onClickSign() {
        DetailsActions.onClickSign(this);
    }
}
