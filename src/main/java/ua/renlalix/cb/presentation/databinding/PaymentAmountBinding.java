/*
 * Binds an amount-entry screen. Theme colors go to fields, panels, buttons and texts, and the
 * title, header and button text come from a ButtonHandler. Each of the two variables owns a dirty
 * bit, themeManager 0x1 and viewData 0x2, and invalidateAll sets the full-refresh bit 0x4.
 * executeBindings takes and clears the bits, then runs up to three blocks: colors under the mask
 * 0x5, texts under 0x6, and a fixed resource tint on the hint content only under 0x4. Changing one
 * variable repaints only its own views, while a full refresh runs all three blocks.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;

import app.labels.ButtonHandler;
import app.res.BindingIds;
import app.res.ColorIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;

public class PaymentAmountBinding extends BasePaymentAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by id into slots 12 to 14: the content layout, the amount input layout
     * and the progress bar. They go to the base class and receive no bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.content_layout, 12);
        sViewsWithIds.put(ViewIds.amount_input_layout, 13);
        sViewsWithIds.put(ViewIds.progress_bar, 14);
    }
    /**
     * Kept locally because executeBindings writes to them: the root from slot 0, the bottom layout
     * from 9, the top layout from 4 and the title text from 5.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final TextView titleText;

    public PaymentAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 11 come from the layout and 12 to 14 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularProgressBar) bindings[7]
            , (AppCompatEditText) bindings[10]
            , (CustomTextInputLayout) bindings[13]
            , (ShadowLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (CircularProgressBar) bindings[14]
            , (MaterialButton) bindings[11]
            , (ShadowLayout) bindings[3]
            , (HintContentView) bindings[6]
            , (TitleView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on all views taken from slots 0 to 11. The id-found views in slots 12
        // to 14 are left untouched.
        this.loadingBar.setTag(null);
        this.inputField.setTag(null);
        this.shadowPanel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[4];
        this.topLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[9];
        this.bottomLayout.setTag(null);
        this.submitButton.setTag(null);
        this.shadowButtonPanel.setTag(null);
        this.hintContent.setTag(null);
        this.titleView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, so the next pass runs all three blocks. 0x4 & 0x5, 0x4 & 0x6
                // and 0x4 are all nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any of the three bits is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The viewData id is routed to setPresenter with a ButtonHandler cast, themeManager goes
        // to setTm, and any other id returns false.
        boolean variableSet = true;
        if (BindingIds.themeManager == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (BindingIds.viewData == variableId) {
            setPresenter((ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager themeManager) {
        // Sets only bit 0x1, so the pass that follows repaints colors without rereading the
        // handler's strings.
        this.viewModel = themeManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.themeManager);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ButtonHandler viewData) {
        // Follows the same sequence as setTm but with bit 0x2 and the viewData id, so only the
        // text block reruns.
        this.presenter = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A concurrent setter's bit then
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one pair of
        // values.
        ThemeManager themeManager = this.viewModel;
        ButtonHandler buttonHandler = this.presenter;
        // Strings start as null and colors as 0. They keep those values when their source is null
        // or their block is skipped, but a skipped block also skips the writes.
        String buttonHandlerTitle = null;
        String buttonHandlerButtonText = null;
        String buttonHandlerHeader = null;
        int themeManagerColorsTextColor = 0;
        int themeManagerColorsStrokeColor = 0;
        int themeManagerColorsAccentColor = 0;
        int themeManagerColorsBackgroundColor = 0;
        int themeManagerColorsSecondaryTextColor = 0;
        int themeManagerColorsShadowColor = 0;

        // The mask 0x5 is the theme bit plus the refresh bit. For example, flags 0x1 after setTm
        // give 0x1 & 0x5 = 0x1.
        if ((dirtyFlags & 0x5L) != 0) {

                ThemeColors themeManagerColors = null;
                if (themeManager != null) {
                    // read themeManager.colors
                    themeManagerColors = themeManager.getColors();
                }
                if (themeManagerColors != null) {
                    // read themeManager.colors.backgroundColor
                    themeManagerColorsBackgroundColor = themeManagerColors.getBackgroundColor();
                    // read themeManager.colors.accentColor
                    themeManagerColorsAccentColor = themeManagerColors.getAccentColor();
                    // read themeManager.colors.strokeColor
                    themeManagerColorsStrokeColor = themeManagerColors.getStrokeColor();
                    // read themeManager.colors.textColor
                    themeManagerColorsTextColor = themeManagerColors.getTextColor();
                    // read themeManager.colors.shadowColor
                    themeManagerColorsShadowColor = themeManagerColors.getShadowColor();
                    // read themeManager.colors.secondaryTextColor
                    themeManagerColorsSecondaryTextColor = themeManagerColors.getSecondaryTextColor();
                }
        }
        // After only setPresenter the flags are 0x2. 0x2 & 0x5 = 0 skips the colors, and 0x2 & 0x6
        // = 0x2 reads the handler.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null handler, the three strings stay null and are still passed on to the
                // views below.
                if (buttonHandler != null) {
                    // read viewData.title
                    buttonHandlerTitle = buttonHandler.getTitle();
                    // read viewData.header
                    buttonHandlerHeader = buttonHandler.getHeader();
                    // read viewData.buttonText
                    buttonHandlerButtonText = buttonHandler.getButtonText();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                ViewBindingAdapters.bindProgressColor(this.loadingBar, themeManagerColorsAccentColor);
                this.inputField.setTextColor(themeManagerColorsTextColor);
                this.shadowPanel.setShadowColor(themeManagerColorsShadowColor);
                // The top and bottom panels both get the background color with stroke 0. The
                // footer text gets the stroke color as its rounded background.
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.topLayout, themeManagerColorsBackgroundColor, 0);
                this.titleText.setTextColor(themeManagerColorsSecondaryTextColor);
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.bottomLayout, themeManagerColorsBackgroundColor, 0);
                ViewBindingAdapters.bindButtonTintColor(this.submitButton, themeManagerColorsAccentColor);
                this.shadowButtonPanel.setShadowColor(themeManagerColorsShadowColor);
                // The hint content's filled hint uses the secondary text color, converted by
                // ColorUtils.toColorStateList.
                HintContentView.setFilledHintTextColor(this.hintContent, ColorUtils.toColorStateList(themeManagerColorsSecondaryTextColor));
                this.titleView.setTextColor(themeManagerColorsTextColor);
                // The title view takes the text color for its text and the accent color for its
                // tint.
                this.titleView.setTint(ColorUtils.toColorStateList(themeManagerColorsAccentColor));
                this.footerText.setTextColor(themeManagerColorsSecondaryTextColor);
                ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.footerText, themeManagerColorsStrokeColor, 0);
            }
        if ((dirtyFlags & 0x6L) != 0) {

                // The header string goes to the locally held titleText from slot 5. The title
                // string goes to titleView.
                TextBindingAdapters.bindText(this.titleText, buttonHandlerHeader);
                TextBindingAdapters.bindText(this.submitButton, buttonHandlerButtonText);
                this.titleView.setText(buttonHandlerTitle);
            }
        // The hint drawable tint comes from the brownGrey color resource rather than the theme, so
        // it is set only on a full refresh. Theme or text changes alone never reapply it.
        if ((dirtyFlags & 0x4L) != 0) {

                HintContentView.setDrawableTint(this.hintContent, ColorUtils.toColorStateList(ViewDataBinding.getColorFromResource(this.hintContent, ColorIds.brownGrey)));
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeManager
        flag 1 (0x2L): viewData
    flag mapping end*/
}
