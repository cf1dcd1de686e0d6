/*
 * One kind of CreditDealDetailEntity. Both strings are fixed at construction and not null-checked,
 * so code that renders it must cope with a null title.
 */
package ua.renlalix.cb.core.entity;

/**
 * Notice block of a credit deal details screen: an optional bold title and the message text.
 */
public class CreditDealDetailNoticeEntity implements CreditDealDetailEntity {

    private final String title;
    private final String message;

    public CreditDealDetailNoticeEntity(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
