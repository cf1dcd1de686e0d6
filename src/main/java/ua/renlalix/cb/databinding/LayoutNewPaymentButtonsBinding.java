/*
 * Binds a row of three MaterialButtons to a NewPaymentButtonsViewModel and a ThemeManager. Setters
 * and the one observed LiveData (the left action text, in slot 0) set bits in dirtyFlags and
 * request a rebind. executeBindings then clears the bits and updates only the buttons whose mask
 * matches. Clicks go through three ClickListener instances carrying source ids 1 to 3 into
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package ua.renlalix.cb.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapters;
import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;

public class LayoutNewPaymentButtonsBinding extends NewPaymentButtonsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener templateClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 is the left action text LiveData, 0x2 the view model, 0x4 the theme and 0x8
     * invalidateAll. 0x10 to 0x80 are set inside executeBindings for branch results.
     */
    private long dirtyFlags = -1;

    static {
        // There are no included layouts and no lookups by id; mapBindings fills four slots, with
        // slot 0 the root LinearLayout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutNewPaymentButtonsBinding(
            @Nullable DataBindingComponent editableBinding, @NonNull View root) {
        this(editableBinding, root, mapBindings(editableBinding, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutNewPaymentButtonsBinding(
            DataBindingComponent editableBinding,
            View root,
            Object[] viewMapBindings) {
        // The 1 is the single observable slot, matching the only LiveData case in onFieldChange.
        super(
                editableBinding,
                root,
                1,
                (MaterialButton) viewMapBindings[3],
                (MaterialButton) viewMapBindings[2],
                (MaterialButton) viewMapBindings[1]);
        this.firstButton.setTag(null);
        this.rootLayout = (LinearLayout) viewMapBindings[0];
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.setRootTag(root);
        // Source ids 1, 2 and 3 select onLeftAction, onClickSave and the template action in
        // _internalCallbackOnClick.
        this.leftClickListener = new ClickListener(this, 1);
        this.saveClickListener = new ClickListener(this, 2);
        this.templateClickListener = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask executeBindings tests, so this forces a full pass, which
            // also installs the click listeners.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException on the
        // cast.
        if (BindingIds.viewModel == variableId) {
            this.setViewModel((ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            this.setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLeftActionText(
                        (LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLeftActionText(
            final LiveData<java.lang.String> object, final int fieldId) {
        // Only fieldId 0, a change of the whole LiveData, marks bit 0x1; the text is read again at
        // the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(
            @Nullable ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel ViewModel) {
        // Bit 0x2 is in both masks 0xa and 0xb, so it recomputes the template button and
        // re-registers the left action LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        // Bit 0x4 re-reads the accent colour through mask 0xc.
        this.tm = Tm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        switch (sourceId) {
            // With no view model set, each of the three clicks is ignored.
            case 1: {
                ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLeftAction();
                }
                break;
            }
            case 2: {
                ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSave();
                }
                break;
            }
            // The template action is chosen by isEditTemplate at click time, not by the label set
            // at the last bind.
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelIsEditTemplate = false;
                ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsEditTemplate = viewModel.isEditTemplate();
                    if (viewModelIsEditTemplate) {
                        viewModel.onClickEditTemplate();
                    } else {
                        viewModel.onClickCreateTemplate();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock; changes arriving during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel viewModel = this.viewModel;
        ThemeManager tm = this.tm;
        ThemeColors tmColors = null;
        int tmColorAccent = 0;
        int templateButtonVisibility;
        String templateButtonText;
        String leftActionText;

        if ((dirtyFlags & 0xbL) != 0) {
            // isTemplate and isEditTemplate are plain getters, so the template button updates only
            // when setViewModel or invalidateAll runs. Example: isTemplate true and isEditTemplate
            // false gives a VISIBLE button with the create_template text. A null view model gives
            // GONE with the same text.
            if ((dirtyFlags & 0xaL) != 0) {
                boolean viewModelIsTemplate;
                boolean viewModelIsEditTemplate;
                if (viewModel != null) {
                    viewModelIsTemplate = viewModel.isTemplate();
                    viewModelIsEditTemplate = viewModel.isEditTemplate();
                } else {
                    viewModelIsTemplate = false;
                    viewModelIsEditTemplate = false;
                }
                if (viewModelIsTemplate) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                if (viewModelIsEditTemplate) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                templateButtonVisibility = viewModelIsTemplate ? View.VISIBLE : View.GONE;
                Resources restButton;
                int templateTextId;
                if (viewModelIsEditTemplate) {
                    restButton = this.firstButton.getResources();
                    templateTextId = R.string.edit_template;
                } else {
                    restButton = this.firstButton.getResources();
                    templateTextId = R.string.create_template;
                }
                templateButtonText = restButton.getString(templateTextId);
            } else {
                templateButtonText = null;
                templateButtonVisibility = 0;
            }
            // The LiveData is re-registered in slot 0 on each pass under 0xb, so a new view
            // model's LiveData replaces the old one. A null view model registers nothing and
            // clears the text.
            LiveData<java.lang.String> leftActionText1 = null;
            if (viewModel != null) {
                leftActionText1 = viewModel.getLeftActionText();
            }
            updateLiveDataRegistration(0, leftActionText1);
            leftActionText = leftActionText1 != null ? leftActionText1.getValue() : null;
        } else {
            leftActionText = null;
            templateButtonText = null;
            templateButtonVisibility = 0;
        }
        // With no tm or no colours the accent stays 0, and that 0 is still applied as the tint.
        if ((dirtyFlags & 0xcL) != 0) {
            if (tm != null) {
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                tmColorAccent = tmColors.getAccentColor();
            }
        }
        // 0x8 comes only from invalidateAll, so the listeners are set once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(this.templateClickListener);
            this.secondButton.setOnClickListener(this.saveClickListener);
            this.thirdButton.setOnClickListener(this.leftClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapters.setText(this.firstButton, templateButtonText);
            this.firstButton.setVisibility(templateButtonVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the first and third buttons get the accent tint; this binding never touches the
            // second button's tint.
            ViewBindingAdapters.bindButtonTintColor(this.firstButton, tmColorAccent);
            ViewBindingAdapters.bindButtonTintColor(this.thirdButton, tmColorAccent);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapters.setText(this.thirdButton, leftActionText);
        }
    }
}
