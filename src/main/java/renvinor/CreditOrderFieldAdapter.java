/*
 * Lets the user fill in one section of a credit order as a RecyclerView of editable fields.
 * getItemViewType maps each field's class to one of four holders. Dropdown rows report taps
 * through the click relay. Text, number and amount rows have TextWatchers that write the typed
 * text back into the bound field entity. Each input holder keeps watchers that are repointed at
 * the current entity and layout on every bind. The adapter is its own LifecycleOwner for data
 * binding: it is started when attached to a RecyclerView and destroyed when detached. setFields
 * must run before the item count is asked for.
 */
package renvinor;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.List;

import app.creditorder.CreditOrderFieldHolder;
import app.creditorder.CreditOrderFieldValidator;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.text.format.AmountFormat;
import app.text.format.AmountTextWatcher;
import subjects.SerializedPublishSubject;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CreditOrderField;
import ua.renlalix.cb.core.entity.CreditOrderFieldAmountEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldNumberEntity;
import ua.renlalix.cb.core.entity.CreditOrderFieldTextEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.HintContentBinding;
import ua.renlalix.cb.presentation.databinding.InputFieldBinding;
import ua.renlalix.cb.presentation.databinding.InputFieldBinding2;
import ua.renlalix.cb.presentation.databinding.TextInputBindingBase;

/**
 * Silences the raw BaseBindingViewHolder casts in onCreateViewHolder, which are used to reach each
 * holder's binding.
 */
@SuppressWarnings("rawtypes")
public class CreditOrderFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleOwner {

    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder. Any
     * other value makes onCreateViewHolder throw.
     */
    private static final int ITEM_TYPE_DROPDOWN = 0;
    private static final int ITEM_TYPE_SIMPLE_INPUT = 1;
    private static final int ITEM_TYPE_AMOUNT_INPUT = 2;
    private static final int ITEM_TYPE_NUMBER_INPUT = 3;

    private final ThemeManager themeManager;
    /**
     * Handed to each amount holder's watcher, which asks it to validate every edit.
     */
    private final CreditOrderFieldValidator presenter;

    /**
     * Acts as the owner for the input bindings' observers. Its state moves from INITIALIZED to
     * STARTED on attach and to DESTROYED on detach.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private List<CreditOrderField<?>> fields;
    /**
     * Read once per amount holder, when the holder is created. Holders made while this is null
     * never get a notice icon.
     */
    private SerializedPublishSubject<String> textRelay;
    /**
     * Read when a dropdown row is tapped, so it must be set before the first tap.
     */
    private SerializedPublishSubject<CreditOrderFieldHolder> clickRelay;

    /**
     * Sent with each dropdown tap so the receiver knows which section the field belongs to. It is
     * read at tap time, not at bind time.
     */
    private int sectionIndex;

