/*
 * Themes the error and loading views around a web view from a ThemeManager. setTm marks bit 0 and
 * invalidateAll marks a full rebind. executeBindings then takes and clears the bits under the lock
 * and reads dialog color lists, the primary and secondary text colors and the dark flag. It
 * applies these to the action and retry buttons, the error text, the progress bar and the root
 * background. The web view and the error container are only looked up by id and receive no
 * bindings.
 */
package ua.renlalix.cb.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;

public class WebViewErrorBinding extends FragmentWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout in slot 0; it has no field in the superclass and serves both as the target of
     * the background tint and as the view used to resolve resource colors.
     */
    private final ConstraintLayout mboundView0;
    // bit 0: tm, bit 1: full rebind; bits 2-3 record the dark/light branch
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view and error container map to slots 5 and 6, after the five bound views in
        // slots 0 to 4, which is why seven slots are reserved.
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.errorLayout, 6);
    }

    public WebViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebViewErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextViewError) bindings[1]
                , (CircularProgressBar) bindings[3]
                , (MaterialButton) bindings[2]
                , (WebView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass themes every
        // bound view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits as one step, so a setTm arriving during binding is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ColorStateList dialogColors = null;
        boolean isDark = false;
        ColorStateList dialogTextColors = null;
        int colorSecondaryText = 0;
        int backgroundColor = 0;
        int colorPrimary = 0;
        ThemeManager tm = theme;
        ThemeColors colors = null;

        // Mask 3 means a new ThemeManager (bit 0) or a full rebind (bit 1).
        long dirtyFlags_2 = dirtyFlags & 3;
        if (dirtyFlags_2 != 0) {

            // A null ThemeManager leaves both color lists null, the int colors 0 and isDark false,
            // which selects the light background below.
            if (tm != null) {
                // read tm.getColors()
                colors = tm.getColors();
                // read tm.isDark()
                isDark = tm.isDark();
            }

            if (dirtyFlags_2 != 0) {
                if (isDark) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // The colors object supplies two ColorStateLists for the action button's tint and
                // text, the primary color for the progress bar and the retry text, and the
                // secondary text color for the error message.
                if (colors != null) {
                    // read colors.getDialogColors()
                    dialogColors = colors.getDialogColors();
                    // read colors.getPrimary()
                    colorPrimary = colors.getPrimary();
                    // read colors.getSecondaryText()
                    colorSecondaryText = colors.getSecondaryText();
                    // read colors.getDialogTextColors()
                    dialogTextColors = colors.getDialogTextColors();
                }

                // read isDark ? @color/dark_grey : @color/white_three
                backgroundColor = isDark ? ViewDataBinding.getColorFromResource(mboundView0, R.color.dark_grey) : ViewDataBinding.getColorFromResource(mboundView0, R.color.white_three);
        }
        // Views change only in a pass that recomputed the values above, because both use the same
        // mask.
        if ((dirtyFlags & 3) != 0) {
                // Both dialog lists go to the action button; without a theme these are null.
                ViewBindingAdapters.bindButtonTintList(this.actionButton, dialogColors);
                ViewBindingAdapters.bindTextColor(this.actionButton, dialogTextColors);
                this.errorText.setTextColor(colorSecondaryText);
                // The root is tinted with the resource color chosen above, dark_grey for a dark
                // theme and white_three otherwise, including when no ThemeManager is set.
                ViewAdapters.setBackgroundTint(this.mboundView0, ColorUtils.toBackgroundColorStateList(backgroundColor));
                ViewBindingAdapters.bindProgressColor(this.progressBar, colorPrimary);
                // The retry button takes the primary color as its text color, the same value that
                // tints the progress bar.
                this.retryButton.setTextColor(colorPrimary);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Marks bit 0, informs listeners of the tm property and schedules a rebind.
        this.theme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false unchanged, and a wrong value type fails the cast
        // with ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

}
