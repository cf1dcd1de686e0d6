/*
 * Binds theme colors onto the deposit info screen: three shadowed blocks of buttons, a rounded
 * footer, a circular progress bar and label and value text pairs. Construction maps 28 views,
 * passes most to the superclass, keeps five containers and the root itself, and calls
 * invalidateAll to schedule the first bind. setTm sets a dirty bit and requests a rebind;
 * executeBindings takes and clears the flags under the lock, reads seven colors from the theme and
 * pushes them to every bound view. Only the theme manager is a bindable variable here.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class StatementsProgressBinding extends FragmentDepositInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // progressLayout has an id and no binding expression, so it goes to the last slot, 27, of
        // the 28-slot array.
        sViewsWithIds.put(R.id.progressLayout, 27);
    }
    // views
    private final ConstraintLayout rootContainer;
    /**
     * Blocks with a rounded stroked background; the subclass keeps them because the superclass
     * doesn't expose them.
     */
    private final LinearLayout firstBlock;
    private final LinearLayout secondBlock;
    private final LinearLayout thirdBlock;
    private final CircularProgressBar progressBar;
    private final LinearLayout footerLayout;
    // dirty flag bits: 0x1 theme, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public StatementsProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slots 0 through 27; the indices used below must stay in that range or
        // the array access fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private StatementsProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and slot 0, the
        // root, is taken separately below.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[7]
            , (AppCompatButton) bindings[25]
            , (AppCompatButton) bindings[23]
            , (AppCompatButton) bindings[24]
            , (ShadowLayout) bindings[1]
            , (ShadowLayout) bindings[21]
            , (ShadowLayout) bindings[13]
            , (RelativeLayout) bindings[27]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.primaryShadow.setTag(null);
        this.refillButton.setTag(null);
        this.partWithdrawButton.setTag(null);
        this.closeButton.setTag(null);
        this.secondShadow.setTag(null);
        this.thirdShadow.setTag(null);
        // The root and the five containers take slots 0, 14, 2, 22, 26 and 8; every view with a
        // binding has its tag cleared.
        this.rootContainer  = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.firstBlock = (LinearLayout) bindings[14];
        this.firstBlock.setTag(null);
        this.secondBlock = (LinearLayout) bindings[2];
        this.secondBlock.setTag(null);
        this.thirdBlock = (LinearLayout) bindings[22];
        this.thirdBlock.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[26];
        this.progressBar.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.fourthShadow.setTag(null);
        this.label1.setTag(null);
        this.period.setTag(null);
        this.daysLeftTitle.setTag(null);
        this.daysLeft.setTag(null);
        this.label3.setTag(null);
        this.account.setTag(null);
        this.label4.setTag(null);
        this.percentAccount.setTag(null);
        this.label5.setTag(null);
        this.frequencyType.setTag(null);
        this.label6.setTag(null);
        this.paymentFrequency.setTag(null);
        this.label7.setTag(null);
        this.accruedInterest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with the full-rebind bit is enough, since executeBindings tests the
                // 0x3 mask.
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
        // Only the theme manager id is accepted; any other id returns false, telling the caller
        // the variable doesn't belong to this layout.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear flags, so a theme set
            // mid-bind leaves a bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen together so work requested after this point isn't erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        int cardBackgroundColor = 0;
        int strokeColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int shadowColor = 0;
        int secondaryTextColor = 0;
        int dividerColor = 0;

        // 0x3 covers the theme bit 0x1 and the full-rebind bit 0x2. After construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so colors load.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tm != null) {
                    tmColors = tm.getColors();
                }

                // If the theme manager or its colors are null, all seven colors stay 0, which is
                // transparent.
                if (tmColors != null) {
                    cardBackgroundColor = tmColors.getCardBackgroundColor();
                    strokeColor = tmColors.getStrokeColor();
                    accentColor = tmColors.getAccentColor();
                    primaryTextColor = tmColors.getPrimaryTextColor();
                    shadowColor = tmColors.getShadowColor();
                    secondaryTextColor = tmColors.getSecondaryTextColor();
                    dividerColor = tmColors.getDividerColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Shadows use the shadow color; each action button gets primary text with its compound
            // drawable tinted by the accent color, turned into a ColorStateList.
            this.primaryShadow.setShadowColor(shadowColor);
            this.refillButton.setTextColor(primaryTextColor);
            ViewBindingAdapters.bindCompoundDrawableTint(this.refillButton, ColorUtils.toColorStateList(accentColor));
            this.partWithdrawButton.setTextColor(primaryTextColor);
            ViewBindingAdapters.bindCompoundDrawableTint(this.partWithdrawButton, ColorUtils.toColorStateList(accentColor));
            this.closeButton.setTextColor(primaryTextColor);
            ViewBindingAdapters.bindCompoundDrawableTint(this.closeButton, ColorUtils.toColorStateList(accentColor));
            this.secondShadow.setShadowColor(shadowColor);
            this.thirdShadow.setShadowColor(shadowColor);
            // Each block and the footer get the card background with a stroke of the stroke color.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.firstBlock, cardBackgroundColor, strokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.secondBlock, cardBackgroundColor, strokeColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.thirdBlock, cardBackgroundColor, strokeColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.footerLayout, cardBackgroundColor, strokeColor);
            this.fourthShadow.setShadowColor(shadowColor);
            // Labels take the primary text color and the value beside each takes the secondary
            // color.
            this.label1.setTextColor(primaryTextColor);
            this.period.setTextColor(secondaryTextColor);
            this.daysLeftTitle.setTextColor(primaryTextColor);
            this.daysLeft.setTextColor(secondaryTextColor);
            this.label3.setTextColor(primaryTextColor);
            this.account.setTextColor(secondaryTextColor);
            this.label4.setTextColor(primaryTextColor);
            this.percentAccount.setTextColor(secondaryTextColor);
            this.label5.setTextColor(primaryTextColor);
            this.frequencyType.setTextColor(secondaryTextColor);
            this.label6.setTextColor(primaryTextColor);
            this.paymentFrequency.setTextColor(secondaryTextColor);
            this.label7.setTextColor(primaryTextColor);
            this.accruedInterest.setTextColor(secondaryTextColor);
            // LinearLayout.setDividerDrawable needs API level 11, so below that the third block's
            // divider is not recolored.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                 this.thirdBlock.setDividerDrawable(ColorUtils.toDrawable(dividerColor));
            }
        }
    }
}
