/*
 * Converts an agent network response into an AgentEntity in one direction only, and reverseMap
 * always throws. Private helpers derive the name, the date and the rank flag from raw response
 * fields before the entity is built.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.data.network.response.AgentResponse;

public class AgentMapper extends Converter<AgentResponse, AgentEntity> {

    private String parseDate(AgentResponse source){

        String date = source.getBPL_DAT_OD_P();
        // An empty value and the literal "01-01-1900" both become an empty string, so callers see
        // no date in either case.
        if(TextUtils.isEmpty(date) || "01-01-1900".equals(date)){
            return "";
        }else{
            return date;
        }
    }

    private boolean isRankUnknown(AgentResponse source){
        return "99999".equals(source.getREP_RANK());
    }

    private String parseName(AgentResponse source){
        // NAM_B_MOD is used when the rank is "99999" or the core is "ONLINE"; any other response
        // uses NAM_B_LAST.
        if("99999".equals(source.getREP_RANK()) || "ONLINE".equals(source.getCore())){
            return source.getNAM_B_MOD();
        }else {
            return source.getNAM_B_LAST();
        }
    }

    @Override
    public AgentEntity map(AgentResponse source) {
        AgentEntity agent = new AgentEntity(parseName(source),
                source.getACC_B(), source.getOKPO_B(), "",
                source.getMFO_B(),
                parseDate(source),
                isRankUnknown(source));
        return agent;
    }

    @Override
    public AgentResponse reverseMap(AgentEntity target) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
