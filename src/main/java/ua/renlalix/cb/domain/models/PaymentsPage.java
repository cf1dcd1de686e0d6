/*
 * Mutable paging state for one company's payment lists. The company is fixed at construction. The
 * selected tab, Meta, date range, nextId cursor, search query and a flag for more income payments
 * are set as paging moves on. The start date, end date, nextId and query line up with the
 * parameters of IncomePaymentsRequest's constructor.
 */
package ua.renlalix.cb.domain.models;

import payments.PaymentsType;

import java.util.Date;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Meta;

public class PaymentsPage {

    /**
     * The only final field, so a page object belongs to a single company for its whole life.
     */
    private final Company company;
    private PaymentsType paymentsTab;
    private Meta meta;
    private Date startDate;
    private Date endDate;
    /**
     * Null until setNextId is called.
     */
    private String nextId;
    private String query;
    /**
     * False until setHasMoreIncomePayments is called.
     */
    private boolean hasMoreIncomePayments;

    public PaymentsPage(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getNextId() {
        return nextId;
    }

    public PaymentsType getPaymentsTab() {
        return paymentsTab;
    }

    public String getQuery() {
        return query;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isHasMoreIncomePayments() {
        return hasMoreIncomePayments;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setHasMoreIncomePayments(boolean hasMoreIncomePayments) {
        this.hasMoreIncomePayments = hasMoreIncomePayments;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public void setPaymentsTab(PaymentsType paymentsTab) {
        this.paymentsTab = paymentsTab;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
