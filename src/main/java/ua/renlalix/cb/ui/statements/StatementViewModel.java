/*
 * Formats one Statement for compact display: the time with the document number, the purpose, the
 * counterparty name, the sum with its color, and a direction icon. A statement must be bound with
 * setStatement before any getter is called, since each getter dereferences it. The same instance
 * can be rebound to another statement by calling setStatement again.
 */
package ua.renlalix.cb.ui.statements;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.core.AmountFormatter;

import app.util2.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.Statement;

public class StatementViewModel {

    /**
     * IN_DATE_FORMAT parses the statement's date-time text, and OUT_DATE_FORMAT keeps only its
     * hours and minutes. Both are static and shared by all instances.
     */
    public static final SimpleDateFormat IN_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
    public static final SimpleDateFormat OUT_DATE_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    private final ThemeManager themeManager;
    private final Context context;
    private Statement statement;

    public StatementViewModel(final Context context,
                              final ThemeManager themeManager) {
        this.context = context;
        this.themeManager = themeManager;
    }

    public String getDate() {

        Date date = null;
        // Text that does not match "dd.MM.yyyy HH:mm", or is null, is logged and leaves date null,
        // which is shown as "-". Example: matching text with time 14:05 and document number 7
        // gives "14:05, №7".
        try {
            date = IN_DATE_FORMAT.parse(statement.getDateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.format("%s, №%s",  date != null ? OUT_DATE_FORMAT.format(date) : "-", statement.getDocNum());
    }

    public String getDestination() {
        return StringUtils.unescapeXml(statement.getDetails());
    }

    public String getReceiverName() {
        // A partner is required here; a null account name becomes an empty string instead of being
        // unescaped.
        String name = statement.getPartner().getAccName();
        return name != null ? StringUtils.unescapeXml(name) : "";
    }

    public String getSum() {
        BigDecimal sum;
        try {
            // A null or unparsable sum falls back to zero, as in the details model.
            sum = new BigDecimal(statement.getSum());
        } catch (Exception e) {
            sum = new BigDecimal(0);
        }
        return String.format("%1s %2s", AmountFormatter.format(sum), statement.getCurrency());
    }

    public int getSumColor() {
        // Dc "D" uses the theme accent color; every other value, including null, uses mediumGreen.
        if ("D".equals(statement.getDc())) {
            return themeManager.getTheme().getAccentColor();
        } else{
            return ContextCompat.getColor(context, R.color.mediumGreen);
        }
    }

    public int getTypeIcon() {
        if ("D".equals(statement.getDc())) {
            return R.drawable.ic_document_payment_in;
        } else {
            return R.drawable.ic_document_payment_out;
        }
    }

    public void setStatement(Statement statement) {
        this.statement = statement;
    }

}
