/*
 * Binds a theme manager to an account header card and recolors the card's views from that theme.
 * The constructor collects sixteen views from the layout and passes most of them to the
 * superclass. It keeps the root, divider and subtitle for itself, then marks the binding dirty.
 * setTm and invalidateAll set bits in dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object's lock, reads the dark flag and the colors once, and
 * recolors every themed view in a single pass.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import app.res.ColorIds;
import app.res.ViewIds;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class AccountCardBinding extends DrawerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives views found by ID fixed slots 11 to 15 in the array built by mapBindings. The
        // constructor reads the same slot numbers, so an entry here and its cast there must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.home_button, 11);
        sViewsWithIds.put(ViewIds.change_account_button, 12);
        sViewsWithIds.put(ViewIds.icon1, 13);
        sViewsWithIds.put(ua.renlalix.cb.R.id.requisitesText, 14);
        sViewsWithIds.put(ua.renlalix.cb.R.id.smartIdButton, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView subtitle;

    // update flag
    private long dirtyFlags = -1;
    public AccountCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes,
                sViewsWithIds));
    }
    private AccountCardBinding(DataBindingComponent component, View root,
                               Object[] bindings) {
        // The slot order in this call must match the superclass constructor's parameter order. A
        // slot holding a different view type fails its cast with ClassCastException.
        super(component, root, 0,
                (android.view.View) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (com.google.android.material.button.MaterialButton) bindings[15]);
        this.separator.setTag(null);
        this.secondRow.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.labelTitle.setTag(null);
        this.valueFirst.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.valueSecond.setTag(null);
        this.valueThird.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[9];
        this.subtitle.setTag(null);
        // Links this binding to the root view, then schedules the first full bind. These steps
        // come last because executeBindings reads the fields assigned above.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than tm, so the caller learns that this layout
        // has no such variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // A null manager is accepted. Bit 0x1 is what makes the next executeBindings apply the new
        // manager. notifyPropertyChanged informs observers of tm, and requestRebind schedules the
        // pass.
        this.tm = Tm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a setTm that arrives during binding sets
        // a fresh bit and causes another pass instead of being lost. Example: invalidateAll leaves
        // 0x2 and setTm adds 0x1, giving 0x3. This pass sees 0x3, the field drops to 0, and
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeManager tm = this.tm;
        if ((dirtyFlags & 0x3L) != 0) {

            boolean tmIsDark = false;
            int tmTextPrimaryTm = 0;
            int appCompatTextTmAccentTmAccentT = 0;
            int tmTextTm = 0;
            int androidColorTmIsDarkRdarkTangeR = 0;
            if ((dirtyFlags & 0x3L) != 0) {
                // read tm.isDark()
                tmIsDark = tm != null ? tm.isDark() : false;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tmIsDark) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // read tm.getColors()
                theme.ThemeColors colors = tm != null ? tm.getColors() : null;
                // With a null manager or null colors, all three ints stay 0. As an ARGB color, 0
                // is fully transparent, so the texts, icons, divider and separator become
                // invisible.
                if (colors != null) {
                    // read tm.getColors().getTextPrimary()
                    tmTextPrimaryTm  = colors.getTextPrimary();
                    // read tm.getColors().getAccentText()
                    appCompatTextTmAccentTmAccentT  = colors.getAccentText();
                    // read tm.getColors().getText()
                    tmTextTm  = colors.getText();
                }

                // This color comes from color resources chosen only by the dark flag, so it is set
                // even when colors is null. A null manager counts as not dark and selects the pale
                // resource.
                androidColorTmIsDarkRdarkTangeR  = tmIsDark ? getColorFromResource(secondRow, ColorIds.dark_tangerine) : getColorFromResource(secondRow, ColorIds.pale_tangerine);
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // The icons, divider, subtitle and the second and third values share textPrimary.
                // labelTitle and valueFirst use accentText, and the separator gets a drawable made
                // from the text color.
                ViewAdapters.setBackground(this.separator, ColorUtils.colorToDrawable(tmTextTm));
                ViewBindingAdapters.setStrokedBackground(this.secondRow, androidColorTmIsDarkRdarkTangeR, 0);
                ViewBindingAdapters.setImageTint(this.iconFirst, tmTextPrimaryTm);
                ViewBindingAdapters.setImageTint(this.iconSecond, tmTextPrimaryTm);
                ViewBindingAdapters.setBackgroundTint(this.divider, tmTextPrimaryTm);
                this.labelTitle.setTextColor(appCompatTextTmAccentTmAccentT);
                this.valueFirst.setTextColor(appCompatTextTmAccentTmAccentT);
                this.subtitle.setTextColor(tmTextPrimaryTm);
                this.valueSecond.setTextColor(tmTextPrimaryTm);
                this.valueThird.setTextColor(tmTextPrimaryTm);
            }
        }
    }
}
