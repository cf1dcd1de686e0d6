/*
 * Contract of the foreign trade repository, with paged contract lists and a single contract's
 * summary.
 */
package client;

import app.util.Maybe;
import app.util.PagedList;
import io.reactivex.Single;
import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.FeaContractResumeEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;

/**
 * Foreign economic activity contracts: pages of the company's contracts and one contract's
 * summary.
 */
public interface FeaContractsClient {

    /**
     * An absent impex means no direction filter, and offset is where the page starts.
     */
    Single<PagedList<FeaContractEntity>> getContracts(Maybe<ImpexEntity> impex, int offset, PeriodEntity period);

    Single<FeaContractResumeEntity> getContractResume(String reference, ImpexEntity impex);
}
