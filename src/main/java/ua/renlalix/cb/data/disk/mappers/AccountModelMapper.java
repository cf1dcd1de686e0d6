/*
 * Converts stored account models to account entities and back, copying fields one for one. The
 * reverse direction also stamps the company id set beforehand.
 */
package ua.renlalix.cb.data.disk.mappers;

import app.util.Converter;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.data.disk.models.AccountModel;

public class AccountModelMapper extends Converter<AccountModel, AccountEntity> {
    /**
     * Read only by reverseMap; call setCompanyId before converting entities to models, or each
     * model receives null as its company id.
     */
    private String companyId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public AccountEntity map(AccountModel from) {
        // The entity constructor takes name before number while the model's takes number first, so
        // swapping arguments in either call would silently mix the two.
        return new AccountEntity(from.getName(), from.getNumber(), from.getAmount(),
                from.getCurrency(), from.getAccountMask(), from.getAccountState(), from.getState(), from.getMfo());
    }

    @Override
    public AccountModel reverseMap(AccountEntity resource) {
        return new AccountModel(resource.getNumber(), resource.getName(), resource.getAmount(), resource.getCurrency(),
                resource.getAccountMask(), resource.getAccountState(), resource.getState(), resource.getMfo(), companyId);
    }
}
