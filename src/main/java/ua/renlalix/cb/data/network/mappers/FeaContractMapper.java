/*
 * Converts a FeaContractResponse into a FeaContractEntity for display, resolving the country name,
 * formatted amount, state label, status color and import/export direction along the way. Both the
 * state label and the color are derived from the state's type through the injected formatter and
 * color mapper. Reverse mapping is not supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.StringMapper;
import app.util.Converter;
import ua.renlalix.cb.core.entity.FeaContractEntity;
import ua.renlalix.cb.core.entity.ImpexEntity;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.response.FeaContractResponse;
import ua.renlalix.cb.data.network.response.FeaContractStateResponse;

public class FeaContractMapper extends Converter<FeaContractResponse, FeaContractEntity> {
    private final StringMapper stateFormatter;
    private final AmountFormatMapper amountMapper;
    private final CountryNameMapper countryMapper;
    private final StatusColorMapper colorMapper;

    public FeaContractMapper(StringMapper stateFormatter, AmountFormatMapper amountMapper, CountryNameMapper countryMapper, StatusColorMapper colorMapper) {
        this.stateFormatter = stateFormatter;
        this.amountMapper = amountMapper;
        this.countryMapper = countryMapper;
        this.colorMapper = colorMapper;
    }

    @Override
    public FeaContractEntity map(FeaContractResponse entity) {
        String countryName = countryMapper.map(entity.getCountry());

        FeaContractStateResponse contractState = entity.getState();
        String stateName;
        StatusColor color;

        // Without a state, the color falls back to GRAY and the label is looked up with the key
        // "_". With a state, its type feeds both the color mapper and the label lookup.
        if (contractState != null) {
            color = colorMapper.map(contractState.getType());
            stateName = stateFormatter.getStateName(contractState.getType());
        } else {
            color = StatusColor.GRAY;
            stateName = stateFormatter.getStateName("_");
        }
        // The impex value is used twice: as the key for the text label, and for the direction,
        // where only exactly "e" (case-sensitive) gives EXPORT and any other value, such as "E" or
        // "i", gives IMPORT.
        return new FeaContractEntity(entity.getReference(), entity.getType(), entity.getDate(),
                entity.getNumber(), countryName, entity.getName(), amountMapper.map(entity.getAmount()),
                entity.getCurrency(), stateFormatter.getImpexName(entity.getImpex()), stateName, color,
                entity.getImpex().equals("e") ? ImpexEntity.EXPORT : ImpexEntity.IMPORT);
    }

    @Override
    public FeaContractResponse reverseMap(FeaContractEntity entity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
