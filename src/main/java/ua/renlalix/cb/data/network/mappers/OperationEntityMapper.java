/*
 * Looks up the localized title for a corporate card operation type through an injected message
 * source, calling one source method per type. reverseMap always throws.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CardOperationMessageSource;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CorporateCardOperationType;

/**
 * Turns a corporate card operation type into its title text; a null type gives "".
 */
public class OperationEntityMapper extends Converter<CorporateCardOperationType, String> {

    /**
     * Supplies every title; this class holds no text of its own.
     */
    private final CardOperationMessageSource textProvider;

    public OperationEntityMapper(CardOperationMessageSource textProvider) {
        this.textProvider = textProvider;
    }

    @Override
    public String map(CorporateCardOperationType type) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (type == null) {
            return "";
        }
        switch (type) {
            case AC: return textProvider.typeAc();
            case OC: return textProvider.typeOc();
            case CC: return textProvider.typeCc();
            case BC: return textProvider.typeBc();
            case UC: return textProvider.typeUc();
            case AR: return textProvider.typeAr();
            case LI: return textProvider.typeLi();
            case LC: return textProvider.typeLc();
            case OS: return textProvider.typeOs();
            case UA: return textProvider.typeUa();
            case UP: return textProvider.typeUp();
            // GN is the one type whose text comes from cardOperationTypeGn rather than a typeXx
            // method.
            case GN: return textProvider.cardOperationTypeGn();
            case CN: return textProvider.typeCn();
            case RC: return textProvider.typeRc();
            case AB: return textProvider.typeAb();
            // Any type without a case above gives an empty title rather than an error.
            default: return "";
        }
    }

    @Override
    public CorporateCardOperationType reverseMap(String s) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
