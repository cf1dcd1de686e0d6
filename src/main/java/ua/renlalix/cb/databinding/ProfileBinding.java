/*
 * Holds the views of the profile screen as public final fields: a refreshable list, empty and
 * error texts, a loading bar, two buttons and header texts. It also declares setters for the
 * profile view model and the theme. The constructor only stores what it receives; no view is read,
 * styled or bound here. How the view model and theme reach the views is left to a concrete
 * binding.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.core.views.HorizontalProgressBar;
import ua.renlalix.cb.ui.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton topButton;
    /**
     * A Barrier draws nothing; it only gives other views an edge to align to, placed at the
     * farthest edge of the views it references.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextViewEmpty emptyText;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HorizontalProgressBar loadingBar;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    /**
     * Nothing here assigns mProfileViewModel or mTm, so they remain null unless an implementation
     * stores the setter arguments in them.
     */
    protected ProfileViewModel mProfileViewModel;
    protected ThemeManager mTm;

    /**
     * Parameter order alone decides which view lands in which field. topButton and actionButton
     * share a type, as do headerText, subtitleText and footerText, so a swapped argument compiles
     * and binds the wrong view.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton topButton, Barrier barrier, TextViewEmpty emptyText,
        LinearLayout listContainer, TextViewError errorText, AppCompatImageView iconView,
        ConstraintLayout contentLayout, HorizontalProgressBar loadingBar,
        MaterialButton actionButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
        TitleView titleView, TextView headerText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topButton = topButton;
        this.barrier = barrier;
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.errorText = errorText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

    public abstract void setTm(@Nullable ThemeManager tm);
}
