/*
 * Keeps the full list of loaded companies and derives from it the bindable item list the screen
 * shows. Every mutation that can change the display ends in rebuildItems, which regenerates the
 * items from scratch. The result is either the filter alone or the companies, collapsed to three
 * plus a count item when more than four are loaded.
 */
package ua.renlalix.cb.ui.companies;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.core.ListUtils;

import java.util.List;

import list.item.ListItem;
import ui.company.CountItem;
import filter.CompanyFilter;
import ua.renlalix.cb.utils.rest.models.Company;

public class CompaniesListState {
    private final ObservableList<Company> companies = new ObservableArrayList<>();
    private final ObservableList<ListItem> items = new ObservableArrayList<>();
    private CompanyFilter filter;
    private int totalCount;

    private void rebuildItems() {
        items.clear();
        if (filter == null) {
            // With five or more companies and totalCount 12, for example, the items become the
            // first three companies plus CountItem(9); with four or fewer, every company is shown.
            if (companies.size() > 4) {
                for (int i = 0; i < 3; i++) {
                    items.add(companies.get(i));
                }
                items.add(new CountItem(totalCount - 3));
            } else {
                items.addAll(companies);
            }
        } else {
            items.add(filter);
        }
    }

    public void addCompanies(List<Company> companies) {
        this.companies.addAll(companies);
        rebuildItems();
    }

    public void clear() {
        filter = null;
        companies.clear();
        items.clear();
    }

    public Company findCompanyById(String id) {
        for (Company company : companies) {
            if (company.getId().equals(id)) {
                return company;
            }
        }
        return null;
    }

    public ObservableList<ListItem> getItems() {
        return items;
    }

    public boolean hasFilter() {
        return filter != null;
    }

    public void replaceCompany(Company company) {
        // Rebuilds only when ListUtils reports that the list changed.
        if (ListUtils.moveToEnd(companies, company)) {
            rebuildItems();
        }
    }

    public void updateCompany(Company company) {
        if (ListUtils.moveToFront(companies, company)) {
            rebuildItems();
        }
    }

    public void removeCompany(Company company) {
        companies.remove(company);
        // Rebuilds only if the company was one of the displayed items; when it sat behind the
        // count item, only the backing list shrinks.
        if (items.remove(company)) {
            rebuildItems();
        }
    }

    public void setFilterId(String filterId) {
        setFilter(new CompanyFilter(filterId));
    }

    public void setFilter(CompanyFilter filter) {
        this.filter = filter;
        rebuildItems();
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
