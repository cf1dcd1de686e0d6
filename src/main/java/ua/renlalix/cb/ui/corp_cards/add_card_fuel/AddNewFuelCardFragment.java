/*
 * Screen for adding a fuel card to a corporate account: it inflates a data-bound layout, shows the
 * account and fuel type, groups the typed card digits and sends save taps to the view model.
 * Failures come back through the view model's error event and appear either on the card number
 * field or as a router message. onCreateView reads viewModelFactory, themeManager and resources,
 * so these must be injected before the view is created.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import validation.ValidationException;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.FragmentAddFuelCardBinding;

import meldetro.TextInputErrorClearer;

import app.labels.FuelLabels;

import app.text.format.DigitGroupingWatcher;

import ui.keyboard.KeyboardUtils;

public class AddNewFuelCardFragment extends BaseFragment {

  ThemeManager themeManager;
  ViewModelProvider.Factory viewModelFactory;
  ProfileAccountRouter router;
  FuelLabels resources;

  private MelsaTraAddNewFuelCardViewModel viewModel;

  private FragmentAddFuelCardBinding binding;

  public static AddNewFuelCardFragment newInstance(CorporateEntity entity) {
    Bundle args = new Bundle();
    args.putSerializable(CorporateEntity.TAG, entity);
    AddNewFuelCardFragment f = new AddNewFuelCardFragment();
    f.setArguments(args);
    return f;
  }

  /**
   * A ValidationException tagged CARD_TAG is shown on the card number layout; any other validation
   * error, and any other throwable, goes to router.showMessage.
   */
  private void handleError(Throwable it) {
    View view = null;

    if (it instanceof ValidationException) {
      if (TextUtils.equals(((ValidationException) it).getTag(), MelsaTraAddNewFuelCardViewModel.CARD_TAG)) {
        binding.cardNumberLayout.setError(it.getMessage());
        view = binding.cardNumberLayout;
      } else {
         router.showMessage(it.getMessage());
      }
    } else {
      router.showMessage(it.getMessage());
    }

    // Scroll the field with the error into view
    if (view != null) {
      // Only the card number branch sets view, so scrolling happens just for card number errors.
      Rect rect = new Rect();
      view.getDrawingRect(rect);
      view.requestRectangleOnScreen(rect, false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Created before the binding so the layout can bind to it; the factory must already be set.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(MelsaTraAddNewFuelCardViewModel.class);

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_corp_cards_add_new_fuel_card, container, false);

    binding.setTm(themeManager);
    binding.setViewModel(viewModel);
    binding.executePendingBindings();
    // Setting this fragment as lifecycle owner lets LiveData bound in the layout update the views.
    binding.setLifecycleOwner(this);

    // A title click first hides the keyboard in onClicked, then asks the view model to navigate
    // back; the subscription ends when the view is destroyed.
    unsubscribeOnDestoyView(binding.titleView.getClickedObservable()
        .doOnNext(this::onClicked)
        .subscribe(view -> viewModel.onAllowBackPressed()));

    CorporateEntity corporateEntity = viewModel.getCorporateEntity();
    String typeStr = resources.fuelTypeName(corporateEntity.getFuelType());
    String number = corporateEntity.getAccount();
 
    // Shown as account, a slash and the fuel type name, for example an account UA01 with type name
    // A-95 gives "UA01 / A-95".
    binding.cardTypeView.descriptionView.setText(String.format("%s / %s", number, typeStr));
    binding.cardNumberInput.addTextChangedListener(new DigitGroupingWatcher());

    TextInputErrorClearer.attachLayoutErrorClearer(binding.cardNumberLayout);

    unsubscribeOnDestoyView(com.jakewharton.rxbinding3.view.RxView
        .clicks(binding.saveButton)
        .subscribe(($) -> {
          // The keyboard is hidden and focus moved to the content layout before add() starts
          // validation.
          KeyboardUtils.hideKeyboard(getActivity());
          binding.contentLayout.requestFocus();
          viewModel.add();
        }));


    // Observed with the view lifecycle, so a destroyed view stops receiving errors.
    viewModel.getValidateErrorEvent()
        .observe(getViewLifecycleOwner(), this::handleError);

    return binding.getRoot();
  }

  private void onClicked(View it) throws Exception {
    KeyboardUtils.hideKeyboardFromView(binding.titleView);
  }


}
