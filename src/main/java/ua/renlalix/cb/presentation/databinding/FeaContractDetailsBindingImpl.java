/*
 * Binds the contract details screen: a root ConstraintLayout whose four ShadowLayout cards each
 * host an included child binding, plus a title view, refresh layout, error text and submit button.
 * The theme arrives through setTm, which marks bit 0x10 and requests a rebind. executeBindings
 * then reads ThemeColors once, colours this layout's own views, forwards the ThemeManager to the
 * child bindings and finally runs each child's pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all fan out to the four contained bindings, so the parent and its includes
 * are invalidated, waited on and scoped as one.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * The base class fields amountInfo, headerInfo, actionBar and footer hold the four included
 * bindings this class registers and drives.
 */
public class FeaContractDetailsBindingImpl
        extends FeaContractDetailsBinding {

    /**
     * Include table indexed by binding slot; 16 matches the slot count passed to mapBindings, so
     * adding a view means raising both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three id-only views to slots 13 to 15; every other slot is filled from layout tags
     * or the include table.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all bits set so any rebind before the constructor's invalidateAll still treats
     * every expression as dirty.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root and card views are kept privately because the base class has no fields for them;
     * the cards receive the shadow colour in executeBindings.
     */
    private final ConstraintLayout mboundView0;
    private final ShadowLayout mboundView3;
    private final ShadowLayout mboundView4;
    private final ShadowLayout mboundView5;
    private final ShadowLayout mboundView6;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 3 (a ShadowLayout) hosts the included layout whose binding lands in slot 9; the
        // other three includes follow the same pattern into slots 10 to 12.
        sIncludes.setIncludes(3, new String[] {"layout_fea_contract_details_basic"}, new int[] {9}, new int[] {LayoutIds.layout_fea_contract_details_basic});
        sIncludes.setIncludes(4, new String[] {"layout_fea_contract_details_contragent"}, new int[] {10}, new int[] {LayoutIds.layout_fea_contract_details_contragent});
        sIncludes.setIncludes(5, new String[] {"layout_fea_contract_details_amount"}, new int[] {11}, new int[] {LayoutIds.layout_fea_contract_details_amount});
        sIncludes.setIncludes(6, new String[] {"layout_fea_contract_details_status"}, new int[] {12}, new int[] {LayoutIds.layout_fea_contract_details_status});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 13 to 15 so the superclass can expose them
        // as fields.
        sViewsWithIds.put(ViewIds.details_container, 13);
        sViewsWithIds.put(ViewIds.content, 14);
        sViewsWithIds.put(ViewIds.errorLayout, 15);
    }

    public FeaContractDetailsBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        // 16 is the length of the returned array; the private constructor reads slots 0 to 15 from
        // it.
        this(bindingComponent, root,
                ViewDataBinding
                        .mapBindings(bindingComponent, root, 16,
                                sIncludes, sViewsWithIds));
    }

    private FeaContractDetailsBindingImpl(DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per included binding, matching cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4, (TextGuidelineBinding) bindings[11],
                (CreditDealDetailsBinding) bindings[9],
                (LinearLayout) bindings[14],
                (ContragentBinding) bindings[10], (ScrollView) bindings[13],
                (LinearLayout) bindings[15], (TextViewError) bindings[7],
                (GuidelineBindingBase) bindings[12],
                (MaterialButton) bindings[8],
                (SwipeRefreshLayout) bindings[2],
                (TitleView) bindings[1]);
        // Contained bindings must be registered before invalidateAll so their rebinds are driven
        // from this parent.
        this.setContainedBinding(this.amountInfo);
        this.setContainedBinding(this.headerInfo);
        this.setContainedBinding(this.actionBar);
        // Clearing the layout tags marks the views as processed; a tag left set would make
        // mapBindings treat them as unbound.
        this.errorView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ShadowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ShadowLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ShadowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ShadowLayout) bindings[6];
        this.mboundView6.setTag(null);
        // footer is registered later than the other includes, but still before invalidateAll,
        // which is the order that matters.
        this.setContainedBinding(this.footer);
        this.submitButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        // setRootTag attaches this binding to the root view so a later lookup on that view can
        // return it.
        this.setRootTag(root);
        // Forces a full first bind once every field is assigned; calling it earlier would reach
        // null views.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the "everything" flag; it is checked together with the theme bit 0x10
            // through mask 0x30.
            mDirtyFlags = 32;
        }
        // Children are invalidated too so the first pass binds the included layouts, not only this
        // one.
        headerInfo.invalidateAll();
        // Each child's invalidateAll marks its own flags. The children's bindings then run from
        // this class's executeBindings through executeBindingsOn.
        actionBar.invalidateAll();
        amountInfo.invalidateAll();
        footer.invalidateAll();
        // requestRebind comes after the children are marked, so the scheduled pass finds all of
        // them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read is locked because setters may mark bits from another thread while binding
        // runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here, so callers waiting on this parent also
        // wait for the includes.
        if (headerInfo.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (amountInfo.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding and all four includes have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value passed with the theme id that is not a ThemeManager fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // Only the theme variable is known here; any other id returns false so the caller can
        // report an unknown variable.
        if (BindingIds.theme == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        // The theme is stored in the base class's theme field before the dirty bit is set, so a
        // pass that sees bit 0x10 reads the new value.
        this.theme = Tm;
        synchronized (this) {
            // Bit 0x10 marks the theme as changed; executeBindings picks it up through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.theme);
        // notifyPropertyChanged lets observers of this binding see the theme change; requestRebind
        // then schedules the pass that applies it.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes share the parent's lifecycle owner so any LiveData they observe stops with it.
        headerInfo.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        amountInfo.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to status, basic, amount and contragent; ids outside that
        // range are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((GuidelineBindingBase) object, fieldId);
            case 1:
                return onChangeBasic((CreditDealDetailsBinding) object,
                        fieldId);
            case 2:
                return onChangeAmount((TextGuidelineBinding) object, fieldId);
            case 3:
                return onChangeContragent((ContragentBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler records a bit only for BindingIds._all and returns true to report the
     * change as handled. The four handlers differ only in the bit: status 0x1, basic 0x2, amount
     * 0x4 and contragent 0x8.
     */
    private boolean onChangeStatus(GuidelineBindingBase Status, int fieldId) {
        // Only a whole-object change sets the bit; changes to single properties are left to the
        // child binding.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                // Dirty bits 0x1 to 0x8 are recorded for the includes but no mask in
                // executeBindings reads them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBasic(CreditDealDetailsBinding Basic, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(TextGuidelineBinding Amount, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContragent(ContragentBinding Contragent,
                                       int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock so a change that arrives during binding
            // starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tm is read once, outside the lock. A setTm racing with this pass sets 0x10 again and
        // schedules another pass.
        ThemeManager Tm = this.theme;
        // This local holds the ThemeColors object returned by getColors. Each int below holds one
        // colour read from it and defaults to 0.
        ThemeColors Tm_androidGraphicsColorValueOfCardBackground = null;
        int Tm_androidGraphicsColorValueOfShadowColorInt3 = 0;
        int Tm_androidGraphicsColorValueOfAccentInt2 = 0;
        int Tm_androidGraphicsColorValueOfProgressBackgroundInt = 0;
        int Tm_androidGraphicsColorValueOfSecondaryTextColorInt3 = 0;
        int Tm_androidGraphicsColorValueOfTextColorInt2 = 0;

        // Mask 0x30 admits only the theme bit 0x10 and the full-rebind bit 0x20. For example,
        // flags of 0x14 after a theme change and an amount change give 0x14 & 0x30 = 0x10, so the
        // colours are read.
        if ((dirtyFlags & 0x30L) != 0) {

            // A null theme leaves every color at 0, which the views then receive as transparent.
            if (Tm != null) {
                // read Tm.colors
                Tm_androidGraphicsColorValueOfCardBackground = Tm.getColors();
            }


            if (Tm_androidGraphicsColorValueOfCardBackground != null) {
                // read Tm.colors.shadowColor
                Tm_androidGraphicsColorValueOfShadowColorInt3 = Tm_androidGraphicsColorValueOfCardBackground.getShadowColor();
                // read Tm.colors.accent
                Tm_androidGraphicsColorValueOfAccentInt2 = Tm_androidGraphicsColorValueOfCardBackground.getAccent();
                // read Tm.colors.progressBackground
                Tm_androidGraphicsColorValueOfProgressBackgroundInt = Tm_androidGraphicsColorValueOfCardBackground.getProgressBackground();
                // read Tm.colors.secondaryTextColor
                Tm_androidGraphicsColorValueOfSecondaryTextColorInt3 = Tm_androidGraphicsColorValueOfCardBackground.getSecondaryTextColor();
                // read Tm.colors.textColor
                Tm_androidGraphicsColorValueOfTextColorInt2 = Tm_androidGraphicsColorValueOfCardBackground.getTextColor();
            }
        }
        // The same mask is checked again because reading the colours and applying them are
        // separate steps with the same condition.
        if ((dirtyFlags & 0x30L) != 0) {

            // The status include gets no theme here; only amount, header, action bar and footer
            // are given Tm.
            this.amountInfo.setTm(Tm);
            this.headerInfo.setTm(Tm);
            this.actionBar.setTm(Tm);
            // The error text uses the secondary text colour and the title view the plain text
            // colour, while the submit button text and the spinner scheme share the accent.
            this.errorView.setTextColor(Tm_androidGraphicsColorValueOfSecondaryTextColorInt3);
            // All four card containers get the same shadow colour, so a theme switch recolours
            // every card in one pass.
            this.mboundView3.setShadowColor(Tm_androidGraphicsColorValueOfShadowColorInt3);
            this.mboundView4.setShadowColor(Tm_androidGraphicsColorValueOfShadowColorInt3);
            this.mboundView5.setShadowColor(Tm_androidGraphicsColorValueOfShadowColorInt3);
            this.mboundView6.setShadowColor(Tm_androidGraphicsColorValueOfShadowColorInt3);
            this.footer.setTm(Tm);
            this.submitButton.setTextColor(Tm_androidGraphicsColorValueOfAccentInt2);
            // The progress background is set before the accent scheme so both colors reach the
            // refresh spinner in the same pass.
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, Tm_androidGraphicsColorValueOfProgressBackgroundInt);
            SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, Tm_androidGraphicsColorValueOfAccentInt2);
            this.titleView.setTextColor(Tm_androidGraphicsColorValueOfTextColorInt2);
        }
        // Child bindings run last so they see the theme just pushed into them.
        ViewDataBinding.executeBindingsOn(headerInfo);
        ViewDataBinding.executeBindingsOn(actionBar);
        ViewDataBinding.executeBindingsOn(amountInfo);
        // executeBindingsOn runs only a child's pending work. A child with nothing pending returns
        // without binding, so calling all four on every pass is cheap.
        ViewDataBinding.executeBindingsOn(footer);
    }
}
