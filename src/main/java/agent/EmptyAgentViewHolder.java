/*
 * Shows the placeholder row of the agent list: it inflates the empty-agent layout, applies the
 * theme and sets a fixed notice asking for an account or card number. The entity passed to bind
 * goes to the base class and is not otherwise read here.
 */
package agent;

import android.content.Context;
import android.view.ViewGroup;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.databinding.ImageTextBinding2;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

import theme.ThemeManager;

public class EmptyAgentViewHolder extends BindingViewHolder<ImageTextBinding2, AgentEntity> {

    private final ThemeManager tm;

    public EmptyAgentViewHolder(ViewGroup parent, ThemeManager tm) {
        super(inflate(R.layout.list_item_agent_empty, parent));
        this.tm = tm;
    }

    @Override
    public void bind(AgentEntity data) {
        super.bind(data);
        binding.setTm(tm);
        binding.executePendingBindings();
        final Context context = itemView.getContext();
        binding.labelText.setText(context.getString(R.string.enter_the_account_number_or_card_notice));
    }
}
