/*
 * View model behind the fuel-card form: it holds the typed card number, validates it, calls
 * MelsaTraStorage.addCard for the corporate entity, and reports progress and errors as LiveData.
 * On success it logs an analytics event, navigates back and shows a success message; on any
 * failure the error goes to validateErrorEvent, which the fragment observes.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_fuel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import validation.ValidationException;

import app.navigation2.ProfileAccountRouter;

import app.util2.CardUtils;

import app.analytics.SessionClient;

import app.labels.FuelLabels;

import app.util2.StringUtils;

import io.reactivex.schedulers.Schedulers;

import app.livedata.SingleLiveEvent;

import adapters.ObservableString;

import data.repository.MelsaTraStorage;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MelsaTraAddNewFuelCardViewModel extends AppViewModel {
  /**
   * Tag put on ValidationException; the fragment matches it to place the message on the card
   * number field.
   */
  public static final String CARD_TAG = "card_tag";
  private final ProfileAccountRouter router;
  private final MelsaTraStorage melsaTraStorage;

  private final FuelLabels melsaTraResources;
  private final SessionClient analytics;
  private final CorporateEntity corporateEntity;

  private final ObservableString cardNumber = new ObservableString();
  private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
  /**
   * Carries both validation failures and failures from addCard.
   */
  protected final SingleLiveEvent<Throwable> validateErrorEvent = new SingleLiveEvent<>();


  public MelsaTraAddNewFuelCardViewModel(ProfileAccountRouter router,
      MelsaTraStorage melsaTraStorage,
      FuelLabels melsaTraResources,
      SessionClient analytics,
      CorporateEntity corporateEntity) {
    this.router = router;
    this.melsaTraStorage = melsaTraStorage;
    this.melsaTraResources = melsaTraResources;
    this.analytics = analytics;
    this.corporateEntity = corporateEntity;
  }

  public void add() {
    // Reads the card number once, at call time. Validation and addCard run on the io scheduler and
    // results arrive on the main thread; progress is posted true on subscribe and false after
    // success, error or disposal.
    untilCleared(Single.just(cardNumber.get())
        .flatMap(str -> {
          // Null becomes empty, so null or empty input fails with the empty-number message before
          // the format check runs.
          String newNum = StringUtils.orDefault(str, "");
          if (StringUtils.isEmpty(newNum))
            return Single.error(new ValidationException(melsaTraResources.emptyCardNumberMessage(),
                CARD_TAG));

          else if (!CardUtils.isValidCardNumber(newNum))
            return Single.error(new ValidationException(melsaTraResources.invalidCardNumberMessage(),
                CARD_TAG));

          // Reached only when the number is non-empty and passes CardUtils.isValidCardNumber.
          return melsaTraStorage.addCard(corporateEntity, newNum);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> progress.postValue(true))
        .doFinally(() -> progress.postValue( false))
        .subscribe(success -> {
          analytics.trackEvent("Cards", "SaleDigitalFuel");
          // Navigation back happens before the success message is shown.
          router.navigateBack();
          router.showSuccessMessage(melsaTraResources.cardAddedMessage());
        }, validateErrorEvent::setValue));
  }

    public ObservableString getCardNumber() {
        return cardNumber;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

  /**
   * Returns false after navigating back; the fragment's title-click handler does not use the
   * result.
   */
  public boolean onAllowBackPressed() {
      router.navigateBack();
      return false;
  }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Throwable> getValidateErrorEvent() {
      return validateErrorEvent;
    }
}
