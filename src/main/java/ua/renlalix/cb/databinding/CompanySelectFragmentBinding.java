/*
 * Holds typed references to the company choice screen's views and inflates its layout through the
 * data binding library. The constructor stores four views and exposes the list and the empty text
 * under a second name each, so both names point at the same view objects. The view model and the
 * theme are handed in through abstract setters that a concrete subclass implements.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TextViewEmpty;

public abstract class CompanySelectFragmentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TitleView titleView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty emptyView;

    /**
     * The names the company choice screen uses for the list and the empty text.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final TextViewEmpty emptyText;

    protected CompanySelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , ua.renlalix.cb.presentation.views.SwipeRefreshLayout refreshLayout
        , ua.renlalix.cb.presentation.views.TitleView titleView
        , ua.renlalix.cb.presentation.views.TextViewEmpty emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.emptyView = emptyView;
        // recyclerView and emptyText take the same arguments as listView and emptyView, so each
        // pair names one view, and styling or hiding through either name changes that single view.
        this.recyclerView = listView;
        this.emptyText = emptyView;
    }

    /**
     * Protected slots for the bound theme and view model; nothing in this class reads them, so
     * they only hold what a subclass stores there.
     */
    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected ua.renlalix.cb.ui.company_select.SelectCompanyViewModel mSelectCompany;

    public abstract void setSelectCompany(@Nullable ua.renlalix.cb.ui.company_select.SelectCompanyViewModel SelectCompany);
    public abstract void setTm(@Nullable ThemeManager Tm);

    /**
     * The name the screen uses for setSelectCompany.
     */
    public void setViewModel(@Nullable ua.renlalix.cb.ui.company_select.SelectCompanyViewModel viewModel) {
        setSelectCompany(viewModel);
    }

    @NonNull
    public static CompanySelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the four-argument overload does the actual
        // inflation of fragment_company_select.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompanySelectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater's rules: with attachToRoot true the inflated
        // view is added to root.
        return ViewDataBinding.<CompanySelectFragmentBinding>inflateInternal(inflater, R.layout.fragment_company_select, root, attachToRoot, component);
    }

}
