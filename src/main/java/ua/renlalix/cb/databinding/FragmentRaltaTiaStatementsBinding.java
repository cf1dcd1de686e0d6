/*
 * Binds a statements screen's views to theme colors from a ThemeManager. The constructor maps the
 * inflated layout into a 15-slot array, hands most views to the base binding, keeps two extra
 * views itself, and then marks everything dirty. Setters record dirty bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object's lock.
 * When the theme bit or the full-refresh bit is set, it takes each color from tm.getColors() and
 * pushes it onto the views.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.ui.corp_cards.card_dialog.statement.CorporateCardStatementsViewModel;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class FragmentRaltaTiaStatementsBinding
        extends CorporateCardStatementsBinding

{
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView statusText;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the views that mapBindings finds by resource id and puts them in slots 12, 13 and
     * 14 of the 15-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.showDateRange, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.errorLayout, 14);
    }

    /**
     * Bit 0x2 marks a changed tm and 0x4 marks a full refresh. The field starts with all bits set,
     * but the constructor's invalidateAll replaces that with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRaltaTiaStatementsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void setViewModel(@Nullable CorporateCardStatementsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * @param bindings views of the layout, indexed by binding position
     * @param root     the view on which these bindings are applied
     * @see CorporateCardStatementsBinding#setTm(ThemeManager)
     * @see CorporateCardStatementsBinding#setViewModel(CorporateCardStatementsViewModel)
     * @see CorporateCardStatementsBinding#setVariable(int,Object)
     */
    private FragmentRaltaTiaStatementsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange has nothing to handle. Each
        // cast decides which array slot feeds which base-class view, so the casts must agree with
        // the slot numbers the layout assigns.
        super(
                bindingComponent,
                root,
                0,
                (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1],
                (android.widget.LinearLayout) bindings[14],
                (ua.renlalix.cb.presentation.views.TextViewError) bindings[9],
                (android.view.View) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (com.google.android.material.button.MaterialButton) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[8],
                (android.widget.TextView) bindings[4],
                (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );

        // Clears the layout tags that mapBindings used to locate each view.
        this.shadowLayout.setTag(null);
        this.errorView.setTag(null);
        this.divider.setTag(null);
        // container and statusText belong only to this class, so they are read from slots 2 and 3
        // here rather than passed through super.
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyView.setTag(null);
        this.footerText.setTag(null);

        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);

        // Schedules the first full bind, so the views get colors without waiting for a setter;
        // every color is 0 while tm is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment rather than OR, because a full refresh supersedes any pending
            // bits: 0x4 alone already passes the 0x6 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the constructor's initial 0x4, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Ids other than viewModel and tm return false, which tells the caller the variable is not
        // part of this layout. A value of the wrong type fails the cast with a ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CorporateCardStatementsViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // OR keeps any bits already pending. For example, a pending 0x4 becomes 0x6, and both
            // are served by one bind pass.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during the rest of this
            // method sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = this.tm;
        int shadowColor = 0;
        int backgroundColor = 0;
        int strokeColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int dividerColor = 0;
        int headerTextColor = 0;
        int progressBackgroundColor = 0;

        // Both tests use 0x6, the tm bit plus the full-refresh bit. If tm or its colors are null,
        // every color stays 0 and that 0 is applied to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tm != null) {
                // read tm.getColors()
                tmColors = tm.getColors();
            }
            if (tmColors != null) {
                backgroundColor = tmColors.getBackgroundColor();
                progressBackgroundColor = tmColors.getProgressBackgroundColor();
                strokeColor = tmColors.getStrokeColor();
                accentColor = tmColors.getAccentColor();
                primaryTextColor = tmColors.getPrimaryTextColor();
                shadowColor = tmColors.getShadowColor();
                dividerColor = tmColors.getDividerColor();
                secondaryTextColor = tmColors.getSecondaryTextColor();
                headerTextColor = tmColors.getHeaderTextColor();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.shadowLayout.setShadowColor(shadowColor);
            this.errorView.setTextColor(secondaryTextColor);
            // The divider receives its color as a drawable background rather than as a tint.
            ViewAdapters.setBackground(this.divider, ColorUtils.toDrawable(dividerColor));
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.container, backgroundColor, strokeColor);
            this.statusText.setTextColor(headerTextColor);
            this.actionButton.setTextColor(accentColor);
            this.titleText.setTextColor(primaryTextColor);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            this.subtitleText.setTextColor(primaryTextColor);
            this.emptyView.setTextColor(secondaryTextColor);
            this.footerText.setTextColor(accentColor);
        }
    }


}
