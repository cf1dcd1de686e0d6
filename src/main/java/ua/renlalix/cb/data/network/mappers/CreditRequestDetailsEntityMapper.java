/*
 * Converts a credit request's server-side details into one display entry per stage. map looks up
 * stored stage data for the request's VIP flag and type. For each stage it then derives a state
 * name, either a date or a remaining-term text, and the party that owns the state. Owners come
 * from the stage data when present, and otherwise from the two special states OX and OF. A stage
 * whose owner cannot be found is logged and left out, so the result can be shorter than the stage
 * list.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.util.Converter;
import app.util.DateStringConverter;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditStateOwnerEntity;
import ua.renlalix.cb.core.resources.CreditRequestsResources;
import ua.renlalix.cb.data.network.data.CreditRequestDetailsData;
import ua.renlalix.cb.data.network.response.CreditRequestDetails;
import ua.renlalix.cb.data.network.response.CreditRequestStage;
import ua.renlalix.cb.data.network.response.CreditRequestStageNotPassed;
import ua.renlalix.cb.data.network.response.CreditRequestState;
import ua.renlalix.cb.data.network.response.ParticipantType;

public class CreditRequestDetailsEntityMapper extends Converter<CreditRequestDetails, List<CreditRequestDetailsEntity>> {

    private final CreditRequestDetailsData creditRequestDetailsData;
    private final CreditRequestStateNameMapper creditRequestStateNameMapper;
    private final CreditRequestStateMapper creditRequestStateMapper;
    private final CreditRequestsResources creditRequestsResources;
    /**
     * Converts server timestamps in SERVER_DATE_FORMAT into OUTPUT_DATE_FORMAT text, keeping only
     * day, month and year; it is built in the constructor from those two patterns.
     */
    protected DateStringConverter dateMapper;

    private static final String SERVER_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss.SSS";
    private static final String OUTPUT_DATE_FORMAT = "dd.MM.yyyy";

    public CreditRequestDetailsEntityMapper(
            CreditRequestDetailsData creditRequestDetailsData,
            CreditRequestStateNameMapper creditRequestStateNameMapper,
            CreditRequestStateMapper creditRequestStateMapper,
            CreditRequestsResources creditRequestsResources) {
        this.creditRequestDetailsData = creditRequestDetailsData;
        this.creditRequestStateNameMapper = creditRequestStateNameMapper;
        this.creditRequestStateMapper = creditRequestStateMapper;
        this.creditRequestsResources = creditRequestsResources;
        this.dateMapper = new DateStringConverter(CreditRequestDetailsEntityMapper.SERVER_DATE_FORMAT, CreditRequestDetailsEntityMapper.OUTPUT_DATE_FORMAT);
    }

    /**
     * Stage data wins when present: the owner is BANK only when the data says BANK, and any other
     * value, including null, gives CLIENT. Without stage data only OX and OF are known; every
     * other state throws, and map catches that and drops the stage.
     */
    protected CreditStateOwnerEntity getCreditStateOwnerEntity(CreditRequestState creditRequestState, CreditRequestDetailsData.CreditStageData creditStageData) throws Exception {
        if (creditStageData != null) {
            ParticipantType stateOwner = creditStageData.getStateOwner();
            return ParticipantType.BANK == stateOwner ? CreditStateOwnerEntity.BANK : CreditStateOwnerEntity.CLIENT;
        }
        if (creditRequestState == CreditRequestState.OX) {
            return CreditStateOwnerEntity.CLIENT;
        } else if (creditRequestState == CreditRequestState.OF) {
            return CreditStateOwnerEntity.BANK;
        } else {
            throw new Exception("Failed to identify owner");
        }
    }

    /**
     * A stage counts as passed unless it is the not-passed subtype; a passed stage's date field
     * holds a timestamp, while an unpassed stage's field holds a day count.
     */
    protected boolean isStagePassed(CreditRequestStage creditRequestStage) {
        return !(creditRequestStage instanceof CreditRequestStageNotPassed);
    }

    /**
     * There are three outcomes: a passed stage shows its converted date, an unpassed special stage
     * shows nothing, and any other stage shows its remaining working days through the resources.
     */
    protected String mapDateString(CreditRequestStage creditRequestStage,
                                   boolean isSpecialState,
                                   ParticipantType participantType) {
        if (isStagePassed(creditRequestStage)) {
            try {
                return dateMapper.convert(creditRequestStage.getDate());
            } catch (Exception e) {
                return "";
            }
        } else if (isSpecialState) {
            return "";
        } else {
            int daysToWork = 0;
            try {
                // For an unpassed stage the date field is read as a whole number of days;
                // non-numeric text yields an empty string.
                daysToWork = Integer.parseInt(creditRequestStage.getDate());
            } catch (Exception e) {
                return "";
            }

            // Zero days is hidden only when the bank owns the state; a client or null owner still
            // gets the zero-term text. For example, 0 with BANK gives "", 0 with null gives the
            // term text for 0, and 3 with BANK gives the term text for 3.
            if (daysToWork == 0) {
                return participantType == ParticipantType.BANK ? "" : creditRequestsResources.getTermToWorkDays(daysToWork);
            } else {
                return creditRequestsResources.getTermToWorkDays(daysToWork);
            }
        }
    }

    @Override
    public List<CreditRequestDetailsEntity> map(CreditRequestDetails from) throws Exception {
        List<CreditRequestStage> stages = from.getStages();
        List<CreditRequestDetailsEntity> result = new ArrayList<>();
        // Looked up once per call; the VIP flag and the type choose which stage table the
        // per-stage lookups below use.
        CreditRequestDetailsData.CreditTypeData creditTypeData = creditRequestDetailsData.getCreditTypeData(from.isVip(), from.getType());
        for (CreditRequestStage stage: stages) {
            CreditRequestState creditRequestState = stage.getExternalState();
            // May be null when the table has no entry for this state; the owner then stays null
            // for the date text and falls back to the state-based rule.
            CreditRequestDetailsData.CreditStageData creditStageData = creditTypeData.getStageByState(creditRequestState);
            ParticipantType stateOwner = null;
            if (creditStageData != null) {
                stateOwner = creditStageData.getStateOwner();
            }
            String stateName = creditRequestStateNameMapper.map(creditRequestState);
            boolean isSpecialState = creditRequestState == CreditRequestState.OX || creditRequestState == CreditRequestState.OF;
            // Unpassed special-state stages show no term.
            String dateString = mapDateString(stage, isSpecialState, stateOwner);
            // Owner failures are caught per stage, so one unknown state skips only that stage
            // instead of aborting the whole list.
            CreditStateOwnerEntity creditStateOwnerEntity = null;
            try {
                creditStateOwnerEntity = getCreditStateOwnerEntity(creditRequestState, creditStageData);
            } catch (Exception e) {
               e.printStackTrace();
            }
            if (creditStateOwnerEntity != null) {
                // The passed flag is computed again here and stored with the special flag next to
                // the two texts.
                result.add(new CreditRequestDetailsEntity(dateString, stateName, creditRequestStateMapper.map(creditRequestState), creditStateOwnerEntity, isStagePassed(stage), isSpecialState));
            }
        }
        return result;
    }

    @Override
    public CreditRequestDetails reverseMap(List<CreditRequestDetailsEntity> to) {
        // Details are never rebuilt from entries; any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
