/*
 * Extends the agent list adapter so that its empty-recipient row asks the user to enter an account
 * number. Every other row binds exactly as the parent binds it.
 */
package app.account.search;

import agent.EmptyAgentViewHolder;

import app.payment.model.AgentFocus;

import app.payment.recipient.AgentListAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.ImageTextBinding2;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

public class AccountNumberAdapter extends AgentListAdapter {

    public AccountNumberAdapter(ThemeManager themeManager, AgentFocus recipientType, boolean emptyRecipientEnabled) {
        super(themeManager, recipientType, emptyRecipientEnabled);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<?, ?> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The parent bind runs first, so the label set below overwrites whatever text it put on
        // the empty row. Any other holder type returns unchanged.
        if (!(holder instanceof EmptyAgentViewHolder)) {
            return;
        }
        ImageTextBinding2 binding = ((EmptyAgentViewHolder) holder).binding;
        binding.labelText.setText(R.string.enter_the_account_number_notice);
    }
}
