/*
 * Binds a card reissue form: a CorporateCardReissueViewModel supplies the new card number as an
 * ObservableString and a progress flag as a LiveData<Boolean>, and a ThemeManager supplies the
 * colors. Setters and change callbacks set bits in mDirtyFlags (1 card number, 2 progress, 4 view
 * model, 8 theme, 16 full refresh) and request a rebind. executeBindings clears the bits under the
 * lock and redoes only the groups whose bits are set. Text typed into reasonInput goes back
 * through cardNumberListener into the same ObservableString, which sets bit 1 so the next pass
 * sends it to setTextIfChanged.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.reissue_card.CorporateCardReissueViewModel;

public class CorporateCardReissueBinding extends FragmentCorporateCardReissueBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 20 to 22 are views without binding expressions, found by id; slots 0 to 19 are the
     * views that the constructor casts for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.textInputLayoutNewCard, 21);
        sViewsWithIds.put(R.id.space, 22);
    }

    /**
     * Views held here because the parent binding has no field for them; all of them are themed in
     * executeBindings, and progressLayout also follows the progress flag.
     */
    private final LinearLayout frontInfoLayout;
    private final TextView frontInfoText;
    private final LinearLayout backInfoLayout;
    private final TextView backInfoText;
    private final RelativeLayout progressLayout;
    private final CircularProgressBar progressBar;
    private final LinearLayout noticeLayout;
    private final TextView noticeText;
    private final TextView noticeTitle;
    private final TextView noticeHint;
    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets it to 16.
     */
    private long mDirtyFlags = -1L;

    public CorporateCardReissueBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the view array, covering slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the card number observable. Only fieldId 0
     * sets bit 1; any other id returns false and causes no rebind.
     */
    private boolean onChangeNewCardNumber(ObservableString newCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1, the progress LiveData, which sets bit 2.
     */
    private boolean onChangeVmProgress(LiveData<Boolean> vmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CorporateCardReissueViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both the 0x15 and 0x16 masks, so the card number and the progress flag
            // are both read again from the new model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a change arriving during the pass sets bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNewCardNumberGet = null;
        ObservableString viewModelNewCardNumber = null;
        CorporateCardReissueViewModel viewModel = this.mViewModel;
        int viewModelProgressViewGONEViewVISIBLE = 0;
        Boolean viewModelProgressGet = null;
        LiveData<Boolean> viewModelProgress = null;
        int colorAccentColor = 0;
        int strokeColor = 0;
        int colortextColor = 0;
        int panelColor = 0;
        int shadowColor = 0;
        int secondaryTextColor = 0;
        int colorHintColor = 0;
        ThemeManager tm = this.tm;
        // 0x17 is bits 1, 2, 4 and 16; when only the theme changed (bit 8) the view model is not
        // touched.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is bits 1, 4 and 16: the card number changed, a new model was set, or a full
            // refresh was requested.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelNewCardNumber = viewModel.getNewCardNumber();
                }
                // Registers the current ObservableString as local field 0 so that its changes
                // reach onChangeNewCardNumber; this runs even when the model is null, with a null
                // value.
                updateRegistration(0, viewModelNewCardNumber);
                if (viewModelNewCardNumber != null) {
                    viewModelNewCardNumberGet = viewModelNewCardNumber.get();
                }
            }
            // 0x16 is bits 2, 4 and 16, the triggers for re-reading progress.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                // The LiveData takes local field 1, which matches the case 1 branch of
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.getValue();
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (ViewDataBinding.safeUnbox(viewModelProgressGet)) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns null into false, so a missing model or an unset LiveData hides
                // progressLayout. Example: getValue() returns true, so the layout becomes VISIBLE.
                viewModelProgressViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelProgressGet) ? View.VISIBLE : View.GONE;
            }
        }
        // 0x18 is bit 8 (setTm) or 16 (full refresh); with tm or its colors null, every color
        // below stays 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (tm != null) {
                ThemeColors colors = tm.getColors();
                if (colors != null) {
                    panelColor = colors.getPanelColor();
                    colorAccentColor = colors.getAccentColor();
                    strokeColor = colors.getStrokeColor();
                    colortextColor = colors.getTextColor();
                    shadowColor = colors.getShadowColor();
                    secondaryTextColor = colors.getSecondaryTextColor();
                    colorHintColor = colors.getHintColor();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Theme pass: the accent color drives the button, the drawable tints and the progress
            // bar, and the three info blocks share panel fill and stroke.
            ViewBindingAdapters.bindButtonTintColor(this.submitButton, colorAccentColor);
            this.cardFrontLayout.setShadowColor(shadowColor);
            this.reasonInput.setTextColor(colortextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.frontInfoLayout, panelColor, strokeColor);
            this.frontInfoText.setTextColor(secondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.backInfoLayout, panelColor, strokeColor);
            this.backInfoText.setTextColor(colortextColor);
            ViewBindingAdapters.bindCompoundDrawableTint(this.backInfoText, ColorUtils.toTintList(colorAccentColor));
            ViewBindingAdapters.bindProgressColor(this.progressBar, colorAccentColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.noticeLayout, panelColor, strokeColor);
            this.noticeText.setTextColor(secondaryTextColor);
            this.noticeTitle.setTextColor(colorHintColor);
            this.noticeHint.setTextColor(colorHintColor);
            this.cardBackLayout.setShadowColor(shadowColor);
            this.infoLayout.setShadowColor(shadowColor);
            this.titleView.setTextColor(colortextColor);
            this.titleView.setTint(ColorUtils.toTintList(colorAccentColor));
            this.hintText.setTextColor(colortextColor);
            this.errorText.setTextColor(colortextColor);
            this.footerText.setTextColor(secondaryTextColor);
        }
        // Sends the card number to reasonInput; it is null when the model or its observable is
        // absent.
        if ((dirtyFlags & 0x15L) != 0) {
            adapters.ViewBindingAdapters.setTextIfChanged(this.reasonInput, viewModelNewCardNumberGet);
        }
        // 0x10 only comes from invalidateAll, so the text watcher carrying cardNumberListener is
        // installed on the first pass and on later full refreshes, not on each change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapters.setTextWatcher(this.reasonInput, null, null, null, cardNumberListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Applies the VISIBLE or GONE value computed above from the progress flag.
            this.progressLayout.setVisibility(viewModelProgressViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 16; the 0x15, 0x16 and 0x18 masks all include 16, so every group
            // rebinds.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot; each cast matches the type registered in that slot by
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCardNumber((ObservableString) object, fieldId);
            case 1 :
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // Bit 8 is only in the 0x18 mask, so a theme change repaints colors without re-reading
            // the model.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 28 and 24 are the binding ids of viewModel and tm; other ids fall through and return
            // false.
            case 28 :
                setViewModel((CorporateCardReissueViewModel) variable);
                return true;
            case 24 :
                setTm((ThemeManager) variable);
                return true;
        }
        return false;
    }

    private CorporateCardReissueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches slots 0 and 1, used by updateRegistration and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[17]
                , (ShadowLayout) bindings[2]
                , (TextInputEditText) bindings[12]
                , (ShadowLayout) bindings[9]
                , (ShadowLayout) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (ScrollView) bindings[20]
                , (View) bindings[22]
                , (CustomTextInputLayout) bindings[21]
                , (TitleView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
        );
        this.submitButton.setTag(null);
        this.cardFrontLayout.setTag(null);
        this.reasonInput.setTag(null);
        // Views without a parent field are cast from their slots here and then have their tags
        // cleared like the rest.
        this.frontInfoLayout = (LinearLayout) bindings[10];
        this.frontInfoLayout.setTag(null);
        this.frontInfoText = (TextView) bindings[11];
        this.frontInfoText.setTag(null);
        this.backInfoLayout = (LinearLayout) bindings[14];
        this.backInfoLayout.setTag(null);
        this.backInfoText = (TextView) bindings[15];
        this.backInfoText.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[18];
        this.progressLayout.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[19];
        this.progressBar.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[3];
        this.noticeLayout.setTag(null);
        this.noticeText = (TextView) bindings[4];
        this.noticeText.setTag(null);
        this.noticeTitle = (TextView) bindings[5];
        this.noticeTitle.setTag(null);
        this.noticeHint = (TextView) bindings[7];
        this.noticeHint.setTag(null);
        this.cardBackLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.titleView.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with bit 16, which also installs the text watcher.
        invalidateAll();
    }


    // writes the entered card number back into the view model
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads reasonInput's text and stores it only when both the model and its
            // ObservableString exist, otherwise the text is dropped. Setting the observable
            // triggers onChangeNewCardNumber, so a rebind follows.
            String stringValue = TextBindingAdapters.getText(reasonInput);
            CorporateCardReissueViewModel viewModelNewCardNumberSet = mViewModel;
            if (viewModelNewCardNumberSet != null) {
                ObservableString newCardNumber = viewModelNewCardNumberSet.getNewCardNumber();
                if (newCardNumber != null) {
                    newCardNumber.set(stringValue);
                }
            }
        }
    };
}
