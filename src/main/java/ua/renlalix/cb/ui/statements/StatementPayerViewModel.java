/*
 * Adapts one Statement to the DetailsTopViewModel interface for the top part of a details screen.
 * It turns the payer account and name, date, document number, purpose, amount and Dc value of the
 * statement into display strings and colors. Texts and colors come from ResourceProvider, the sum
 * color comes from the current ThemeManager theme, and the copy permission comes from the
 * Company's access flags. Click handlers and several permission checks are delegated to
 * DetailsActions, with this object passed in. The statement can be swapped through setStatement,
 * and the getters that use it read it at call time.
 */
package ua.renlalix.cb.ui.statements;

import androidx.databinding.ObservableBoolean;

import app.core.AmountFormatter;

import java.math.BigDecimal;

import app.color.StatusColorMapper;

import app.resources.ResourceProvider;

import app.util2.CardNumberUtils;
import app.util2.StringUtils;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.domain.models.AccessAttr;
import ua.renlalix.cb.ui.core.models.ActualPayerViewModel;
import ua.renlalix.cb.ui.core.models.DetailsActions;
import ua.renlalix.cb.ui.core.models.DetailsTopViewModel;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Statement;

public class StatementPayerViewModel implements DetailsTopViewModel {

    private final ThemeManager themeManager;
    private final ResourceProvider resourceProvider;
    private final StatusColorMapper statusColorMapper;
    private final Company company;
    /**
     * Not final, so setStatement can replace it; it must be non-null, since getters such as
     * getDate and getSum dereference it with no check.
     */
    private Statement statement;

    public StatementPayerViewModel(final ThemeManager themeManager,
                                   final ResourceProvider resourceProvider,
                                   final StatusColorMapper statusColorMapper,
                                   final Company company,
                                   final Statement statement) {
        this.themeManager = themeManager;
        this.resourceProvider = resourceProvider;
        this.statusColorMapper = statusColorMapper;
        this.company = company;
        this.statement = statement;
    }

    @Override
    public String getAccountTopNumber() {
        // A missing payer yields null rather than an account. An account in card-number format is
        // reformatted by CardNumberUtils, and any other account text is returned unchanged.
        if (statement.getPayer() != null) {
            if (CardNumberUtils.isCardNumberFormat(statement.getPayer().getAcc())) {
                return CardNumberUtils.formatCardNumber(statement.getPayer().getAcc());
            }
            return statement.getPayer().getAcc();
        }
        return null;
    }

    @Override
    public ActualPayerViewModel getActualPayerViewModel() {
        // Statements carry no actual-payer block, so the shared EMPTY instance is returned.
        return ActualPayerViewModel.EMPTY;
    }

    @Override
    public boolean isAllowInvoice() {
        return false;
    }

    @Override
    public String getCompanyName() {
        if (statement.getPayer() != null) {
            // XML entities in the payer's account name are unescaped before display; getName
            // returns the same text.
            return StringUtils.unescapeXml(statement.getPayer().getAccName());
        }
        return null;
    }

    @Override
    public String getDate() {
        return statement.getDateTime();
    }

    @Override
    public String getDateAndNumber() {
        // Example: date text D and document number 15 give "D №15"; a null part is printed as
        // "null" by String.format.
        return String.format("%s №%s", getDate(), getDocumentNumber());
    }

    @Override
    public String getDestination() {
        return StringUtils.unescapeXml(statement.getDetails());
    }

    @Override
    public String getDocumentNumber() {
        return statement.getDocNum();
    }

    @Override
    public String getName() {
        if (statement.getPayer() != null) {
            return StringUtils.unescapeXml(statement.getPayer().getAccName());
        }
        return null;
    }

    @Override
    public String getSenderStatus() {
        // A Dc value of "D" maps to the success status text and "C" maps to the income text; any
        // other value, including null, gives null.
        if ("D".equals(statement.getDc())) {
            return resourceProvider.getString(R.string.payment_status_success);
        } else if ("C".equals(statement.getDc())) {
            return resourceProvider.getString(R.string.payment_status_income);
        }
        return null;
    }

