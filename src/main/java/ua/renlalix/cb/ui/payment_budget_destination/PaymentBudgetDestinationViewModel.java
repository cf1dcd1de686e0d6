/*
 * Backs the budget destination screen. It keeps the selected template and a separate stream of its
 * text changes. It offers choice lists for selectable fields. On apply it validates the selection
 * and raises either a success event or one error event. The chosen template is edited in place by
 * editBudgetTemplate. isValidDestination then reads that same object back from the LiveData, so
 * field edits and validation always see one shared template.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ThrowingPredicate;

import app.resources.ResourceProvider;

import app.navigation2.ProfileAccountRouter;

import app.statement.template.FieldType;
import app.statement.template.Template;
import app.statement.template.TemplateField;

import app.livedata.SingleLiveEvent;

import app.util.Maybe;

import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import validation.ValidationException;

import java.util.ArrayList;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class PaymentBudgetDestinationViewModel extends AppViewModel {

    /**
     * The upper bound on the template's plain text length. Exactly 420 characters passes and 421
     * fails.
     */
    public static final int MAX_LENGTH = 420;

    /**
     * These tags mark which input an error belongs to. Field errors from the validator are tagged
     * with the field's index instead.
     */
    public static final String BUDGET_CODE_HINT_TAG = "budget_code_hint_tag";
    public static final String DESTINATION_TEXT_TAG = "destination_text_tag";

    /**
     * Fires only after apply passes every check.
     */
    protected final SingleLiveEvent<Boolean> onApplySuccess = new SingleLiveEvent<>();
    /**
     * Carries at most one error per failed apply.
     */
    protected final SingleLiveEvent<Throwable> validateErrorEvent = new SingleLiveEvent<>();

    private final ResourceProvider resourceProvider;
    private final ProfileAccountRouter router;
    private final ArrayList<Template> budgetDestinations;

    /**
     * Changes only when a different template is selected.
     */
    private final MutableLiveData<Template> budgetDestinationMutableLiveData = new MutableLiveData<>();
    /**
     * Emits on selection and on every real text edit, and always carries the whole template.
     */
    private final MutableLiveData<Template> budgetDestinationTextMutableLiveData = new MutableLiveData<>();

    private final ThrowingPredicate<Template> validator;

    public PaymentBudgetDestinationViewModel(ResourceProvider resourceProvider,
                                             ProfileAccountRouter router,
                                             ArrayList<Template> budgetDestinations,
                                             Maybe<Template> budgetDestinationOptional) {
        this.resourceProvider = resourceProvider;
        this.router = router;
        this.budgetDestinations = budgetDestinations;

        if (budgetDestinationOptional.isPresent()) {
            // An initial destination is shown before the validator exists. This is harmless
            // because setBudgetDestination does not use the validator.
            setBudgetDestination(budgetDestinationOptional.get());
        }

        this.validator = new BudgetDestinationValidator(resourceProvider);
    }

    public void apply() {
        if (isValidDestination()) {
            onApplySuccess.setValue(true);
        }
    }

    /**
     * Writes the text into the field object itself, then re-emits the same template.
     * TextUtils.equals treats null and null as equal, so writing an unchanged value emits nothing.
     */
    public void editBudgetTemplate(Template budgetDestination, TemplateField field, String text) {
        if (!TextUtils.equals(field.getValue(), text)) {
            field.setValue(text);
            budgetDestinationTextMutableLiveData.setValue(budgetDestination);
        }
    }

    /**
     * A linear search over the list that returns the first matching id, or null when none matches.
     * A null id throws a NullPointerException.
     */
    public Template getBudgetDestinationById(String id) {
        for (Template budgetDestination : budgetDestinations) {
            if (id.equals(budgetDestination.getId())) {
                return budgetDestination;
            }
        }
        return null;
    }

    public LiveData<Template> getBudgetDestinationLiveData() {
        return budgetDestinationMutableLiveData;
    }

    public LiveData<Template> getBudgetDestinationTextLiveData() {
        return budgetDestinationTextMutableLiveData;
    }

    public ArrayList<Template> getBudgetDestinations() {
        return budgetDestinations;
    }

    public SingleLiveEvent<Boolean> getOnApplySuccess() {
        return onApplySuccess;
    }

    /**
     * Builds a fresh list on each call. For TAX, ids "101" and "133" get six tax options plus
     * "your option", seven in all, while other ids get five. For other field types, an id outside
     * 133, 420, 140, 149 and 350 gets an empty list. Only 133 adds "your option" in that branch.
     */
    public ArrayList<SelectItem> getSelectables(Template budgetDestination, FieldType fieldType) {
        ArrayList<SelectItem> strings = new ArrayList<>();
        switch (fieldType) {
            case COLLECTION:
                strings.add(new StringItem(R.string.budget_collection_1));
                strings.add(new StringItem(R.string.budget_collection_2));
                strings.add(new StringItem(R.string.your_option));
                break;
            case TAX:
                strings.add(new StringItem(R.string.budget_tax_1));
                strings.add(new StringItem(R.string.budget_tax_2));
                strings.add(new StringItem(R.string.budget_tax_3));
                strings.add(new StringItem(R.string.budget_tax_4));
                if ("101".equals(budgetDestination.getId()) || "133".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_tax_5));
                    strings.add(new StringItem(R.string.budget_tax_6));
                }
                strings.add(new StringItem(R.string.your_option));
                break;
            default:
                if ("133".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_type_133_1));
                    strings.add(new StringItem(R.string.budget_type_133_2));
                    strings.add(new StringItem(R.string.budget_type_133_3));
                    strings.add(new StringItem(R.string.budget_type_133_4));
                    strings.add(new StringItem(R.string.your_option));
                } else if ("420".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_type_420_1));
                    strings.add(new StringItem(R.string.budget_type_420_2));
                } else if ("140".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_type_140_1));
                    strings.add(new StringItem(R.string.budget_type_140_2));
                } else if ("149".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_type_149_1));
                    strings.add(new StringItem(R.string.budget_type_149_2));
                    strings.add(new StringItem(R.string.budget_type_149_3));
                    strings.add(new StringItem(R.string.budget_type_149_4));
                    strings.add(new StringItem(R.string.budget_type_149_5));
                    strings.add(new StringItem(R.string.budget_type_149_6));
                } else if ("350".equals(budgetDestination.getId())) {
                    strings.add(new StringItem(R.string.budget_type_350_1));
                    strings.add(new StringItem(R.string.budget_type_350_2));
                }
                break;
        }
        return strings;
    }

    public SingleLiveEvent<Throwable> getValidateErrorEvent() {
        return validateErrorEvent;
    }

    /**
     * The checks run in a fixed order and stop at the first failure. First a destination must be
     * selected, then the validator must pass, then the length limit applies. Each failure posts
     * exactly one event and returns false.
     */
    protected boolean isValidDestination() {
        Template budgetDestination = budgetDestinationMutableLiveData.getValue();
        if (budgetDestination == null) {
            validateErrorEvent.setValue(new ValidationException(
                    resourceProvider.getString(
                            R.string.budget_code_hint),
                    BUDGET_CODE_HINT_TAG
            ));
            return false;
        }
        try {
            // The result is ignored because the validator signals failure only by throwing.
            validator.test(budgetDestination);
        } catch (ValidationException validationException) {
            validateErrorEvent.setValue(validationException);
            return false;
        }

        if (budgetDestination.getPlainText().length() > MAX_LENGTH) {
            validateErrorEvent.setValue(new ValidationException(
                    resourceProvider.getString(
                            R.string.payment_destination_length_invalid_message),
                    DESTINATION_TEXT_TAG
            ));
            return false;
        }
        return true;
    }

    /**
     * Does the back navigation itself and returns false to whoever calls it.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    public void setBudgetDestination(Template budgetDestination) {
        // The comparison is by reference, so passing the current template object again changes
        // nothing and emits nothing.
        if (budgetDestinationMutableLiveData.getValue() != budgetDestination) {
            budgetDestinationMutableLiveData.setValue(budgetDestination);
            budgetDestinationTextMutableLiveData.setValue(budgetDestination);
        }
    }
}
