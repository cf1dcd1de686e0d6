/*
 * Expands a RaldeVioResponse into a list of credit limit entries for display. map checks each
 * amount field in a fixed order and skips any field that is null or numerically zero. Every other
 * field becomes an entry with a name from CreditLimitStrings, the amount formatted by
 * AmountFormatMapper, and currency UAH. The first five fields give REPLENISHMENT entries and the
 * last four give SPECIAL entries, so list order follows this code. Mapping back throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.labels.CreditLimitStrings;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditLimitEntity;
import ua.renlalix.cb.core.entity.CreditLimitType;
import ua.renlalix.cb.data.network.response.RaldeVioResponse;

public class RaldeVioMapper extends Converter<RaldeVioResponse, List<CreditLimitEntity>> {

    /**
     * Turns each BigDecimal into the display string stored as an entry's amount; it is called once
     * per added entry.
     */
    private final AmountFormatMapper amountFormatter;

    /**
     * Source of each entry's display name, with one getter per response field.
     */
    private final CreditLimitStrings creditLimitNames;

    public RaldeVioMapper(AmountFormatMapper amountFormatter, CreditLimitStrings creditLimitNames) {
        this.amountFormatter = amountFormatter;
        this.creditLimitNames = creditLimitNames;
    }

    @Override
    public List<CreditLimitEntity> map(RaldeVioResponse object) {
        // A response with every field null or zero yields this empty list, never null.
        List<CreditLimitEntity> result = new ArrayList<>();
        BigDecimal lok180Value = object.getLok180();
        // compareTo ignores scale where equals does not: 0.00 equals ZERO under compareTo, so a
        // value of 0.00 is skipped like 0.
        if (lok180Value != null && lok180Value.compareTo(BigDecimal.ZERO) != 0) {
            // Currency is fixed at "UAH" for every entry, regardless of the response.
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.REPLENISHMENT)
                    .setName(creditLimitNames.getLok180Name())
                    .setAmount(amountFormatter.map(lok180Value))
                    .setCurrency("UAH")
                    .build());
        }
        // Each block below repeats the same null-and-zero test; only the getter, the name and the
        // type differ.
        BigDecimal amtGpLimitValue = object.getAmtGpLimit();
        if (amtGpLimitValue != null && amtGpLimitValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.REPLENISHMENT)
                    .setName(creditLimitNames.getAmtGpLimitName())
                    .setAmount(amountFormatter.map(amtGpLimitValue))
                    .setCurrency("UAH")
                    .build());
        }
        BigDecimal amtCredLimitValue = object.getAmtCredLimit();
        if (amtCredLimitValue != null && amtCredLimitValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.REPLENISHMENT)
                    .setName(creditLimitNames.getAmtCredLimitName())
                    .setAmount(amountFormatter.map(amtCredLimitValue))
                    .setCurrency("UAH")
                    .build());
        }
        BigDecimal amtGrLimitValue = object.getAmtGrLimit();
        if (amtGrLimitValue != null && amtGrLimitValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.REPLENISHMENT)
                    .setName(creditLimitNames.getAmtGrLimitName())
                    .setAmount(amountFormatter.map(amtGrLimitValue))
                    .setCurrency("UAH")
                    .build());
        }
        // Last of the REPLENISHMENT fields; every later entry is SPECIAL.
        BigDecimal l3fValue = object.getL3F();
        if (l3fValue != null && l3fValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.REPLENISHMENT)
                    .setName(creditLimitNames.getL3fName())
                    .setAmount(amountFormatter.map(l3fValue))
                    .setCurrency("UAH")
                    .build());
        }
        BigDecimal lon60Value = object.getLon60();
        if (lon60Value != null && lon60Value.compareTo(BigDecimal.ZERO) != 0) {
            // The same lon60 amount is shown under three different limit names.
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getLon60Name())
                    .setAmount(amountFormatter.map(lon60Value))
                    .setCurrency("UAH")
                    .build());
            // The formatter runs again for each of the three rows, so all three hold equal amount
            // strings; e.g. lon60 = 500 with every other field zero gives a list of size 3.
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getLon60SecondName())
                    .setAmount(amountFormatter.map(lon60Value))
                    .setCurrency("UAH")
                    .build());
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getLon60ThirdName())
                    .setAmount(amountFormatter.map(lon60Value))
                    .setCurrency("UAH")
                    .build());
        }
        // Later fields land after lon60's rows; e.g. with only lok180 = 100 and limP2b = 200 set,
        // the list is the lok180 entry, then the limP2b entry.
        BigDecimal limP2bValue = object.getLimP2B();
        if (limP2bValue != null && limP2bValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getLimP2bName())
                    .setAmount(amountFormatter.map(limP2bValue))
                    .setCurrency("UAH")
                    .build());
        }
        BigDecimal kubZalValue = object.getKubZal();
        if (kubZalValue != null && kubZalValue.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getKubZalName())
                    .setAmount(amountFormatter.map(kubZalValue))
                    .setCurrency("UAH")
                    .build());
        }
        BigDecimal flo60Value = object.getFlo60();
        if (flo60Value != null && flo60Value.compareTo(BigDecimal.ZERO) != 0) {
            result.add(new CreditLimitEntity.Builder()
                    .setType(CreditLimitType.SPECIAL)
                    .setName(creditLimitNames.getFlo60Name())
                    .setAmount(amountFormatter.map(flo60Value))
                    .setCurrency("UAH")
                    .build());
        }
        // Holds at most eleven entries: five replenishment fields, three lon60 rows and three more
        // special fields.
        return result;
    }

    @Override
    public RaldeVioResponse reverseMap(List<CreditLimitEntity> object) {
        // Mapping back throws IllegalStateException.
        throw new IllegalStateException("reverseMap unsupported");
    }

}
