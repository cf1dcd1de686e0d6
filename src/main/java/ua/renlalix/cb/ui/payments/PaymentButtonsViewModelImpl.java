/*
 * Decides which group actions to offer for a set of payments and publishes the result as a
 * GroupActionState. invalidate asks PaymentActions which actions each payment allows under the
 * current company, and keeps an action only if every payment allows it. It then applies extra
 * rules for non-IBAN accounts, for retry, and for sign versus send. setCompany changes the company
 * used by later invalidate calls.
 */
package ua.renlalix.cb.ui.payments;

import androidx.databinding.ObservableList;

import app.core.IbanFormatter;
import app.settings3.PaymentActions;
import app.util2.CardUtils;

import java.util.List;

import app.payments3.PaymentAction;

import ua.renlalix.cb.ui.core.models.SelectableItemsViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentButtonsViewModelImpl extends SelectableItemsViewModel {

    private Company company;

    private final ObservableList<Payment> items;
    private final ObservableList<Payment> selectedItems;
    private final PaymentActions actionInteractor;

    public PaymentButtonsViewModelImpl(Company company,
                                       ObservableList<Payment> items,
                                       ObservableList<Payment> selectedItems,
                                       PaymentActions actionInteractor) {
        this.company = company;
        this.items = items;
        this.selectedItems = selectedItems;
        this.actionInteractor = actionInteractor;
    }

    @Override
    public ObservableList<Payment> getItems() {
        return items;
    }

    @Override
    public ObservableList<Payment> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * A null account is skipped rather than failing, so a payment is flagged only when a recipient
     * or payer account is present and fails the IBAN check.
     */
    private boolean isNotIban(Payment payment) {
        String account_recipient = payment.getRecipient_account();
        if (account_recipient != null && !IbanFormatter.isValidIban(account_recipient)) {
            return true;
        }
        String account_payer = payment.getPayer_account();
        if (account_payer != null && !IbanFormatter.isValidIban(account_payer)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the recipient account is non-empty and the recipient card is empty.
     */
    private boolean isNotCard(Payment payment) {
        return !CardUtils.isEmpty(payment.getRecipient_account()) && CardUtils.isEmpty(payment.getRecipient_card());
    }

    public void invalidate(List<Payment> payments) {
        boolean canSign = true;
        boolean canSend = true;
        boolean canCopy = true;
        boolean canRemove = true;
        boolean canRetry = true;
        boolean canArchive = true;
        // Each flag starts true and is cleared by the first payment lacking that action. For an
        // empty list the loop does nothing, and the isEmpty checks below turn every action off.
        for (Payment payment : payments) {
            List<PaymentAction> actions = actionInteractor.resolveActions(company, payment);

            if (!actions.contains(PaymentAction.SIGN))
                canSign = false;

            if (!actions.contains(PaymentAction.COPY))
                canCopy = false;

            if (!actions.contains(PaymentAction.RETRY))
                canRetry = false;

            if (!actions.contains(PaymentAction.REMOVE))
                canRemove = false;

            if (!actions.contains(PaymentAction.SEND))
                canSend = false;

            if (!actions.contains(PaymentAction.ARCHIVE))
                canArchive = false;

            // Applies only when more than one payment is passed. A payment with a non-IBAN account
            // and no recipient card then disables every group action except remove.
            if (isNotIban(payment) && isNotCard(payment) && payments.size() > 1) {
                canSign = false;
                canSend = false;
                canCopy = false;
                canRetry = false;
                canArchive = false;
            }
        }

        // With no payments and no items both sizes are zero, so the full checkbox is shown rather
        // than the partial one.
        boolean visibilityPartialCheckBox = payments.size() < items.size();
        boolean visibilityFullCheckBox = payments.size() == items.size();

        this.groupActionLiveData.postValue(
                new GroupActionState(
                        visibilityPartialCheckBox,
                        visibilityFullCheckBox,
                        canSign && !canSend && !payments.isEmpty(),
                        canCopy && !payments.isEmpty(),
                        canRemove && !payments.isEmpty(),
                        canSend && !canSign && !payments.isEmpty(),
                        canRetry && payments.size() == 1,
                        canArchive && !payments.isEmpty(),
                        false
                )
        );
    }

    @Override
    public void selectAllItems() {
        // Replaces the selection, so items already selected are not added again.
        selectedItems.clear();
        selectedItems.addAll(items);
    }
}
