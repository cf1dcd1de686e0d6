/*
 * Fetches foreign trade contracts page by page, and a single contract's summary. Each call builds
 * its request and runs it through the RequestExecutor. The response is mapped to entities and
 * passed through the shared error transformer. Contract pages use the shared contract mapper,
 * while each summary gets its own resume mapper set to the requested direction.
 */
package client;

import app.util.Maybe;
import app.util.PagedList;
import domain.RequestExecutor;
import io.reactivex.Single;
import network.api.FeaApi;
import rest.errors.NetworkErrorConverter;
import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.FeaContractResumeEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.data.network.mappers.AmountFormatMapper;
import ua.renlalix.cb.data.network.mappers.FeaContractMapper;
import ua.renlalix.cb.data.network.mappers.FeaContractResumeMapper;
import ua.renlalix.cb.data.network.request.FeaContractResumeRequest;
import ua.renlalix.cb.data.network.request.TelteTorRequest;
import ua.renlalix.cb.data.network.response.TelteTorResponse;

/**
 * The foreign trade contracts service: every call runs inside the contract service's session (the
 * executor signs in first when it is not alive).
 */
public class FeaContractsRepository implements FeaContractsClient {

    private final RequestExecutor executor;
    private final FeaApi api;
    private final FeaContractMapper contractMapper;
    private final AmountFormatMapper amountFormatter;
    private final NetworkErrorConverter errorConverter;

    public FeaContractsRepository(RequestExecutor executor, FeaApi api, FeaContractMapper contractMapper,
                                  AmountFormatMapper amountFormatter, NetworkErrorConverter errorConverter) {
        this.executor = executor;
        this.api = api;
        this.contractMapper = contractMapper;
        this.amountFormatter = amountFormatter;
        this.errorConverter = errorConverter;
    }

    /**
     * The page starting at the offset; the paged list's limit is the total the server counts, so
     * paging stops there. The contract type the request carries is the impex code ("e" export,
     * "i" import); without one, contracts of both directions come back.
     */
    @Override
    public Single<PagedList<FeaContractEntity>> getContracts(Maybe<ImpexEntity> impex, int offset, PeriodEntity period) {
        // The offset is sent as its decimal string, so offset 20 becomes "20".
        TelteTorRequest request = new TelteTorRequest(String.valueOf(offset), period);
        if (impex.isPresent()) {
            // Only EXPORT maps to "e". Every other present value is sent as "i".
            request.setContractType(impex.get() == ImpexEntity.EXPORT ? "e" : "i");
        }
        // toPage receives the same offset the request used, so the page's position matches what
        // was asked for.
        return executor.execute(api.getContractsPage(request))
                .map(response -> toPage(offset, response))
                .compose(errorConverter.defaultErrorTransformer());
    }

    @Override
    public Single<FeaContractResumeEntity> getContractResume(String reference, ImpexEntity impex) {
        // The mapper keeps the direction, so each summary gets its own.
        FeaContractResumeMapper resumeMapper = new FeaContractResumeMapper(amountFormatter);
        // The direction must be set before map runs, because the mapper reads it while mapping the
        // response.
        resumeMapper.setImpexType(impex);
        return executor.execute(api.getContractResume(new FeaContractResumeRequest(reference)))
                .map(resumeMapper::map)
                .compose(errorConverter.defaultErrorTransformer());
    }

    private PagedList<FeaContractEntity> toPage(int offset, TelteTorResponse response) throws Exception {
        // The total comes from the server, not from the list size. For example, offset 20 with 25
        // contracts returned and a total of 45 gives a page covering positions 20 to 44, and
        // paging ends there.
        return new PagedList<>(contractMapper.mapList(response.getExchangeContracts()), offset, response.getTotal());
    }
}
