/*
 * Completes a document type with the reporting periods it can be filed for. The caller first
 * passes the target object to setDocumentType. map then turns each period response into an entity
 * through the injected period mapper. It writes onto that object whether a period must be chosen,
 * whether a period type must be chosen, which type is preselected and the list of periods. The
 * same object is filled and returned, and it stays stored on the instance, so calls must run one
 * at a time per instance.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodResponse;
import ua.renlalix.cb.data.network.response.ValviVelDocumentTypePeriodsResponse;

/**
 * Fills in the document type passed to setDocumentType and returns that same object.
 * setDocumentType must be called before map, or map throws NullPointerException.
 */
public class ValviVelDocumentTypePeriodsMapper extends Converter<ValviVelDocumentTypePeriodsResponse, ValviVelDocumentTypeEntity> {

    /**
     * Maps one response to one period entity; the type of its result drives every branch below.
     */
    private final ValviVelPeriodMapper periodMapper;
    /**
     * Set by setDocumentType and changed in place by map. It is never reset, so a second map
     * without a new setDocumentType writes to the same object again.
     */
    private ValviVelDocumentTypeEntity documentType;

    public ValviVelDocumentTypePeriodsMapper(ValviVelPeriodMapper periodMapper) {
        this.periodMapper = periodMapper;
    }

    @Override
    public ValviVelDocumentTypeEntity map(ValviVelDocumentTypePeriodsResponse from) {
        // Receives a newly mapped entity for each non-NONE response, plus the added yearly one.
        List<ValviVelDocumentTypePeriodEntity> mapped = new ArrayList<>();

        List<ValviVelDocumentTypePeriodResponse> periodTypes = from.getPeriodTypes();
        // With no or an empty period list, no period selection is needed and the periods list is empty.
        if (periodTypes == null || periodTypes.isEmpty()) {
            // On this path the period type and both type-selection flags keep whatever values the
            // passed object already had.
            documentType.setNeedSelectPeriod(false);
            documentType.setPeriods(mapped);
            return documentType;
        }

        // Each slot holds the last entity of its type; later steps only test whether a slot is
        // null.
        ValviVelDocumentTypePeriodEntity yearEntity = null;
        ValviVelDocumentTypePeriodEntity monthEntity = null;
        ValviVelDocumentTypePeriodEntity quarterEntity = null;
        ValviVelDocumentTypePeriodResponse yearResponse = null;

        // Example: responses mapped as MONTH then QUARTER. No YEAR appears, so the QUARTER
        // response is rewritten to "Y" and mapped again. The list becomes the month entity, the
        // quarter entity and the new entity. needSelectTypePeriod is true, the year flag is false
        // and the preselected type is MONTH.
        for (ValviVelDocumentTypePeriodResponse response : periodTypes) {
            // This ends up holding the last response, which becomes the source for a synthetic
            // yearly period.
            yearResponse = response;
            ValviVelDocumentTypePeriodEntity entity = periodMapper.map(response);

            // A single NONE period anywhere cancels period selection for the whole document,
            // discarding periods already collected.
            if (entity.getType() == ValviVelDocumentPeriodType.NONE) {
                // This early return sets the type and the list, but leaves both type-selection
                // flags as they were.
                documentType.setPeriodType(ValviVelDocumentPeriodType.NONE);
                documentType.setPeriods(Collections.emptyList());
                documentType.setNeedSelectPeriod(false);
                return documentType;
            } else {
                // A type outside YEAR, MONTH, QUARTER and NONE is still added to the list but
                // fills no slot.
                if (entity.getType() == ValviVelDocumentPeriodType.YEAR) {
                    yearEntity = entity;
                } else if (entity.getType() == ValviVelDocumentPeriodType.MONTH) {
                    monthEntity = entity;
                } else if (entity.getType() == ValviVelDocumentPeriodType.QUARTER) {
                    quarterEntity = entity;
                }
                // The response is mapped a second time rather than reusing entity, so each call
                // builds a new object.
                mapped.add(periodMapper.map(response));
            }
        }

        // No yearly period given: the last response is re-mapped as a yearly one
        if (yearEntity == null && yearResponse != null) {
            // This changes the caller's response object in place, so its type reads "Y"
            // afterwards.
            yearResponse.setPeriodType("Y");
            // Appended after the real periods, so it is always last in the list.
            mapped.add(periodMapper.map(yearResponse));

            // Type choice is offered only when both quarter and month exist. For example, month
            // alone plus the added year gives false.
            boolean needSelectTypePeriod = quarterEntity != null && monthEntity != null;
            documentType.setNeedSelectTypePeriod(needSelectTypePeriod);
            documentType.setNeedSelectTypePeriodYear(false);
        } else {
            // With a real yearly period, adding quarter or month lets the user choose between
            // types, including year.
            if (quarterEntity != null || monthEntity != null) {
                documentType.setNeedSelectTypePeriod(true);
                documentType.setNeedSelectTypePeriodYear(true);
            }
        }

        // The period type is taken from the first known type in list order, not by priority. An
        // added year comes last.
        for (ValviVelDocumentTypePeriodEntity entity : mapped) {
            // Each entity is tested against all three types before moving on. For a list holding a
            // quarter and then a year, QUARTER is chosen. If no entity has one of these types, the
            // period type is left unchanged.
            if (entity.getType() == ValviVelDocumentPeriodType.YEAR) {
                documentType.setPeriodType(entity.getType());
                break;
            } else if (entity.getType() == ValviVelDocumentPeriodType.MONTH) {
                documentType.setPeriodType(entity.getType());
                break;
            } else if (entity.getType() == ValviVelDocumentPeriodType.QUARTER) {
                documentType.setPeriodType(entity.getType());
                break;
            }
        }

        // Reached for every non-empty list without a NONE, even when no entity had a known type.
        documentType.setNeedSelectPeriod(true);
        documentType.setPeriods(mapped);

        return documentType;
    }

    @Override
    public ValviVelDocumentTypePeriodsResponse reverseMap(ValviVelDocumentTypeEntity valviVelDocumentTypeEntity) {
        // Returns null for any input and reads nothing from the entity.
        return null;
    }

    /**
     * Must be called before each map. The mapper writes into this object instead of creating one.
     */
    public void setDocumentType(ValviVelDocumentTypeEntity documentType) {
        // Replaces the target object; the previous one keeps everything map wrote to it.
        this.documentType = documentType;
    }
}
