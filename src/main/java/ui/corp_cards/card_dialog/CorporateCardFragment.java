/*
 * Shows one corporate card above a two-page pager of info and statements: a balance title, the
 * holder name, and a card number that can be masked or revealed. Arguments written by newInstance
 * feed the injected module, which in turn feeds the view model. onCreateView uses
 * viewModelFactory, pagerAdapter, themeManager and fuelTypeFormatter, so they must be injected
 * before it runs. The tab switch and the pager keep each other in sync, and tapping the number
 * copies it and unmasks it.
 */
package ui.corp_cards.card_dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.labels.FuelLabels;
import app.navigation2.ProfileAccountRouter;
import app.text.format.AmountFormat;
import app.util2.CardUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.CorporateCardDialogBinding;
import ua.renlalix.cb.ui.corp_cards.card_dialog.CorporateCardViewModel;

import kotlin.Unit;

public class CorporateCardFragment extends BaseFragment {

	/**
	 * Argument keys are prefixed with the class name so they stay distinct inside the Bundle. The
	 * module reads them back under the same keys.
	 */
	protected static final String KEY_CORPORATE = CorporateCardFragment.class.getSimpleName() + ":key_corporate";
	protected static final String KEY_CORPORATE_CARD = CorporateCardFragment.class.getSimpleName() + ":key_corporate_card";

	public static final String TAG = CorporateCardFragment.class.getSimpleName();

	ThemeManager themeManager;
	FuelLabels fuelTypeFormatter;
	ViewModelProvider.Factory viewModelFactory;
	CardPagerAdapter pagerAdapter;
	ProfileAccountRouter callback;
	private CorporateCardViewModel viewModel;
	private CorporateCardDialogBinding binding;

	private void onBackClick(View v) {
		callback.navigateBack();
	}

	/**
	 * The tab label passed by the switch is ignored. Only the index moves the pager, and it moves
	 * without animation.
	 */
	private void selectPage(int position, String s) {

		binding.cardPager.setCurrentItem(position, false);
	}

	/**
	 * The displayed number is unmasked before copying. A card without a number stays masked and
	 * nothing is copied. The toast appears only when a clipboard service is available.
	 */
	private void copyCardNumber(CorporateCardEntity corporateCardEntity, Unit clickEvent) throws Exception {
		if (corporateCardEntity.getNumber() == null)
			return;

		viewModel.setIsMaskedNumber(false);
		ClipboardManager clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager.class);
		if (clipboard !=null) {
			ClipData clip = ClipData.newPlainText("text", corporateCardEntity.getNumber());
			clipboard.setPrimaryClip(clip);
			Toast.makeText(requireContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The balanceText view carries the card number: either the entity's masked form, or the full
	 * number grouped with spaces by CardUtils.
	 */
	private void updateNumberView(CorporateCardEntity corporateCardEntity, Boolean isMasked) {
		if (isMasked) {
			binding.balanceText.setText(corporateCardEntity.getMaskedNumber());
		} else {
			binding.balanceText.setText(CardUtils.formatNumber(corporateCardEntity.getNumber(), ' '));
		}
	}

	public static CorporateCardFragment newInstance(CorporateEntity corporate, CorporateCardEntity corporateCardEntity) {
		Bundle args = new Bundle();
		args.putSerializable(KEY_CORPORATE, corporate);
		args.putSerializable(KEY_CORPORATE_CARD, corporateCardEntity);
		CorporateCardFragment fragment = new CorporateCardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		// Insets that are already consumed pass through unchanged, and the padding keeps its
		// current value.
		if (insets.isConsumed()) {
			return super.onApplyWindowInsets(v, insets);
		}
		Insets inset = insets.getInsets(WindowInsetsCompat.Type.ime());
		// Only the bottom padding follows the keyboard height. Left, top and right keep their
		// current values.
		binding.rootLayout.setPadding(binding.rootLayout.getPaddingLeft(),
				binding.rootLayout.getPaddingTop(),
				binding.rootLayout.getPaddingRight(),
				inset.bottom);

		// The bottom inset is consumed here as padding, so it is passed on as zero.
		WindowInsetsCompat built = new WindowInsetsCompat
				.Builder(insets)
				.setInsets(WindowInsetsCompat.Type.ime(),
						Insets.of(inset.left, inset.top, inset.right, 0))
				.build();
		return super.onApplyWindowInsets(v, built);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(CorporateCardViewModel.class);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_card_details, container, false);
		binding.setTm(themeManager);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		binding.setLifecycleOwner(this);

		CorporateEntity corporateEntity = viewModel.getCorporateEntity();
		CorporateCardEntity corporateCardEntity = viewModel.getCorporateCardEntity();

		binding.nextButton.setOnClickListener(this::onBackClick);
		binding.switchButton.setTabs(requireContext().getString(R.string.info), requireContext().getString(R.string.menu_statement));
		binding.switchButton.setOnTabSelectedListener(this::selectPage);
		binding.cardPager.setAdapter(pagerAdapter);
		binding.cardPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override public void onPageSelected(int position) {
				// Only a swipe needs to move the tab. The check skips a redundant update when the
				// tab already matches, as when the tab itself drove the page change.
				if (binding.switchButton.getSelectedTab() != position) {
					binding.switchButton.setSelectedTab(position, false);
				}
			}
		});
		// Setting the offscreen limit to the page count keeps both pages alive while the user
		// switches between them.
		binding.cardPager.setOffscreenPageLimit(pagerAdapter.getCount());

		// Fuel cards show the formatted balance with the fuel type name. Other cards show it with
		// the currency entity.
		if (corporateEntity.getType() == CorporateEntity.Type.FUEL) {
			String fuel = fuelTypeFormatter.getFuelTypeName(corporateEntity.getFuelType());
			binding.titleText.setText(String.format("%1s %2s", AmountFormat.formatFloat(corporateCardEntity.getBalance(), 2), fuel));
		} else {
			binding.titleText.setText(String.format("%1s %2s", AmountFormat.formatFloat(corporateCardEntity.getBalance(), 2), corporateCardEntity.getCurrencyEntity()));
		}
		// A null or empty holder name is shown as a dash.
		if (TextUtils.isEmpty(corporateCardEntity.getHolderFullName())) {
			binding.numberText.setText("-");
		} else {
			binding.numberText.setText(corporateCardEntity.getHolderFullName());
		}
		// Each tap copies the number. Through the masked-number observer below, it also switches
		// the display to the full number.
		unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView.clicks(binding.balanceText).subscribe(v -> copyCardNumber(corporateCardEntity, v)));

		// This is observed with the view lifecycle owner, so updates stop with the view. The first
		// value sets the initial number text.
		viewModel.getIsMaskedNumber().observe(getViewLifecycleOwner(), isMasked -> updateNumberView(corporateCardEntity, isMasked));
		return binding.getRoot();
	}
}
