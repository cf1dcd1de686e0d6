/*
 * Binds an exchange-rates card to a rates view model and a theme manager, pushing rate strings,
 * rate icons and theme colors into its views. Setting either variable, or a change in one of six
 * observed LiveData values, ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose masks the bits
 * hit. The model bit and the full-refresh bit are part of every LiveData mask, so a new model or
 * invalidateAll re-reads and re-registers all six sources, while a single LiveData change touches
 * only its own views.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import drawables.TextViewDrawables;
import theme.ThemeColors;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;

/**
 * Holds the two bound views that the base binding does not expose, plus the pending-change bits
 * that every setter and change callback writes and executeBindings consumes.
 */
public class ExchangeRatesBindingImpl extends ExchangeRatesBinding  {

    /**
     * There are no included layouts, so sIncludes stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three layout containers carry no binding expressions and are found by id instead of
        // by tag, landing in slots 11, 12 and 13 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_layout, 11);
        sViewsWithIds.put(R.id.sale_layout, 12);
        sViewsWithIds.put(R.id.nbu_layout, 13);
    }
    // views
    @NonNull
    private final ShadowLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    // list of invalidations
    private long dirtyFlags = -1L;

    public ExchangeRatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0 to 10 for tagged views and 11 to 13 for the id-mapped
        // containers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExchangeRatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, the LiveData slots 0 to 5 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (VectorCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (VectorCompatTextView) bindings[4]
            , (VectorCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (VectorCompatTextView) bindings[10]
            , (VectorCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (VectorCompatTextView) bindings[7]
            );
        // mapBindings located these views through their tags, and the tags are cleared once the
        // views are held in fields.
        this.buyRateText.setTag(null);
        this.buyArrowIcon.setTag(null);
        this.saleRateText.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.saleLabelText.setTag(null);
        this.saleIcon.setTag(null);
        this.cardRateText.setTag(null);
        this.cardLabelText.setTag(null);
        this.cardIcon.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is contained in every mask tested in executeBindings (0x17f, 0x141 to
                // 0x160, 0x180 and 0x100), so this one bit refreshes every view and re-registers
                // every LiveData.
                dirtyFlags = 0x100L;
        }
        // Schedules executeBindings for later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is outstanding; only executeBindings resets the field to
            // zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id of the rates model variable. Ids other than 28 and tm return false, so the
        // caller can tell that this binding does not hold that variable.
        if (28 == variableId) {
            setRatesModel((ExchangeRatesViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatesModel(@Nullable ExchangeRatesViewModel RatesModel) {
        this.ratesModel = RatesModel;
        synchronized(this) {
            // Bit 0x40 is in all six LiveData masks, so assigning a model, even the same one,
            // re-fetches and re-registers every rate and icon source.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        // Observers are notified before the rebind is requested, and both happen outside the lock.
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x180, so a theme change recolors views without
            // touching any LiveData registration.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings passes to
        // updateLiveDataRegistration: 0 nbu, 1 buyIcon, 2 saleIcon, 3 nbuIcon, 4 buy, 5 sale.
        // Renumbering one place requires the same change in the other.
        switch (localFieldId) {
            case 0 :
                return onChangeNbuRate((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeBuyIcon((LiveData<Drawable>) object, fieldId);
            case 2 :
                return onChangeSaleIcon((LiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeNbuIcon((LiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeBuyRate((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeSaleRate((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNbuRate(LiveData<String> NbuRate, int fieldId) {
        // Only field id 0 marks the value dirty. Returning true tells the caller that a rebind is
        // needed; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyIcon(LiveData<Drawable> BuyIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaleIcon(LiveData<Drawable> SaleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNbuIcon(LiveData<Drawable> NbuIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBuyRate(LiveData<String> BuyRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaleRate(LiveData<String> SaleRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running concurrently cannot swap
        // the model or theme halfway through the pass.
        ExchangeRatesViewModel ratesModel = this.ratesModel;
        ThemeManager tm = this.tm;
        String ratesModelNbuGetValue = null;
        Drawable ratesModelBuyIconGetValue = null;
        Drawable ratesModelSaleIconGetValue = null;
        Drawable ratesModelNbuIconGetValue = null;
        String ratesModelBuyGetValue = null;
        String ratesModelSaleGetValue = null;
        int tmColorsBackgroundColor = 0;
        int tmColorsBorderColor = 0;
        int tmColorsIconTint = 0;
        int tmColorsPrimaryTextColor = 0;
        int tmColorsShadowColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int cardIconColor = 0;

        // 0x17f combines the six LiveData bits, the model bit 0x40 and the full bit 0x100. For
        // example, when only sale changes, the flags are 0x20: this test passes, but only the
        // 0x160 block matches, so only the sale value is fetched.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData<String> ratesModelNbu = null;
                if (ratesModel != null) {
                    ratesModelNbu = ratesModel.getNbu();
                }
                // Registering null, when the model or its LiveData is absent, drops the earlier
                // observer in slot 0, and the text passed on later stays null.
                updateLiveDataRegistration(0, ratesModelNbu);
                if (ratesModelNbu != null) {
                    ratesModelNbuGetValue = ratesModelNbu.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<Drawable> ratesModelBuyIcon = null;
                if (ratesModel != null) {
                    ratesModelBuyIcon = ratesModel.getBuyIcon();
                }
                updateLiveDataRegistration(1, ratesModelBuyIcon);
                if (ratesModelBuyIcon != null) {
                    ratesModelBuyIconGetValue = ratesModelBuyIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<Drawable> ratesModelSaleIcon = null;
                if (ratesModel != null) {
                    ratesModelSaleIcon = ratesModel.getSaleIcon();
                }
                updateLiveDataRegistration(2, ratesModelSaleIcon);
                if (ratesModelSaleIcon != null) {
                    ratesModelSaleIconGetValue = ratesModelSaleIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<Drawable> ratesModelNbuIcon = null;
                if (ratesModel != null) {
                    ratesModelNbuIcon = ratesModel.getNbuIcon();
                }
                updateLiveDataRegistration(3, ratesModelNbuIcon);
                if (ratesModelNbuIcon != null) {
                    ratesModelNbuIconGetValue = ratesModelNbuIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData<String> ratesModelBuy = null;
                if (ratesModel != null) {
                    ratesModelBuy = ratesModel.getBuy();
                }
                updateLiveDataRegistration(4, ratesModelBuy);
                if (ratesModelBuy != null) {
                    ratesModelBuyGetValue = ratesModelBuy.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                LiveData<String> ratesModelSale = null;
                if (ratesModel != null) {
                    ratesModelSale = ratesModel.getSale();
                }
                updateLiveDataRegistration(5, ratesModelSale);
                if (ratesModelSale != null) {
                    ratesModelSaleGetValue = ratesModelSale.getValue();
                }
            }
        }
        // 0x180 is the theme bit 0x80 plus the full bit 0x100.
        if ((dirtyFlags & 0x180L) != 0) {
                ThemeColors tmColors = null;
                boolean tmIsDark = false;
                // With no theme manager, every color stays 0 and isDark stays false, so the card
                // icon falls back to the light resource.
                if (tm != null) {
                    tmColors = tm.getColors();
                    tmIsDark = tm.isDark();
                }
            if ((dirtyFlags & 0x180L) != 0) {
                if (tmIsDark) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if (tmColors != null) {
                    tmColorsBackgroundColor = tmColors.getBackgroundColor();
                    tmColorsBorderColor = tmColors.getBorderColor();
                    tmColorsIconTint = tmColors.getIconTint();
                    tmColorsPrimaryTextColor = tmColors.getPrimaryTextColor();
                    tmColorsShadowColor = tmColors.getShadowColor();
                    tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                }
                // the card icon tint follows the dark or light theme
                cardIconColor = getColorFromResource(this.cardIcon, tmIsDark ? R.color.bluePrimaryDark : R.color.bluePrimaryLight);
        }

        // All theme colors are written together, so a null theme sets every tint and text color to
        // 0 in one pass.
        if ((dirtyFlags & 0x180L) != 0) {
            this.buyRateText.setTextColor(tmColorsSecondaryTextColor);
            this.saleRateText.setTextColor(tmColorsPrimaryTextColor);
            this.mboundView0.setShadowColor(tmColorsShadowColor);
            ViewBindingAdapters.setBackgroundColors(this.mboundView1, tmColorsBackgroundColor, tmColorsBorderColor);
            this.saleLabelText.setTextColor(tmColorsSecondaryTextColor);
            ViewBindingAdapters.setImageTint(this.saleIcon, tmColorsIconTint);
            this.cardRateText.setTextColor(tmColorsPrimaryTextColor);
            this.cardLabelText.setTextColor(tmColorsSecondaryTextColor);
            ViewBindingAdapters.setImageTint(this.cardIcon, cardIconColor);
            this.noteText.setTextColor(tmColorsPrimaryTextColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // This fixed tint depends on no variable, so it is applied only on a full invalidate.
            ViewBindingAdapters.setImageTint(this.buyArrowIcon, getColorFromResource(this.buyArrowIcon, R.color.green));
        }
        // Each setter uses the same mask as the block that fetched its value. Without that match,
        // a value left null because it was not fetched in this pass would overwrite the view's
        // current content.
        if ((dirtyFlags & 0x150L) != 0) {
            TextBindingAdapters.setText(this.saleRateText, ratesModelBuyGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewDrawables.setDrawable(this.saleRateText, ratesModelBuyIconGetValue, 0);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextBindingAdapters.setText(this.cardRateText, ratesModelNbuGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewDrawables.setDrawable(this.cardRateText, ratesModelNbuIconGetValue, 0);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextBindingAdapters.setText(this.noteText, ratesModelSaleGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewDrawables.setDrawable(this.noteText, ratesModelSaleIconGetValue, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ratesModel.nbu
        flag 1 (0x2L): ratesModel.buyIcon
        flag 2 (0x4L): ratesModel.saleIcon
        flag 3 (0x8L): ratesModel.nbuIcon
        flag 4 (0x10L): ratesModel.buy
        flag 5 (0x20L): ratesModel.sale
        flag 6 (0x40L): ratesModel
        flag 7 (0x80L): tm
        flag 8 (0x100L): null
        flag 9 (0x200L): tm.isDark
        flag 10 (0x400L): tm.isDark
    flag mapping end*/
}
