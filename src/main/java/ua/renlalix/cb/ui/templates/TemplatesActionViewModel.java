/*
 * Decides which template actions a screen may offer for the items a TemplatesSource currently
 * supplies, and emits the action the user picks. refresh pushes one value through voidEvents,
 * which all six MediatorLiveData flags observe; each flag's update method then reads source,
 * config and company and stores a new Boolean. MediatorLiveData watches its sources only while it
 * has active observers, so an unobserved flag is not recomputed. setSource, and setCompany for the
 * create flag, must be called before refresh. The action methods wrap the source's current items
 * in an ActionEvent on actionEvents.
 */
package ua.renlalix.cb.ui.templates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.config.SessionData;
import app.core.IbanFormatter;
import app.livedata.SingleLiveEvent;
import app.util2.CardUtils;

import java.util.List;

import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.ui.template.TemplateViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

public class TemplatesActionViewModel {
    /**
     * Carries each picked action with the items it applies to; consumers read it through
     * getActionEvents.
     */
    private final SingleLiveEvent<ActionEvent> actionEvents = new SingleLiveEvent<>();
    /**
     * Serves only as a trigger: the only value ever set is null, and the six mediators below
     * listen to it, so one refresh recomputes them all.
     */
    private final SingleLiveEvent<Void> voidEvents = new SingleLiveEvent<>();

    private final MediatorLiveData<Boolean> addToFavoriteVisible = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> removeFromFavoriteVisible = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> createAllowed = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> editAllowed = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> copyAllowed = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> deleteAllowed = new MediatorLiveData<>();

    private SessionData config;
    private TemplatesSource source;
    /**
     * Set by setCompany and read only by canCreatePayment; isDirector asks source for its company
     * instead.
     */
    private Company company;

    public TemplatesActionViewModel(SessionData sessionConfig) {
        this.config = sessionConfig;

        addToFavoriteVisible.addSource(voidEvents, this::updateAddToFavorite);
        removeFromFavoriteVisible.addSource(voidEvents, this::updateRemoveFromFavorite);
        createAllowed.addSource(voidEvents, this::updateCreate);
        editAllowed.addSource(voidEvents, this::updateEdit);
        copyAllowed.addSource(voidEvents, (aVoid) -> updateCopy(sessionConfig, aVoid));
        deleteAllowed.addSource(voidEvents, this::updateDelete);
    }

