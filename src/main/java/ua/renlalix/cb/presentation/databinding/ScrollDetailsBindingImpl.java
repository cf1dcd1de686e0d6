/*
 * Colours a scrollable limits screen from a theme: images, headers, titles, limit and used values,
 * a label with a compound drawable, and a top-rounded background. setTm stores the theme and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears the bits under
 * synchronized(this) and, when either bit is set, pushes four colours into twenty-one views.
 * Progress bars, header text, the back button and its spacer, and the value and max texts are
 * found by id and are never recoloured here.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;

public class ScrollDetailsBindingImpl extends ScrollDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 21 to 32 hold views without binding expressions, found by id; they come from two
        // separate id classes, ViewIds and R.id, and each must resolve to a view in the layout.
        sViewsWithIds.put(ViewIds.cashWithdrawalInUkrainePerDayBar, 21);
        sViewsWithIds.put(ViewIds.cashWithdrawalAbroadPerWeekBar, 22);
        sViewsWithIds.put(ViewIds.settlementsAbroadFor30DaysBar, 23);
        sViewsWithIds.put(ua.renlalix.cb.R.id.headerText, 24);
        sViewsWithIds.put(ua.renlalix.cb.R.id.backButton, 25);
        sViewsWithIds.put(ua.renlalix.cb.R.id.backButtonSpacer, 26);
        sViewsWithIds.put(ua.renlalix.cb.R.id.availableValue, 27);
        sViewsWithIds.put(ua.renlalix.cb.R.id.availableMax, 28);
        sViewsWithIds.put(ua.renlalix.cb.R.id.cashAbroadValue, 29);
        sViewsWithIds.put(ua.renlalix.cb.R.id.cashAbroadMax, 30);
        sViewsWithIds.put(ua.renlalix.cb.R.id.posAbroadValue, 31);
        sViewsWithIds.put(ua.renlalix.cb.R.id.posAbroadMax, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textLimitDaily;
    @NonNull
    private final android.widget.TextView textUsedDaily;
    @NonNull
    private final android.widget.TextView textLimitWeekly;
    @NonNull
    private final android.widget.TextView textUsedWeekly;
    @NonNull
    private final android.widget.TextView textLimitAbroad;
    @NonNull
    private final android.widget.TextView textUsedAbroad;
    @NonNull
    private final android.widget.TextView textLimitTitleDaily;
    @NonNull
    private final android.widget.TextView textLimitTitleAbroad;
    @NonNull
    private final android.widget.TextView textLimitTitleWeekly;
    @NonNull
    private final android.widget.TextView textLimitTitleWeekly2;

    public ScrollDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-three slots: 0 is the scroll view, 1 the inner layout, 2 to 20 are tagged views
        // and 21 to 32 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ScrollDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, which mixes tagged slots
        // with the id-located slots 21 to 32.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tags on the bound views that the base class holds; the id-located slots are
        // left alone.
        this.imageDaily.setTag(null);
        this.imageWeekly.setTag(null);
        this.textLimitTitle.setTag(null);
        // Slot 0 is the scroll view at the top of the layout; it has no colour binding but is
        // still held so its tag can be cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1, the inner constraint layout, is the view that receives the top-rounded
        // background.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // These private fields hold coloured views that the base class does not expose, so only
        // this binding can reach them.
        this.textLimitDaily = (android.widget.TextView) bindings[11];
        this.textLimitDaily.setTag(null);
        this.textUsedDaily = (android.widget.TextView) bindings[12];
        this.textUsedDaily.setTag(null);
        this.textLimitWeekly = (android.widget.TextView) bindings[14];
        this.textLimitWeekly.setTag(null);
        this.textUsedWeekly = (android.widget.TextView) bindings[16];
        this.textUsedWeekly.setTag(null);
        this.textLimitAbroad = (android.widget.TextView) bindings[17];
        this.textLimitAbroad.setTag(null);
        this.textUsedAbroad = (android.widget.TextView) bindings[19];
        this.textUsedAbroad.setTag(null);
        this.textLimitTitleDaily = (android.widget.TextView) bindings[5];
        this.textLimitTitleDaily.setTag(null);
        this.textLimitTitleAbroad = (android.widget.TextView) bindings[6];
        this.textLimitTitleAbroad.setTag(null);
        this.textLimitTitleWeekly = (android.widget.TextView) bindings[7];
        this.textLimitTitleWeekly.setTag(null);
        this.textLimitTitleWeekly2 = (android.widget.TextView) bindings[9];
        this.textLimitTitleWeekly2.setTag(null);
        // These tag clears cover base-class views whose fields were assigned by the super call
        // above.
        this.textHeaderDaily.setTag(null);
        this.textHeaderWeekly.setTag(null);
        this.textHeaderAbroad.setTag(null);
        this.textDrawableLabel.setTag(null);
        this.textFooterDaily.setTag(null);
        this.textFooterWeekly.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial value to 0x2 and schedules the first pass, so every listed
        // view is coloured even without a theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit; 0x2 by itself still passes the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setTm.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id except tm; a value that is not a ThemeManager throws
        // ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a change made during a pass is
            // picked up by the following pass.
            dirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told that tm changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, because 0 local fields were passed to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one step; bits set afterwards start the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeManager tm = mTm;
        int androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = 0;
        ThemeColors colors = null;
        int androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tm != null) {
                    // read tm.colors
                    colors = tm.getColors();
                }
            // With a null theme or null colours all four colours stay 0 (fully transparent), and
            // the views below are still set to that value.
            if (colors != null) {
                // read colors.backgroundColor
                androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt = colors.getBackgroundColor();
                // read colors.accentColor
                androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt = colors.getAccentColor();
                // read colors.textColor
                androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt = colors.getTextColor();
                // read colors.secondaryTextColor
                androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt = colors.getSecondaryTextColor();
            }
        }
        // Example: setTm gives bits 0x1, and 0x1 & 0x3 = 0x1, so the theme's colours are read
        // again and written to every view in this block.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images take the accent colour, applied through the project's tint adapter.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.imageDaily, androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.imageWeekly, androidxDatabindingViewDataBindingSafeUnboxColorAccentColorInt);
            this.textLimitTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            // Only the top corners of the inner layout are rounded, filled with the background
            // colour.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxColorBackgroundColorInt);
            // Main and secondary text colours alternate row by row: the daily limit uses the main
            // colour and the daily used value the secondary one, while the weekly pair is the
            // other way round.
            this.textLimitDaily.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textUsedDaily.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            this.textLimitWeekly.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            this.textUsedWeekly.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textLimitAbroad.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            this.textUsedAbroad.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            // Title colours follow the same split: the daily and abroad titles use the main text
            // colour, and the two weekly titles use the secondary colour.
            this.textLimitTitleDaily.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textLimitTitleAbroad.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textLimitTitleWeekly.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            this.textLimitTitleWeekly2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            this.textHeaderDaily.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textHeaderWeekly.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textHeaderAbroad.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textDrawableLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt);
            // The label's compound drawables are tinted with the same secondary colour as its
            // text, so text and icon match.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindCompoundDrawableTint(this.textDrawableLabel, ColorUtils.toTintList(androidxDatabindingViewDataBindingSafeUnboxColorSecondaryTextColorInt));
            // The two footers use the main text colour.
            this.textFooterDaily.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
            this.textFooterWeekly.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorTextColorInt);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
