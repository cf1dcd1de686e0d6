/*
 * Binds a fourteen-view menu layout to a ThemeManager and colours its icons, dividers, title and
 * text from the manager's ThemeColors. The constructor maps the views into an array, passes most
 * of them to ChannelsFragmentBinding, keeps the root and two dividers itself, then calls
 * invalidateAll. setTm stores the manager in the inherited itemState field and sets a bit in
 * mDirtyFlags. The rebind it requests runs executeBindings, which takes and clears those bits
 * under the object's lock before updating the views.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.MaterialBadgeTextView;

public class MainMenuBinding extends ChannelsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 13 of the bindings array are found by view id, since those views have ids but no
     * binding expressions. Slots 0 to 7 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ua.renlalix.cb.R.id.transactions, 8);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ivChannelsTransactions, 9);
        sViewsWithIds.put(ua.renlalix.cb.R.id.badgeChannelsTransactions, 10);
        sViewsWithIds.put(ua.renlalix.cb.R.id.notifications, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ivChannelsNotification, 12);
        sViewsWithIds.put(ua.renlalix.cb.R.id.badgeChannelsNotification, 13);
    }

    // 0x1: tm changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout12;
    private final View dividerLeft;
    private final View dividerRight;

    public MainMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, one more than 13, the highest slot used by sViewsWithIds or the
        // bound views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.MaterialBadgeTextView) bindings[13]
            , (ua.renlalix.cb.presentation.views.MaterialBadgeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.iconSecondary.setTag(null);
        this.rootLayout12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout12.setTag(null);
        this.dividerLeft = (android.view.View) bindings[4];
        this.dividerLeft.setTag(null);
        this.dividerRight = (android.view.View) bindings[7];
        this.dividerRight.setTag(null);
        this.iconAction.setTag(null);
        this.titleView.setTag(null);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in. A pending 0x1 is dropped without
     * effect, because executeBindings treats either bit alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The initial -1L has every bit set, so this reports true even before the constructor's
     * invalidateAll. It turns false only after executeBindings clears the flags.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than tm return false and change nothing. A tm value of another type fails at
        // the cast with ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The superclass gets a local field count of 0, so no observable field is ever registered
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.itemState = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized step means a setTm during binding
        // sets a fresh bit and forces another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager itemState = this.itemState;
        int backgroundColor = 0;
        int tintColor = 0;
        ThemeColors itemStateColors = null;
        int textColor = 0;
        int iconIconTint = 0;

        // Example: after construction the flags are 0x2, and a setTm makes them 0x3. Since 0x3 &
        // 0x3 is nonzero, the colours are read. Either bit alone passes too, so every bind
        // refreshes all views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manager or null colours, all four ints stay 0 and the views below
                // receive colour 0.
                if (itemState != null) {
                    // read itemState.colors
                    itemStateColors = itemState.getColors();
                }
                if (itemStateColors != null) {
                    // read itemState.colors.backgroundColor
                    backgroundColor = itemStateColors.getBackgroundColor();
                    // read itemState.colors.primaryColor
                    tintColor = itemStateColors.getPrimaryColor();
                    // read itemState.colors.textColor
                    textColor = itemStateColors.getTextColor();
                    // read itemState.colors.iconTint
                    iconIconTint = itemStateColors.getIconTint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapters.bindImageViewTint(this.iconSecondary, iconIconTint);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerLeft, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerRight, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
                ViewBindingAdapters.bindImageViewTint(this.iconAction, iconIconTint);
            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
                this.captionText.setTextColor(textColor);
                this.subtitleText.setTextColor(textColor);
        }
    }
}
