/*
 * Applies ThemeManager colors to a card detail layout. It binds only the tm variable and observes
 * no LiveData. Bit 0x1 marks a new tm and 0x2 marks invalidate-all; executeBindings treats both
 * the same way and re-applies every color on each pass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import app.res.BindingIds;

public class RatesBindingImpl extends FragmentCardDetailBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 19 and 20 go to the views with ids info and ratesRecyclerView, which the superclass
     * receives but which get no bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.info, 19);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ratesRecyclerView, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout11;
    /**
     * Slot 2 of the bindings array; it gets the card background and border colors.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

    public RatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 21-slot array, slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer ids, which matches onFieldChange declining every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (ua.renlalix.cb.ui.core.views.VectorCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Once mapBindings has located each view, the tags of all bound views are cleared.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardLayout.setTag(null);
        this.divider.setTag(null);
        this.numberText.setTag(null);
        this.expiryText.setTag(null);
        this.holderText.setTag(null);
        this.statusText.setTag(null);
        this.logoView.setTag(null);
        this.chipView.setTag(null);
        this.iconView.setTag(null);
        this.menuIcon.setTag(null);
        this.rootLayout11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.balanceText.setTag(null);
        this.limitText.setTag(null);
        this.dueText.setTag(null);
        this.feeText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are colored even if setTm is never called; with
        // tm still null every color is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning replaces any pending 0x1, since 0x3
                // covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            // Assigning before setting the bit means the next pass reads the new tm.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so every field change is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setTm during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        theme.ThemeColors tmColors = null;
        int tmColorsCardBackgroundColor = 0;
        int tmColorsCardBorderColor = 0;
        int tmColorsPrimaryColor = 0;
        int tmColorsIconColor = 0;
        int tmColorsSecondaryTextColor = 0;
        int tmColorsShadowColor = 0;
        int tmColorsTextColor = 0;

        // Either bit leads to the same work. A null tm or null colors leave every color at 0, and
        // the zeros are still applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    tmColorsCardBackgroundColor = tmColors.getCardBackgroundColor();
                    tmColorsCardBorderColor = tmColors.getCardBorderColor();
                    tmColorsPrimaryColor = tmColors.getPrimaryColor();
                    tmColorsIconColor = tmColors.getIconColor();
                    tmColorsSecondaryTextColor = tmColors.getSecondaryTextColor();
                    tmColorsShadowColor = tmColors.getShadowColor();
                    tmColorsTextColor = tmColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(tmColorsTextColor);
            this.subtitleText.setTextColor(tmColorsSecondaryTextColor);
            this.cardLayout.setShadowColor(tmColorsShadowColor);
            // The divider's background is a drawable made from the text color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(tmColorsTextColor));
            this.numberText.setTextColor(tmColorsTextColor);
            this.expiryText.setTextColor(tmColorsTextColor);
            this.holderText.setTextColor(tmColorsTextColor);
            this.statusText.setTextColor(tmColorsTextColor);
            // All four image views take the same icon color.
            ua.renlalix.cb.core.android.ViewBindingAdapters.setImageTint(this.logoView, tmColorsIconColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setImageTint(this.chipView, tmColorsIconColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setImageTint(this.iconView, tmColorsIconColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.setImageTint(this.menuIcon, tmColorsIconColor);
            // infoLayout takes both card colors, background and border.
            ua.renlalix.cb.core.android.ViewBindingAdapters.setBackgroundColors(this.infoLayout, tmColorsCardBackgroundColor, tmColorsCardBorderColor);
            this.balanceText.setTextColor(tmColorsPrimaryColor);
            // balanceText takes the ic_download drawable, loaded with balanceText's context on
            // each pass, together with the primary color.
            adapters.ViewBindingAdapters.setRightDrawableTint(this.balanceText, AppCompatResources.getDrawable(this.balanceText.getContext(), ua.renlalix.cb.R.drawable.ic_download), tmColorsPrimaryColor);
            this.limitText.setTextColor(tmColorsSecondaryTextColor);
            this.dueText.setTextColor(tmColorsSecondaryTextColor);
            this.feeText.setTextColor(tmColorsSecondaryTextColor);
            this.noteText.setTextColor(tmColorsSecondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