    /**
     * An empty selection gives false, and a single item gives true without checks. With two or
     * more items, any item that both fails the IBAN check and makes hasRecipient true blocks
     * removal; e.g. [A, B] where B has a malformed payer account and an invalid card gives false.
     */
    private boolean canRemoveItems() {
        List<Template> items = source.getItems();

        if (items.isEmpty())
            return false;

        if (items.size() == 1)
            return true;

        for (Template item : items) {
            if (hasInvalidAccount(item) && hasRecipient(item)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the same item rules as canRemoveItems, but only when company is set and allows
     * CREATION_PAYMENT; otherwise the result is false whatever is selected.
     */
    private boolean canCreatePayment() {
        // Нужно скрывать в шаблонах кнопку создать ПоС если пользователь на находится ни в одной компании
        if (company != null && company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT)) {
            List<Template> items = source.getItems();

            if (items.isEmpty())
                return false;

            if (items.size() == 1)
                return true;

            for (Template item : items) {
                if (hasInvalidAccount(item) && hasRecipient(item)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean isDirector() {
        // The role comes from source's company, not the company field; when source has no company
        // the result is false.
        return source.getCompany() != null ? source.getCompany().getSignScheme().getRole().isDirector() : false;
    }

    private boolean hasRecipient(Payment item) {
        // True when either the recipient account or the recipient card fails CardUtils.isValid, so
        // both must pass for a false result.
        return !CardUtils.isValid(item.getRecipient_account()) || !CardUtils.isValid(item.getRecipient_card());
    }

    /**
     * A null account counts as acceptable; only a present value that IbanFormatter rejects makes
     * this true, and the recipient account is checked before the payer account.
     */
    private boolean hasInvalidAccount(Payment item) {
        String recipientAccount = item.getRecipient_account();
        if (recipientAccount != null && !IbanFormatter.isValidIban(recipientAccount))
            return true;

        String payerAccount = item.getPayer_account();
        if (payerAccount != null && !IbanFormatter.isValidIban(payerAccount))
            return true;

        return false;
    }

    private void updateAddToFavorite(Void aVoid) {
        // The else branch is reached only for one non-local item on an offline-login session. In that
        // case the button is driven by the item's favorite flag, but only when the source is a
        // TemplateViewModel.
        if (source.getItems().size() != 1 || !config.isOfflineLogin() || source.getItems().get(0).isLocal()) {
            for (Template item : source.getItems()) {
                // In offline-login mode, any non-local item in a multi-selection hides the button, even if
                // earlier items qualified.
                if (config.isOfflineLogin() && !item.isLocal()) {
                    addToFavoriteVisible.setValue(false);
                    return;
                }
                // The first non-favorite item shows the button. If every item is already a
                // favorite, or the list is empty, the loop ends and the final line hides it; e.g.
                // with offline login off, [fav, plain] gives true.
                if (!item.isFavoriteTemplate()) {
                    addToFavoriteVisible.setValue(true);
                    return;
                }
            }
        } else {
            if (source instanceof TemplateViewModel) {
                Template template = source.getItems().get(0);
                addToFavoriteVisible.setValue(!template.isFavoriteTemplate());
                return;
            }
        }
        addToFavoriteVisible.setValue(false);
    }

    private void updateRemoveFromFavorite(Void aVoid) {
        // This follows the same gating as updateAddToFavorite, except that the single offline-login
        // non-local case always ends false.
        if (source.getItems().size() != 1 || !config.isOfflineLogin() || source.getItems().get(0).isLocal()) {
            for (Template item : source.getItems()) {
                if (config.isOfflineLogin() && !item.isLocal()) {
                    removeFromFavoriteVisible.setValue(false);
                    return;
                }
                // Mirrors the add rule: the first favorite item shows the button, while an empty
                // list or one with no favorites ends false.
                if (item.isFavoriteTemplate()) {
                    removeFromFavoriteVisible.setValue(true);
                    return;
                }
            }
        }
        removeFromFavoriteVisible.setValue(false);
    }

    private void updateCreate(Void aVoid) {
        createAllowed.setValue(canCreatePayment());
    }

    private void updateEdit(Void aVoid) {
        // Editing needs exactly one item; a director may then edit any type, and other users only
        // Template.Type.MY.
        if (source.getItems().size() != 1) {
            editAllowed.setValue(false);
            return;
        }

        if (isDirector()){
            editAllowed.setValue(true);
            return;
        }

        Template singleSelected = source.getItems().get(0);
        editAllowed.setValue(singleSelected.getTemplateType() == Template.Type.MY);
    }

    private void updateCopy(SessionData sessionConfig, Void aVoid) {
        // In offline login only a single item may be copied; e.g. two items while offline give
        // false before the director check is reached.
        if (source.getItems().size() != 1 && sessionConfig.isOfflineLogin()) {
            copyAllowed.setValue(false);
            return;
        }
        // A director skips the type check but still needs at least one item.
        if (isDirector() && !source.getItems().isEmpty()){
            copyAllowed.setValue(true);
            return;
        }
        // For other users every item must be Template.Type.MY; with an empty list the loop is
        // skipped and allowed stays false.
        boolean allowed = !source.getItems().isEmpty();

        for (Template item : source.getItems()) {
            if (item.getTemplateType() != Template.Type.MY) {
                copyAllowed.setValue(false);
                return;
            }
        }

        copyAllowed.setValue(allowed);
    }

    private void updateDelete(Void aVoid) {
        deleteAllowed.setValue(canRemoveItems());
    }

    public void copy() {
        // ActionEvent stores the list that getItems returns as given, without copying it.
        actionEvents.setValue(new ActionEvent(ActionType.COPY, source.getItems()));
    }

    public void create() {
        actionEvents.setValue(new ActionEvent(ActionType.CREATE, source.getItems()));
    }

    public void edit() {
        actionEvents.setValue(new ActionEvent(ActionType.EDIT, source.getItems()));
    }

    public void remove() {
        actionEvents.setValue(new ActionEvent(ActionType.REMOVE, source.getItems()));
    }

    public void removeFromFavorite() {
        actionEvents.setValue(new ActionEvent(ActionType.REMOVE_FROM_FAVORITE, source.getItems()));
    }

    public void setSource(TemplatesSource source) {
        this.source = source;
    }

    /**
     * Writes the flag directly; the next refresh that reaches this mediator replaces it with the
     * result of updateAddToFavorite.
     */
    public void setAddToFavoriteVisible(boolean addToFavoriteVisible) {
        this.addToFavoriteVisible.setValue(addToFavoriteVisible);
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public LiveData<ActionEvent> getActionEvents() {
        return actionEvents;
    }

    public LiveData<Boolean> getAddToFavoriteVisible() {
        return addToFavoriteVisible;
    }

    public LiveData<Boolean> getDeleteAllowed() {
        return deleteAllowed;
    }

    public LiveData<Boolean> getCreateAllowed() {
        return createAllowed;
    }

    public LiveData<Boolean> getEditAllowed() {
        return editAllowed;
    }

    public LiveData<Boolean> getCopyAllowed() {
        return copyAllowed;
    }

    public LiveData<Boolean> getRemoveFromFavoriteVisible() {
        return removeFromFavoriteVisible;
    }

    public void refresh() {
        // Setting null on voidEvents is what wakes the mediators; the value carries no payload.
        voidEvents.setValue(null);
    }

    public enum ActionType {
        CREATE, REMOVE, ADD_TO_FAVORITE, REMOVE_FROM_FAVORITE, COPY, EDIT
    }

    public class ActionEvent {
        private final ActionType action;
        private final List<Template> templates;

        ActionEvent(ActionType action, List<Template> templates) {
            this.action = action;
            this.templates = templates;
        }

        public ActionType getAction() {
            return action;
        }

        public List<Template> getTemplates() {
            return templates;
        }
    }

    public void addToFavorite() {
        actionEvents.setValue(new ActionEvent(ActionType.ADD_TO_FAVORITE, source.getItems()));
    }

    /**
     * Supplies the current items and company; every rule and action reads it on each call, so
     * results follow whatever it returns at that moment.
     */
    public interface TemplatesSource {
        List<Template> getItems();

        Company getCompany();
    }
}
