/*
 * Turns an account response from the network into an AccountEntity. The display name falls back
 * from the label to the getzName value. The amount is formatted by the injected
 * AmountFormatMapper, and the first four characters of the account string become a prefix; the
 * other fields pass through unchanged. Only the forward direction works.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import app.util.Converter;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.data.network.response.AccountResponse;

public class AccountMapper extends Converter<AccountResponse, AccountEntity> {

    private final AmountFormatMapper amountFormatter;

    public AccountMapper(AmountFormatMapper amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    @Override
    public AccountEntity map(AccountResponse object) {
        // Prefix stays null unless the account string has at least four characters; e.g.
        // "26001234" gives "2600", while "260" gives null.
        String prefix = null;
        if (object.getAcc() != null && object.getAcc().length() > 3) {
            prefix = object.getAcc().substring(0, 4);
        }
        String name = object.getLabel();
        // isEmpty treats both null and "" as missing, so an empty label also falls back.
        if (TextUtils.isEmpty(name)) {
            name = object.getzName();
        }
        // A null amount is shown as "-" and never reaches the formatter.
        return new AccountEntity(
                name,
                object.getBscEAcc(),
                object.getAmount() == null ? "-" : amountFormatter.map(object.getAmount()),
                object.getCcy(),
                prefix,
                object.getBscPrS(),
                object.getState(),
                object.getMfo()
        );
    }

    @Override
    public AccountResponse reverseMap(AccountEntity object) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

}
