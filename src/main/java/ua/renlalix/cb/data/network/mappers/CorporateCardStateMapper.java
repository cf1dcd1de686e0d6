/*
 * Turns a corporate card state into a display label taken from the injected FuelLabels. Only this
 * one direction is supported.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import ua.renlalix.cb.core.entity.CorporateCardEntity;
import app.util.Converter;

public class CorporateCardStateMapper extends Converter<CorporateCardEntity.State, String> {

    private final FuelLabels stringResources;

    public CorporateCardStateMapper(FuelLabels stringResources) {
        this.stringResources = stringResources;
    }

    @Override
    public String map(CorporateCardEntity.State input) {
        // A null state shows the blocked label. The line after the switch does the same for any
        // state the switch does not list.
        if (input == null) {
            return stringResources.getBlocked();
        }
        switch (input) {
            case OPEN:
                return stringResources.getOpen();
            case CLOSED:
                return stringResources.getClosed();
            case BLOCKED:
                return stringResources.getBlocked();
            case NOT_ACTIVE:
                return stringResources.getNotActive();
            case EXPIRED:
                return stringResources.getExpired();
        }
        return stringResources.getBlocked();
    }

    @Override
    public CorporateCardEntity.State reverseMap(String s) {
        // A label cannot be turned back into a state, so this always throws.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
