/*
 * Binds a ThemeManager's colors onto a fixed tree of 21 views (buttons, shadow layouts, linear
 * layouts, text views and a HintContentView) and fills one text view with a formatted string
 * resource. Construction maps the views, keeps them here or in the base class, and calls
 * invalidateAll, which schedules the first pass. setTm stores the theme and marks bit 0x1 dirty,
 * while invalidateAll marks 0x2. executeBindings later reads and clears mDirtyFlags under the
 * object lock. It reapplies every color when either bit is set and sets the string only when 0x2
 * is set, so a theme change alone never rewrites that text.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;

public class ValidityInfoBinding extends ValidityInfoBindingBase  {

    /**
     * Both stay null because the layout has no included layouts and no views bound by id alone;
     * mapBindings receives them as they are.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * These views are held only here rather than in the base class, and each is taken by index
     * from the array that mapBindings returns.
     */
    private final ConstraintLayout rootLayout;
    private final LinearLayout shadowContainer;
    private final TextView shegodniText;
    private final TextView spaceText;
    private final LinearLayout testLayout;

    public ValidityInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the number of view slots, so the bindings indices run from 0 to 20, and each index
        // used below must match the same view in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ValidityInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (ShadowLayout) bindings[7]
            , (HintContentView) bindings[9]
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[20]
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[19]
            , (AppCompatButton) bindings[15]
            , (AppCompatButton) bindings[17]
            , (AppCompatButton) bindings[14]
            , (ShadowLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (ShadowLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Each mapped view has its tag reset to null once it has been located, and the same is
        // done for the fields assigned further down.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.dividerLayout.setTag(null);
        this.hintContentView.setTag(null);
        this.parent.setTag(null);
        this.parent4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowContainer = (LinearLayout) bindings[2];
        this.shadowContainer.setTag(null);
        this.shadowLayout1.setTag(null);
        this.shegodniText = (TextView) bindings[3];
        this.shegodniText.setTag(null);
        this.spaceText = (TextView) bindings[5];
        this.spaceText.setTag(null);
        this.testLayout = (LinearLayout) bindings[8];
        this.testLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 0x2 and requests a rebind, so the first executeBindings applies
        // both the colors and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed, so a pending 0x1 is dropped. Nothing is
                // lost, because 0x2 alone passes the 0x3 color check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; the rebind it requests calls executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, for example right after construction (0x2) or after
            // setTm (0x1), until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the tm variable id is accepted; any other id leaves the binding unchanged and
        // returns false.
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
        this.theme = tm;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes the colors but skips the text, which
            // needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        // The field is written before the flag is set and the rebind is requested, so
        // executeBindings reads the new theme.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setTm that arrives
            // during the pass therefore sets a fresh flag and gets its own rebind rather than
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager theme = this.theme;
        java.lang.String stringValsegodnResources = null;
        int secondaryTextTheme0Colors = 0;
        ThemeColors theme0Colors1 = null;
        int textTheme0Colors1 = 0;
        int hintTextTheme0Colors = 0;
        int shadowTintResTheme0Colors = 0;
        int fillTheme0Colors = 0;
        int strokeTheme0Colors = 0;
        int tintResTheme0Colors = 0;
        int dividerTheme0Colors = 0;

        // The 0x3 mask covers both bits. With a null theme or null colors, every color local stays
        // 0, and that 0 is still applied below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.colors
                    theme0Colors1 = theme.getColors();

                }
                if (theme0Colors1 != null) {
                    fillTheme0Colors = theme0Colors1.getFillColor();
                    strokeTheme0Colors = theme0Colors1.getStrokeColor();
                    tintResTheme0Colors = theme0Colors1.getTintRes();
                    textTheme0Colors1 = theme0Colors1.getTextColor();
                    shadowTintResTheme0Colors = theme0Colors1.getShadowColor();
                    hintTextTheme0Colors = theme0Colors1.getHintColor();
                    secondaryTextTheme0Colors = theme0Colors1.getSecondaryTextColor();
                    dividerTheme0Colors = theme0Colors1.getDividerRes();
                }
        }

        // Uses the same mask as above, so colors are written exactly when they were read. Example:
        // flags of 0x1 after setTm give 0x1 & 0x3 = 1, so every button, shadow, background and
        // text color is redone.
        if ((dirtyFlags & 0x3L) != 0) {

                this.shadowLayout1.setShadowColor(shadowTintResTheme0Colors);
                HintContentView.setDrawableTint(this.hintContentView, ColorUtils.toColorStateList(tintResTheme0Colors));
                HintContentView.setFilledHintTextColor(this.hintContentView, ColorUtils.toColorStateList(hintTextTheme0Colors));
                this.button1.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button1, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button2.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button2, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button3.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button3, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button4.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button4, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button5.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button5, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button6.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button6, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button7.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button7, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button8.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button8, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.button9.setTextColor(textTheme0Colors1);
                ViewBindingAdapters.bindBackgroundTint(this.button9, ColorUtils.toColorStateList(tintResTheme0Colors));
                this.parent4.setShadowColor(shadowTintResTheme0Colors);
                ViewBindingAdapters.bindRippleBackgroundColor(this.dividerLayout, fillTheme0Colors, strokeTheme0Colors);
                this.parent.setShadowColor(shadowTintResTheme0Colors);
                ViewBindingAdapters.bindRippleBackgroundColor(this.shadowContainer, fillTheme0Colors, strokeTheme0Colors);
                this.shegodniText.setTextColor(secondaryTextTheme0Colors);
                this.spaceText.setTextColor(secondaryTextTheme0Colors);
                ViewBindingAdapters.bindRippleBackgroundColor(this.testLayout, fillTheme0Colors, strokeTheme0Colors);
                this.textView1.setTextColor(textTheme0Colors1);
                this.textView2.setTextColor(textTheme0Colors1);
            // LinearLayout divider drawables need API 11 or later, so older builds skip only this
            // call.
            if (getBuildSdkInt() >= 11) {
                this.dividerLayout.setDividerDrawable(ColorUtils.toDrawable(dividerTheme0Colors));
            }
        }
        // Only invalidateAll sets 0x2, so the text is formatted once per full invalidation. Flags
        // of 0x1 give 0x1 & 0x2 = 0 and skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            TextView shegodniText = this.shegodniText;
            // The validity resource is formatted with a single space character as its one
            // argument. If the resource has no matching placeholder, the string comes back
            // unchanged, because String.format ignores extra arguments.
            stringValsegodnResources = String.format(shegodniText.getResources().getString(R.string.validity), ' ');
            TextBindingAdapters.setText(shegodniText, stringValsegodnResources);
        }
    }
}
