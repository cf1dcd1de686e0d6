/*
 * Translates between three-letter deposit type codes and DepositTypeEntity constants in both
 * directions. The nine codes match the constant names exactly, so a code mapped and then
 * reverse-mapped comes back unchanged.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.DepositTypeEntity;

public class DepositTypeMapper extends Converter<String, DepositTypeEntity> {

    @Override
    public DepositTypeEntity map(String source) {
        // A null code gives null instead of an exception. Any code outside the nine listed also
        // gives null, and matching is case-sensitive, so "dtp" fails too.
        if(source == null)
            return null;
        switch (source){
            case "DTP": return DepositTypeEntity.DTP;
            case "DTR": return DepositTypeEntity.DTR;
            case "DTC": return DepositTypeEntity.DTC;
            case "DTH": return DepositTypeEntity.DTH;
            case "DSI": return DepositTypeEntity.DSI;
            case "DSQ": return DepositTypeEntity.DSQ;
            case "DSR": return DepositTypeEntity.DSR;
            case "DSE": return DepositTypeEntity.DSE;
            case "DSM": return DepositTypeEntity.DSM;
        }
        return null;
    }

    @Override
    public String reverseMap(DepositTypeEntity target) {
        // Reverse mapping likewise returns null for a null constant or for one with no case here.
        if(target == null)
            return null;
        switch (target){
            case DTP: return "DTP";
            case DTR: return "DTR";
            case DTC: return "DTC";
            case DTH: return "DTH";
            case DSI: return "DSI";
            case DSQ: return "DSQ";
            case DSR: return "DSR";
            case DSE: return "DSE";
            case DSM: return "DSM";
        }
        return null;
    }
}
