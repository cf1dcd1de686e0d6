/*
 * Holds one document record: identity, code, period, date, service code, stage name and color, and
 * document type. Most of these are final and set by the constructor, but name and documentTypeId
 * can be replaced later. The four permission flags and the receipt count are not constructor
 * parameters: they start as false and 0, and change only through their setters. The class is
 * Serializable, and its StatusColor field is the same type used by ElectronicDocumentStatusEntity.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;

public class ValviVelDocumentEntity implements Serializable {
    private final String id;
    private final String code;
    /**
     * Not final, so setName can replace the value given to the constructor.
     */
    private String name;
    private final String period;
    private final Date date;
    private final String serviceCode;
    private final String stageName;
    private final StatusColor stageColor;
    /**
     * Not final, so setDocumentTypeId can change it, while documentTypeName stays as constructed;
     * the two can then disagree.
     */
    private String documentTypeId;
    private final String documentTypeName;
    /**
     * The four flags default to false, so every action reads as disabled until its setter is
     * called.
     */
    private boolean downloadPrintedFormEnabled;
    private boolean signEnabled;
    private boolean deleteEnabled;
    private boolean editEnabled;
    /**
     * Defaults to 0 until setReceiptsTotalCount is called.
     */
    private int receiptsTotalCount;

    public ValviVelDocumentEntity(
            String id,
            String code,
            String name,
            String period,
            Date date,
            String serviceCode,
            String stageName,
            StatusColor stageColor,
            String documentTypeId,
            String documentTypeName
    ) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.period = period;
        this.date = date;
        this.serviceCode = serviceCode;
        this.stageName = stageName;
        this.stageColor = stageColor;
        this.documentTypeId = documentTypeId;
        this.documentTypeName = documentTypeName;
    }

    public String getCode() {
        return code;
    }

    public Date getDate() {
        return date;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public int getReceiptsTotalCount() {
        return receiptsTotalCount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public StatusColor getStageColor() {
        return stageColor;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isDeleteEnabled() {
        return deleteEnabled;
    }

    public boolean isDownloadPrintedFormEnabled() {
        return downloadPrintedFormEnabled;
    }

    public boolean isEditEnabled() {
        return editEnabled;
    }

    public boolean isSignEnabled() {
        return signEnabled;
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setDownloadPrintedFormEnabled(boolean downloadPrintedFormEnabled) {
        this.downloadPrintedFormEnabled = downloadPrintedFormEnabled;
    }

    public void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiptsTotalCount(int receiptsTotalCount) {
        this.receiptsTotalCount = receiptsTotalCount;
    }

    public void setSignEnabled(boolean signEnabled) {
        this.signEnabled = signEnabled;
    }
}
