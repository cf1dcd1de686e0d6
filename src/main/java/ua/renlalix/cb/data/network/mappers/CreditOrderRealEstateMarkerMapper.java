/*
 * Turns a list of real-estate market markers from the network into field values for a credit order
 * form. For each response marker, every CreditOrderRealEstateMarketEntity constant whose name
 * matches the marker's name, ignoring case, yields one value. That value pairs the display value
 * from marketValueMapper with the constant itself. Markers with no matching constant are dropped,
 * and output order follows input order. Conversion back is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;
import ua.renlalix.cb.data.network.response.CreditOrderFieldRealEstateMarkerResponse;

public class CreditOrderRealEstateMarkerMapper extends
        Converter<List<CreditOrderFieldRealEstateMarkerResponse>, List<CreditOrderFieldValueEntity<CreditOrderRealEstateMarketEntity>>> {

    private final CreditRealEstateMarketMapper marketValueMapper;

    public CreditOrderRealEstateMarkerMapper(final CreditRealEstateMarketMapper marketValueMapper) {
        this.marketValueMapper = marketValueMapper;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderRealEstateMarketEntity>> map(final List<CreditOrderFieldRealEstateMarkerResponse> value) {
        final List<CreditOrderFieldValueEntity<CreditOrderRealEstateMarketEntity>> result = new ArrayList<>();
        for (final CreditOrderFieldRealEstateMarkerResponse markers : value) {
            for (final CreditOrderRealEstateMarketEntity m : CreditOrderRealEstateMarketEntity.values()) {
                // The case-insensitive comparison lets markers and entity constants differ in
                // letter case, and the inner loop keeps going after a match.
                if (m.name().equalsIgnoreCase(markers.name())) {
                    result.add(new CreditOrderFieldValueEntity<>(
                            marketValueMapper.map(m),
                            m
                    ));
                }
            }
        }
        return result;
    }

    @Override
    public List<CreditOrderFieldRealEstateMarkerResponse> reverseMap(final List<CreditOrderFieldValueEntity<CreditOrderRealEstateMarketEntity>> value) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
