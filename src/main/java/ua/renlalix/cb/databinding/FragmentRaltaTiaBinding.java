/*
 * Abstract binding for the layout R.layout.fragment_corp_cards, keeping one final reference for
 * each of twenty-six views, from the root LinearLayout, toolbar and header layouts through three
 * tab items, a tab layout, a chip group and a ViewPager2, to progress, empty-state and
 * create-button views. Two model fields, a MelsaTraViewModel and a ThemeManager, are filled by the
 * concrete setViewModel and setTm. The three-argument inflate supplies DataBindingUtil's default
 * component, and the four-argument form inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabItem;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.ui.core.views.HorizontalProgressBar;
import ua.renlalix.cb.ui.corp_cards.MelsaTraViewModel;

public abstract class FragmentRaltaTiaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageButton addButton;
    @NonNull
    public final AppCompatImageButton settingsButton;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final LinearLayout cardsContainer;
    @NonNull
    public final HorizontalProgressBar progressBar;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final ExtendedFloatingActionCreateButton createButton;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final SwitchCompat toggleSwitch;
    /**
     * firstTab, secondTab and thirdTab are material TabItem entries, which describe tabs declared
     * in XML; they are stored as their own fields next to tabLayout rather than reached through
     * it.
     */
    @NonNull
    public final TabItem firstTab;
    @NonNull
    public final AppTabLayout tabLayout;
    @NonNull
    public final TabItem secondTab;
    @NonNull
    public final TabItem thirdTab;
    @NonNull
    public final ServiceTitleView titleView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Both model fields start null; the concrete setViewModel and setTm implementations write
     * them.
     */
    protected MelsaTraViewModel mViewModel;
    protected ThemeManager mModel;

    /**
     * Twenty-six views follow the three base arguments, and a concrete subclass must pass them in
     * exactly this order; several share a type, such as three LinearLayout, three
     * ConstraintLayout, three TabItem and two AppCompatImageButton arguments, so a swap still
     * compiles but stores the wrong view in a field.
     */
    protected FragmentRaltaTiaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, AppCompatImageButton addButton,
                                       AppCompatImageButton settingsButton, ShadowLayout shadowLayout, LinearLayout cardsContainer,
                                       HorizontalProgressBar progressBar, LinearLayout emptyContainer, ExtendedFloatingActionCreateButton createButton,
                                       HorizontalScrollView scrollView, ConstraintLayout headerLayout, RelativeLayout toolbarLayout,
                                       MaterialButton actionButton, ConstraintLayout contentLayout, AppCompatTextView titleText,
                                       ConstraintLayout bottomLayout, SwitchCompat toggleSwitch, TabItem firstTab, AppTabLayout tabLayout,
                                       TabItem secondTab, TabItem thirdTab, ServiceTitleView titleView, TextView subtitleText,
                                       AppCompatTextView counterText, TextView emptyText, ChipGroup chipGroup, ViewPager2 viewPager) {
        // Base arguments go to ViewDataBinding first: the binding component, the root of the
        // inflated layout and the number of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.settingsButton = settingsButton;
        this.shadowLayout = shadowLayout;
        this.cardsContainer = cardsContainer;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.createButton = createButton;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.toggleSwitch = toggleSwitch;
        this.firstTab = firstTab;
        this.tabLayout = tabLayout;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.emptyText = emptyText;
        this.chipGroup = chipGroup;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MelsaTraViewModel viewModel);

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentRaltaTiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRaltaTiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The inflated XML is R.layout.fragment_corp_cards, and inflateInternal returns the
        // concrete binding generated for it, typed here as FragmentRaltaTiaBinding.
        return ViewDataBinding.<FragmentRaltaTiaBinding>inflateInternal(inflater, R.layout.fragment_corp_cards, root,
            attachToRoot, component);
    }
}
