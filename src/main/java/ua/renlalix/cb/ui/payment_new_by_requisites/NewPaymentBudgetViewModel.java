/*
 * Backs the budget-destination part of a payment form: it loads destination templates, restores a
 * previously chosen template from the payment's destination text, and exposes the chosen template
 * and its text to the view. The constructor subscribes to the template repository. When templates
 * arrive and the form is a budget payment, fillBudgetDestination takes the second ';' part of the
 * destination as a template id, fills that template's fields by matching the destination against a
 * regex built from them, and adjusts the destination limit. setBudgetDestination then stores the
 * template, writes its plain text back into the payment and refreshes the destination field.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config.SessionData;
import app.schedulers.AppSchedulers;
import app.statement.template.FieldType;
import app.statement.template.Template;
import app.statement.template.TemplateField;
import app.statement.template.TemplateRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.payment.model.PaymentInternalType;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.ui.payment_new.NewPaymentDestinationViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

import adapters.ObservableSpannable;
import adapters.ObservableString;

public class NewPaymentBudgetViewModel extends AppViewModel implements NewPaymentDestinationViewModel {

    /**
     * Filled by the repository subscription: it stays empty until templates arrive and is appended
     * to on each emission.
     */
    private final List<Template> budgetDestinations = new ArrayList<>();
    /**
     * Holds the selected template; the destination field below reads its text from here.
     */
    private final MutableLiveData<Template> budgetDestinationMutableLiveData = new MutableLiveData<>();

    private final PaymentFormState newPaymentData;
    private final Payment payment;
    private final SessionData config;

    /**
     * Shows the selected template's spanned text; before any selection it falls back to the value
     * stored in the field itself.
     */
    private final ObservableSpannable destination = new ObservableSpannable() {

        @Override
        public Spannable get() {
            Template template = budgetDestinationMutableLiveData.getValue();
            if (template != null) {
                return new SpannableString(template.getSpannedText());
            } else {
                return super.get();
            }
        }
    };

    public NewPaymentBudgetViewModel(TemplateRepository templateRepository, PaymentFormState newPaymentData, SessionData config) {
        this.newPaymentData = newPaymentData;
        payment = newPaymentData.getPayment();
        this.config = config;
        // Templates are received on the main thread, so budgetDestinations is only changed there.
        untilCleared(templateRepository.getTemplates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(templates -> {
                    budgetDestinations.addAll(templates);
                    if (newPaymentData.isBudget()) {
                        fillBudgetDestination(budgetDestinations);
                    }
                }));
    }

    /**
     * With a null destination the chain emits nothing. Otherwise the second ';' part is the id to
     * look up, e.g. "x;101;y" selects the template whose id is "101".
     */
    private void fillBudgetDestination(List<Template> templates) {
        untilCleared(Observable.just(payment)
                .filter(p -> p.getPayment_destination() != null)
                .map(Payment::getPayment_destination)
                .map(o -> o.split(";"))
                .map(s -> s.length > 1 ? s[1] : "")
                .flatMap(id -> Observable.fromIterable(templates)
                        .filter(template -> id.equals(template.getId())))
                .doOnNext(template -> {
                    // The BUDGET_STRUCT type is set only when config.isBudgetStructuralAvailable() is true and the
                    // payment is a budget category or a structured budget payment.
                    if (config.isBudgetStructuralAvailable()) {
                        if (newPaymentData.isBudgetCategory() || newPaymentData.getPayment().getInternalType() == PaymentInternalType.BUDGET_STRUCT) {
                            newPaymentData.setDestinationLimit(DestinationLimit.BUDGET_STRUCT);
                        }
                    }
                })
                .map(template -> {
                    // one regex group per template field, used to split the destination back into field values
                    StringBuilder stringBuilder = new StringBuilder();
                    for (TemplateField field : template.getFields()) {
                        switch (field.getType()) {
                            case TEXT:
                                stringBuilder.append('(');
                                // TEXT fields must match their literal value: '*' is escaped, and
                                // each parenthesis becomes '.', which matches any one character,
                                // so the literal does not open an extra group that would shift the
                                // group count.
                                stringBuilder.append(field.getValue().replace("*", "\\*").replaceAll("[()]", "\\."));
                                stringBuilder.append(')');
                                break;
                            case DATE:
                                // The dots are not escaped, so any character may separate the day,
                                // month and year.
                                stringBuilder.append("(\\d{2}.\\d{2}.\\d{4})");
                                break;
                            case EDITOR:
                                // Editor text runs up to the next ';'; optional fields may be
                                // empty ('*'), while required ones need at least one character
                                // ('+').
                                stringBuilder.append("([^;]");
                                stringBuilder.append(field.isOptional() ? '*' : '+');
                                stringBuilder.append(')');
                                break;
                            case CRF:
                                // Matches 8 to 10 characters, each a digit or one of the listed
                                // uppercase letters.
                                stringBuilder.append("([\\d\u0410-\u042f\u0407\u0406\u0490\u0404]{8,10})");
                                break;
                            default:
                                stringBuilder.append("([^;]+)");
                                break;
                        }
                    }
                    String regexp = stringBuilder.toString();
                    String destination = payment.getPayment_destination();
                    List<TemplateField> fieldList = template.getFields();
                    // Anchored with ^ and $, so the whole destination must match; a partial match
                    // fills nothing.
                    Matcher matcher = Pattern.compile("^" + regexp + "$").matcher(destination);
                    if (matcher.find() && matcher.groupCount() == fieldList.size()) {
                        // Regex groups are numbered from 1, hence i + 1: with three fields, field
                        // 0 gets group 1, field 1 gets group 2 and field 2 gets group 3.
                        for (int i = 0; i < matcher.groupCount(); i++) {
                            String group = matcher.group(i + 1);
                            fieldList.get(i).setValue(group);
                        }
                    }
                    // fieldCount counts the non-CRF fields and unchangedCount those still at
                    // their original value. When every such field is unchanged, the type resets to
                    // DEFAULT.
                    int fieldCount = 0, unchangedCount = 0;
                    for (TemplateField field : fieldList) {
                        if (field.getType() != FieldType.CRF) {
                            ++fieldCount;
                            if (field.getOriginalValue().equals(field.getValue())) {
                                ++unchangedCount;
                            }
                        }
                    }
                    if (fieldCount == unchangedCount) {
                        newPaymentData.setDestinationLimit(DestinationLimit.DEFAULT);
                    }
                    return template;
                })
                .subscribeOn(AppSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(template -> {
                    // Runs on the main thread, which setBudgetDestination needs because it calls
                    // LiveData.setValue.
                    if (template != null) {
                        setBudgetDestination(template);
                    }
                }));
    }

    /**
     * Looks up a string resource named budget_payments_code_ plus the template id and formats it
     * as "id - name"; for id 101 the result is "101 - " followed by that resource's text.
     */
    public static String getBudgetDestinationName(Template template, Context context) {
        String budgetName = "budget_payments_code_" + template.getId();
        int id = context.getResources().getIdentifier(budgetName, "string", context.getPackageName());
        return String.format("%s - %s", template.getId(), context.getString(id));
    }

    /**
     * Exposed as read-only LiveData; the view observes the selected template here.
     */
    public LiveData<Template> getBudgetDestinationLiveData() {
        return budgetDestinationMutableLiveData;
    }

    /**
     * Returns the list itself rather than a copy; it is empty until the repository emits.
     */
    public List<Template> getBudgetDestinations() {
        return budgetDestinations;
    }

    @Override
    public ObservableField<CharSequence> getDestination() {
        return destination;
    }

    @Override
    public LiveData<DestinationLimit> getPaymentType() {
        // The limit lives in the shared form state, so the changes fillBudgetDestination makes
        // show up here.
        return newPaymentData.getDestinationLimitData();
    }

    @Override
    public ObservableBoolean showAdditionalInfo() {
        // Each call returns a new, unset holder, and the setter below ignores its input, so
        // nothing carries over between calls.
        return new ObservableBoolean();
    }

    @Override
    public void showAdditionalInfo(boolean show) {
    }

    /**
     * Struct type and category are not tracked here; each call returns a new, empty holder.
     */
    @Override
    public ObservableField<CharSequence> getStructType() {
        return new ObservableString();
    }

    @Override
    public ObservableField<CharSequence> getStructCategory() {
        return new ObservableString();
    }

    /**
     * Must run on the main thread because of setValue. The LiveData is set first so the
     * destination field's get() and the selected-template step read the new template, and
     * notifyChange then makes bound views read it again.
     */
    public void setBudgetDestination(Template template) {
        budgetDestinationMutableLiveData.setValue(template);
        payment.setPayment_destination(template.getPlainText());
        // Only budget forms record the selected template in the form state.
        if (newPaymentData.isBudget())
            newPaymentData.setSelectedTemplate(budgetDestinationMutableLiveData.getValue());
        destination.notifyChange();
    }

}
