/*
 * Presents the counterparty of one Statement for the bottom part of a details screen through
 * DetailsBottomViewModel. The account, MFO, name, OKPO value and account name all come from
 * statement.getPartner(), and the section header is chosen from the Dc value. Passport, structure
 * and budget fields, as well as comments, do not apply and return null, false or an empty list.
 * The statement is fixed at construction.
 */
package ua.renlalix.cb.ui.statements;

import java.util.ArrayList;
import java.util.List;

import app.core.IbanFormatter;

import app.resources.ResourceProvider;

import app.util2.StringUtils;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.utils.rest.models.Statement;

public class StatementReceiverViewModel implements DetailsBottomViewModel {

    private final ResourceProvider resourceProvider;
    private final Statement statement;

    public StatementReceiverViewModel(final ResourceProvider resourceProvider,
                                      final Statement statement) {
        this.resourceProvider = resourceProvider;
        this.statement = statement;
    }

    @Override
    public String getAccountNumber() {
        // Each partner getter returns null when the statement has no partner, so callers must
        // expect null in any of these fields.
        if (statement.getPartner() != null) {
            return statement.getPartner().getAcc();
        }
        return null;
    }

    @Override
    public String getBankMFO() {
        if (statement.getPartner() != null) {
            // The MFO is hidden (null) when the partner account passes IbanFormatter.isValidIban,
            // so it is shown only for accounts that are not valid IBANs.
            return IbanFormatter.isValidIban(statement.getPartner().getAcc()) ? null
                    : statement.getPartner().getMfo();
        }
        return null;
    }

    @Override
    public String getBankName() {
        if (statement.getPartner() != null) {
            return statement.getPartner().getName();
        }
        return null;
    }

    @Override
    public List<Comment> getComments() {
        // A new empty list is returned on each call, which matches hasComments returning false.
        return new ArrayList<>();
    }

    @Override
    public String getEDROPU() {
        if (statement.getPartner() != null) {
            return statement.getPartner().getOkpo();
        }
        return null;
    }

    @Override
    public String getHeader() {
        // With "D" the counterparty is headed as receiver, and with "C" it is headed as payer; any
        // other Dc value, including null, gives no header.
        if ("D".equals(statement.getDc())) {
            return resourceProvider.getString(R.string.receiver);
        } else if ("C".equals(statement.getDc())) {
            return resourceProvider.getString(R.string.payer);
        }
        return null;
    }

    @Override
    public String getName() {
        if (statement.getPartner() != null) {
            // XML entities in the partner's account name are unescaped, while the account number
            // and name above are returned raw.
            return StringUtils.unescapeXml(statement.getPartner().getAccName());
        }
        return null;
    }

    @Override
    public String getPassport() {
        return null;
    }

    @Override
    public String getStructCategory() {
        return null;
    }

    @Override
    public String getStructCode() {
        return null;
    }

    @Override
    public String getStructType() {
        return null;
    }

    @Override
    public boolean hasComments() {
        return false;
    }

    @Override
    public boolean isBudget() {
        return false;
    }

    @Override
    public boolean isUseIdPassport() {
        return false;
    }

    @Override
    public boolean isUsePassport() {
        return false;
    }
}
