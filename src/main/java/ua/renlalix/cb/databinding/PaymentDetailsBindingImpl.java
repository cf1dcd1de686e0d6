/*
 * Binds the payment-details layout, which has two included sub-bindings and a view stub, to a top
 * view model, a bottom view model and a ThemeManager. Setters set bits in mDirtyFlags and request
 * a rebind. executeBindings copies the mask, formats the title from the document number, applies
 * theme colors to its own views, forwards the theme and view models to the included bindings, and
 * then runs those bindings and any inflated stub binding in the same pass. Invalidation, pending
 * checks and the lifecycle owner are passed down to both included bindings, and all ten click
 * listeners go through one callback that calls an action on the top view model.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import app.binding.rates.ClickListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;

/**
 * Dirty bits are 0x1 and 0x2 for changes reported by the two included bindings, 0x4 for the top
 * view model, 0x8 for the theme manager, 0x10 for the bottom view model and 0x20 for full
 * invalidation.
 */
public class PaymentDetailsBindingImpl extends PaymentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 bound slots. Index 3 includes layout_details_top at slot 24, and index 5 includes
        // layout_details_bottom at slot 25. Those slots are cast to DetailsTopBinding2 and
        // DetailsBottomBinding below.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Each setIncludes call takes the parent view's index, the include's layout name, the slot
        // it fills in the bindings array and the layout resource.
        sIncludes.setIncludes(3, new String[]{"layout_details_top"},
            new int[]{24}, new int[]{ua.renlalix.cb.R.layout.layout_details_top});
        sIncludes.setIncludes(5, new String[]{"layout_details_bottom"},
            new int[]{25}, new int[]{ua.renlalix.cb.R.layout.layout_details_bottom});
        // Views reached only by id fill slot 4 and slots 26 to 43. Slot 4 is the ViewStub that the
        // constructor wraps in a ViewStubProxy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.additionalStub, 4);
        sViewsWithIds.put(ua.renlalix.cb.R.id.title_view, 26);
        sViewsWithIds.put(ua.renlalix.cb.R.id.home_button, 27);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ext_button, 28);
        sViewsWithIds.put(ua.renlalix.cb.R.id.payment_content_layout, 29);
        sViewsWithIds.put(ua.renlalix.cb.R.id.history_button, 30);
        sViewsWithIds.put(ua.renlalix.cb.R.id.history_sv, 31);
        sViewsWithIds.put(ua.renlalix.cb.R.id.history_rv, 32);
        sViewsWithIds.put(ua.renlalix.cb.R.id.comments_button, 33);
        sViewsWithIds.put(ua.renlalix.cb.R.id.comments_sv, 34);
        sViewsWithIds.put(ua.renlalix.cb.R.id.comments_rv, 35);
        sViewsWithIds.put(ua.renlalix.cb.R.id.space, 36);
        sViewsWithIds.put(ua.renlalix.cb.R.id.buttons_layout, 37);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progress_layout, 38);
        sViewsWithIds.put(ua.renlalix.cb.R.id.invoiceButton, 39);
        sViewsWithIds.put(ua.renlalix.cb.R.id.archiveButton, 40);
        sViewsWithIds.put(ua.renlalix.cb.R.id.moreButton, 41);
        sViewsWithIds.put(ua.renlalix.cb.R.id.backButton, 42);
        sViewsWithIds.put(ua.renlalix.cb.R.id.historyLayout, 43);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have no field in the base class and are kept here only so executeBindings can
     * set their backgrounds and text colors.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    private final android.widget.TextView mboundView12;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    private final android.widget.TextView mboundView8;
    // listeners
    private final View.OnClickListener mEditListener;
    private final View.OnClickListener mSendToSignListener;
    private final View.OnClickListener mCancelListener;
    private final View.OnClickListener mSendListener;
    private final View.OnClickListener mSignListener;
    private final View.OnClickListener mInvoiceListener;
    private final View.OnClickListener mRemoveListener;
    private final View.OnClickListener mArchiveListener;
    private final View.OnClickListener mCopyListener;
    private final View.OnClickListener mRetryListener;

    public PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 44 covers slots 0 to 43, the highest being the one given for historyLayout in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: local ids 0 and 1, which onFieldChange maps to
        // the two included bindings.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[4])
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (ua.renlalix.cb.databinding.DetailsBottomBinding) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[38]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.view.View) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (ua.renlalix.cb.databinding.DetailsTopBinding2) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers this binding as the stub's parent, so the binding created when the stub
        // inflates is tied to this one.
        this.rootContainer.setContainingBinding(this);
        this.topActionButton.setTag(null);
        // Links header to this binding as its parent; footer is linked the same way further down.
        setContainedBinding(this.header);
        this.summaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.summaryShadow.setTag(null);
        this.payButton.setTag(null);
        this.payShadow.setTag(null);
        this.repeatButton.setTag(null);
        this.infoIcon.setTag(null);
        this.infoShadow.setTag(null);
        this.infoActionButton.setTag(null);
        this.loaderShadow.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.bottomScroll.setTag(null);
        this.menuButtonOne.setTag(null);
        this.menuButtonTwo.setTag(null);
        this.menuButtonThree.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        // listeners
        mEditListener = new ClickListener(this, 7);
        mSendToSignListener = new ClickListener(this, 2);
        mCancelListener = new ClickListener(this, 8);
        mSendListener = new ClickListener(this, 3);
        mSignListener = new ClickListener(this, 1);
        mInvoiceListener = new ClickListener(this, 9);
        mRemoveListener = new ClickListener(this, 4);
        mArchiveListener = new ClickListener(this, 10);
        mCopyListener = new ClickListener(this, 6);
        mRetryListener = new ClickListener(this, 5);
        // The first pass therefore runs with only 0x20, which every mask tested in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops older bits because 0x20 alone reaches every block. Both
                // included bindings are invalidated as well, so their own passes are complete.
                mDirtyFlags = 0x20L;
        }
        footer.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has any. The stub's
        // binding is not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The literal ids 25 and 4 are the same values that setTopViewModel and setBottomViewModel
        // pass to notifyPropertyChanged, so they must stay in step.
        if (25 == variableId) {
            setTopViewModel((DetailsTopViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (4 == variableId) {
            setBottomViewModel((DetailsBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopViewModel(DetailsTopViewModel TopViewModel) {
        // Flags 0x4, which recomputes the title and hands the new view model to footer.
        this.mTopViewModel = TopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTm(ThemeManager Tm) {
        // Flags 0x8, which reapplies colors here and passes the manager to header, footer and the
        // stub binding if it is inflated.
        this.mToolbarManager = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setBottomViewModel(DetailsBottomViewModel BottomViewModel) {
        // Flags 0x10. Of the views bound here, only header receives this view model.
        this.mBottomViewModel = BottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the DetailsTopBinding2 and 1 is the DetailsBottomBinding. No block in
        // executeBindings tests 0x1 or 0x2, so such a change only leads to a pass that reruns the
        // included bindings at the end.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBinding((ua.renlalix.cb.databinding.DetailsTopBinding2) object, fieldId);
            case 1 :
                return onChangeBottomBinding((ua.renlalix.cb.databinding.DetailsBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBinding(ua.renlalix.cb.databinding.DetailsTopBinding2 TopBinding, int fieldId) {
        // Only fieldId 0 marks the bit. Other ids return false, so no rebind is scheduled for
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBinding(ua.renlalix.cb.databinding.DetailsBottomBinding BottomBinding, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes made during the pass set
            // new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentTitle = null;
        java.lang.String topViewModelGetDocumentNumber = null;
        DetailsTopViewModel topViewModel = mTopViewModel;
        ThemeColors tmColors = null;
        ThemeManager tm = mToolbarManager;
        DetailsBottomViewModel bottomViewModel = mBottomViewModel;

        // Runs on 0x4 or 0x20. With a null top view model the format argument is null, and the
        // title is still formatted and set.
        if ((dirtyFlags & 0x24L) != 0) {



                if (topViewModel != null) {
                    // read topViewModel.documentNumber
                    topViewModelGetDocumentNumber = topViewModel.getDocumentNumber();
                }


                // read @string/payment_format formatted with topViewModel.documentNumber
                paymentTitle = this.titleText.getResources().getString(ua.renlalix.cb.R.string.payment_format, topViewModelGetDocumentNumber);
        }
        int cardBackgroundColor = 0;
        int iconTintColor = 0;
        int sheetBackgroundColor = 0;
        int primaryColor = 0;
        int cardStrokeColor = 0;
        int shadowColor = 0;
        int titleTextColor = 0;
        int secondaryTextColor = 0;
        // Runs on 0x8 or 0x20. A null manager or null colors leaves every color at 0, and those
        // zeros are still applied.
        if ((dirtyFlags & 0x28L) != 0) {



                if (tm != null) {
                    // read tm.colors
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    cardBackgroundColor = tmColors.getCardBackgroundColor();
                    iconTintColor = tmColors.getIconTintColor();
                    sheetBackgroundColor = tmColors.getSheetBackgroundColor();
                    primaryColor = tmColors.getPrimaryColor();
                    cardStrokeColor = tmColors.getCardStrokeColor();
                    shadowColor = tmColors.getShadowColor();
                    titleTextColor = tmColors.getTitleTextColor();
                    secondaryTextColor = tmColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The stub binding's concrete type is not fixed here, so the theme is passed through
            // setVariable by id. A stub that has not been inflated yet is skipped on this pass.
            if (this.rootContainer.isInflated()) {
                this.rootContainer.getBinding().setVariable(BindingIds.tm, tm);
            }
            this.header.setTm(tm);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.logoImage, iconTintColor);
            this.summaryShadow.setShadowColor(shadowColor);
            this.payShadow.setShadowColor(shadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.infoIcon, iconTintColor);
            this.infoShadow.setShadowColor(shadowColor);
            // The root view's background is a drawable made from the primary color. The two card
            // containers share the card background and stroke colors.
            adapters.ViewAdapters.setBackground(this.mboundView0, bindingadapters.ColorUtils.toDrawable(primaryColor));
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView11, cardBackgroundColor, cardStrokeColor);
            this.mboundView12.setTextColor(secondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView7, cardBackgroundColor, cardStrokeColor);
            this.mboundView8.setTextColor(secondaryTextColor);
            this.loaderShadow.setShadowColor(shadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.bottomScroll, sheetBackgroundColor);
            this.titleText.setTextColor(titleTextColor);
            this.footer.setTm(tm);
        }
        // Listeners are attached only on full invalidation. Example: tapping confirmButton fires
        // mRetryListener with source id 5, which reaches onClickRetry.
        if ((dirtyFlags & 0x20L) != 0) {
            this.topActionButton.setOnClickListener(mArchiveListener);
            this.summaryButton.setOnClickListener(mCancelListener);
            this.payButton.setOnClickListener(mCopyListener);
            this.repeatButton.setOnClickListener(mEditListener);
            this.infoActionButton.setOnClickListener(mInvoiceListener);
            this.cancelButton.setOnClickListener(mRemoveListener);
            this.confirmButton.setOnClickListener(mRetryListener);
            this.menuButtonOne.setOnClickListener(mSendListener);
            this.menuButtonTwo.setOnClickListener(mSendToSignListener);
            this.menuButtonThree.setOnClickListener(mSignListener);
        }
        // Runs on 0x10 or 0x20, and header gets the bottom view model even when it is null.
        if ((dirtyFlags & 0x30L) != 0) {

                this.header.setBottomViewModel(bottomViewModel);
        }
        // footer gets the top view model on the same bits that recompute the title.
        if ((dirtyFlags & 0x24L) != 0) {
            adapters.TextBindingAdapters.setText(this.titleText, paymentTitle);
            this.footer.setViewModel(topViewModel);
        }
        // The included bindings run after their variables are set above, so they see this pass's
        // values. The stub binding runs only once it exists.
        executeBindingsOn(footer);
        executeBindingsOn(header);
        if (this.rootContainer.getBinding() != null) {
            executeBindingsOn(this.rootContainer.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mTopViewModel to a local and calls its action only when it is non-null.
        // Unknown ids fall to default and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 1 is wired to menuButtonThree.
                    topViewModel.onClickSign();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 2 is wired to menuButtonTwo.
                    topViewModel.onClickSendToSign();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 3 is wired to menuButtonOne.
                    topViewModel.onClickSend();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 4 is wired to cancelButton.
                    topViewModel.onClickRemove();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 5 is wired to confirmButton.
                    topViewModel.onClickRetry();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 6 is wired to payButton.
                    topViewModel.onClickCopy();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 7 is wired to repeatButton.
                    topViewModel.onClickEdit();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 8 is wired to summaryButton.
                    topViewModel.onClickCancel();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 9 is wired to infoActionButton.
                    topViewModel.onClickInvoice();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // topViewModel
                DetailsTopViewModel topViewModel = mTopViewModel;
                // topViewModel != null
                boolean topViewModelJavaLangObjectNull = false;



                topViewModelJavaLangObjectNull = (topViewModel) != (null);
                if (topViewModelJavaLangObjectNull) {




                    // Source 10 is wired to topActionButton.
                    topViewModel.onClickArchive();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
