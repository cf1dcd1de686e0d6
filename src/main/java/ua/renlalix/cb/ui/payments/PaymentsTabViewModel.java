/*
 * Loads the enabled payment tabs for a company and publishes them through the tabs LiveData, but
 * skips publishing when the result matches what is already shown. The current LiveData value
 * decides both which source call is used and whether a new list is posted.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import settings.PaymentTabsSource;

import ua.renlalix.cb.core.entity.PaymentsTab;
import ua.renlalix.cb.core.entity.PaymentsTabName;
import ua.renlalix.cb.domain.models.Role;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentsTabViewModel extends AppViewModel {

    private final MutableLiveData<List<PaymentsTab>> tabs = new MutableLiveData<>();
    private final PaymentTabsSource settingsClient;
    private final Company company;

    public PaymentsTabViewModel(Company company, PaymentTabsSource settingsClient) {
        this.company = company;
        this.settingsClient = settingsClient;
    }

    public LiveData<List<PaymentsTab>> getTabs() {
        return tabs;
    }

    public void loadTabs() {
        // With nothing shown yet the tabs are fetched; once a non-empty list is held, refreshTabs
        // is used instead.
        final Single<List<PaymentsTab>> source = (tabs.getValue() == null || tabs.getValue().isEmpty()) ?
                settingsClient.fetchTabs() : settingsClient.refreshTabs();
        untilCleared(source
                .flatMap(list -> Observable.fromIterable(list)
                        .filter(PaymentsTab::isEnabled)
                        .toList())
                .map(list -> {
                    Iterator<PaymentsTab> iterator = list.iterator();
                    //noinspection WhileLoopReplaceableByForEach
                    while (iterator.hasNext()) {
                        // Drops the ON_SIGN tab when the company's signing role is
                        // TRUSTED_NOT_NOTARIZED; the list comes from toList, so it can be changed
                        // in place.
                        if (iterator.next().getTabName() == PaymentsTabName.ON_SIGN &&
                                company.getSignScheme().getRole() == Role.TRUSTED_NOT_NOTARIZED) {
                            iterator.remove();
                        }
                    }
                    return list;
                })
                // Passes the list on only if it differs from the tabs already shown
                .filter(list -> (tabs.getValue() == null || tabs.getValue().isEmpty()) ||
                        tabs.getValue().size() != list.size() ||
                        IntStream.range(0, list.size()).anyMatch(index -> !(list.get(index).getTabName() == tabs.getValue().get(index).getTabName()))
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabs::postValue, Throwable::printStackTrace)
        );
    }
}
