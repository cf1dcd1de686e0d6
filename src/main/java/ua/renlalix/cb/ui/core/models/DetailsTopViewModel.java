/*
 * Contract for the upper part of a document's details: name, sum with its display color, date,
 * account, company, sender status with its color, document number, destination and actual payer.
 * It extends DetailsActionsViewModel and redeclares most of that interface's action members, which
 * adds no new obligation for implementers. Only the display getters and isAllowInvoice are new.
 * getSum is the one text getter declared non-null; colors are packed color ints.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

public interface DetailsTopViewModel extends DetailsActionsViewModel {
    @Nullable
    String getName();

    @NonNull
    String getSum();

    @ColorInt
    int getSumColor();

    @Nullable
    String getDate();

    @Nullable
    String getAccountTopNumber();

    @Nullable
    String getCompanyName();

    @Nullable
    String getSenderStatus();

    @ColorInt
    int getSenderStatusColor();

    @Nullable
    String getDateAndNumber();

    @Nullable
    String getDocumentNumber();

    @Nullable
    String getDestination();

    /**
     * May be null; ActualPayerViewModel.EMPTY is available to return instead when there is no
     * payer.
     */
    @Nullable
    ActualPayerViewModel getActualPayerViewModel();

    /**
     * A plain boolean, unlike the ObservableBoolean action flags, so data binding does not track
     * changes to it unless the binding is evaluated again.
     */
    boolean isAllowInvoice();

    void onClickInvoice();

    void onClickRetry();

    void onClickCopy();

    void onClickArchive();

    @Override
    void onClickEdit();

    @Override
    void onClickSign();

    @Override
    void onClickSendToSign();

    @Override
    void onClickCancel();

    @Override
    void onClickSend();

    @Override
    void onClickRemove();

    @Override
    @NonNull
    ObservableBoolean isCanRetry();

    @Override
    @NonNull ObservableBoolean isCanCopy();

    @NonNull ObservableBoolean isCanArchive();

    @Override
    @NonNull
    ObservableBoolean isCanEdit();

    @Override
    @NonNull
    ObservableBoolean isCanSign();

    @NonNull
    @Override
    ObservableBoolean isCanSendToSign();

    @Override
    @NonNull
    ObservableBoolean isCanCancel();

    @NonNull
    @Override
    ObservableBoolean isCanSend();

    @NonNull
    @Override
    ObservableBoolean isCanRemove();
}
