/*
 * Plugs a custom empty-state holder into the results adapter through its createEmptyHolder hook.
 * That holder rewrites the label only when the focus is ACCOUNT; for any other focus the parent's
 * text stays.
 */
package app.account.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import agent.EmptyRecipientViewHolder;

import app.payment.model.AgentFocus;

import app.payment.recipient.AgentResultsAdapter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

/**
 * Search results adapter whose empty row is replaced with an account-specific empty state.
 */
public class AccountSearchAdapter extends AgentResultsAdapter {

    public AccountSearchAdapter(ThemeManager themeManager, AgentFocus recipientType) {
        super(themeManager, recipientType);
    }

    @Override
    protected BindingViewHolder<? extends ViewDataBinding, Void> createEmptyHolder(ViewGroup parent, ThemeManager themeManager, AgentFocus recipientType) {
        return new AccountSearchHolder(parent, themeManager, recipientType);
    }

    static class AccountSearchHolder extends EmptyRecipientViewHolder {

        public AccountSearchHolder(ViewGroup parent, ThemeManager themeManager, AgentFocus recipientType) {
            super(parent, themeManager, recipientType);
        }

        @Override
        public void bind(Void t) {
            super.bind(t);
            final Context context = itemView.getContext();
            if (recipientType == AgentFocus.ACCOUNT) {
                String recipientLabel = context.getString(R.string.recipient_acc).toLowerCase();
                binding.labelText.setText(context.getString(R.string.no_matches_but_you_can_enter_value_yourself, recipientLabel));
            }
        }
    }
}
