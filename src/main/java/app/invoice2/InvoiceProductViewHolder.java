/*
 * Binds one invoice product row with two editable fields and a total, and recomputes the total
 * whenever either field's text changes. quantityEdit holds the product's price text behind a
 * decimal filter, and priceEdit holds the quantity. PriceWatcher and QuantityWatcher write the
 * edited text into the bound entity and then call the shared AmountCalculator. Each recalculation
 * sets the entity's amount, shows it in totalText and pushes the entity to the shared change
 * subject. onBind must give the entity to both watchers before setting any field text, because
 * setting the text triggers them.
 */
package app.invoice2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ViewGroup;

import java.math.BigDecimal;

import app.text.format.DecimalInputWatcher;
import app.text.format.NumberUtils;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import meldetro.TextInputErrorClearer;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.databinding.InvoiceProductBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

public class InvoiceProductViewHolder extends BaseBindingViewHolder<InvoiceProductBinding, InvoiceProductEntity> {

    private final AmountFormatMapper mapper;
    private final ThemeManager themeManager;
    /**
     * Shared with the holder's creator; it receives the entity after every recalculation,
     * including those that onBind itself causes.
     */
    private final PublishSubject<InvoiceProductEntity> changeListener;

    private final PriceWatcher priceWatcher;
    private final QuantityWatcher quantityWatcher;

    public InvoiceProductViewHolder(ViewGroup parent,
                                    ThemeManager themeManager,
                                    AmountFormatMapper mapper,
                                    PublishSubject<InvoiceProductEntity> changeListener) {
        super(inflate(R.layout.list_item_create_invoice_product, parent));
        this.themeManager = themeManager;
        this.mapper = mapper;
        this.changeListener = changeListener;
        priceWatcher = new PriceWatcher();
        quantityWatcher = new QuantityWatcher();
        InputFilter filter = this::filterInput;
        // Set to at most 12 integer digits and 2 decimal places. It is added before priceWatcher,
        // so it sees each change to that field first.
        DecimalInputWatcher fieldWatcher = new DecimalInputWatcher();
        fieldWatcher.setInputFilter(filter);
        fieldWatcher.setDecimalPlaces(2);
        fieldWatcher.setMaxIntegerDigits(12);
        binding.quantityEdit.addTextChangedListener(fieldWatcher);
        binding.quantityEdit.addTextChangedListener(priceWatcher);
        binding.priceEdit.addTextChangedListener(quantityWatcher);
        TextInputErrorClearer.attachLayoutErrorClearer(binding.quantityLayout);
    }

    // Drops input that would leave more than one decimal point in the field
    private CharSequence filterInput(CharSequence source, int start, int end,
                                     Spanned dest, int dstart, int dend) {
        String newText = binding.quantityEdit.getText().toString() + source.toString();
        // For current text "12.5" and typed ".", the joined "12.5." has two points, so an empty
        // string is returned and the dot is discarded.
        return NumberUtils.countOf(newText, '.') > 1 ? "" : source;
    }

    @Override
    protected void onBind(InvoiceProductEntity entity) {
        // Set first, because the setText calls below fire both watchers, which write into
        // whichever entity they hold.
        priceWatcher.setEntity(entity);
        quantityWatcher.setEntity(entity);
        binding.setTm(themeManager);
        binding.setInvoiceProduct(entity);
        binding.executePendingBindings();
        // With a price present, setText runs priceWatcher, which stores the reformatted text back
        // as the price and recomputes the total.
        if (entity.getPrice() != null) {
            // The price is parsed and formatted again before it is shown. A null price clears the
            // field and leaves the entity's price null.
            binding.quantityEdit.setText(mapper
                    .map(mapper.reverseMap(entity.getPrice())));
        } else {
            // The watcher is detached while the field is cleared, so the empty text is not written
            // back as the price.
            binding.quantityEdit.removeTextChangedListener(priceWatcher);
            binding.quantityEdit.setText("");
            binding.quantityEdit.addTextChangedListener(priceWatcher);
        }
        // Setting the text fires quantityWatcher, so each bind recomputes and emits the total at
        // least once.
        binding.priceEdit.setText(entity.getQuantity());
    }

    /**
     * An inner class so it can use the holder's mapper, total view and change subject; both
     * watchers extend it.
     */
    private class AmountCalculator {

        // Unparsable price or quantity counts as zero
        void recalculateAmount(InvoiceProductEntity entity) {
            BigDecimal price;
            BigDecimal quantity;
            // The price goes through the amount mapper, while the quantity is parsed as a plain
            // decimal. A failure in either, such as empty or null text, gives zero. A price of
            // 2.50 and a quantity of 3 give 7.50, which is mapped back to text as the amount.
            try {
                price = mapper.reverseMap(entity.getPrice());
            } catch (Exception ignore) {
                price = BigDecimal.ZERO;
            }
            try {
                quantity = new BigDecimal(entity.getQuantity());
            } catch (Exception ignore) {
                quantity = BigDecimal.ZERO;
            }
            BigDecimal product = price.multiply(quantity);
            entity.setAmount(mapper.map(product));
            binding.totalText.setText(entity.getAmount());
            changeListener.onNext(entity);
        }
    }

    public class PriceWatcher extends AmountCalculator implements TextWatcher {

        private InvoiceProductEntity entity;

        public PriceWatcher() {
            super();
        }

        public void setEntity(InvoiceProductEntity entity) {
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change in the price field overwrites the entity's price string before the
            // total is recomputed.
            entity.setPrice(s.toString());
            recalculateAmount(entity);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public class QuantityWatcher extends AmountCalculator implements TextWatcher {

        private InvoiceProductEntity entity;

        public QuantityWatcher() {
            super();
        }

        public void setEntity(InvoiceProductEntity entity) {
            this.entity = entity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same flow as PriceWatcher, except that the priceEdit text is stored as the quantity.
            entity.setQuantity(s.toString());
            recalculateAmount(entity);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
