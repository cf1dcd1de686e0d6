/*
 * Checks a budget destination template before it is accepted. It walks the fields in list order
 * and stops at the first required interactive field that is empty or still holds its original
 * value. It reports that field by throwing an exception whose tag is the field's index.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import android.text.TextUtils;

import app.core.ThrowingPredicate;

import app.resources.ResourceProvider;

import app.statement.template.FieldType;
import app.statement.template.Template;
import app.statement.template.TemplateField;

import validation.ValidationException;

import java.util.List;

import ua.renlalix.cb.R;

public class BudgetDestinationValidator implements ThrowingPredicate<Template> {

    private final ResourceProvider resourceProvider;

    public BudgetDestinationValidator(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public boolean test(Template budgetDestination) throws ValidationException {
        List<TemplateField> fields = budgetDestination.getFields();

        // The index is kept so that it can become the exception tag, for example "2" for the third
        // field.
        for (int i = 0; i < fields.size(); i++) {
            TemplateField field = fields.get(i);
            boolean isOptional = field.isOptional();
            FieldType fieldType = field.getType();
            String originalValue = field.getOriginalValue();
            String value = field.getValue();
            // Optional fields and non-interactive field types are never checked.
            if (!isOptional && fieldType.isInteractive()) {
                // a required field is invalid while empty or still holding its original text
                if (TextUtils.isEmpty(value) || value.equals(originalValue)) {
                    // EDITOR fields get the "enter" wording, and every other interactive type gets
                    // the "select" wording.
                    String action = resourceProvider.getString(fieldType == FieldType.EDITOR ? R.string.enter_some_value : R.string.select_some_value);
                    // The message is the action, then the field's original value in double quotes.
                    // Fields after this one are not checked.
                    throw new FieldValidationException(String.format("%s \"%s\"", action, originalValue), String.valueOf(i));
                }
            }
        }
        // This is reached only when no field failed, so the method never returns false.
        return true;
    }

    public static class FieldValidationException extends ValidationException {

        public FieldValidationException(String message, String tag) {
            super(message, tag);
        }
    }
}
