/*
 * Static entry points for the action buttons of a details screen, matching the isCan and onClick
 * members of DetailsActionsViewModel. None of the methods reads its viewModel argument. Each isCan
 * method returns the single disabledFlag declared on the interface. Each onClick method pushes its
 * ActionType into the interface's actionSubject. Because both objects are static interface fields,
 * every caller and every subscriber shares them, and a click reaches only observers subscribed at
 * that moment.
 */
package ua.renlalix.cb.ui.core.models;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

public final class DetailsActions {

    public DetailsActions() {
    }

    /**
     * Returns the same ObservableBoolean instance as every other isCan method here. A change made
     * to it through one method is therefore seen through all of them; it starts false.
     */
    @NonNull
    public static ObservableBoolean isCanRetry(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanCopy(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanArchive(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanEdit(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanSign(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanSendToSign(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanCancel(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanSend(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    @NonNull
    public static ObservableBoolean isCanRemove(DetailsActionsViewModel viewModel) {
        return DetailsActionsViewModel.disabledFlag;
    }

    /**
     * Emits INVOICE into the shared subject. Subscribers can tell actions apart only by
     * ActionType, not by which view model was passed.
     */
    public static void onClickInvoice(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.INVOICE);
    }

    /**
     * The remaining onClick methods follow the same pattern, each pushing its own ActionType into
     * the one shared subject.
     */
    public static void onClickRetry(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.RETRY);
    }

    public static void onClickCopy(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.COPY);
    }

    public static void onClickArchive(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.ARCHIVE);
    }

    public static void onClickEdit(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.EDIT);
    }

    public static void onClickSign(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.SIGN);
    }

    public static void onClickSendToSign(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.SEND_TO_SIGN);
    }

    public static void onClickCancel(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.CANCEL);
    }

    public static void onClickSend(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.SEND);
    }

    public static void onClickRemove(DetailsActionsViewModel viewModel) {
        DetailsActionsViewModel.actionSubject.onNext(DetailsActionsViewModel.ActionType.REMOVE);
    }

}
