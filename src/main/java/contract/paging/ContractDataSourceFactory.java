/*
 * Builds a fresh ContractDataSource each time the paging library asks for one, for instance after
 * the current source is invalidated. Every source it creates gets the same client, status
 * LiveData, disposable container and filter LiveData. Status observers therefore keep working
 * across sources, and each new source reads the filter values current at its own loads.
 */
package contract.paging;

import androidx.lifecycle.MutableLiveData;

import client.FeaContractsClient;

import io.reactivex.internal.disposables.DisposableContainer;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import androidx.paging.DataSource;

public class ContractDataSourceFactory extends DataSource.Factory<Integer, FeaContractEntity> {
    private final FeaContractsClient api;
    private final MutableLiveData<ViewState> initialStatus;
    private final MutableLiveData<ViewState> pageStatus;
    private final DisposableContainer compositeDisposable;
    /**
     * Only assigned in the constructor here, and sources read the current value of this LiveData
     * when they load.
     */
    private MutableLiveData<ImpexEntity> impexSource;
    private final MutableLiveData<PeriodEntity> periodSource;

    public ContractDataSourceFactory(FeaContractsClient api, MutableLiveData<ViewState> initialStatus, MutableLiveData<ViewState> pageStatus,
                                     DisposableContainer compositeDisposable, MutableLiveData<ImpexEntity> impexSource,
                                     MutableLiveData<PeriodEntity> periodSource) {
        this.api = api;
        this.initialStatus = initialStatus;
        this.pageStatus = pageStatus;
        this.compositeDisposable = compositeDisposable;
        this.impexSource = impexSource;
        this.periodSource = periodSource;
    }

    @Override
    public DataSource<Integer, FeaContractEntity> create() {
        // The new source holds the same LiveData and container references as the factory.
        return new ContractDataSource(api, initialStatus, pageStatus, compositeDisposable, impexSource, periodSource);
    }
}
