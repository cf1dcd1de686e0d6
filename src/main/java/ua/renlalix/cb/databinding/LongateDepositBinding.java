/*
 * Binds a LongateDepositViewModel and a ThemeManager to a screen with a yes/no radio choice, a
 * header shown while progress is on, and themed panels. Setters and observer callbacks set bits in
 * mDirtyFlags (1 capitalize LiveData, 2 progress ObservableBoolean, 4 view model, 8 theme, 16 full
 * refresh) and request a rebind. executeBindings clears the bits under the lock, re-reads only the
 * values whose masks match, and then applies the check states, colors and visibilities.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;

import bindings.CheckedBindings;
import bindingadapters.ColorUtils;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.deposit_longate.LongateDepositViewModel;

public class LongateDepositBinding extends FragmentLongateDepositBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Slots 14 to 17 are views without binding expressions, found by id.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.header, 14);
		sViewsWithIds.put(R.id.payment_content_layout, 15);
		sViewsWithIds.put(R.id.tvNotice, 16);
		sViewsWithIds.put(R.id.btnSend, 17);
	}

	/**
	 * Views held here because the parent binding has no field for them; all three are themed in
	 * executeBindings.
	 */
	private final LinearLayout contentContainer;
	private final TextView captionText;
	private final TextView noticeText;

	/**
	 * -1 keeps every bit pending until the constructor's invalidateAll sets it to 0x10.
	 */
	private long mDirtyFlags = -1L;

	public LongateDepositBinding(DataBindingComponent bindingComponent, View root) {
		// 18 is the size of the view array, slots 0 to 17.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock so that changes during the pass set bits for the next
		// one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int colortextColor = 0;
		LiveData<Boolean> vmCapitalizePercents = null;
		int panelColor = 0;
		LongateDepositViewModel viewModel = this.mViewModel;
		int viewModelProgressViewGONEViewVISIBLE = 0;
		int viewModelCapitalizePercentsDetachedVisibleGone = 0;
		ObservableBoolean viewModelProgress = null;
		ThemeManager tm = this.tm;
		int strokeColor = 0;
		int hintColor = 0;
		int colorCardBackgroundColor = 0;
		int colorAccentColor = 0;
		int secondaryTextColor = 0;
		Boolean ViewModelCapitalizePercentsGet = null;
		boolean viewModelCapitalizePercentsGetJavaLangObjectNullBoolJavaLangBooleanViewModelCapitalizePercentsGet = false;
		int colorShadowColorContainer = 0;
		boolean ViewModelProgressGet = false;
		boolean viewModelCapitalizePercentsGetJavaLangObjectNull = false;
		boolean viewModelCapitalizePercentsDetachedSetCheckedViewModelCapitalizePercentsGetJavaLangObjectNull = false;
		// 0x17 is bits 1, 2, 4 and 16; a theme-only change (bit 8) skips the model reads.
		if ((dirtyFlags & 0x17L) != 0) {
			// 0x15 is bits 1, 4 and 16: the capitalize value changed, a new model, or a full
			// refresh.
			if ((dirtyFlags & 0x15L) != 0) {
				if (viewModel != null) {
					vmCapitalizePercents = viewModel.isCapitalizePercents();
				}
				// Registers the LiveData as local field 0 so that its updates reach
				// onChangeCapitalizePercents; a null model registers null.
				updateLiveDataRegistration(0, vmCapitalizePercents);
				if (vmCapitalizePercents != null) {
					ViewModelCapitalizePercentsGet = vmCapitalizePercents.getValue();
				}
				// safeUnbox maps null to false. Example: value true gives optionYes checked and
				// optionNo unchecked; a null value gives the reverse, so optionNo is checked.
				viewModelCapitalizePercentsGetJavaLangObjectNullBoolJavaLangBooleanViewModelCapitalizePercentsGet = ViewDataBinding.safeUnbox(ViewModelCapitalizePercentsGet);
				viewModelCapitalizePercentsDetachedSetCheckedViewModelCapitalizePercentsGetJavaLangObjectNull = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelCapitalizePercentsGetJavaLangObjectNullBoolJavaLangBooleanViewModelCapitalizePercentsGet));
			}
			// 0x16 is bits 2, 4 and 16, the triggers for re-reading progress.
			if ((dirtyFlags & 0x16L) != 0) {
				if (viewModel != null) {
					viewModelProgress = viewModel.getProgress();
				}
				// The ObservableBoolean takes local field 1, matching case 1 in onFieldChange.
				updateRegistration(1, viewModelProgress);
				if (viewModelProgress != null) {
					ViewModelProgressGet = viewModelProgress.get();
				}
				ViewModelProgressGet = ViewDataBinding.safeUnbox(Boolean.valueOf(ViewModelProgressGet));
				if ((dirtyFlags & 0x16L) != 0) {
					if (ViewModelProgressGet) {
						dirtyFlags |= 0x40L;
					} else {
						dirtyFlags |= 0x20L;
					}
				}

				// Progress on shows headerLayout and progress off hides it; with no model the
				// value stays false, giving GONE.
				viewModelProgressViewGONEViewVISIBLE = ViewModelProgressGet ? View.VISIBLE : View.GONE;
			}
			// 0x14 is bits 4 and 16. isEnablePercentOption is a plain boolean that is not
			// registered, so a change inside the model is picked up only when the model is set
			// again or on a full refresh.
			if ((dirtyFlags & 0x14L) != 0) {
				if (viewModel != null) {
					viewModelCapitalizePercentsGetJavaLangObjectNull = viewModel.isEnablePercentOption();
				}
				if ((dirtyFlags & 0x14L) != 0) {
					if (viewModelCapitalizePercentsGetJavaLangObjectNull) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}

				// The same VISIBLE or GONE value is used for both optionGroup and amountText.
				viewModelCapitalizePercentsDetachedVisibleGone = viewModelCapitalizePercentsGetJavaLangObjectNull ? View.VISIBLE : View.GONE;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x18L) != 0) {
			// With tm or its colors null, every color stays 0 and is still applied below.
			if (tm != null) {
				ThemeColors colors = tm.getColors();
				if (colors != null) {
					panelColor = colors.getPanelColor();
					colorAccentColor = colors.getAccentColor();
					strokeColor = colors.getStrokeColor();
					colortextColor = colors.getTextColor();
					colorShadowColorContainer = colors.getShadowColor();
					colorCardBackgroundColor = colors.getCardBackgroundColor();
					secondaryTextColor = colors.getSecondaryTextColor();
					hintColor = colors.getHintColor();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x15L) != 0) {
			// The two radio buttons always get opposite states, both taken from the capitalize
			// value.
			CheckedBindings.setChecked(this.optionYes, viewModelCapitalizePercentsGetJavaLangObjectNullBoolJavaLangBooleanViewModelCapitalizePercentsGet);
			CheckedBindings.setChecked(optionNo, viewModelCapitalizePercentsDetachedSetCheckedViewModelCapitalizePercentsGetJavaLangObjectNull);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			// Theme pass: text, shadow, panel fill and stroke, card background and the title's
			// accent tint.
			this.optionYes.setTextColor(colortextColor);
			optionNo.setTextColor(colortextColor);
			this.summaryLayout.setShadowColor(colorShadowColorContainer);
			ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.contentContainer, panelColor, strokeColor);
			this.captionText.setTextColor(secondaryTextColor);
			this.noticeText.setTextColor(hintColor);
			this.hintView.setTextColor(colortextColor);
			this.cardView.setCardBackgroundColor(colorCardBackgroundColor);
			this.titleView.setTextColor(colortextColor);
			this.titleView.setTint(ColorUtils.toTintList(colorAccentColor));
			amountText.setTextColor(hintColor);
			dateText.setTextColor(colortextColor);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			// Option visibility follows isEnablePercentOption only.
			this.optionGroup.setVisibility(viewModelCapitalizePercentsDetachedVisibleGone);
			amountText.setVisibility(viewModelCapitalizePercentsDetachedVisibleGone);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// Tint from a fixed color resource, independent of the theme, so it is applied only on
			// a full refresh (bit 16).
			HintContentView.setDrawableTint(this.hintView, ColorUtils.toTintList(ViewDataBinding.getColorFromResource(this.hintView, R.color.brownGrey)));
		}
		if ((dirtyFlags & 0x16L) != 0) {
			// Applies the progress visibility computed above.
			this.headerLayout.setVisibility(viewModelProgressViewGONEViewVISIBLE);
		}
	}

	@Override
	public void setViewModel(LongateDepositViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 4 is in the 0x15, 0x16 and 0x14 masks, so all values are re-read from the new
			// model.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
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
			// Overwrites with 0x10, which every mask includes, so every group rebinds.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes by registration slot; each cast matches the type registered there.
		switch (localFieldId) {
			case 0 :
				return onChangeCapitalizePercents((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeProgress((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	@Override
	public void setTm(ThemeManager tm) {
		this.tm = tm;
		synchronized (this) {
			// Bit 8 is only in the 0x18 mask, so only colors are reapplied.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingIds.tm);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			// 28 and 24 are the binding ids of viewModel and tm; any other id returns false.
			case 28:
				setViewModel((LongateDepositViewModel) variable);
				return true;
			case 24:
				setTm((ThemeManager) variable);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Local field 0 callback: only fieldId 0 sets bit 1 and returns true, any other id returns
	 * false.
	 */
	private boolean onChangeCapitalizePercents(LiveData<Boolean> vmCapitalizePercents, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 1 callback for progress: fieldId 0 sets bit 2.
	 */
	private boolean onChangeProgress(ObservableBoolean progress, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private LongateDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 2 matches the two registration slots used in executeBindings.
		super(bindingComponent, root, 2
				, (MaterialButton) bindings[17]
				, (AppCompatRadioButton) bindings[12]
				, (RadioGroup) bindings[10]
				, (AppCompatRadioButton) bindings[11]
				, (RelativeLayout) bindings[0]
				, (ConstraintLayout) bindings[14]
				, (ShadowLayout) bindings[3]
				, (HintContentView) bindings[8]
				, (CardView) bindings[2]
				, (LinearLayout) bindings[15]
				, (RelativeLayout) bindings[13]
				, (TitleView) bindings[1]
				, (TextView) bindings[9]
				, (TextView) bindings[16]
				, (TextView) bindings[7]
		);
		this.optionYes.setTag(null);
		this.optionGroup.setTag(null);
		this.optionNo.setTag(null);
		this.periodLayout.setTag(null);
		this.summaryLayout.setTag(null);
		// Views without a parent field are cast from slots 4 to 6 here.
		this.contentContainer = (LinearLayout) bindings[4];
		this.contentContainer.setTag(null);
		this.captionText = (TextView) bindings[5];
		this.captionText.setTag(null);
		this.noticeText = (TextView) bindings[6];
		this.noticeText.setTag(null);
		this.hintView.setTag(null);
		this.cardView.setTag(null);
		this.headerLayout.setTag(null);
		this.titleView.setTag(null);
		this.amountText.setTag(null);
		this.dateText.setTag(null);
		setRootTag(root);
		// Schedules the first full pass; after this call mDirtyFlags is 0x10.
		invalidateAll();
	}

}
