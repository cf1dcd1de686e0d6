/*
 * Base binding for the cards screen: it keeps the container, error and empty views, card list, add
 * button and refresh layout as final fields. It declares abstract setters for the theme manager
 * and CardsViewModel, which a concrete subclass implements. Callers get an instance through
 * inflate, which inflates R.layout.fragment_cards and returns it as this type. The two setters
 * then supply the data the subclass binds.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.corp_cards.cards.CardsViewModel;

public abstract class CardsFragmentBinding extends ViewDataBinding {
    public final LinearLayout cardsContainer;
    public final TextViewError errorView;
    public final RecyclerView cardsRecycler;
    public final MaterialButton addButton;
    public final SwipeRefreshLayout refreshLayout;
    public final TextViewEmpty emptyView;
    protected ThemeManager tm;
    protected CardsViewModel cardsViewModel;
    protected CardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardsContainer, TextViewError errorView, RecyclerView cardsRecycler, MaterialButton addButton, SwipeRefreshLayout refreshLayout, TextViewEmpty emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardsContainer = cardsContainer;
        this.errorView = errorView;
        this.cardsRecycler = cardsRecycler;
        this.addButton = addButton;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    public abstract void setTm(ThemeManager tm);

    public abstract void setCardsViewModel(
            CardsViewModel cardsViewModel);

    /**
     * Uses the library's default DataBindingComponent and defers to the four-argument overload.
     * attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to root.
     */
    public static CardsFragmentBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardsFragmentBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object component) {
        // The cast holds only while the binding the library builds for fragment_cards is a
        // subclass of this type; otherwise it throws ClassCastException.
        return (CardsFragmentBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_cards, root, attachToRoot, component);
    }

}
