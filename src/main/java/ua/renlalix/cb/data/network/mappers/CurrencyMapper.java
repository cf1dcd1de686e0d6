/*
 * Resolves a currency code string to a CurrencyEntity using a code table from the
 * currency_codes.json asset. map parses the table with Gson into currencyCodes, then scans it in
 * order for the first entry whose code equals the input. That entry's currency name is converted
 * with valueOf. Codes absent from the table give UAH.
 */
package ua.renlalix.cb.data.network.mappers;

import java.lang.reflect.Type;
import java.util.List;

import app.labels.RateLabels;
import app.util.Converter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.data.network.response.CurrencyCodeResponse;

public class CurrencyMapper extends Converter<String, CurrencyEntity> {

    private final RateLabels resourceReader;

    /**
     * Null until the first map call; after that it holds the parsed table and every later lookup
     * reuses it.
     */
    private List<CurrencyCodeResponse> currencyCodes;

    public CurrencyMapper(RateLabels resourceReader) {
        this.resourceReader = resourceReader;
    }

    @Override
    public CurrencyEntity map(String object) {
        // The code table is read from the bundled JSON once, on first use.
        if (currencyCodes == null) {
            String plainJson = resourceReader.readAssetFile("currency_codes.json");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CurrencyCodeResponse>>() {}.getType();
            currencyCodes = gson.fromJson(plainJson, listType);
        }

        for (CurrencyCodeResponse currencyCode : currencyCodes) {
            if (currencyCode.getCode().equals(object)) {
                String currency = currencyCode.getCurrency();
                // valueOf fails on a currency name the enum lacks. The failure is rethrown naming
                // the input code, not the table's currency name.
                try {
                    return CurrencyEntity.valueOf(currency);
                } catch (Exception e) {
                    throw new IllegalArgumentException("unknown currency " + object);
                }
            }
        }

        // Reached when no table entry matches, so an unlisted code returns UAH instead of failing.
        return CurrencyEntity.UAH;
    }

    @Override
    public String reverseMap(CurrencyEntity object) {
        return null;
    }

}
