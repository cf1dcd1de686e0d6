/*
 * Binds the add-cards screen to a view model and a theme manager; its layout includes a notice
 * layout bound as cardsPanel. The view model's list is observed, so the save button is enabled
 * only while the list has entries. The theme manager supplies colors, a shadow color, button tints
 * and a light or dark add-action background, and is also passed down to cardsPanel. Setters and
 * observed changes raise bits in mDirtyFlags; executeBindings copies and clears them, updates the
 * views whose masks match, and binds cardsPanel last. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to cardsPanel, so the two act as one binding.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import app.res.BindingIds;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentRaltaTiaAddCardsBinding extends MelsaTraAddCardsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots; the notice layout is included inside the view at slot 2, and its binding is
        // placed at slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"layout_corp_cards_add_new_notice"},
            new int[] {13},
            new int[] { ua.renlalix.cb.R.layout.layout_corp_cards_add_new_notice});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 18 are views that have ids but no binding expression.
        sViewsWithIds.put(ua.renlalix.cb.R.id.scrollView, 14);
        sViewsWithIds.put(ua.renlalix.cb.R.id.recyclerView, 15);
        sViewsWithIds.put(ua.renlalix.cb.R.id.space, 16);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressLayout, 17);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 18);
    }
    /**
     * Bound views that the base class does not expose are held privately and named by their slot.
     */
    private final ua.renlalix.cb.core.android.views.CircularProgressBar mboundView10;
    private final android.widget.LinearLayout mboundView2;
    private final ua.renlalix.cb.presentation.views.ShadowLayout mboundView3;
    private final android.widget.LinearLayout mboundView5;
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.view.View mboundView8;

    // bit 0: included notice, bit 1: viewModel.list, bit 2: viewModel, bit 3: tm, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentRaltaTiaAddCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 19 covers indices 0 to 18 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRaltaTiaAddCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: local id 0 is the included binding and local id 1 is the view
        // model's list.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[11]
            , (ua.renlalix.cb.databinding.SimpleTextBinding2) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[14]
            , (android.view.View) bindings[16]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        this.cardView.setTag(null);
        this.saveButton.setTag(null);
        this.errorText.setTag(null);
        this.mboundView10 = (ua.renlalix.cb.core.android.views.CircularProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Marks cardsPanel as contained in this binding, so the two are bound together.
        setContainedBinding(this.cardsPanel);
        this.addButton.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies in both masks 0x16 and 0x18. cardsPanel is invalidated as well, so it
            // also rebinds fully.
            mDirtyFlags = 0x10L;
        }
        cardsPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in cardsPanel counts as pending here, even when this binding's own flags
        // are clear.
        if (cardsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.corp_cards.add_cards.MelsaTraAddCardsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included binding, whatever the handler's name suggests; a
                // change there sets bit 0.
                return onChangeProgress((ua.renlalix.cb.databinding.SimpleTextBinding2) object, fieldId);
            case 1 :
                // Local id 1 is the list registered in executeBindings; a change there sets bit 1,
                // which mask 0x16 turns into a new save-button state.
                return onChangeList((androidx.databinding.ObservableList<ua.renlalix.cb.core.entity.AddCardModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(ua.renlalix.cb.databinding.SimpleTextBinding2 Progress, int fieldId) {
        // Bit 0 belongs to neither 0x16 nor 0x18, so a change in cardsPanel leaves this binding's
        // own views as they are; cardsPanel itself is run by executeBindingsOn at the end of every
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableList<ua.renlalix.cb.core.entity.AddCardModel> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both follow one lifecycle.
        cardsPanel.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(ua.renlalix.cb.ui.corp_cards.add_cards.MelsaTraAddCardsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in mask 0x16, so a new view model re-reads its list and registers that
            // list again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(theme.ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            // Bit 3 lies in mask 0x18, so a new tm recolors every themed view and is handed on to
            // cardsPanel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so bits raised by setters or list changes during
        // the bind are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // drawable
        android.graphics.drawable.Drawable drawable = null;
        // tm
        theme.ThemeManager tm = this.tm;
        // viewModel.list.size() > 0
        boolean vmListSize0 = false;
        // viewModel
        ua.renlalix.cb.ui.corp_cards.add_cards.MelsaTraAddCardsViewModel viewModel = this.viewModel;
        // tm.getColors()
        theme.ThemeColors tmColors = null;
        // context of mboundView8
        android.content.Context con = null;
        // drawableId
        int drawableId = 0;
        // isDarkTheme
        boolean isDarkTheme = false;
        // viewModel.list.size()
        int vmListSize = 0;
        // viewModel.list
        androidx.databinding.ObservableList<ua.renlalix.cb.core.entity.AddCardModel> vmList1 = null;
        // tm.isDarkTheme()
        boolean tmIsDarkTheme = false;
        // tm.getColors().getCardBackgroundColor()
        int tmCardBackgroundColor = 0;
        // tm.getColors().getButtonTint()
        android.content.res.ColorStateList tmButtonTint = null;
        // tm.getColors().getStrokeColor()
        int tmStrokeColor = 0;
        // tm.getColors().getShadowColor()
        int tmShadowColor = 0;
        // tm.getColors().getSecondaryTextColor()
        int tmSecondaryTextColor = 0;
        // tm.getColors().getAccentColor()
        int tmAccentColor = 0;
        // tm.getColors().getTextColor()
        int tmTextColor = 0;
        // tm.getColors().getButtonTextColors()
        android.content.res.ColorStateList tmButtonTextColors = null;
        // isDarkTheme ? @drawable/bkg_action_add_dark : @drawable/bkg_action_add_light
        int isDarkThemeBkgActionAddDarkBkgActionAddLight = 0;

        // Example: a list with 3 entries gives size 3 and enables save; a null view model or a
        // null list gives size 0 and disables it.
        if ((dirtyFlags & 0x16L) != 0) {
            // read viewModel.list
            vmList1 = (viewModel != null) ? viewModel.getList() : null;
            // Moves the observer at local id 1 to the current list, so adding or removing entries
            // later reaches onChangeList.
            updateRegistration(1, vmList1);


            // read viewModel.list.size()
            vmListSize = vmList1 != null ? vmList1.size() : 0;


            // read viewModel.list.size() > 0
            vmListSize0 = (vmListSize > 0) ? (true) : (false);
        }
        // Mask 0x18 covers bits 3 and 4. A null tm leaves every color at 0, the dark flag false
        // and the color lists null.
        if ((dirtyFlags & 0x18L) != 0) {

            if (tm != null) {
                // read tm.getColors()
                tmColors = tm.getColors();
                // read tm.isDarkTheme()
                tmIsDarkTheme = tm.isDarkTheme();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(tmIsDarkTheme) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // With null colors the ints stay 0 and the two ColorStateList values stay null,
                // and those nulls are passed on to the save-button adapters.
                if (tmColors != null) {
                    // read tm.getColors().getCardBackgroundColor()
                    tmCardBackgroundColor = tmColors.getCardBackgroundColor();
                    // read tm.getColors().getButtonTint()
                    tmButtonTint = tmColors.getButtonTint();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getStrokeColor()
                    tmStrokeColor = tmColors.getStrokeColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                    // read tm.getColors().getShadowColor()
                    tmShadowColor = tmColors.getShadowColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                    // read tm.getColors().getButtonTextColors()
                    tmButtonTextColors = tmColors.getButtonTextColors();
                }


                // The drawable is resolved with the context of mboundView8, the view that receives
                // it as background.
                con = this.mboundView8.getContext();


                isDarkTheme = tmIsDarkTheme;
                // read isDarkTheme ? @drawable/bkg_action_add_dark : @drawable/bkg_action_add_light
                isDarkThemeBkgActionAddDarkBkgActionAddLight = ((isDarkTheme) ? (ua.renlalix.cb.R.drawable.bkg_action_add_dark) : (ua.renlalix.cb.R.drawable.bkg_action_add_light));


                drawableId = isDarkThemeBkgActionAddDarkBkgActionAddLight;


                // A dark theme picks bkg_action_add_dark; otherwise, including when tm is null,
                // bkg_action_add_light is used.
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(con, drawableId);
        }
        // The enabled state is written only in the list group, so a theme change alone never
        // alters it.
        if ((dirtyFlags & 0x16L) != 0) {

            this.saveButton.setEnabled(vmListSize0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.cardView.setCardBackgroundColor(tmCardBackgroundColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintList(this.saveButton, tmButtonTint);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTextColor(this.saveButton, tmButtonTextColors);
            this.errorText.setTextColor(tmSecondaryTextColor);
            // tm, null included, is handed to cardsPanel every time this group runs.
            this.cardsPanel.setTm(tm);
            this.mboundView7.setTextColor(tmAccentColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.mboundView10, tmAccentColor);
            this.mboundView3.setShadowColor(tmShadowColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, drawable);
            this.addButton.setTextColor(tmAccentColor);
            this.titleView.setTextColor(tmTextColor);
            this.titleView.setTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView5, 0, tmStrokeColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindImageViewTint(this.mboundView6, tmAccentColor);
        }
        // Runs cardsPanel's pending bindings after this binding's own, so values set on it above,
        // such as tm, apply in the same pass.
        executeBindingsOn(cardsPanel);
    }
}
