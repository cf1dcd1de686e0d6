package contract.paging;

import androidx.lifecycle.u_2;

import api.Api;

import bc.a_2;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import x0.d_2;

/**
 * Makes a new source on each call, all sharing the same status holders, disposables and filter
 * sources.
 */
public class ContractDataSourceFactory extends d_2.a_2<Integer, FeaContractEntity> {
    private final Api api;
    private final u_2<ViewState> initialStatus;
    private final u_2<ViewState> pageStatus;
    private final a_2 compositeDisposable;
    /**
     * Not final, unlike the other fields, though nothing here reassigns it.
     */
    private u_2<ImpexEntity> impexSource;
    private final u_2<PeriodEntity> periodSource;

    public ContractDataSourceFactory(Api api, u_2<ViewState> initialStatus, u_2<ViewState> pageStatus,
                                     a_2 compositeDisposable, u_2<ImpexEntity> impexSource,
                                     u_2<PeriodEntity> periodSource) {
        this.api = api;
        this.initialStatus = initialStatus;
        this.pageStatus = pageStatus;
        this.compositeDisposable = compositeDisposable;
        this.impexSource = impexSource;
        this.periodSource = periodSource;
    }

    @Override
    public d_2<Integer, FeaContractEntity> a() {
        return new ContractDataSource(api, initialStatus, pageStatus, compositeDisposable, impexSource, periodSource);
    }
}
