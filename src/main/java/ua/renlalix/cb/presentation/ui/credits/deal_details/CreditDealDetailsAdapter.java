/*
 * Renders a credit deal's details as a list of mixed rows: info, payment, buttons, nested amounts
 * and notice. getItemViewType maps each entity subclass to a code, onCreateViewHolder maps the
 * code back to a holder, and onBindViewHolder casts the item at that position to the holder's
 * entity type, so all three must stay in agreement. The rows come from the observable list passed
 * to setEntities. A repay tap in the buttons row is pushed into a subject that callers read
 * through getButtonClicks, and the amounts row shows its entries through the single injected
 * AmountsAdapter.
 */
package ua.renlalix.cb.presentation.ui.credits.deal_details;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import recycler.decoration.DividerDecoration;

import app.labels.ButtonHandler;

import java.util.List;

import app.res.DimenRes;
import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditDealDetailAmountsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailNoticeEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailPaymentEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsButton;
import ua.renlalix.cb.core.entity.CreditDealDetailsButtonsEntity;
import ua.renlalix.cb.core.entity.CreditDealDetailsInfoEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.RecyclerListBinding;
import ua.renlalix.cb.presentation.databinding.TitledContainerBinding;
import ua.renlalix.cb.presentation.databinding.CreditDetailsBinding;
import ua.renlalix.cb.presentation.databinding.DealButtonBinding;
import ua.renlalix.cb.presentation.databinding.ItemDetailsBinding;

public class CreditDealDetailsAdapter extends ObservableListAdapter<CreditDealDetailEntity, RecyclerView.ViewHolder> {

    private final ThemeManager themeManager;
    private final ButtonHandler clickHandler;
    private final AmountsAdapter amountsAdapter;
    /**
     * RxJava PublishSubject that relays button taps. It emits only to subscribers present at the
     * moment of a tap and replays nothing to later subscribers.
     */
    private final io.reactivex.subjects.PublishSubject<CreditDealDetailsButton> buttonClicks = io.reactivex.subjects.PublishSubject.create();

    public CreditDealDetailsAdapter(
            ThemeManager themeManager,
            ButtonHandler clickHandler,
            AmountsAdapter amountsAdapter
    ) {
        this.themeManager = themeManager;
        this.clickHandler = clickHandler;
        this.amountsAdapter = amountsAdapter;
    }

    // View type codes, matched in onCreateViewHolder
    @Override
    public int getItemViewType(int position) {
        // The codes are not contiguous (0, 1, 4, 5, 7). A new entity subclass needs a branch here
        // and a matching case in onCreateViewHolder, or it reaches the exception below.
        CreditDealDetailEntity item = list.get(position);
        if (item instanceof CreditDealDetailsInfoEntity) {
            return 0;
        } else if (item instanceof CreditDealDetailPaymentEntity) {
            return 1;
        } else if (item instanceof CreditDealDetailsButtonsEntity) {
            return 4;
        } else if (item instanceof CreditDealDetailAmountsEntity) {
            return 5;
        } else if (item instanceof CreditDealDetailNoticeEntity) {
            return 7;
        }
        // Reached by any subclass not listed above. A null item fails every instanceof check and
        // then throws NullPointerException at getClass.
        throw new IllegalArgumentException("wrong type: " + item.getClass());
    }

