package contract.paging;

import androidx.lifecycle.u_2;

import api.Api;

import app.util.Maybe;
import app.util.PagedList;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.presentation.core.ViewState;

import x0.m_2;

/**
 * Pages contracts for the current impex and period values; the first load and later pages report
 * status through separate holders.
 */
public class ContractDataSource extends m_2<FeaContractEntity> {

    private final Api api;
    private final u_2<ViewState> initialStatus;
    private final u_2<ViewState> pageStatus;

    private final bc.a_2 compositeDisposable;
    private final u_2<ImpexEntity> impexSource;
    private final u_2<PeriodEntity> periodSource;

    /**
     * The limit from the first response; later page requests at or past it are skipped.
     */
    private int lastRequestedPage;

    public ContractDataSource(Api api, u_2<ViewState> initialStatus, u_2<ViewState> pageStatus,
                              bc.a_2 compositeDisposable, u_2<ImpexEntity> impexSource,
                              u_2<PeriodEntity> periodSource) {
        this.api = api;
        this.initialStatus = initialStatus;
        this.pageStatus = pageStatus;
        this.compositeDisposable = compositeDisposable;
        this.impexSource = impexSource;
        this.periodSource = periodSource;
    }

    /**
     * Returns a new list without contracts of type "z", compared case-insensitively; the source
     * list is left unchanged.
     */
    private List<FeaContractEntity> withoutZType(List<FeaContractEntity> source) {
        List<FeaContractEntity> contracts = new ArrayList<>();
        for (FeaContractEntity contract : source) {
            if (!"z".equalsIgnoreCase(contract.getType())) {
                contracts.add(contract);
            }
        }

        return contracts;
    }

    /**
     * EMPTY is reported when nothing came back, or when every item is type "z" and the page was
     * full. The full unfiltered list is still handed to the pager.
     */
    private void onInitialLoaded(m_2.b_2<FeaContractEntity> callback, PagedList<FeaContractEntity> result) throws Exception {
        List<FeaContractEntity> response = result.getItems();
        if (response.isEmpty()) {
            initialStatus.m(ViewState.EMPTY);
        } else {
            List<FeaContractEntity> contracts = withoutZType(response);
            // Example: limit 20 and 20 items, all type "z", gives EMPTY; 5 items, all type "z",
            // gives SUCCESS.
            if (contracts.isEmpty() && result.getLimit() <= response.size()) {
                initialStatus.m(ViewState.EMPTY);
            } else {
                initialStatus.m(ViewState.SUCCESS);
            }
        }

        // Records the limit as the last allowed key while passing it to the callback.
        callback.b(response, result.getOffset(), lastRequestedPage = result.getLimit());
    }

    private void onInitialError(Throwable error) throws Exception {
        initialStatus.m(new ViewState(ViewState.Status.FAILED, error.getMessage(), error));
    }

    private void onPageLoaded(m_2.e_2<FeaContractEntity> callback, PagedList<FeaContractEntity> result) throws Exception {
        List<FeaContractEntity> pageData = result.getItems();
        pageStatus.m(ViewState.SUCCESS);

        callback.a(pageData);
    }

    private void onPageError(Throwable error) throws Exception {
        pageStatus.m(new ViewState(ViewState.Status.FAILED, error.getMessage(), error));
    }

    @Override
    public void h(m_2.d_2 params, m_2.b_2<FeaContractEntity> callback) {
        // Clears any earlier page error before the fresh load starts.
        pageStatus.m(ViewState.SUCCESS);
        initialStatus.m(ViewState.RUNNING);

        // Always starts at page 0; impex can be absent, but period is passed as read.
        compositeDisposable.c(api.getContracts(Maybe.ofNullable(impexSource.f()), 0, periodSource.f())
                .H(sc.a_2.c())
                .w(xb.a_2.a())
                .F(response -> onInitialLoaded(callback, response),
                        this::onInitialError));
    }

    @Override
    public void i(m_2.g_2 params, m_2.e_2<FeaContractEntity> callback) {
        // Stops paging once the requested key reaches the limit recorded at the first load.
        if (params.a >= lastRequestedPage) {
            return;
        }

        pageStatus.m(ViewState.RUNNING);
        compositeDisposable.c(api.getContracts(Maybe.ofNullable(impexSource.f()), params.a, periodSource.f())
                .H(sc.a_2.c())
                .w(xb.a_2.a())
                .F(response -> onPageLoaded(callback, response),
                        this::onPageError));
    }

}
