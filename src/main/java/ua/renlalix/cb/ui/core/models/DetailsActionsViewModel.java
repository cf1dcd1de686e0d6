/*
 * Contract for a details screen's actions: one ObservableBoolean per action telling whether it is
 * allowed, and one click handler per action. The interface also declares disabledFlag and
 * actionSubject. As interface fields they are implicitly public static final, so a single instance
 * of each is shared by every implementation and by DetailsActions.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import io.reactivex.subjects.PublishSubject;

public interface DetailsActionsViewModel {
    /**
     * Starts false; every reader of this field sees the same instance and the same value.
     */
    ObservableBoolean disabledFlag = new ObservableBoolean(false);

    /**
     * A PublishSubject delivers only to observers subscribed at the time of onNext; earlier
     * actions are not replayed.
     */
    PublishSubject<ActionType> actionSubject = PublishSubject.create();

    @NonNull
    ObservableBoolean isCanSign();

    @NonNull
    ObservableBoolean isCanSendToSign();

    @NonNull
    ObservableBoolean isCanCancel();

    @NonNull
    ObservableBoolean isCanSend();

    @NonNull
    ObservableBoolean isCanRemove();

    @NonNull
    ObservableBoolean isCanEdit();

    @NonNull
    ObservableBoolean isCanCopy();

    @NonNull
    ObservableBoolean isCanRetry();

    void onClickEdit();

    void onClickSign();

    void onClickSendToSign();

    void onClickCancel();

    void onClickSend();

    void onClickRemove();

    @NonNull
    ObservableBoolean isCanArchive();

    void onClickCopy();

    void onClickRetry();

    void onClickInvoice();

    void onClickArchive();

    enum ActionType {
        REMOVE,
        SIGN,
        SEND,
        EDIT,
        COPY,
        CANCEL,
        SEND_TO_SIGN,
        RETRY,
        INVOICE,
        ARCHIVE,
    }
}
