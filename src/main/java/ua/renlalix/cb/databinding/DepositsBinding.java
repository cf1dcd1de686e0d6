/*
 * Holds typed handles on the deposits layout's views, its tabs and two nested LinearLayoutBinding
 * objects. It also has a second set of final fields that reach thirteen of those views under the
 * screen's own names. A subclass passes thirty objects by position. The constructor forwards the
 * root and field count to ViewDataBinding, stores each object under its layout name, then copies
 * thirteen of the same references into the second set. No argument feeds a second-set field
 * directly, so both names of a pair are one object. The view model and theme manager arrive
 * through two abstract setters.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;

/**
 * Abstract, so only a subclass that implements setViewModel and setTm can be created.
 */
public abstract class DepositsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ua.renlalix.cb.presentation.databinding.LinearLayoutBinding toolbarLayout;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout depositsLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton createButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * The deposits list and its refresh layout have no second-set names; ordersList and
     * ordersRefresh reach archiveList and archiveRefresh instead.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView depositsList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView archiveList;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstActionButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondActionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout depositsRefresh;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout archiveRefresh;
    /**
     * A TabItem only carries a tab's text, icon or custom layout into the TabLayout while the
     * layout inflates and is not kept as a child. Later changes to these four fields do not reach
     * the shown tabs; go through tabLayout's tabs instead.
     */
    @NonNull
    public final com.google.android.material.tabs.TabItem firstTab;
    @NonNull
    public final com.google.android.material.tabs.TabItem secondTab;
    @NonNull
    public final com.google.android.material.tabs.TabItem thirdTab;
    @NonNull
    public final ua.renlalix.cb.presentation.core.tab.AppTabLayout tabLayout;
    @NonNull
    public final com.google.android.material.tabs.TabItem fourthTab;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ServiceTitleView serviceTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    /**
     * Empty and error views come in deposits and archive pairs. The second set maps the deposits
     * ones to depositsEmpty and depositsErrorText, and the archive ones to ordersEmpty and
     * ordersErrorText.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty depositsEmptyView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewEmpty archiveEmptyView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError depositsErrorView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.TextViewError archiveErrorView;
    @NonNull
    public final android.widget.TextView ordersPeriod;
    /**
     * Like toolbarLayout, typed as LinearLayoutBinding rather than as a View, so its views are
     * reached through that object's own fields.
     */
    @NonNull
    public final ua.renlalix.cb.presentation.databinding.LinearLayoutBinding noConnection;
    // the names the deposits screen uses for the views above
    @NonNull
    public final ua.renlalix.cb.presentation.core.tab.AppTabLayout depositTypeTabs;
    @NonNull
    public final com.google.android.material.chip.ChipGroup pageChips;
    @NonNull
    public final ua.renlalix.cb.presentation.views.ServiceTitleView titleView;
    @NonNull
    public final ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton addButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ordersList;
    @NonNull
    public final ua.renlalix.cb.presentation.views.SwipeRefreshLayout ordersRefresh;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ordersHeader;
    /**
     * Holds the depositsLayout view, and ordersError holds emptyLayout; both second-set fields are
     * LinearLayouts because their sources are.
     */
    @NonNull
    public final LinearLayout depositsError;
    @NonNull
    public final TextViewError depositsErrorText;
    @NonNull
    public final TextViewEmpty depositsEmpty;
    @NonNull
    public final LinearLayout ordersError;
    @NonNull
    public final TextViewError ordersErrorText;
    @NonNull
    public final TextViewEmpty ordersEmpty;
    // variables
    protected ua.renlalix.cb.ui.deposits.DepositsViewModel viewModel;
    /**
     * Named theme while the setter taking a ThemeManager is setTm; protected so the implementing
     * subclass can reach it.
     */
    protected theme.ThemeManager theme;

    /**
     * Arguments bind by position, and many share a type (two lists, two refresh layouts, four tab
     * items, three ConstraintLayouts). Swapping two of them compiles but binds the wrong view to
     * the field and to any second-set name copied from it.
     */
    protected DepositsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , ua.renlalix.cb.presentation.databinding.LinearLayoutBinding toolbarLayout
            , com.google.android.material.chip.ChipGroup chipGroup
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , LinearLayout depositsLayout
            , LinearLayout emptyLayout
            , ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton createButton
            , androidx.constraintlayout.widget.ConstraintLayout errorLayout
            , View firstDivider
            , View secondDivider
            , androidx.recyclerview.widget.RecyclerView depositsList
            , androidx.recyclerview.widget.RecyclerView archiveList
            , com.google.android.material.button.MaterialButton firstActionButton
            , com.google.android.material.button.MaterialButton secondActionButton
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , ua.renlalix.cb.presentation.views.SwipeRefreshLayout depositsRefresh
            , ua.renlalix.cb.presentation.views.SwipeRefreshLayout archiveRefresh
            , com.google.android.material.tabs.TabItem firstTab
            , com.google.android.material.tabs.TabItem secondTab
            , com.google.android.material.tabs.TabItem thirdTab
            , ua.renlalix.cb.presentation.core.tab.AppTabLayout tabLayout
            , com.google.android.material.tabs.TabItem fourthTab
            , ua.renlalix.cb.presentation.views.ServiceTitleView serviceTitle
            , androidx.appcompat.widget.AppCompatTextView emptyText
            , ua.renlalix.cb.presentation.views.TextViewEmpty depositsEmptyView
            , ua.renlalix.cb.presentation.views.TextViewEmpty archiveEmptyView
            , ua.renlalix.cb.presentation.views.TextViewError depositsErrorView
            , ua.renlalix.cb.presentation.views.TextViewError archiveErrorView
            , android.widget.TextView ordersPeriod
            , ua.renlalix.cb.presentation.databinding.LinearLayoutBinding noConnection
    ) {
        // Must be the first statement; ViewDataBinding keeps the root view, later returned by
        // getRoot(), and takes the component and field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Every final field must be assigned exactly once before the constructor ends, so adding a
        // field means adding an assignment here.
        this.toolbarLayout = toolbarLayout;
        this.chipGroup = chipGroup;
        this.contentLayout = contentLayout;
        this.depositsLayout = depositsLayout;
        this.emptyLayout = emptyLayout;
        this.createButton = createButton;
        this.errorLayout = errorLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.depositsList = depositsList;
        this.archiveList = archiveList;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.depositsRefresh = depositsRefresh;
        this.archiveRefresh = archiveRefresh;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.tabLayout = tabLayout;
        this.fourthTab = fourthTab;
        this.serviceTitle = serviceTitle;
        this.emptyText = emptyText;
        this.depositsEmptyView = depositsEmptyView;
        this.archiveEmptyView = archiveEmptyView;
        this.depositsErrorView = depositsErrorView;
        this.archiveErrorView = archiveErrorView;
        this.ordersPeriod = ordersPeriod;
        this.noConnection = noConnection;
        // From here on only existing references are copied, so each pair of names, such as
        // pageChips and chipGroup, is one view. A single-slot listener, such as a click listener,
        // set through either name replaces one set through the other.
        this.depositTypeTabs = tabLayout;
        this.pageChips = chipGroup;
        this.titleView = serviceTitle;
        this.addButton = createButton;
        // ordersList, ordersRefresh and ordersHeader take the archive list, the archive refresh
        // layout and headerLayout.
        this.ordersList = archiveList;
        this.ordersRefresh = archiveRefresh;
        this.ordersHeader = headerLayout;
        this.depositsError = depositsLayout;
        this.depositsErrorText = depositsErrorView;
        this.depositsEmpty = depositsEmptyView;
        this.ordersError = emptyLayout;
        this.ordersErrorText = archiveErrorView;
        this.ordersEmpty = archiveEmptyView;
    }

    public abstract void setViewModel(@Nullable ua.renlalix.cb.ui.deposits.DepositsViewModel ViewModel);

    /**
     * The theme manager setter, likewise nullable and implemented by the subclass.
     */
    public abstract void setTm(@Nullable theme.ThemeManager Tm);

}
