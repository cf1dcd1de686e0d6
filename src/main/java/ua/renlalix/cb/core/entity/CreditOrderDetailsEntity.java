/*
 * Details for one credit order product: a header plus two lists, primary entries and secondary
 * entries. All three are final and set in the constructor, and the getters return the stored lists
 * themselves, not copies.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public class CreditOrderDetailsEntity {

    private final String header;
    private final List<CreditOrderDetailsPrimaryEntity> primaryEntities;
    private final List<CreditOrderDetailsSecondEntity> secondEntities;

    public CreditOrderDetailsEntity(String header,
                                    List<CreditOrderDetailsPrimaryEntity> primaryEntities,
                                    List<CreditOrderDetailsSecondEntity> secondEntities) {
        this.header = header;
        this.primaryEntities = primaryEntities;
        this.secondEntities = secondEntities;
    }

    public String getHeader() {
        return header;
    }

    public List<CreditOrderDetailsPrimaryEntity> getPrimaryEntities() {
        return primaryEntities;
    }

    public List<CreditOrderDetailsSecondEntity> getSecondEntities() {
        return secondEntities;
    }
}
