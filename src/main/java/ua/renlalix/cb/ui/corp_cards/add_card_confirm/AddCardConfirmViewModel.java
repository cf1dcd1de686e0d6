/*
 * View model that plugs card-add confirmation into ConfirmViewModel: the request reference comes
 * from the confirm entity, and the cancel, state, channel change and code submission sources each
 * map to one MelsaTraStorage call keyed by that reference.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import java.util.NoSuchElementException;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import data.repository.MelsaTraStorage;

import io.reactivex.Single;

class AddCardConfirmViewModel extends ConfirmViewModel<ConfirmEntity> {
  private final MelsaTraStorage melsaTraStorage;
  private final MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity;

  public AddCardConfirmViewModel(MelsaTraStorage melsaTraStorage, MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity) {
    this.melsaTraStorage = melsaTraStorage;
    this.melsaTraAddNewCardConfirmEntity = melsaTraAddNewCardConfirmEntity;
  }


  /**
   * Emits the stored reference at once, with no storage call.
   */
  @Override
  protected Single<String> getInitSource() {
    return Single.just(melsaTraAddNewCardConfirmEntity.getRef());
  }

  @Override
  protected Single<Boolean> getCancelSource(String requestRef) {
    return melsaTraStorage.removeCard(requestRef);
  }

  @Override
  protected Single<ConfirmEntity> getStateSource(String requestRef) {
    return melsaTraStorage.getConfirmation(requestRef);
  }

  @Override
  protected Single<Boolean> getChangeChannelSource(String requestRef, ConfirmChannel channel) {
    return melsaTraStorage.sendConfirmCode(requestRef, channel);
  }

  @Override
  protected Single<Boolean> getSendOtpSource(String requestRef, String password) {
    return melsaTraStorage.changeCardPinCode(requestRef, password);
  }

  /**
   * A NoSuchElementException from the state source stops here; every other error goes to the base
   * handler.
   */
  @Override
  protected void getStateSourceOnError(Throwable error) {
    if (!(error instanceof NoSuchElementException)) {
      super.getStateSourceOnError(error);
    }
  }

  /**
   * The fragment reads this for the phone shown in the header and footer and for the reference it
   * saves in state.
   */
  public MelsaTraAddNewCardConfirmEntity getMelsaTraAddNewCardConfirmEntity() {
    return melsaTraAddNewCardConfirmEntity;
  }
}
