/*
 * Local-only variant of TemplateModel, built either from an existing template or from the full
 * field list. The copy constructor forwards every field of the source to the full constructor,
 * which passes null as the first TemplateModel argument; it then copies the source id back.
 * localId is separate from id and is left at 0 by both constructors, so it changes only when a
 * caller sets it after the row is stored.
 */
package ua.renlalix.cb.data.disk.models;

/**
 * A template kept only on the device (table template_local). localId is assigned by the table on
 * insert; 0 means not saved yet.
 */
public class TemplateLocalModel extends TemplateModel {
    public int localId;

    public TemplateLocalModel(TemplateModel model) {
        this(model.myUserId, model.userId, model.copyFromId, model.name, model.type, model.payerAccount,
                model.recipientAccount, model.recipientEdrpou, model.recipientCard, model.recipientDocumentSeries,
                model.recipientDocumentNumber, model.recipientDocumentIdNumber, model.bankMfo, model.bankName,
                model.paymentName, model.paymentAmount, model.paymentDestination, model.paymentCurrency,
                model.updateDate, model.structCode, model.structCategory, model.structType, model.isFavorite,
                model.companyId);
        // The full constructor hands null to the first superclass parameter, so the source id is
        // copied here afterwards. Without this line a copied template would lose its id.
        this.id = model.id;
    }

    public TemplateLocalModel(String myUserId, String userId, String copyFromId, String name, String type,
                              String payerAccount, String recipientAccount, String recipientEdrpou,
                              String recipientCard, String recipientDocumentSeries, String recipientDocumentNumber,
                              String recipientDocumentIdNumber, String bankMfo, String bankName, String paymentName,
                              String paymentAmount, String paymentDestination, String paymentCurrency,
                              String updateDate, String structCode, String structCategory, String structType,
                              boolean isFavorite, String companyId) {
        // null fills the first TemplateModel parameter, and the remaining 24 arguments follow this
        // constructor's own parameter order, from myUserId to companyId.
        super(null, myUserId, userId, copyFromId, name, type, payerAccount, recipientAccount, recipientEdrpou,
                recipientCard, recipientDocumentSeries, recipientDocumentNumber, recipientDocumentIdNumber, bankMfo,
                bankName, paymentName, paymentAmount, paymentDestination, paymentCurrency, updateDate, structCode,
                structCategory, structType, isFavorite, companyId);
    }
}
