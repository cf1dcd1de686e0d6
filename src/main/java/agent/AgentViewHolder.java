/*
 * Fills a list row for one AgentEntity and reports taps. bind takes the title from getNumber or
 * getInn, depending on the AgentFocus given at construction. It picks the icon and subtitle from
 * the entity's subtype, a flag or its last payment date, and shows the name or a dash as trailing
 * text. A tap pushes the bound entity into the Subject passed in, so every subscriber to that
 * Subject gets the clicks of all rows built with it.
 */
package agent;

import app.payment.model.AgentFocus;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util2.StringUtils;

import io.reactivex.subjects.Subject;

import theme.ThemeManager;

import app.payment.model.AgentFocus;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.databinding.TitleIconItemBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

public class AgentViewHolder extends BindingViewHolder<TitleIconItemBinding, AgentEntity> {

    private final ThemeManager tm;
    private final AgentFocus accountType;
    /**
     * Supplied by the caller and may be shared by many rows; onNext on it is the only way a row's
     * tap leaves the holder.
     */
    private final Subject<AgentEntity> clickHandler;

    public AgentViewHolder(final ViewGroup parent,
                           final ThemeManager tm,
                           AgentFocus accountType,
                           final Subject<AgentEntity> clickHandler) {
        super(inflate(R.layout.list_item_agent, parent));
        this.tm = tm;
        this.accountType = accountType;
        this.clickHandler = clickHandler;
    }

    private void onItemClick(AgentEntity data, View view) {
        clickHandler.onNext(data);
    }


    @Override
    public void bind(final AgentEntity data) {
        // Only ACCOUNT shows the number; every other AgentFocus value falls through to getInn.
        if (accountType == AgentFocus.ACCOUNT) {
            binding.titleText.setText(data.getNumber());
        } else {
            binding.titleText.setText(data.getInn());
        }

        // Order matters: the two subtype checks run before isCorpCardOrAccountKey, so a card or
        // account subtype never reaches the flag check. Only entities that match none of the three
        // reach the last-payment branch.
        if (data instanceof AgentEntity.CardAgentEntity) {
            binding.iconImage.setImageResource(R.drawable.ic_corp_cards);
            binding.subtitleText.setText(R.string.agent_your_card_title);
        } else if (data instanceof AgentEntity.AccountAgentEntity) {
            binding.iconImage.setImageResource(R.drawable.ic_requisites);
            binding.subtitleText.setText(R.string.agent_your_account_title);
        } else if (data.isCorpCardOrAccountKey()) {
            binding.iconImage.setImageResource(R.drawable.ic_corp_cards);
            binding.subtitleText.setText(R.string.agent_your_account_card_title);
        } else {
            // A non-empty last payment date is put into the subtitle format next to a clock icon;
            // a null or empty date gives the search icon and the new-payment text instead.
            if (!TextUtils.isEmpty(data.getLastPaymentDate())) {
                binding.iconImage.setImageResource(R.drawable.ic_time);
                binding.subtitleText.setText(itemView.getContext().getString(R.string.agent_your_payment_from_title, data.getLastPaymentDate()));
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_search_filled);
                binding.subtitleText.setText(R.string.agent_new_payment_title);
            }

        }
        if (!StringUtils.isNullOrEmpty(data.getName())) {
            binding.trailingText.setText(data.getName());
        } else {
            binding.trailingText.setText("-");
        }
        binding.setTm(tm);
        binding.executePendingBindings();
        // Set again on every bind because holders are recycled; the lambda captures this call's
        // data, so a tap always reports the entity currently shown.
        binding.getRoot().setOnClickListener(view -> onItemClick(data, view));
    }
}
