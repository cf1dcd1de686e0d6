/*
 * Keeps the card screen's views in step with a CorporateCardNotBlockViewModel and a ThemeManager.
 * The setters and the observer callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the progress
 * LiveData and the contactPhone ObservableString, and pushes colors, text and visibility into the
 * views. Text typed into cardNumberInput flows back through androidTextAttrChanged into
 * contactPhone, and the next pass rewrites the field only if its text differs. The constructor
 * ends with invalidateAll, so the first pass binds everything and installs the text watcher.
 */
package ua.renlalix.cb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.res.BindingIds;
import app.ui.resources.AppCompatResources;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.not_block_card.CorporateCardNotBlockViewModel;

/**
 * Binds the corporate card screen: progress visibility, the two-way contact phone field and theme
 * colors.
 */
public class CorporateCardNotBlockBindingImpl extends CorporateCardNotBlockBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 17 to 20 in the bindings
     * array; the other slots are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.textInputLayoutContactPhone, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.space, 20);
    }
    // views
    private final LinearLayout statusContainer;
    /**
     * These views are not exposed by the base class; after the constructor they are read only in
     * executeBindings, which colors them or sets their visibility.
     */
    private final AppCompatImageView logo;
    private final TextView statusText;
    private final View actionView;
    private final RelativeLayout progressContainer;
    private final CircularProgressBar progressBar;
    private final TextView amountText;
    private final LinearLayout infoContainer;
    private final TextView infoText;
    private final ShadowLayout shadowContainer2;
    // dirty flag bits: 0x1 progress, 0x2 contact phone, 0x4 view model, 0x8 theme, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // writes the edited phone back into the view model
    private InverseBindingListener androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. If the view model or its contactPhone is null, the
            // edit is dropped and nothing in the model changes.
            String viewModelContactPhoneGet = TextBindingAdapters.getTextString(cardNumberInput);
            CorporateCardNotBlockViewModel viewModel = corporateCardNotBlockViewModel;
            if (viewModel != null) {
                ObservableString viewModelContactPhone = viewModel.getContactPhone();
                if (viewModelContactPhone != null) {
                    viewModelContactPhone.set(viewModelContactPhoneGet);
                }
            }
        }
    };

    public CorporateCardNotBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots, 0 to 20; id-only views take 17 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CorporateCardNotBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the progress LiveData and slot 1 the contactPhone
        // observable.
        super(bindingComponent, root, 2
            , (CardView) bindings[9]
            , (MaterialButton) bindings[14]
            , (ShadowLayout) bindings[4]
            , (TextInputEditText) bindings[7]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[17]
            , (View) bindings[20]
            , (CustomTextInputLayout) bindings[18]
            , (TitleView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view in the layout.
        this.cardContainer.setTag(null);
        this.confirmButton.setTag(null);
        this.shadowContainer.setTag(null);
        this.cardNumberInput.setTag(null);
        this.formContainer.setTag(null);
        this.statusContainer = (LinearLayout) bindings[10];
        this.statusContainer.setTag(null);
        this.logo = (AppCompatImageView) bindings[11];
        this.logo.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);
        this.actionView = (View) bindings[13];
        this.actionView.setTag(null);
        this.progressContainer = (RelativeLayout) bindings[15];
        this.progressContainer.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.infoContainer = (LinearLayout) bindings[5];
        this.infoContainer.setTag(null);
        this.infoText = (TextView) bindings[6];
        this.infoText.setTag(null);
        this.shadowContainer2 = (ShadowLayout) bindings[8];
        this.shadowContainer2.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        // setRootTag stores this binding on root, so a later bind on the same view finds this
        // instance instead of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for a full rebind; each dirty-bit test below includes it.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 bit left by invalidateAll until
            // the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 goes to the view model setter and BindingIds.tm goes to the theme setter.
        // Any other id returns false and changes nothing. A matched id given an object of the
        // wrong type throws ClassCastException at the cast.
        if (28 == variableId) {
            setCorporateCardNotBlockViewModel((CorporateCardNotBlockViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCorporateCardNotBlockViewModel(CorporateCardNotBlockViewModel corporateCardNotBlockViewModel) {
        // A new view model sets 0x4, which recomputes both the progress and the phone branches.
        this.corporateCardNotBlockViewModel = corporateCardNotBlockViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells property callbacks registered on this binding that the
        // variable changed; the views themselves are updated through requestRebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager tm) {
        // Only 0x8 is set, so a theme change recolors the views without reading the view model
        // again.
        this.tm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots used in executeBindings: 0 progress, 1
        // phone.
        switch (localFieldId) {
            case 0 :
                // These casts hold because executeBindings registers slot 0 only with a LiveData
                // and slot 1 only with an ObservableString.
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeContactPhone((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgress(LiveData<Boolean> vmProgress, int fieldId) {
        // fieldId 0 is the whole-object change; other ids are ignored and return false so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactPhone(ObservableString contactPhone, int fieldId) {
        // As with progress, only fieldId 0 sets 0x2. 0x2 is in the 0x16 mask but not the 0x15
        // mask, so a phone edit refreshes only the field text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model and theme are copied into locals once, so every branch below works on the
        // same objects.
        CorporateCardNotBlockViewModel corporateCardNotBlockViewModel = this.corporateCardNotBlockViewModel;
        ThemeManager tm = this.tm;
        // These defaults apply when a branch is skipped. Each value is written to its views only
        // under the same mask that computes it, so a skipped default never overwrites a live
        // value.
        int progressVisibility = 0;
        String contactPhoneGet = null;
        int fieldBackgroundColor = 0;

        // 0x17 combines progress 0x1, phone 0x2, view model 0x4 and full 0x10: every input that
        // reads the view model.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is progress, view model or full; a phone-only change skips this branch.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<Boolean> vmProgress = null;
                if (corporateCardNotBlockViewModel != null) {
                    vmProgress = corporateCardNotBlockViewModel.getProgress();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or removes it
                // when the value is null.
                updateLiveDataRegistration(0, vmProgress);
                // A null LiveData or a null value unboxes to false, which hides the progress
                // container.
                boolean vmProgressValue = ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    // Bits 0x80 and 0x100 record the branch taken; no later check reads them.
                    dirtyFlags |= vmProgressValue ? 0x100L : 0x80L;
                }
                // Example: a LiveData holding true gives VISIBLE. A null view model, a null
                // LiveData or a null value gives GONE.
                progressVisibility = vmProgressValue ? View.VISIBLE : View.GONE;
            }
            // 0x16 is phone, view model or full, so typing into the field refreshes only the text.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableString contactPhone = null;
                if (corporateCardNotBlockViewModel != null) {
                    contactPhone = corporateCardNotBlockViewModel.getContactPhone();
                }
                // Slot 1 now follows the current contactPhone. Passing null drops the previous
                // registration, so a replaced view model's field no longer triggers rebinds.
                updateRegistration(1, contactPhone);
                if (contactPhone != null) {
                    // If contactPhone is null, contactPhoneGet stays null, and that null is still
                    // handed to setTextIfChanged below.
                    contactPhoneGet = contactPhone.get();
                }
            }
        }

        // With no ThemeManager, or one whose colors are null, every color applied below is 0,
        // while the action view still gets the light drawable.
        Drawable actionBackground = null;
        int cardBackgroundColor = 0;
        int tertiaryTextColor = 0;
        int accentColor = 0;
        int strokeColor = 0;
        int primaryTextColor = 0;
        int shadowColor = 0;
        // 0x18 is theme 0x8 or full 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            ThemeColors tmColors = null;
            boolean tmIsDark = false;
            if (tm != null) {
                tmColors = tm.getColors();
                tmIsDark = tm.isDark();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Bits 0x20 and 0x40 record the dark or light branch; no later check reads them.
                dirtyFlags |= tmIsDark ? 0x40L : 0x20L;
            }
            if (tmColors != null) {
                cardBackgroundColor = tmColors.getCardBackgroundColor();
                accentColor = tmColors.getAccentColor();
                strokeColor = tmColors.getStrokeColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                fieldBackgroundColor = tmColors.getFieldBackgroundColor();
                tertiaryTextColor = tmColors.getTertiaryTextColor();
            }
            // Without a theme tmIsDark stays false, so the light drawable is loaded.
            actionBackground = AppCompatResources.getDrawable(actionView.getContext(),
                    tmIsDark ? R.drawable.bkg_action_add_dark : R.drawable.bkg_action_add_light);
        }
        // All theme-driven views are written together whenever 0x8 or 0x10 is set. Example: setTm
        // alone gives dirtyFlags 0x8, so this block runs and the phone and progress blocks are
        // skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.cardContainer.setCardBackgroundColor(cardBackgroundColor);
            ViewBindingAdapters.setBackgroundTintColor(this.confirmButton, accentColor);
            this.shadowContainer.setShadowColor(shadowColor);
            this.cardNumberInput.setTextColor(primaryTextColor);
            // A stroke color of 0 draws the form background without a visible border; the status
            // container likewise gets fill 0.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.formContainer, fieldBackgroundColor, 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.statusContainer, 0, strokeColor);
            ViewBindingAdapters.bindImageViewTint(this.logo, accentColor);
            this.statusText.setTextColor(accentColor);
            ViewAdapters.setBackground(this.actionView, actionBackground);
            ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            this.amountText.setTextColor(tertiaryTextColor);
            // infoContainer takes the card background as its fill and the stroke color as its
            // border, unlike formContainer, which gets fill only, and statusContainer, which gets
            // border only.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.infoContainer, cardBackgroundColor, strokeColor);
            this.infoText.setTextColor(tertiaryTextColor);
            this.shadowContainer2.setShadowColor(shadowColor);
            this.titleView.setTextColor(primaryTextColor);
            this.titleView.setTint(ColorUtils.toColorStateList(accentColor));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Writes only when the text differs, so the cursor does not jump and the inverse
            // listener does not loop.
            adapters.ViewBindingAdapters.setTextIfChanged(this.cardNumberInput, contactPhoneGet);
        }
        // The watcher is attached only on a full rebind, so one listener is installed rather than
        // one per pass.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindingAdapters.setTextWatcher(this.cardNumberInput, null, null, null, androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The progress container's visibility changes only under 0x15, so phone or theme
            // changes leave it as it is.
            this.progressContainer.setVisibility(progressVisibility);
        }
    }
}
