/*
 * Holds the chosen company and its id as separate values; clearCompany resets both through their
 * setters, company first.
 */
package app.config;

import ua.renlalix.cb.core.entity.CompanyEntity;

public interface CompanySession {
    boolean isActive();

    void setCompanyId(String id);

    void setCompany(CompanyEntity company);

    String getCompanyId();

    CompanyEntity getCompany();

    String getCompanyName();

    /** Forgets the chosen company and its stored id. */
    default void clearCompany() {
        setCompany(null);
        setCompanyId(null);
    }
}
