/*
 * Flattens a list of corporate summaries into one list of CorporateCardEntity. Each summary's pan
 * list goes to the injected CorporateCardMapper's mapList, and the results are appended in input
 * order. reverseMap is not supported and throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import ua.renlalix.cb.data.network.response.CorporatesSummaryResponse;

public class CorporateCardListMapper extends Converter<List<CorporatesSummaryResponse.CorporateData>,List<CorporateCardEntity>> {

    @Override
    public List<CorporateCardEntity> map(List<CorporatesSummaryResponse.CorporateData> list) throws Exception {
        List<CorporateCardEntity> corporateCardEntities = new ArrayList<>();
        for (CorporatesSummaryResponse.CorporateData panData : list) {
            List<CorporatesSummaryResponse.Pan> panDataList = panData.getPanDataList();
            // The output holds all cards of the first corporate, then all of the second, and so
            // on. An exception from mapList propagates out of map, and no partial list is
            // returned.
            corporateCardEntities.addAll(panMapper.mapList(panDataList));
        }
        return corporateCardEntities;
    }

    private final CorporateCardMapper panMapper;
    @Override
    public List<CorporatesSummaryResponse.CorporateData> reverseMap(List<CorporateCardEntity> entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public CorporateCardListMapper(CorporateCardMapper panMapper) {
        this.panMapper = panMapper;
    }
}
