/*
 * Converts repayment term codes into options, each pairing a display label with an entity that
 * keeps the raw code. One option is produced per input code, in input order. The reverse direction
 * throws.
 */
package ua.renlalix.cb.data.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.labels.CreditOrderLabels;
import app.labels.RateLabels;
import app.util.Converter;
import ua.renlalix.cb.core.entity.CreditOrderFieldValueEntity;
import ua.renlalix.cb.core.entity.CreditOrderRepaymentEntity;

public class CreditOrderRepaymentMapper extends Converter<List<String>, List<CreditOrderFieldValueEntity<CreditOrderRepaymentEntity>>> {

    private final RateLabels resourceProvider;
    private final CreditOrderLabels creditOrderLabels;

    public CreditOrderRepaymentMapper(RateLabels resourceProvider, CreditOrderLabels creditOrderLabels) {
        this.resourceProvider = resourceProvider;
        this.creditOrderLabels = creditOrderLabels;
    }

    @Override
    public List<CreditOrderFieldValueEntity<CreditOrderRepaymentEntity>> map(List<String> list) {
        final List<CreditOrderFieldValueEntity<CreditOrderRepaymentEntity>> result = new ArrayList<>();
        for (String repaymentDateType : list) {
            try {
                // Codes starting with "12m" get a fixed range label rather than one derived from
                // the code. It is built from the from-title, "90", the up-to-title and the term
                // text for 360.
                if (repaymentDateType.startsWith("12m")) {
                    result.add(new CreditOrderFieldValueEntity<>(String.format("%s 90 %s %s", creditOrderLabels.getFromTitle(), creditOrderLabels.getUpToTitle(), resourceProvider.formatTerm(360)), new CreditOrderRepaymentEntity(repaymentDateType)));
                } else {
                    // Other codes must parse as whole numbers: "30" is labelled with
                    // formatTerm(30), while a code such as "abc" makes parseInt throw.
                    result.add(new CreditOrderFieldValueEntity<>(resourceProvider.formatTerm(Integer.parseInt(repaymentDateType)), new CreditOrderRepaymentEntity(repaymentDateType)));
                }
            } catch (Exception ignore) {
                // Any exception in either branch lands here, including a null code failing in
                // startsWith. The code still gets an option, labelled "-", so none is dropped.
                result.add(new CreditOrderFieldValueEntity<>("-", new CreditOrderRepaymentEntity(repaymentDateType)));
            }
        }
        return result;
    }

    @Override
    public List<String> reverseMap(List<CreditOrderFieldValueEntity<CreditOrderRepaymentEntity>> list) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }
}
