/*
 * Copies the agent picked on the agent search screen into the invoice-details view model, and
 * which fields it fills depends on the focus value stored in the result bundle. A full agent
 * record yields two values that go to a paired setter, while free text typed by the user yields
 * only one value and goes to a single-field setter. For account focus, a second bundle names
 * whether the supplier or the recipient account is meant.
 */
package ua.renlalix.cb.ui.create_invoice_details;

import android.os.Bundle;

import app.payment.model.AgentFocus;

import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.ui.search_agent_fragment.SearchAgentsFragment;

public class InvoiceDetailsArgumentsApplier {

    // Fills the invoice fields from the agent search result
    public void applyAgentArguments(Bundle arguments, Bundle functionalArguments, CreateInvoiceDetailsViewModel viewModel) {

        // Stays null unless a full agent record is present, and being null later selects the
        // single-field setter over the paired one.
        String value = null;
        String secondValue = null;

        // A missing or unrecognised focus matches none of the branches below, so the view model is
        // left untouched.
        AgentFocus agentFocus = (AgentFocus) arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_FOCUS_KEY);

        if (agentFocus == AgentFocus.ACCOUNT) {

            // The full agent record takes precedence over typed text, and if neither key exists
            // the setter still runs with a null value.
            if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_KEY)) {
                AgentEntity agent = (AgentEntity) arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_KEY);
                value = agent.getNumber();
                secondValue = agent.getBankCode();

            } else if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY)) {
                Object text = arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY);
                // A non-null entry that is not a String would fail this cast with
                // ClassCastException.
                value = (text == null) ? null : (String) text;
            }

            // Any destination other than the two checked strings, including a missing one, sets
            // nothing. For example, an agent with number N and bank code B plus
            // "account_recipient" leads to setRecipientAccountNumberAndBank(N, B).
            String param = functionalArguments.getString("kea_account_dest");

            if ("account_supplier".equals(param)) {

                // An agent whose bank code is null also falls back to the number-only setter.
                if (secondValue == null) {
                    viewModel.setSupplierAccountNumber(value);
                } else {
                    viewModel.setSupplierAccountNumberAndBank(value, secondValue);
                }

            } else if ("account_recipient".equals(param)) {

                if (secondValue == null) {
                    viewModel.setRecipientAccountNumber(value);
                } else {
                    viewModel.setRecipientAccountNumberAndBank(value, secondValue);
                }
            }

        } else if (agentFocus == AgentFocus.NAME) {

            if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_KEY)) {
                AgentEntity agent = (AgentEntity) arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_KEY);
                value = agent.getName();
                secondValue = agent.getInn();

            } else if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY)) {
                Object text = arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY);
                value = (text == null) ? null : (String) text;
            }

            if (secondValue == null) {
                viewModel.setRecipientName(value);
            } else {
                viewModel.setRecipientNameAndEdprou(value, secondValue);
            }

        } else if (agentFocus == AgentFocus.EDRPOU) {

            if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_KEY)) {
                AgentEntity agent = (AgentEntity) arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_KEY);
                value = agent.getInn();
                secondValue = agent.getName();

            } else if (arguments.containsKey(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY)) {
                Object text = arguments.getSerializable(SearchAgentsFragment.RESULT_AGENT_TEXT_KEY);
                value = (text == null) ? null : (String) text;
            }

            if (secondValue == null) {
                viewModel.setRecipientEdrpou(value);
            } else {
                // The arguments are swapped relative to the assignments above, because the paired
                // setter takes the name first and the EDRPOU second, just as in the name-focus
                // branch.
                viewModel.setRecipientNameAndEdprou(secondValue, value);
            }
        }
    }
}
