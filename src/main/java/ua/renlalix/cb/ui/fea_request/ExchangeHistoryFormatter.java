/*
 * Turns one exchange history entry into two display strings: a state line made of a localized
 * action label followed by the actor's name parts, and the entry's timestamp as day.month.year
 * hours:minutes. The caller stores an entry with setHistoryAction and then reads
 * getStateDescription and getFormattedDate. Only the latest entry is kept, so one instance can be
 * reused across entries, but an entry must be set before either getter is called.
 */
package ua.renlalix.cb.ui.fea_request;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.ExchangeHistoryAction;

public class ExchangeHistoryFormatter {
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, while the time zone is still
     * the device default.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
    private ExchangeHistoryAction historyAction;
    private Context context;

    public ExchangeHistoryFormatter(Context context) {
        this.context = context;
    }

    public void setHistoryAction(ExchangeHistoryAction historyAction) {
        this.historyAction = historyAction;
    }

    public String getStateDescription() {
        StringBuilder stringBuilder = new StringBuilder();
        // A type that has no case here appends nothing, so the result then starts straight with
        // the names and has no colon.
        switch (historyAction.getType()) {

            case SAVED: {
                stringBuilder.append(context.getString(R.string.history_bids_state_saved));
                break;
            }
            case SIGNED: {
                stringBuilder.append(context.getString(R.string.history_bids_state_signed));
                break;
            }
            case EDITED: {
                stringBuilder.append(context.getString(R.string.history_bids_state_edited));
                break;
            }
            case SENT: {
                stringBuilder.append(context.getString(R.string.history_bids_state_sent));
                break;
            }
            case REMOVED: {
                stringBuilder.append(context.getString(R.string.history_bids_state_removed));
                break;
            }
            case SENT_FOR_SIGN: {
                stringBuilder.append(context.getString(R.string.history_bids_state_sent_for_sign));
                break;
            }
        }
        // Example: SIGNED with surname and name set and lastName null gives the signed label, a
        // colon, a space and the surname, then a space and the name; each part that is present
        // adds one leading space.
        if (stringBuilder.length() > 0)
            stringBuilder.append(":");

        if (historyAction.getSurName() != null) {
            stringBuilder.append(" ");
            stringBuilder.append(historyAction.getSurName());
        }
        if (historyAction.getName() != null) {
            stringBuilder.append(" ");
            stringBuilder.append(historyAction.getName());
        }
        if (historyAction.getLastName() != null) {
            stringBuilder.append(" ");
            stringBuilder.append(historyAction.getLastName());
        }
        return stringBuilder.toString();
    }

    public String getFormattedDate() {
        // getDate is read as epoch milliseconds, since it goes through new Date(long).
        return dateFormat.format(new Date(historyAction.getDate()));
    }
}