    public io.reactivex.Observable<CreditDealDetailsButton> getButtonClicks() {
        // hide() wraps the subject, so callers can subscribe to taps but cannot cast it back and
        // emit their own events.
        return buttonClicks.hide();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Each cast relies on getItemViewType and
        // onCreateViewHolder having paired this position's entity with the matching holder. A
        // holder of any other class is left unbound.
        if (holder instanceof InfoHolder) {
            CreditDealDetailsInfoEntity item = (CreditDealDetailsInfoEntity) list.get(position);
            ((InfoHolder) holder).bind(item);
        } else if (holder instanceof PaymentHolder) {
            CreditDealDetailPaymentEntity item = (CreditDealDetailPaymentEntity) list.get(position);
            ((PaymentHolder) holder).bind(item);
        } else if (holder instanceof ButtonsHolder) {
            CreditDealDetailsButtonsEntity item = (CreditDealDetailsButtonsEntity) list.get(position);
            ((ButtonsHolder) holder).bind(item);
        } else if (holder instanceof AmountsHolder) {
            CreditDealDetailAmountsEntity item = (CreditDealDetailAmountsEntity) list.get(position);
            ((AmountsHolder) holder).bind(item);
        } else if (holder instanceof NoticeHolder) {
            CreditDealDetailNoticeEntity item = (CreditDealDetailNoticeEntity) list.get(position);
            ((NoticeHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each case mirrors one branch of getItemViewType. For example, a
        // CreditDealDetailAmountsEntity gives code 5, which creates an AmountsHolder that shares
        // amountsAdapter.
        switch (viewType) {
            case 0:
                holder = new InfoHolder(parent);
                break;
            case 1:
                holder = new PaymentHolder(parent);
                break;
            case 4:
                holder = new ButtonsHolder(parent);
                break;
            case 5:
                // Every AmountsHolder receives the same AmountsAdapter instance, so the nested
                // rows always show whatever the latest bind passed to setAmounts.
                holder = new AmountsHolder(parent, amountsAdapter);
                break;
            case 7:
                holder = new NoticeHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("wrong type code: " + viewType);
        }
        return holder;
    }

    /**
     * Hands the observable list to the base adapter. getItemViewType and onBindViewHolder read
     * items through the inherited list field.
     */
    void setEntities(ObservableList<CreditDealDetailEntity> entities) {
        setList(entities);
    }

    /**
     * Each optional field of the info entity has a group of views. The group is shown with the
     * field's title and value when the value is non-null, and hidden when it is null. Every branch
     * sets visibility explicitly, so a recycled holder never keeps a group that was shown for an
     * earlier item.
     */
    class InfoHolder extends BaseBindingViewHolder<CreditDetailsBinding, CreditDealDetailsInfoEntity> {

        InfoHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_info, parent));
        }

        @Override
        public void bind(CreditDealDetailsInfoEntity entity) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // The credit title is written unconditionally, unlike the optional groups below.
            binding.footerText.setText(entity.getCreditTitle());

            if (entity.getDate() != null) {
                binding.dateGroup.setVisibility(View.VISIBLE);
                binding.termText.setText(entity.getDateTitle());
                binding.dateLabelText.setText(entity.getDate());
            } else {
                binding.dateGroup.setVisibility(View.GONE);
            }

            if (entity.getLimitPrimary() != null) {
                binding.termGroup.setVisibility(View.VISIBLE);
                binding.rateLabelText.setText(entity.getLimitPrimaryTitle());
                binding.termLabelText.setText(entity.getLimitPrimary());
            } else {
                binding.termGroup.setVisibility(View.GONE);
            }

            if (entity.getLimitSecondary() != null) {
                binding.sumLabelText.setText(entity.getLimitSecondaryTitle());
                binding.sumText.setText(entity.getLimitSecondary());
                binding.sumGroup.setVisibility(View.VISIBLE);
            } else {
                binding.sumGroup.setVisibility(View.GONE);
            }

            if (entity.getPercentRate() != null) {
                binding.statusGroup.setVisibility(View.VISIBLE);
                binding.extraText.setText(entity.getPercentRateTitle());
                // The literal %% adds a percent sign, so a rate of "12.5" is shown as "12.5%". The
                // commission below is formatted the same way.
                binding.statusText.setText(String.format("%s%%", entity.getPercentRate()));
            } else {
                binding.statusGroup.setVisibility(View.GONE);
            }

            if (entity.getCommission() != null) {
                binding.noteGroup.setVisibility(View.VISIBLE);
                binding.amountText.setText(entity.getCommissionTitle());
                binding.noteText.setText(String.format("%s%%", entity.getCommission()));
            } else {
                binding.noteGroup.setVisibility(View.GONE);
            }

            if (entity.getAvailable() != null) {
                binding.valueGroup.setVisibility(View.VISIBLE);
                binding.captionText.setText(entity.getAvailableTitle());
                binding.labelText.setText(entity.getAvailable());
            } else {
                binding.valueGroup.setVisibility(View.GONE);
            }

            if (entity.getContractNumber() != null) {
                binding.rateGroup.setVisibility(View.VISIBLE);
                binding.feeText.setText(entity.getContractNumberTitle());
                binding.rateText.setText(entity.getContractNumber());
            } else {
                binding.rateGroup.setVisibility(View.GONE);
            }

            if (entity.getAccountNumber() != null) {
                binding.titleGroup.setVisibility(View.VISIBLE);
                binding.valueText.setText(entity.getAccountNumberTitle());
                binding.titleText.setText(entity.getAccountNumber());
            } else {
                binding.titleGroup.setVisibility(View.GONE);
            }

            if (entity.getCreditCurrency() != null) {
                binding.feeGroup.setVisibility(View.VISIBLE);
                binding.dateText.setText(entity.getCreditCurrencyTitle());
                binding.feeLabelText.setText(entity.getCreditCurrency());
            } else {
                binding.feeGroup.setVisibility(View.GONE);
            }
        }
    }

    class PaymentHolder extends BaseBindingViewHolder<ItemDetailsBinding, CreditDealDetailPaymentEntity> {

        PaymentHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_payment, parent));
        }

        @Override
        public void bind(CreditDealDetailPaymentEntity entity) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // Each title gets a trailing colon, and the amount and currency are joined by a space,
            // so "3000" and "UAH" give "3000 UAH". Unlike AmountsAdapter, the currency is not
            // checked for null, so String.format would print "null" in its place.
            binding.textFourth.setText(String.format("%s:", entity.getPaymentTitle()));
            binding.textFirst.setText(String.format("%s %s", entity.getPaymentAmount(), entity.getCurrency()));
            binding.textThird.setText(String.format("%s:", entity.getPaymentDateTitle()));
            binding.textSecond.setText(entity.getPaymentDate());
        }
    }

    class ButtonsHolder extends BaseBindingViewHolder<DealButtonBinding, CreditDealDetailsButtonsEntity> {

        ButtonsHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_buttons, parent));
        }

        @Override
        public void bind(CreditDealDetailsButtonsEntity entity) {
            binding.setTm(themeManager);
            // Passes the shared click handler to the layout's binding variable before the pending
            // bindings are flushed.
            binding.setItem(clickHandler);
            binding.executePendingBindings();
            List<CreditDealDetailsButton> buttons = entity.getButtons();
            binding.button.setVisibility(
                    buttons.contains(CreditDealDetailsButton.REPAY) ? View.VISIBLE : View.GONE);
            // Only REPAY is handled. When it is present, the button is shown and a tap emits REPAY
            // on buttonClicks. When it is absent, the button is hidden and its listener cleared,
            // so a recycled holder does not fire for an item without repay.
            if (buttons.contains(CreditDealDetailsButton.REPAY)) {
                binding.button.setVisibility(View.VISIBLE);
                binding.button.setOnClickListener((view) -> onRepayClicked(view));
            } else {
                binding.button.setVisibility(View.GONE);
                binding.button.setOnClickListener(null);
            }
        }

        private void onRepayClicked(View view) {
            buttonClicks.onNext(CreditDealDetailsButton.REPAY);
        }
    }

    class AmountsHolder extends BaseBindingViewHolder<RecyclerListBinding, CreditDealDetailAmountsEntity> {

        private final AmountsAdapter adapter;
        /**
         * The decoration added by the previous bind, kept so it can be removed before the next one
         * is added.
         */
        private DividerDecoration itemDecoration;

        AmountsHolder(ViewGroup parent, AmountsAdapter adapter) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_amounts, parent));
            this.adapter = adapter;
        }

        @Override
        public void bind(CreditDealDetailAmountsEntity entity) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // Without this removal, each rebind of the same holder would stack one more divider
            // decoration on the nested list.
            if (itemDecoration != null) {
                binding.recyclerView.removeItemDecoration(itemDecoration);
            }
            // The decoration is rebuilt on each bind from the current palette's divider color, so
            // a theme change shows up the next time the row is bound.
            itemDecoration = new DividerDecoration.Builder(itemView.getContext())
                    .setColor(themeManager.getPalette().getDividerColor())
                    .setHeightRes(DimenRes.divider)
                    .setInsetsRes(DimenRes.list_item_margin)
                    .build();
            binding.recyclerView.addItemDecoration(itemDecoration);
            // The amounts are loaded into the shared adapter before it is attached, so the nested
            // list lays out with the new entries.
            adapter.setAmounts(entity.getEntities());
            binding.recyclerView.setAdapter(adapter);
        }
    }

    class NoticeHolder extends BaseBindingViewHolder<TitledContainerBinding, CreditDealDetailNoticeEntity> {

        NoticeHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_deal_detail_notice, parent));
        }

        @Override
        public void bind(CreditDealDetailNoticeEntity entity) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            String title = entity.getTitle();
            // With a title, the title is bolded and followed by a space and the message, all
            // parsed as HTML. For example, title "Note" and message "Pay soon" become "<b>Note</b>
            // Pay soon". Without a title, only the message is parsed.
            if (title != null) {
                binding.titleText.setText(Html.fromHtml(String.format("<b>%s</b> %s", title, entity.getMessage())));
            } else {
                binding.titleText.setText(Html.fromHtml(entity.getMessage()));
            }
        }
    }
}
