/*
 * Converts a CorporateEntity into the BaseCorporationDataRequest sent over the network. Branch and
 * code are copied as they are, and the type is converted by the injected CorporateTypeMapper. Only
 * the forward direction works, and reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.data.network.request.corp_cards.BaseCorporationDataRequest;

public class CorporateEntityToCorporateRequestMapper extends Converter<CorporateEntity, BaseCorporationDataRequest> {
    private final CorporateTypeMapper corporateTypeEntityMapper;

    public CorporateEntityToCorporateRequestMapper(CorporateTypeMapper corporateTypeEntityMapper) {
        this.corporateTypeEntityMapper = corporateTypeEntityMapper;
    }

    @Override
    public BaseCorporationDataRequest map(CorporateEntity corporateEntity) {
        // The type goes through the injected mapper's reverseMap, not its map, so that mapper's
        // reverse direction must work for this call to succeed.
        return new BaseCorporationDataRequest(
                corporateEntity.getBranch(),
                corporateEntity.getCode(),
                corporateTypeEntityMapper.reverseMap(corporateEntity.getType())
        );
    }

    @Override
    public CorporateEntity reverseMap(BaseCorporationDataRequest baseCorporationDataRequest) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
