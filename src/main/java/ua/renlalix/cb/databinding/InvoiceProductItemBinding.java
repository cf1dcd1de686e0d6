/*
 * Binds an invoice product card to an InvoiceProductEntity and a ThemeManager, in both directions.
 * Setters mark bit 1 (product) or bit 2 (tm) in mDirtyFlags and invalidateAll sets bit 4;
 * executeBindings clears the bits under the lock, then applies theme colours and the close button
 * background for mask 6, copies code, name, units and amount from the entity into the text fields
 * for mask 5, and attaches text watchers and the hint tint for mask 4. The four
 * InverseBindingListeners run the other way: on a text change each reads its field and writes the
 * value into whichever entity is bound at that moment.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.BindingIds;

import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.entity.InvoiceProductEntity;
import ua.renlalix.cb.presentation.core.textview.CustomEditText;
import ua.renlalix.cb.presentation.views.HintContentView;

@SuppressWarnings("unchecked")
public class InvoiceProductItemBinding extends InvoiceProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root, the total label and the prices layout have no superclass field, so they are kept
     * here for tag clearing and theming.
     */
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final TextView totalTextView;
    @NonNull
    private final LinearLayout pricesLayout;
    /**
     * Each listener is created once in the constructor and installed on its field only when bit 4
     * is set.
     */
    private InverseBindingListener codeListener;
    private InverseBindingListener nameListener;
    private InverseBindingListener unitsListener;
    private InverseBindingListener amountListener;
    private long mDirtyFlags = -1L;

    public InvoiceProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the binding tags fill 0 to 12, and the views found by id in
        // sViewsWithIds fill 13 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InvoiceProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of this call must match the superclass constructor; e.g. slot 5 is the
        // CustomEditText and slots 14 to 18 are the five CustomTextInputLayouts.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[12], (CardView) bindings[1], (CustomEditText) bindings[5], (TextInputEditText) bindings[4], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (TextInputEditText) bindings[6], (FrameLayout) bindings[13], (CustomTextInputLayout) bindings[15], (CustomTextInputLayout) bindings[14], (CustomTextInputLayout) bindings[18], (CustomTextInputLayout) bindings[17], (CustomTextInputLayout) bindings[16], (TextView) bindings[11], (TextView) bindings[3], (HintContentView) bindings[8]);
        this.codeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // descriptionEdit is the field filled from getCode, so its text goes back as the
                // code; with no product bound the edit is not stored anywhere.
                String code = TextViewBindingAdapter.getTextString(InvoiceProductItemBinding.this.descriptionEdit);
                InvoiceProductEntity product = InvoiceProductItemBinding.this.invoiceProduct;
                if (product != null) {
                    product.setCode(code);
                }

            }
        };
        this.nameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field filled from getName and stores it back through setName; dropped
                // when no product is bound.
                String name = TextViewBindingAdapter.getTextString(InvoiceProductItemBinding.this.nameEdit);
                InvoiceProductEntity product = InvoiceProductItemBinding.this.invoiceProduct;
                if (product != null) {
                    product.setName(name);
                }

            }
        };
        this.unitsListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads amountEdit, the field that executeBindings fills from getUnits, so the
                // value round-trips through setUnits.
                String units = TextViewBindingAdapter.getTextString(InvoiceProductItemBinding.this.amountEdit);
                InvoiceProductEntity product = InvoiceProductItemBinding.this.invoiceProduct;
                if (product != null) {
                    product.setUnits(units);
                }

            }
        };
        this.amountListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads totalText, the field filled from getAmount, and stores it back with
                // setAmount.
                String amount = TextViewBindingAdapter.getTextString(InvoiceProductItemBinding.this.totalText);
                InvoiceProductEntity product = InvoiceProductItemBinding.this.invoiceProduct;
                if (product != null) {
                    product.setAmount(amount);
                }

            }
        };
        this.closeButton.setTag(null);
        this.cardView.setTag(null);
        this.descriptionEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.quantityEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.amountEdit.setTag(null);
        // Views without a superclass field are taken from their slots here before their tags are
        // cleared.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.totalTextView = (TextView) bindings[10];
        this.totalTextView.setTag(null);
        this.pricesLayout = (LinearLayout) bindings[2];
        this.pricesLayout.setTag(null);
        this.totalText.setTag(null);
        this.vatText.setTag(null);
        this.hintView.setTag(null);
        this.setRootTag(root);
        // Sets bit 4 so the first pass also installs the watchers; neither setter sets that bit,
        // so without this call they would never be attached.
        this.invalidateAll();
    }

    @Override
    public void setInvoiceProduct(@Nullable InvoiceProductEntity invoiceProduct) {
        this.invoiceProduct = invoiceProduct;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 28 is the variable id for invoiceProduct, the same id setVariable routes to this method.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InvoiceProductEntity product = this.invoiceProduct;
        ThemeManager themeManager = this.tm;
        ThemeColors themeColors = null;
        String amount = null;
        String units = null;
        String code = null;
        String name = null;
        boolean darkTheme = false;
        Drawable drawable = null;
        int cardColor = 0;
        int strokeColor = 0;
        int buttonIconColor = 0;
        int textColor = 0;
        int secondaryTextColor = 0;
        // The entity is read only for mask 5 (product bit 1 or full bit 4); with a null product
        // all four strings stay null and are written as null below.
        if ((dirtyFlags & 5L) != 0L && product != null) {
            amount = product.getAmount();
            units = product.getUnits();
            code = product.getCode();
            name = product.getName();
        }

        // Mask 6 is tm bit 2 plus full bit 4; e.g. with a null manager darkTheme stays false, so
        // the light round button drawable is loaded and every colour stays 0.
        if ((dirtyFlags & 6L) != 0L) {
            if (themeManager != null) {
                themeColors = themeManager.getColors();
                darkTheme = themeManager.isDarkTheme();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (darkTheme) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (themeColors != null) {
                cardColor = themeColors.getCardBackgroundColor();
                strokeColor = themeColors.getCardStrokeColor();
                buttonIconColor = themeColors.getButtonIconColor();
                textColor = themeColors.getTextColor();
                secondaryTextColor = themeColors.getSecondaryTextColor();
            }

            // The drawable is loaded through the close button's own context, so it resolves
            // against that view's theme.
            if (darkTheme) {
                drawable = AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.round_shadow_dark_button);
            } else {
                drawable = AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.round_shadow_light_button);
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.closeButton, drawable);
            this.cardView.setCardBackgroundColor(cardColor);
            this.descriptionEdit.setTextColor(textColor);
            this.nameEdit.setTextColor(textColor);
            this.quantityEdit.setTextColor(textColor);
            this.priceEdit.setTextColor(textColor);
            this.amountEdit.setTextColor(textColor);
            this.totalTextView.setTextColor(textColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.pricesLayout, cardColor, strokeColor);
            this.totalText.setTextColor(textColor);
            this.vatText.setTextColor(secondaryTextColor);
            this.hintView.setTextColor(textColor);
            // The hint view uses textColor for its text but secondaryTextColor for its filled
            // hint.
            HintContentView.setFilledHintTextColor(this.hintView, Converters.convertColorToColorStateList(secondaryTextColor));
            // setImageTintList exists only from API 21, so on older builds the close button keeps
            // its default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(buttonIconColor));
            }
        }

        if ((5L & dirtyFlags) != 0L) {
            // Once the watchers are attached, a text change made here runs the matching listener,
            // which stores the same value back into the entity.
            adapters.ViewBindingAdapters.setTextIfChanged(this.descriptionEdit, code);
            adapters.ViewBindingAdapters.setTextIfChanged(this.nameEdit, name);
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountEdit, units);
            TextViewBindingAdapter.setText(this.totalText, amount);
        }

        // Only invalidateAll sets bit 4, so the watchers and hint tint are applied on a full
        // refresh only; e.g. setTm alone gives dirtyFlags 2, and 2 & 4 = 0.
        if ((4L & dirtyFlags) != 0L) {
            // The before and on-change callbacks are null; only the InverseBindingListener is
            // installed, so each text change runs the matching listener.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, this.unitsListener);
            TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, this.amountListener);
            // The hint icon tint is a fixed resource colour, independent of the theme.
            HintContentView.setDrawableTint(this.hintView, Converters.convertColorToColorStateList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits, which loses nothing because 4 overlaps masks
            // 4, 5 and 6.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // ORing keeps a pending product or full-refresh bit.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // 28 routes to setInvoiceProduct and 24 to setTm; any other id returns false without a
        // cast.
        if (28 == variableId) {
            this.setInvoiceProduct((InvoiceProductEntity) value);
        } else {
            if (24 != variableId) {
                handled = false;
                return handled;
            }

            this.setTm((ThemeManager) value);
        }

        return handled;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag, so mapBindings places them at
        // the fixed slots 13 to 18 used in the constructor.
        sViewsWithIds.put(R.id.layout_work_around, 13);
        sViewsWithIds.put(R.id.textInputLayoutName, 14);
        sViewsWithIds.put(R.id.textInputLayoutCode, 15);
        sViewsWithIds.put(R.id.textInputLayoutUnits, 16);
        sViewsWithIds.put(R.id.textInputLayoutQuantity, 17);
        sViewsWithIds.put(R.id.textInputLayoutPrice, 18);
    }
}
