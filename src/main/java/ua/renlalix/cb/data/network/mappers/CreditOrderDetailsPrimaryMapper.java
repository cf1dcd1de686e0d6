/*
 * Builds one primary credit order detail row and fills placeholders in its value text with a
 * StringSubstitutor set beforehand. CreditOrderDetailsMapper sets that substitutor before mapping
 * each list.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import org.apache.commons.text.StringSubstitutor;
import ua.renlalix.cb.core.entity.CreditOrderDetailsPrimaryEntity;
import ua.renlalix.cb.core.entity.CreditOrderDetailsTypeEntity;
import ua.renlalix.cb.data.network.response.CreditOrderDetailsPrimaryResponse;

public class CreditOrderDetailsPrimaryMapper extends Converter<CreditOrderDetailsPrimaryResponse, CreditOrderDetailsPrimaryEntity> {
    private StringSubstitutor template;

    @Override
    public CreditOrderDetailsPrimaryEntity map(CreditOrderDetailsPrimaryResponse from) {
        // setTemplate must be called before map; without it every map call throws
        // IllegalStateException.
        if(template == null){
            throw new IllegalStateException("please call first setTemplate(StringSubstitutor template)");
        }

        CreditOrderDetailsTypeEntity typeEntity = CreditOrderDetailsTypeEntity.UNKNOWN;
        // The type text is upper-cased and looked up by enum name, so "abc" is looked up as ABC; a
        // null type or an unknown name leaves the type as UNKNOWN.
        try {
            typeEntity = CreditOrderDetailsTypeEntity.valueOf(from.getType().toUpperCase());
        }catch (Exception e){}

        CreditOrderDetailsPrimaryEntity entity = new CreditOrderDetailsPrimaryEntity(typeEntity,
                from.getName(), template.replace(from.getValue()));
        return entity;
    }

    @Override
    public CreditOrderDetailsPrimaryResponse reverseMap(CreditOrderDetailsPrimaryEntity into) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setTemplate(StringSubstitutor template) {
        this.template = template;
    }
}
