/*
 * Asynchronous calls of the electronic reporting backend, each returning a Single with one result
 * or one error. They cover the tax settings state, document types and their periods, documents
 * (create, copy, list, fetch, delete, PDF, URLs), signing data, receipts and operation status.
 * Signing is finished by polling checkSignStatus with an operation id. Default methods only
 * forward to a declared method under another name, so an implementation supplies the abstract
 * methods alone.
 */
package reporting;

import java.util.List;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateSign;
import ua.renlalix.cb.core.entity.ValviVelDocumentTaxUpdateStateEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentsPageEntity;
import ua.renlalix.cb.core.entity.ValviVelFilterEntity;
import ua.renlalix.cb.core.entity.ValviVelReceiptEntity;
import ua.renlalix.cb.core.entity.ValviVelSignDataEntity;

import io.reactivex.Single;

/**
 * Client of the electronic reporting backend (implemented by valvivel.ValviVelRepository).
 */
public interface ValviVelClient {

    Single<ValviVelDocumentTaxUpdateSign> getTaxUpdateSign();

    Single<ValviVelDocumentTaxUpdateStateEntity> getTaxUpdateState();

    Single<Boolean> checkTaxSettingsNeedUpdate();

    Single<List<ValviVelDocumentTypeEntity>> fetchTypes();

    /**
     * Checks the type's settings and loads its period types.
     */
    Single<ValviVelDocumentTypeEntity> fetchPeriod(ValviVelDocumentTypeEntity documentType);

    /**
     * Alias of fetchPeriod, so the type comes back with its period types loaded.
     */
    default Single<ValviVelDocumentTypeEntity> getDocumentType(ValviVelDocumentTypeEntity documentType) {
        return fetchPeriod(documentType);
    }

    Single<String> loadUrl();

    Single<ValviVelDocumentEntity> createDocument(ValviVelDocumentTypeEntity documentType, CompanyEntity company);

    /**
     * Pages by limit and offset, narrowed by filter and period; the caller keeps the paging state.
     */
    Single<ValviVelDocumentsPageEntity> loadDocuments(int limit, int offset, ValviVelFilterEntity filter,
                                                      PeriodEntity period);

    Single<ValviVelDocumentEntity> copyDocument(String documentId, ValviVelDocumentTypeEntity documentType,
                                                CompanyEntity company);

    /**
     * The create screen gets the source document of a copy whose type needed a period: the new
     * document is created from it as a copy.
     */
    default Single<ValviVelDocumentEntity> updateDocument(String documentId, ValviVelDocumentTypeEntity documentType,
                                                          CompanyEntity company) {
        // Passes its arguments to copyDocument in the same order, so the result is a new document
        // and not a change to the one with documentId.
        return copyDocument(documentId, documentType, company);
    }

    Single<ValviVelSignDataEntity> getSignData(String documentId);

    Single<String> getPdf(String documentId);

    Single<Boolean> deleteDocument(String documentId);

    Single<ValviVelDocumentEntity> getDocument(ValviVelDocumentEntity document);

    Single<List<ValviVelReceiptEntity>> getReceipts(String documentId);

    /**
     * True once the signing operation has finished; polled by the callers.
     */
    Single<Boolean> checkSignStatus(String operationId);

    /**
     * Alias of checkSignStatus; polling code may use either name and gets the same result.
     */
    default Single<Boolean> checkOperation(String operationId) {
        return checkSignStatus(operationId);
    }

    Single<ValviVelSignDataEntity> getDecryptData(String operationId);

    Single<String> fetchUrl(String documentId);

    Single<String> fetchDocumentUrl(String documentId);
}