    @Override
    public int getSenderStatusColor() {
        // Only "D" gets green. "C", any other value and null all fall to gray, whereas
        // getSenderStatus returns null for unknown values.
        if ("D".equals(statement.getDc())) {
            return resourceProvider.getColor(statusColorMapper.map(StatusColor.GREEN));
        } else {
            return resourceProvider.getColor(statusColorMapper.map(StatusColor.GRAY));
        }
    }

    @Override
    public String getSum() {
        BigDecimal sum;
        // The sum arrives as text. A null or unparsable value such as "abc" is caught and replaced
        // by zero, so an amount of 0 with the currency is still shown.
        try {
            sum = new BigDecimal(statement.getSum());
        } catch (Exception e) {
            sum = new BigDecimal(0);
        }
        // %1s and %2s are %s with a minimum width of 1 and 2, so a one-character currency is
        // left-padded to two characters; a null currency prints "null".
        return String.format("%1s %2s", AmountFormatter.format(sum), statement.getCurrency());
    }

    @Override
    public int getSumColor() {
        // The sum always uses the theme accent color, whatever the Dc value.
        return themeManager.getTheme().getAccentColor();
    }

    @Override
    public ObservableBoolean isCanCopy() {
        // Copy is allowed only when all four hold: the company is not customer-restricted, it has
        // the CREATION_PAYMENT right, the currency is exactly "UAH" and Dc is "D". A new
        // ObservableBoolean is built on each call, so a value already returned does not follow
        // later statement changes.
        return new ObservableBoolean(
                !company.isCustomerRestrict() && company.isAccessAllow_179(AccessAttr.CREATION_PAYMENT) &&
                        "UAH".equals(statement.getCurrency()) &&
                        "D".equals(statement.getDc())
        );
    }

    @Override
    public ObservableBoolean isCanArchive() {
        // Archive, cancel, retry and send-to-sign availability is decided by DetailsActions from
        // this model, while edit, remove, send and sign are fixed to false below.
        return DetailsActions.isCanArchive(this);
    }

    @Override
    public ObservableBoolean isCanCancel() {
        return DetailsActions.isCanCancel(this);
    }

    @Override
    public ObservableBoolean isCanEdit() {
        return new ObservableBoolean(false);
    }

    @Override
    public ObservableBoolean isCanRemove() {
        return new ObservableBoolean(false);
    }

    @Override
    public ObservableBoolean isCanRetry() {
        return DetailsActions.isCanRetry(this);
    }

    @Override
    public ObservableBoolean isCanSend() {
        return new ObservableBoolean(false);
    }

    @Override
    public ObservableBoolean isCanSendToSign() {
        return DetailsActions.isCanSendToSign(this);
    }

    @Override
    public ObservableBoolean isCanSign() {
        return new ObservableBoolean(false);
    }

    /**
     * Every click handler forwards this model to DetailsActions, including the handlers whose
     * availability is fixed to false here.
     */
    @Override
    public void onClickArchive() {
        DetailsActions.onClickArchive(this);
    }

    @Override
    public void onClickCancel() {
        DetailsActions.onClickCancel(this);
    }

    @Override
    public void onClickCopy() {
        DetailsActions.onClickCopy(this);
    }

    @Override
    public void onClickEdit() {
        DetailsActions.onClickEdit(this);
    }

    @Override
    public void onClickInvoice() {
        DetailsActions.onClickInvoice(this);
    }

    @Override
    public void onClickRemove() {
        DetailsActions.onClickRemove(this);
    }

    @Override
    public void onClickRetry() {
        DetailsActions.onClickRetry(this);
    }

    @Override
    public void onClickSend() {
        DetailsActions.onClickSend(this);
    }

    @Override
    public void onClickSendToSign() {
        DetailsActions.onClickSendToSign(this);
    }

    @Override
    public void onClickSign() {
        DetailsActions.onClickSign(this);
    }

    /**
     * Later getter calls read the new statement, but ObservableBoolean values that were already
     * handed out keep their old state.
     */
    public void setStatement(final Statement statement) {
        this.statement = statement;
    }
}