    public CreditOrderFieldAdapter(ThemeManager themeManager, CreditOrderFieldValidator presenter) {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.themeManager = themeManager;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so a field matching more than one class gets the type of
        // the first match. Any class not listed becomes a dropdown.
        CreditOrderField<?> field = fields.get(position);
        if (field instanceof CreditOrderFieldNumberEntity) {
            return ITEM_TYPE_NUMBER_INPUT;
        } else if (field instanceof CreditOrderFieldAmountEntity) {
            return ITEM_TYPE_AMOUNT_INPUT;
        } else if (field instanceof CreditOrderFieldTextEntity) {
            return ITEM_TYPE_SIMPLE_INPUT;
        } else {
            return ITEM_TYPE_DROPDOWN;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setTextRelay(SerializedPublishSubject<String> textRelay) {
        this.textRelay = textRelay;
    }

    public void setClickRelay(SerializedPublishSubject<CreditOrderFieldHolder> onClickRelay) {
        this.clickRelay = onClickRelay;
    }

    public void setFields(List<CreditOrderField<?>> fields) {
        // Keeps the caller's list itself, so later changes to that list appear only after another
        // notify call.
        this.fields = fields;
        notifyDataSetChanged();
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // STARTED lets LiveData bound through setLifecycleOwner deliver updates to the rows.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreditOrderField<?> field = fields.get(position);

        if (holder instanceof DropdownFieldHolder) {
            DropdownFieldHolder dropdownFieldHolder = (DropdownFieldHolder) holder;
            // Only the dropdown needs the position, which it reports when the field is tapped.
            dropdownFieldHolder.bindField(position, field);

        } else if (holder instanceof TextFieldHolder) {
            TextFieldHolder textFieldHolder = (TextFieldHolder) holder;
            textFieldHolder.bind(field);

        } else if (holder instanceof AmountFieldHolder) {
            AmountFieldHolder amountFieldHolder = (AmountFieldHolder) holder;
            amountFieldHolder.bind(field);

        } else if (holder instanceof NumberFieldHolder) {
            NumberFieldHolder numberFieldHolder = (NumberFieldHolder) holder;
            numberFieldHolder.bind(field);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_TYPE_DROPDOWN: {
                // Dropdown rows get only the theme, with no lifecycle owner.
                viewHolder = new DropdownFieldHolder(parent);
                ((HintContentBinding) ((BaseBindingViewHolder) viewHolder).binding).setTm(themeManager);
                break;
            }
            case ITEM_TYPE_SIMPLE_INPUT: {
                viewHolder = new TextFieldHolder(parent);
                ((TextInputBindingBase) ((BaseBindingViewHolder) viewHolder).binding).setTm(themeManager);
                ((TextInputBindingBase) ((BaseBindingViewHolder) viewHolder).binding).setLifecycleOwner(this);
                break;
            }
            case ITEM_TYPE_AMOUNT_INPUT: {
                // The relay and validator are captured here, so setting a new relay later does not
                // reach holders already created.
                viewHolder = new AmountFieldHolder(parent, themeManager, textRelay, presenter);
                ((InputFieldBinding) ((BaseBindingViewHolder) viewHolder).binding).setTm(themeManager);
                ((InputFieldBinding) ((BaseBindingViewHolder) viewHolder).binding).setLifecycleOwner(this);
                break;
            }
            case ITEM_TYPE_NUMBER_INPUT: {
                viewHolder = new NumberFieldHolder(parent);
                ((InputFieldBinding2) ((BaseBindingViewHolder) viewHolder).binding).setTm(themeManager);
                ((InputFieldBinding2) ((BaseBindingViewHolder) viewHolder).binding).setLifecycleOwner(this);
                break;
            }
            default:
                // Reached only if getItemViewType returns a value outside the four constants.
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // DESTROYED stops the bound observers once no RecyclerView shows the adapter.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /**
     * Not static, because taps need the adapter's clickRelay and sectionIndex and binding needs
     * its themeManager.
     */
    private class DropdownFieldHolder extends BaseBindingViewHolder<HintContentBinding, CreditOrderField<?>> {

        public DropdownFieldHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_order_field, parent));
        }

        private void onItemClick(int fieldIndex, CreditOrderField<?> field, View view) {
            // Packs the section index, field position and field into one event for the click
            // relay's subscribers.
            clickRelay.onNext(new CreditOrderFieldHolder(sectionIndex, fieldIndex, field));
        }

        public void bindField(int fieldIndex, CreditOrderField<?> field) {
            binding.executePendingBindings();
            String caption = field.getName();
            // A single value leaves nothing to choose, so the row gets no listener, no arrow and a
            // disabled view. Zero values, or two or more, make the row tappable.
            if (field.getValues().size() == 1) {
                // Clearing the listener matters when a recycled holder was last bound to a
                // tappable row.
                binding.getRoot().setOnClickListener(null);
                binding.hintContent.setDrawableEnd(0);
                binding.hintContent.setEnabled(false);
            } else {
                binding.getRoot().setOnClickListener(view -> onItemClick(fieldIndex, field, view));
                binding.hintContent.setDrawableEnd(DrawableIds.ic_arrow_down);
                binding.hintContent.setDrawableTint(ContextCompat.getColorStateList(itemView.getContext(), ColorIds.brownGrey));
                binding.hintContent.setEnabled(true);
            }
            binding.hintContent.setHint(field.getHeader());
            binding.hintContent.setText(caption);
            binding.hintContent.setFilledHintTextColor(ColorStateList.valueOf(themeManager.getColors().getHintColor()));
            binding.hintContent.setTextColor(themeManager.getColors().getTextColor());
            // Multiple fields may wrap to ten lines; all others stay on one line.
            if (field.isMultiple()) {
                binding.hintContent.setMultilineEnabled(true);
                binding.hintContent.setMaxLines(10);
            } else {
                binding.hintContent.setMultilineEnabled(false);
                binding.hintContent.setMaxLines(1);
            }
            if (field.getError() != null) {
                binding.hintContent.setError(field.getError());
            } else {
                // Clears any error left by the row this holder showed before.
                binding.hintContent.setError(null);
            }
        }
    }

    /**
     * Static, because it needs nothing from the adapter beyond its own binding and watcher.
     */
    static class TextFieldHolder extends BaseBindingViewHolder<TextInputBindingBase, CreditOrderField<?>> {

        private final TextFieldWatcher watcher = new TextFieldWatcher();

        public TextFieldHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_order_field_text, parent));
            // Added only once. bind changes the watcher's target instead of adding listeners, so
            // recycled holders never stack watchers.
            binding.inputField.addTextChangedListener(watcher);
        }

        @Override
        public void bind(CreditOrderField<?> field) {
            binding.executePendingBindings();
            if (field instanceof CreditOrderFieldTextEntity) {
                CreditOrderFieldTextEntity textEntity = (CreditOrderFieldTextEntity) field;
                // The watcher is repointed before setText, because setText notifies it. The shown
                // name is then written back into this entity, not into the entity of the previous
                // row.
                watcher.setLayout(binding.inputLayout);
                watcher.setEntity(textEntity);
                binding.inputField.setText(textEntity.getName());
                binding.inputLayout.setHint(field.getHeader());
                if (field.getError() != null) {
                    binding.inputLayout.setError(textEntity.getError());
                } else {
                    binding.inputLayout.setError(null);
                }
            }
        }
    }

    static class NumberFieldHolder extends BaseBindingViewHolder<InputFieldBinding2, CreditOrderField<?>> {

        private final NumberFieldWatcher watcher = new NumberFieldWatcher();

        public NumberFieldHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_order_field_number, parent));
            binding.input.addTextChangedListener(watcher);
        }

        @Override
        public void bind(CreditOrderField<?> field) {
            binding.executePendingBindings();
            // Cast without a check, because getItemViewType sends only number entities to this
            // holder.
            CreditOrderFieldNumberEntity numberEntity = (CreditOrderFieldNumberEntity) field;
            watcher.setEntity(numberEntity);
            watcher.setLayout(binding.inputLayout);
            // setText runs the watcher. For an empty or null name, it stores the max-value message
            // as the entity's error, and the check below then shows that error.
            binding.input.setText(numberEntity.getName());
            binding.inputLayout.setHint(field.getHeader());
            if (field.getError() != null) {
                binding.inputLayout.setError(numberEntity.getError());
            } else {
                binding.inputLayout.setError(null);
            }
        }
    }

    static class AmountFieldHolder extends BaseBindingViewHolder<InputFieldBinding, CreditOrderField<?>> {

        private final ThemeManager themeManager;
        /**
         * May be null if the holder was created before setTextRelay. In that case bind shows no
         * notice icon.
         */
        private final SerializedPublishSubject<String> textRelay;

        /**
         * Replaced on each bind to match the new field's currency, and null when the field has
         * none.
         */
        private AmountTextWatcher currencyWatcher;
        private final AmountFieldWatcher amountWatcher;

        public AmountFieldHolder(ViewGroup parent, ThemeManager themeManager, SerializedPublishSubject<String> textRelay, CreditOrderFieldValidator presenter) {
            super(inflate(LayoutIds.list_item_order_field_amount, parent));
            this.themeManager = themeManager;
            this.textRelay = textRelay;

            amountWatcher = new AmountFieldWatcher(presenter);
            binding.inputEditText.addTextChangedListener(amountWatcher);
        }

        private void emitNotice(CreditOrderFieldAmountEntity amountEntity) {
            textRelay.onNext(amountEntity.getNotice().get());
        }

        @Override
        public void bind(CreditOrderField<?> field) {
            binding.executePendingBindings();

            CreditOrderFieldAmountEntity amountEntity = (CreditOrderFieldAmountEntity) field;
            String currency = amountEntity.getCurrency();

            // A currency watcher is added only when the field has a currency.
            if (currencyWatcher != null) {
                // Removing the old watcher first stops a recycled holder from formatting with the
                // previous row's currency.
                binding.inputEditText.removeTextChangedListener(currencyWatcher);
                currencyWatcher = null;
            }
            if (currency != null) {
                currencyWatcher = new AmountTextWatcher(binding.inputEditText, currency);
                binding.inputEditText.addTextChangedListener(currencyWatcher);
            }

            // Repointed before setText below, because setText fires this watcher and its
            // validation for the newly bound entity.
            amountWatcher.setEntity(amountEntity);
            amountWatcher.setLayout(binding.inputLayout);

            if (amountEntity.getName() != null) {
                String value = AmountFormat.formatAmount(amountEntity.getName(), 0);
                binding.inputEditText.setText(value);
            } else {
                // A null name reaches setText unchanged, which leaves the input empty.
                binding.inputEditText.setText(amountEntity.getName());
            }

            // The warning icon appears only when a notice exists and there is a relay to send it
            // to. Otherwise any icon left by the previous row is cleared.
            if (amountEntity.getNotice().isPresent() && textRelay != null) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.inputEditText, 0, 0, DrawableIds.ic_warning_16dp, 0);
                binding.inputEditText.setOnDrawableClickListener(() -> emitNotice(amountEntity));
            } else {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.inputEditText, 0, 0, 0, 0);
            }

            binding.inputEditText.setDrawableTint(themeManager.getColors().getIconColor());
            binding.inputLayout.setHint(field.getHeader());
            binding.inputLayout.setHelperTextEnabled(true);

            // When the maximum equals SPECIAL_MAX_AMOUNT, the helper text names only the minimum.
            // Otherwise it gives both bounds, each passed through formatDecimal, followed by the
            // currency.
            if (amountEntity.getMaxAmount().equals(BigDecimal.valueOf(CreditOrderFieldAmountEntity.SPECIAL_MAX_AMOUNT))) {
                binding.inputLayout.setHelperText(itemView.getContext().getString(
                        StringIds.credit_order_hint_min_amount,
                        AmountFormat.formatDecimal(amountEntity.getMinAmount(), 0),
                        currency));
            } else {
                binding.inputLayout.setHelperText(itemView.getContext().getString(
                        StringIds.credit_order_hint_amount,
                        AmountFormat.formatDecimal(amountEntity.getMinAmount(), 0),
                        AmountFormat.formatDecimal(amountEntity.getMaxAmount(), 0),
                        currency));
            }

            if (field.getError() != null) {
                binding.inputLayout.setError(amountEntity.getError());
            } else {
                // Clears an error left by the previous row on a recycled holder.
                binding.inputLayout.setError(null);
            }
        }
    }

    /**
     * Keeps the amount entity in step with the typed text and has the validator judge it on every
     * keystroke. bind must set the entity and layout before any text change.
     */
    private static class AmountFieldWatcher implements TextWatcher {

        private final CreditOrderFieldValidator presenter;

        private CustomTextInputLayout layout;
        CreditOrderFieldAmountEntity entity;

        private AmountFieldWatcher(CreditOrderFieldValidator presenter) {
            this.presenter = presenter;
        }

        public void setEntity(CreditOrderFieldAmountEntity entity) {
            this.entity = entity;
        }

        public void setLayout(CustomTextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Strips the display formatting for the field's currency, so the entity stores the
            // plain amount rather than the shown text.
            String amount = AmountFormat.formatMoneyStripped(charSequence.toString(), entity.getCurrency());
            entity.setValue(amount);
            // Runs after setValue, so the entity already holds the new amount when it is
            // validated.
            presenter.validateAmount(entity, layout, amount);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Copies text into the entity. It clears an error once the entity reports a value, but never
     * sets one.
     */
    private static class TextFieldWatcher implements TextWatcher {

        private CreditOrderFieldTextEntity entity;
        private TextInputLayout layout;

        public void setEntity(CreditOrderFieldTextEntity entity) {
            this.entity = entity;
        }

        public void setLayout(TextInputLayout layout) {
            this.layout = layout;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            entity.setValue(charSequence.toString());
            // An edit that leaves the field empty keeps any existing error rather than adding one.
            if (!entity.isEmpty()) {
                entity.setError(null);
                layout.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Recomputes the number field's error on every edit and stores it on both the entity and the
     * layout.
     */
    private static class NumberFieldWatcher implements TextWatcher {

        private CustomTextInputLayout layout;
        private CreditOrderFieldNumberEntity entity;

        public void setLayout(CustomTextInputLayout layout) {
            this.layout = layout;
        }

        public void setEntity(CreditOrderFieldNumberEntity entity) {
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String value = charSequence.toString();
            String errorText = null;
            // Empty text counts as invalid and gets the max-value message, the same one used for
            // values that are too large.
            if (TextUtils.isEmpty(value)) {
                errorText = entity.getMaxValueInvalidMessage();
            } else {
                try {
                    int numberValue = Integer.parseInt(value);
                    // With a maximum of 100, "150" sets the message and "99" leaves errorText
                    // null.
                    if (numberValue > entity.getMaxValue()) {
                        errorText = entity.getMaxValueInvalidMessage();
                    }
                } catch (Exception ignore) {
                    //ignore
                }
            }
            // The error is stored together with the value and copied to the layout, so the entity
            // and the view agree after each keystroke.
            entity.setError(errorText);
            entity.setValue(value);
            layout.setError(errorText);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
