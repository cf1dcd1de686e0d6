/*
 * Applies the theme manager's colors and its light or dark mode to the create-invoice-product card
 * layout: card backgrounds, text colors, button and image tints, stroked backgrounds and an
 * add-action background drawable. tm is the only variable. setTm sets bit 0 and requests a rebind,
 * and executeBindings copies and clears the flags, then reads and writes every color when bit 0 or
 * the full-rebind bit 1 is set. The product-or-service number text depends on no variable, so it
 * is written only on a full rebind. No observable fields are tracked, so onFieldChange always
 * returns false.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;

public class FragmentCreateInvoiceProductBinding extends CardDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry no binding expression but get slots 17 to 20, which is how scrollView,
     * recyclerView, space and progressView reach the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ua.renlalix.cb.R.id.scrollView, 17);
        sViewsWithIds.put(ua.renlalix.cb.R.id.recyclerView, 18);
        sViewsWithIds.put(ua.renlalix.cb.R.id.space, 19);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressView, 20);
    }
    /**
     * Bound views that the base class does not expose are kept in private fields named by their
     * slot in the bindings array.
     */
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView14;
    private final android.widget.LinearLayout mboundView3;
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    private final androidx.cardview.widget.CardView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;

    // bit 0: tm, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentCreateInvoiceProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots cover indices 0 to 20, the range used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCreateInvoiceProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is watched for changes; values arrive only through
        // setTm.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[19]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.cardView.setTag(null);
        this.button.setTag(null);
        this.content.setTag(null);
        // The final private view fields are assigned here, before invalidateAll at the end,
        // because executeBindings writes to all of them.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Requests the first bind with the full-rebind bit, so the fixed string and default colors
        // are applied even if tm is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone triggers both the color group (mask 0x3) and the text group that runs
            // once (mask 0x2).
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
        // Only the tm id is accepted; every other id returns false without touching any state.
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so there is no field change to react to.
        return false;
    }


    @Override
    public void setTm(theme.ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Bit 0 falls in mask 0x3 but not in 0x2, so a new tm recolors the views without
            // rewriting the number text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setTm call made during the bind is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isDarkTheme ? @drawable/bkg_action_add_dark : @drawable/bkg_action_add_light
        int isDarkThemeBkgActionAddDarkBkgActionAddLight = 0;
        // actionAddDrawableId
        int actionAddDrawableId = 0;
        // actionAddDrawable
        android.graphics.drawable.Drawable actionAddDrawable = null;
        // tm
        theme.ThemeManager tm = this.tm;
        // context of mboundView6
        android.content.Context actionAddContext = null;
        // tm.isDarkTheme()
        boolean tmIsDarkTheme = false;
        // tm.getColors()
        theme.ThemeColors tmColors = null;
        // tm.getColors().getSecondaryTextColor()
        int tmSecondaryTextColor = 0;
        // tm.getColors().getAccentColor()
        int tmAccentColor = 0;
        // tm.getColors().getTextColor()
        int tmTextColor = 0;
        // tm.getColors().getStrokeColor()
        int tmStrokeColor = 0;
        // tm.getColors().getCardBackgroundColor()
        int tmCardBackgroundColor = 0;

        // Example: with a tm whose isDarkTheme() is true, this picks bkg_action_add_dark; with a
        // null tm, tmIsDarkTheme stays false, which picks bkg_action_add_light and leaves all
        // colors at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                    // read tm.isDarkTheme()
                    tmIsDarkTheme = tm.isDarkTheme();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tmIsDarkTheme) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Colors are read only if getColors() returned non-null; otherwise all five stay
                // 0, while the dark flag can still come from tm.
                if (tmColors != null) {
                    // read tm.getColors().getCardBackgroundColor()
                    tmCardBackgroundColor = tmColors.getCardBackgroundColor();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getStrokeColor()
                    tmStrokeColor = tmColors.getStrokeColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                }


                // read isDarkTheme ? @drawable/bkg_action_add_dark : @drawable/bkg_action_add_light
                isDarkThemeBkgActionAddDarkBkgActionAddLight = ((tmIsDarkTheme) ? (ua.renlalix.cb.R.drawable.bkg_action_add_dark) : (ua.renlalix.cb.R.drawable.bkg_action_add_light));


                // read actionAddDrawableId
                actionAddDrawableId = isDarkThemeBkgActionAddDarkBkgActionAddLight;
                // The drawable is resolved through the context of mboundView6, the view it is set
                // on, so that context's resources and theme apply.
                actionAddContext = this.mboundView6.getContext();
                actionAddDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionAddContext, actionAddDrawableId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Primary text color goes to most texts, secondary to mboundView9 and accent to
            // mboundView5. mboundView3 gets a stroke with fill 0, while mboundView8 gets the card
            // background plus the stroke.
            this.cardView.setCardBackgroundColor(tmCardBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.button, tmAccentColor);
            this.mboundView10.setTextColor(tmTextColor);
            this.mboundView12.setTextColor(tmTextColor);
            this.mboundView14.setTextColor(tmTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView3, 0, tmStrokeColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.mboundView4, tmAccentColor);
            this.mboundView5.setTextColor(tmAccentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, actionAddDrawable);
            this.mboundView7.setCardBackgroundColor(tmCardBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView8, tmCardBackgroundColor, tmStrokeColor);
            this.mboundView9.setTextColor(tmSecondaryTextColor);
            this.titleView.setTextColor(tmTextColor);
            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
            this.firstText.setTextColor(tmTextColor);
            this.secondText.setTextColor(tmTextColor);
            this.thirdText.setTextColor(tmTextColor);
        }
        // Runs only on a full rebind: the text comes from a string resource with a fixed format
        // argument, so it never needs updating when tm changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(ua.renlalix.cb.R.string.product_or_service_number, ""));
        }
    }
}
