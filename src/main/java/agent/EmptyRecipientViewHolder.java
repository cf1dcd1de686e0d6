/*
 * Shows the no-matches row of a recipient search, reusing the empty-agent layout. The label names
 * the field the user may type in, chosen by the AgentFocus given at construction, and invites them
 * to enter the value themselves.
 */
package agent;

import app.payment.model.AgentFocus;
import android.content.Context;
import android.view.ViewGroup;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.ImageTextBinding2;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

import app.payment.model.AgentFocus;

import theme.ThemeManager;

public class EmptyRecipientViewHolder extends BindingViewHolder<ImageTextBinding2, Void> {

    private final ThemeManager tm;
    protected final AgentFocus recipientType;

    public EmptyRecipientViewHolder(ViewGroup parent, ThemeManager tm, AgentFocus recipientType) {
        super(inflate(R.layout.list_item_agent_empty, parent));
        this.tm = tm;
        this.recipientType = recipientType;
    }

    @Override
    public void bind(Void data) {
        // The type parameter is Void, so the only value bind can receive is null; the row content
        // never depends on it.
        super.bind(data);
        binding.setTm(tm);
        binding.executePendingBindings();
        final Context context = itemView.getContext();
        // EDRPOU, ACCOUNT and NAME each map to a lowercased field name. For any other AgentFocus
        // value fieldLabel stays null and is passed to the format string as it is.
        String fieldLabel = null;
        if (recipientType == AgentFocus.EDRPOU) {
            fieldLabel = context.getString(R.string.code).toLowerCase();
        } else if (recipientType == AgentFocus.ACCOUNT) {
            fieldLabel = context.getString(R.string.recipient_accCardNum).toLowerCase();
        } else if (recipientType == AgentFocus.NAME) {
            fieldLabel = context.getString(R.string.hint_recipient).toLowerCase();
        }
        binding.labelText.setText(context.getString(R.string.no_matches_but_you_can_enter_value_yourself, fieldLabel));
    }
}
