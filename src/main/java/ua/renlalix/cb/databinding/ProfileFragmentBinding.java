/*
 * Binds a profile screen to a view model and a theme holder: it colors its text, button, title and
 * pull-to-refresh views, and sends both refresh gestures and the action button's clicks to the
 * view model's reload. The two setters raise separate dirty bits (view model 0x1, theme 0x2), and
 * invalidateAll raises 0x4. executeBindings repaints on 0x2 or 0x4 and installs the two listeners
 * only on 0x4. The listeners are built once in the constructor and route back through this class
 * by source id. They read mProfileViewModel only when they fire, so a later view model takes
 * effect without a rebind.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

public class ProfileFragmentBinding extends ProfileBinding implements app.binding.rates.RefreshListener.RefreshCallback, app.binding.rates.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id rather than tag and fill indexes 9 to 15, the upper part of
        // the 16-element array.
        sViewsWithIds.put(ua.renlalix.cb.R.id.layoutContent, 9);
        sViewsWithIds.put(ua.renlalix.cb.R.id.ivAvatar, 10);
        sViewsWithIds.put(ua.renlalix.cb.R.id.contactsBarrier, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.progressBar, 12);
        sViewsWithIds.put(ua.renlalix.cb.R.id.rvAccounts, 13);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnAddLogin, 14);
        sViewsWithIds.put(ua.renlalix.cb.R.id.errorLayout, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ua.renlalix.cb.ui.profile.ProfileViewModel viewModel = mProfileViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing rather than throwing.
        if (viewModelJavaLangObjectNull) {



            viewModel.reload();
        }
    }
    @Override
    public final void onRefresh(int sourceId) {
        ua.renlalix.cb.ui.profile.ProfileViewModel viewModel = mProfileViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.reload();
        }
    }

    public ProfileFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives views in its own parameter order. For example, index 14
        // is passed first and index 3 last, so each index must stay paired with its parameter
        // slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (ua.renlalix.cb.presentation.views.TextViewEmpty) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (ua.renlalix.cb.presentation.views.TextViewError) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (ua.renlalix.cb.ui.core.views.HorizontalProgressBar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.rates.RefreshListener(this, 1);
        mCallback2 = new app.binding.rates.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id this class pairs with the view model, matching the id passed to
        // notifyPropertyChanged in setProfileViewModel.
        if (28 == variableId) {
            setProfileViewModel((ua.renlalix.cb.ui.profile.ProfileViewModel) variable);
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
    public void setProfileViewModel(@Nullable ua.renlalix.cb.ui.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // 0x1 is not in either mask checked by executeBindings, so setting the view model
            // requests a pass that changes no view; the listeners simply read the new field later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // The theme is stored in mTm, unlike the single-variable bindings, which use mTheme.
        this.mTm = tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        int accentColor = 0;
        ThemeManager theme = mTm;
        int progressBackgroundColor = 0;
        int secondaryTextColor = 0;
        ThemeColors themeColors = null;

        // 0x6 joins the theme bit 0x2 and the initial bit 0x4. Example: setTm alone leaves 0x2, so
        // colors are repainted; setProfileViewModel alone leaves 0x1, and 0x1 & 0x6 is 0, so
        // nothing is repainted.
        if ((dirtyFlags & 0x6L) != 0) {



                // theme != null
                if (theme != null) {
                    themeColors = theme.getColors();
                }


                // All four colors come from one ThemeColors object. With a null theme they stay 0,
                // giving transparent text, tint and refresh colors.
                if (themeColors != null) {
                    progressBackgroundColor = themeColors.getProgressBackgroundColor();
                    accentColor = themeColors.getAccentColor();
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                    textColor = themeColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyText.setTextColor(textColor);
            this.errorText.setTextColor(textColor);
            // The accent color serves three roles: the button text, the refresh spinner's color
            // scheme and the title tint.
            this.actionButton.setTextColor(accentColor);
            // The refresh indicator's backdrop uses the progress background color, and its spinner
            // uses the accent color on the next line.
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            // The accent color is wrapped in a tint list before it is passed to the title view's
            // setTint.
            this.titleView.setTint(bindingadapters.ColorUtils.getTintList(accentColor));
            this.headerText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.footerText.setTextColor(secondaryTextColor);
        }
        // Only a full invalidation attaches the listeners, so theme changes do not reattach them.
        // Because they are fixed objects, attaching them again would have the same effect.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
            // The final null is passed to the adapter's last parameter; only the refresh listener
            // is supplied here.
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, mCallback1, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
