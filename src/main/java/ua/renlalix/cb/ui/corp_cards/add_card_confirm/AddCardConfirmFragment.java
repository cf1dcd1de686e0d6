/*
 * Confirmation step for adding a card: it packs its arguments into a bundle, reads the pending
 * request from the view model to fill the header and footer text, and shows a warning snackbar
 * through the router on decline. The view model comes from viewModelFactory3, so that field must
 * be injected before createViewModel runs.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.screens3.SnackMessageScreen;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.ui.confirm.core.BaseConfirmFragment;

public class AddCardConfirmFragment extends BaseConfirmFragment<AddCardConfirmViewModel, ConfirmEntity> {

  /**
   * KEY_ADD_CARD_CONFIRM is read back by AddCardConfirmModule.provideEntity, so the key written
   * here and the key read there must stay the same.
   */
  protected static final String KEY_CORPORATE = BASE_TAG + ":key_corporate";
  protected static final String KEY_ADD_CARD_CONFIRM = BASE_TAG + ":key_add_card_confirm";
  /**
   * Key under which addExtraState saves the request reference into the saved-state bundle.
   */
  public static final String RESULT_KEY_REF = BASE_TAG + ":result_key_ref";

  ProfileAccountRouter router;
  ThemeManager helper;
  ViewModelProvider.Factory viewModelFactory3;


  /**
   * Both entities go in as Serializable values, and requestKey goes under the base class
   * REQUEST_KEY.
   */
  public static AddCardConfirmFragment newInstance(
      String requestKey,
      CorporateEntity entity,
      MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity) {
    Bundle args = new Bundle();
    args.putString(REQUEST_KEY, requestKey);
    args.putSerializable(KEY_CORPORATE, entity);
    args.putSerializable(KEY_ADD_CARD_CONFIRM, melsaTraAddNewCardConfirmEntity);
    AddCardConfirmFragment fragment = new AddCardConfirmFragment();
    fragment.setArguments(args);
    return fragment;

  }

  @Override
  protected void addExtraState(Bundle savedInstanceState) {
    super.addExtraState(savedInstanceState);
    // Needs viewModel to exist already; the saved reference is taken from the confirm entity the
    // fragment was opened with.
    savedInstanceState.putString(RESULT_KEY_REF, viewModel.getMelsaTraAddNewCardConfirmEntity().getRef());
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The same phone value fills both the header and the footer format strings.
    String phone =  viewModel.getMelsaTraAddNewCardConfirmEntity().getPhone();
    setHeaderText(getString(R.string.confirm_add_card_with_channel, phone));
    setFooterText(getString(R.string.confirm_add_card_with_sms, phone));
  }

  @Override
  protected void onDeclined() {
    router.navigate(new SnackMessageScreen(
        getString(R.string.you_canceled_confirmation_of_adding_card),
        SnackMessageScreen.SnackType.WARNING));
  }

  @Override
  protected AddCardConfirmViewModel createViewModel() {
    // Scoped to this fragment, so the same view model instance is returned across configuration
    // changes while the fragment lives.
    return ViewModelProviders.of(this, viewModelFactory3).get(AddCardConfirmViewModel.class);
  }
}
