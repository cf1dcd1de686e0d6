/*
 * Builds the status shown for an electronic document: a header text, a colour and the actions the
 * user may take. Header and colour come from two injected mappers that read the whole response.
 * The actions depend on the document type stored earlier by setDocumentType: income invoices use
 * an action mapper and outcome invoices a state-actions mapper, each resolved from its provider on
 * every map call.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ElectronicDocumentStatusEntity;
import ua.renlalix.cb.core.entity.ElectronicDocumentTypeEntity;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;

/**
 * Stateful: setDocumentType must be called before map, and the type stays on the instance for
 * later calls, so one instance should not be shared across document types at once.
 */
public class ElectronicDocumentStatusEntityMapper extends Converter<ElectronicDocumentResponse, ElectronicDocumentStatusEntity> {

    /**
     * Turns the whole response into the header text.
     */
    private final ElectronicDocumentStatusMapper headerMapper;

    /**
     * Turns the whole response into the StatusColor.
     */
    private final ElectronicDocumentStatusColorMapper colorMapper;

    /**
     * Used only when the document type is INVOICE_OUTCOME. Because it is a Provider, other types
     * never resolve it.
     */
    private final Provider<ElectronicDocumentStateActionsMapper> outcomeStatusMapper;

    /**
     * Used only when the document type is INVOICE_INCOME.
     */
    private final Provider<ElectronicDocumentActionMapper> incomeStatusMapper;

    /**
     * Null until setDocumentType is called. It is never cleared by map, so it carries over from
     * one call to the next.
     */
    private ElectronicDocumentTypeEntity documentType;

    public ElectronicDocumentStatusEntityMapper(ElectronicDocumentStatusMapper headerMapper,
                                           ElectronicDocumentStatusColorMapper colorMapper,
                                           Provider<ElectronicDocumentStateActionsMapper> outcomeStatusMapper,
                                           Provider<ElectronicDocumentActionMapper> incomeStatusMapper) {
        this.headerMapper = headerMapper;
        this.colorMapper = colorMapper;
        this.outcomeStatusMapper = outcomeStatusMapper;
        this.incomeStatusMapper = incomeStatusMapper;
    }

    @Override
    public ElectronicDocumentStatusEntity map(ElectronicDocumentResponse response) {
        // Fails fast when no document type was set.
        if (documentType == null) {
            throw new IllegalStateException("please call first setElectronicDocumentType(ElectronicDocumentResponse type)");
        }
        // Header and colour are computed before the actions, so an exception in either stops the
        // mapping before any action mapper is fetched.
        String header = headerMapper.map(response);
        StatusColor color = colorMapper.map(response);

        // For outcome invoices this string goes to ElectronicDocumentStateActionsMapper, where a
        // null or unlisted status gives an empty list.
        String rawStatus = response.getStatus();
        // Only income and outcome invoices get actions, each from its own mapper fetched lazily
        // per call; any other type yields an empty list, never null.
        List actions = documentType == ElectronicDocumentTypeEntity.INVOICE_INCOME
                ? incomeStatusMapper.get().map(rawStatus)
                : documentType == ElectronicDocumentTypeEntity.INVOICE_OUTCOME
                ? outcomeStatusMapper.get().map(rawStatus)
                : Collections.emptyList();
        return new ElectronicDocumentStatusEntity(header, color, actions);
    }

    @Override
    public ElectronicDocumentResponse reverseMap(ElectronicDocumentStatusEntity electronicDocumentStatusEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    /**
     * The value stays until the next call. Passing null puts the mapper back into the state where
     * map throws IllegalStateException.
     */
    public void setDocumentType(ElectronicDocumentTypeEntity documentType) {
        this.documentType = documentType;
    }


}
