/*
 * Applies theme colors from a ThemeManager to a card payments screen whose views are resolved
 * once, in the private constructor. setTm stores the manager, sets dirty bit 2 and requests a
 * rebind, while invalidateAll replaces all bits with 4. executeBindings then takes and clears the
 * bits under the object lock and, when bit 2 or 4 is set, reads every color and pushes it to the
 * views. setViewModel only stores the model and no field is observed, so the theme is the only
 * input that schedules work here.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;

import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.ui.corp_cards.cards_payments.CardsPaymentsViewModel;

public class CardsPaymentsBinding extends FragmentCardsPaymentsBinding {

	// views with ids
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids of views without binding expressions to their slots in the array built by
	 * mapBindings: slots 12 to 19 come from here, and the private constructor casts slots 0 to 19.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.tab_layout, 12);
		sViewsWithIds.put(R.id.tab_all, 13);
		sViewsWithIds.put(R.id.tab_paid, 14);
		sViewsWithIds.put(R.id.tab_in_work, 15);
		sViewsWithIds.put(R.id.tab_error, 16);
		sViewsWithIds.put(R.id.showDateRange, 17);
		sViewsWithIds.put(R.id.recyclerView, 18);
		sViewsWithIds.put(R.id.errorLayout, 19);
	}

	/**
	 * View in slot 2, held here because the parent binding has no field for it; it receives the
	 * same tint color list as divider.
	 */
	private final View tintTarget;

	/**
	 * Bit set of pending work: 2 means tm changed and 4 means a full refresh. Starting at -1 marks
	 * everything pending until the constructor's invalidateAll narrows it to 4.
	 */
	private long mDirtyFlags = -1L;

	public CardsPaymentsBinding(DataBindingComponent bindingComponent, View root) {
		// 20 is the size of the view array, one entry for each slot index 0 to 19 that the private
		// constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so a setTm arriving while binding runs sets fresh
		// bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These zero defaults remain when tm or its colors are null, and the apply block below
		// still runs and pushes 0 to every view.
		int colorProgressBackgroundColor = 0;
		ThemeManager tm = this.tm;
		int colorAccentColor = 0;
		int colorSearchHintColorNew = 0;
		int colorSearchHintColor = 0;
		int colortextColor = 0;
		int colorFabTintColor = 0;
		int colorIconColor_errorView = 0;
		int colorIconColor = 0;
		int colorTintColor = 0;
		// 0x6 covers bit 2 from setTm and bit 4 from invalidateAll. Example: after setTm the flags
		// are 2, and 2 & 6 = 2, so the colors are read.
		if ((dirtyFlags & 0x6L) != 0) {
			if (tm != null) {
				// read tm.colors
				ThemeColors tmColors = tm.getColors();

				if (tmColors != null) {
					//read tm.colors.progressBackgroundColor
					colorProgressBackgroundColor = tmColors.getProgressBackgroundColor();
					//read tm.colors.accentColor
					colorAccentColor = tmColors.getAccentColor();
					//read tm.colors.searchHintColor
					colorSearchHintColorNew = tmColors.getSearchHintColor();
					//read tm.colors.searchStrokeColor
					colorSearchHintColor = tmColors.getSearchStrokeColor();
					//read tm.colors.textColor
					colortextColor = tmColors.getTextColor();
					//read tm.colors.fabTintColor
					colorFabTintColor = tmColors.getFabTintColor();
					//read tm.colors.secondaryTextColor
					colorIconColor = tmColors.getSecondaryTextColor();
					//read tm.colors.tintColor
					colorTintColor = tmColors.getTintColor();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x6L) != 0) {

			// read tm.colors.secondaryTextColor
			colorIconColor_errorView = colorIconColor;


			// errorView takes the secondary text color, the same value later used for the search
			// icon and emptyView.
			this.errorView.setTextColor(colorIconColor_errorView);
			ViewBindingAdapters.bindExtendedFabTint(this.createButton, colorFabTintColor);
			// divider and tintTarget both get a text color list built from the tint color.
			ViewAdapters.setTextColors(this.divider, ColorUtils.toTextColorList(colorTintColor));
			ViewAdapters.setTextColors(this.tintTarget, ColorUtils.toTextColorList(colorTintColor));
			this.actionButton.setTextColor(colorAccentColor);
			this.searchView.setTextColor(colortextColor);
			AppSearchView.setTextColorHint(this.searchView, colorSearchHintColorNew);
			this.searchView.setSearchIconColor(colorIconColor);
			// colorSearchHintColor holds the value from getSearchStrokeColor, used here as the
			// stroke; the second color argument is passed as 0.
			ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, colorSearchHintColor, 0);
			this.balanceText.setTextColor(colortextColor);

			// The refresh spinner's background uses the progress background color, and its color
			// scheme uses the accent color.
			SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, colorProgressBackgroundColor);
			SwipeRefreshLayout.applyColorScheme(this.refreshLayout, colorAccentColor);

			// Unselected tabs use the text color and the selected tab the accent color, which also
			// drives the icon tint and the indicator.
			this.tabLayout.setTabTextColors(colortextColor, colorAccentColor);
			this.tabLayout.setTabIconTint(ColorUtils.toTintList(colorAccentColor));

			this.tabLayout.setSelectedTabIndicatorColor(colorAccentColor);

			this.emptyView.setTextColor(colorIconColor);

		}
	}

	@Override
	public void setViewModel(CardsPaymentsViewModel viewModel) {
		// Only stores the model: no dirty bit is set and no rebind is requested, so this call
		// alone does not schedule executeBindings.
		this.mViewModel = viewModel;
	}

	@Override
	public boolean hasPendingBindings() {
		// Read under the same lock that executeBindings and the setters use, so a bit set on
		// another thread is seen.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites instead of OR-ing, which drops a pending bit 2; bit 4 already passes the
			// 0x6 check, so the same color pass still runs.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The constructor registers zero observable fields, so every callback returns false and
		// causes no rebind.
		switch (localFieldId) {
			default:
				return false;
		}

	}

	@Override
	public void setTm(ThemeManager tm) {
		this.tm = tm;
		synchronized (this) {
			// Bit 2 alone is enough to pass the 0x6 check in executeBindings.
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(BindingIds.tm);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			// 28 and 24 are the binding ids of viewModel and tm; any other id returns false so the
			// caller knows it was not handled.
			case 28:
				setViewModel((CardsPaymentsViewModel) variable);
				return true;
			case 24:
				setTm((ThemeManager) variable);
				return true;
			default:
				return false;
		}
	}


	private CardsPaymentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 0 because nothing is observed; each slot is cast to the type of
		// the matching parent field.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[19]
				, (TextViewError) bindings[8]
				, (ExtendedFloatingActionCreateButton) bindings[11]
				, (View) bindings[5]
				, (RecyclerView) bindings[18]
				, (MaterialButton) bindings[9]
				, (ConstraintLayout) bindings[0]
				, (AppSearchView) bindings[6]
				, (ConstraintLayout) bindings[17]
				, (AppCompatTextView) bindings[3]
				, (SwipeRefreshLayout) bindings[7]
				, (TabItem) bindings[13]
				, (TabItem) bindings[16]
				, (TabItem) bindings[15]
				, (AppTabLayout) bindings[12]
				, (TabItem) bindings[14]
				, (TitleView) bindings[1]
				, (AppCompatTextView) bindings[4]
				, (TextViewEmpty) bindings[10]
		);
		// Tags are cleared on each view that receives a color, and setRootTag then links root to
		// this binding.
		this.errorView.setTag(null);
		this.createButton.setTag(null);
		this.divider.setTag(null);
		this.tintTarget = (View) bindings[2];
		this.tintTarget.setTag(null);
		this.actionButton.setTag(null);
		this.contentLayout.setTag(null);
		this.searchView.setTag(null);
		this.balanceText.setTag(null);
		this.refreshLayout.setTag(null);
		this.emptyView.setTag(null);
		setRootTag(root);
		// Schedules the first color pass; after this call mDirtyFlags is 4.
		invalidateAll();
	}

}
