/*
 * Holds the state of the not-block form and submits it. The state is an observable list of rows,
 * each with a country, cities and a period, plus the contact phone. save checks the phone and
 * every row, builds the entity list, and passes it with the corporate and card entities to the
 * storage's block request on an io thread. Progress and errors are exposed as LiveData that the
 * fragment observes, and a successful save navigates back and shows a message. Picker results are
 * routed through one remembered row that the fragment sets before it opens a picker.
 */
package ua.renlalix.cb.ui.corp_cards.not_block_card;

import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import app.labels.FuelLabels;

import app.util2.StringUtils;

import validation.ValidationException;

import data.repository.MelsaTraStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.core.entity.NotBlockCardEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

import io.reactivex.Observable;

import app.livedata.SingleLiveEvent;

import adapters.ObservableString;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CorporateCardNotBlockViewModel extends AppViewModel {
    /**
     * Tags carried by ValidationException. The fragment matches PHONE_TAG to show the error on the
     * phone field and shows any other tag as a message.
     */
    protected static final String PHONE_TAG = "phone_tag";
    protected static final String COUNTRY_TAG = "country_tag";
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final ProfileAccountRouter router;
    private final ObservableList<NotBlockCardModel> list = new ObservableArrayList<>();
    private final MelsaTraStorage melsaTraStorage;
    private final FuelLabels melsaTraResources;
    private final CorporateEntity corporateEntity;
    private final CorporateCardEntity corporateCardEntity;
    /**
     * Captured once, at construction. It is the start of the picker's allowed range and the date
     * of every default period.
     */
    private final Date currentDate = GregorianCalendar.getInstance().getTime();
    /**
     * Starts with a country prefix; save trims the value and adds a leading plus if it is missing.
     */
    private final ObservableString contactPhone = new ObservableString("+380");
    private final SingleLiveEvent<Throwable> saveErrorEvent = new SingleLiveEvent<>();
    /**
     * The row that the next picker result applies to. It is null until the fragment sets one, and
     * results are ignored while it is null.
     */
    private NotBlockCardModel notBlockCardModelSaved;

    public CorporateCardNotBlockViewModel(ProfileAccountRouter router,
                                          MelsaTraStorage melsaTraStorage,
                                          FuelLabels melsaTraResources,
                                          CorporateEntity corporateEntity,
                                          CorporateCardEntity corporateCardEntity) {
        this.router = router;
        this.melsaTraStorage = melsaTraStorage;
        this.melsaTraResources = melsaTraResources;
        this.corporateEntity = corporateEntity;
        this.corporateCardEntity = corporateCardEntity;

        // The form starts with one row, and removeCountry never removes the last one.
        list.add(new NotBlockCardModel(getDefaultPeriod()));
    }

    public void addCountry() {
        list.add(new NotBlockCardModel(getDefaultPeriod()));
    }

    public ObservableString getContactPhone() {
        return contactPhone;
    }

    public CorporateCardEntity getCorporateCardEntity() {
        return corporateCardEntity;
    }

    public CorporateEntity getCorporateEntity() {
        return corporateEntity;
    }

    /**
     * The country picker's choices are the strings returned by the storage's getBlockedCards.
     */
    public List<String> getCountries() {
        return melsaTraStorage.getBlockedCards();
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    /**
     * Runs from the construction date to the current moment plus two calendar years.
     */
    public PeriodEntity getDateMinMaxPeriod() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.YEAR, 2);
        Date minDate = currentDate;
        Date maxDate = calendar.getTime();
        return new PeriodEntity(minDate, maxDate);
    }

    /**
     * Start and end are both the construction date, so a new row's period begins and ends on the
     * same day.
     */
    public PeriodEntity getDefaultPeriod() {
        Date dateEnd = getCurrentDate();
        Date dateStart = getCurrentDate();
        return new PeriodEntity(dateEnd, dateStart);
    }

    public ObservableList<NotBlockCardModel> getList() {
        return list;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Throwable> getSaveErrorEvent() {
        return saveErrorEvent;
    }

    /**
     * Navigates back and then returns false; the fragment does not use the return value.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    /**
     * Never removes the last row, so save always has at least one row to check.
     */
    public void removeCountry(NotBlockCardModel item) {
        if (list.size() > 1) {
            list.remove(item);
        }
    }

    public void save() {
        // A one-item stream runs validation and the storage call as one chain off the main thread,
        // and untilCleared ends it if the view model is cleared. Progress is set when the chain is
        // subscribed and cleared after it ends, on success or error, which enables the fragment's
        // confirm button again.
        untilCleared(Observable.just(Boolean.TRUE)
                .flatMapSingle(value -> {
                    // For example, " 380501234567 " becomes "+380501234567" before the format
                    // check.
                    String phone = contactPhone.get().trim();
                    if (!phone.startsWith("+")) {
                        phone = "+" + phone;
                    }
                    if (!StringUtils.isPhoneNumber(phone)) {
                        return io.reactivex.Single.error(new ValidationException(melsaTraResources.getInvalidDataMessage(), PHONE_TAG));
                    }

                    List<NotBlockCardEntity> resultList = new ArrayList<>();
                    // The first row with an empty country ends save with a COUNTRY_TAG error, and
                    // later rows are not checked.
                    for (NotBlockCardModel notBlockCount : list) {
                        String country = notBlockCount.getCountry().get();
                        if (TextUtils.isEmpty(country)) {
                            return io.reactivex.Single.error(new ValidationException(melsaTraResources.getInvalidDataMessage(), COUNTRY_TAG));
                        }
                        List<String> cities = new ArrayList<>();
                        // Cities are comma-separated; blank entries and repeats are dropped and
                        // first-seen order is kept. For example, "Kyiv, Lviv,, Kyiv" gives [Kyiv,
                        // Lviv].
                        String citiesFull = notBlockCount.getCities().get();
                        if (TextUtils.isEmpty(citiesFull)) {
                        } else {
                            String[] citiesPart = citiesFull.split(",");
                            for (String city : citiesPart) {
                                String item = city.trim();
                                if (!TextUtils.isEmpty(item)) {
                                    if (!cities.contains(item)) {
                                        cities.add(item);
                                    }
                                }
                            }
                        }
                        // A row with no usable city fails with a plain Exception rather than a
                        // ValidationException, so the fragment shows it as a router message.
                        if (cities.isEmpty()) {
                            return io.reactivex.Single.error(new Exception(melsaTraResources.getInvalidDataMessage()));
                        } else {
                            PeriodEntity period = notBlockCount.getPeriod();
                            NotBlockCardEntity blockCardEntity = new NotBlockCardEntity(country, cities, period);
                            resultList.add(blockCardEntity);
                        }
                    }
                    // The pair carries the normalized phone and the built entities into the
                    // storage call.
                    return io.reactivex.Single.just(new Pair<>(phone, resultList));
                })
                .flatMapSingle(pair -> melsaTraStorage.
                        createCardBlockRequest(
                                getCorporateEntity(),
                                getCorporateCardEntity(),
                                pair.first,
                                pair.second))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.postValue(Boolean.TRUE))
                .doAfterTerminate(() -> progress.postValue(Boolean.FALSE))
                .subscribe(response -> {
                    // On success, leave the screen first and then show the message. Errors go to
                    // saveErrorEvent on the main thread, where handleError picks them up.
                    router.navigateBack();
                    router.showSuccessMessage(melsaTraResources.getSuccessMessage());
                }, saveErrorEvent::setValue));
    }

    /**
     * The fragment calls this just before it opens a picker for the row.
     */
    public void setNotBlockCardModelSaved(NotBlockCardModel item) {
        this.notBlockCardModelSaved = item;
    }

    /**
     * Has no effect when no row has been remembered.
     */
    public void setNotBlockCardModelSavedCountry(String country) {
        if (notBlockCardModelSaved != null) {
            notBlockCardModelSaved.setCountry(country);
        }
    }

    public void setNotBlockCardModelSavedPeriod(PeriodEntity periodEntity) {
        if (notBlockCardModelSaved != null) {
            notBlockCardModelSaved.setPeriod(periodEntity);
        }
    }
}
