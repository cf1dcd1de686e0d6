/*
 * Classifies an electronic document as an outgoing or incoming invoice by comparing its sender's
 * OKPO with the EDRPOU set beforehand. Every other document type maps to UNKNOWN.
 */
package ua.renlalix.cb.data.network.mappers;

import app.util.Converter;
import ua.renlalix.cb.core.entity.ElectronicDocumentTypeEntity;
import ua.renlalix.cb.data.network.response.ElectronicDocumentResponse;

public class ElectronicDocumentTypeMapper extends Converter<ElectronicDocumentResponse, ElectronicDocumentTypeEntity> {

    private String edrpou;

    @Override
    public ElectronicDocumentTypeEntity map(ElectronicDocumentResponse source) {
        // setEdrpou must be called before map; otherwise each call throws IllegalStateException.
        if(edrpou == null){
            throw new IllegalStateException("please call first setEdrpou(String edrpou)");
        }

        ElectronicDocumentTypeEntity entity
                = ElectronicDocumentTypeEntity.UNKNOWN;

        // Only a document type of "2654" is treated as an invoice. It is outgoing when the sender
        // code equals the stored EDRPOU and incoming otherwise.
        if("2654".equals(source.getDocType())){
            if(edrpou.equals(source.getOkpoSender())){
                entity = ElectronicDocumentTypeEntity.INVOICE_OUTCOME;
            }else {
                entity = ElectronicDocumentTypeEntity.INVOICE_INCOME;
            }
        }
        return entity;
    }

    @Override
    public ElectronicDocumentResponse reverseMap(ElectronicDocumentTypeEntity electronicDocumentTypeEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setEdrpou(String edrpou) {
        this.edrpou = edrpou;
    }
}
