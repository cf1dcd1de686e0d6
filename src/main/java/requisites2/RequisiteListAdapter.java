/*
 * Shows bank requisites as one RecyclerView list that mixes three entity kinds, with a sticky
 * header above each group. getItemViewType maps the entity class to a view type (inner 0, company
 * account 1, bank 2), onCreateViewHolder builds the matching holder, and onBindViewHolder casts
 * the row back to its entity class. Header ids reuse these same numbers, so the sticky-header
 * decoration treats consecutive rows of one kind as one section, and onBindHeaderViewHolder picks
 * the section title from the id. Every holder also binds the shared ThemeManager before executing
 * its pending bindings.
 */
package requisites2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.RequisiteAccountEntity;
import ua.renlalix.cb.core.entity.RequisiteBankEntity;
import ua.renlalix.cb.core.entity.RequisiteEntity;
import ua.renlalix.cb.core.entity.RequisiteInnerEntity;
import ua.renlalix.cb.databinding.BaseRowsBinding;
import ua.renlalix.cb.databinding.RequisiteBankItemBinding;
import ua.renlalix.cb.databinding.SummaryBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.SingleTextBinding;

import theme.ThemeManager;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class RequisiteListAdapter extends ObservableListAdapter<RequisiteEntity, RecyclerView.ViewHolder>
        implements StickyHeaderAdapter<RequisiteListAdapter.RequisiteHeaderViewHolder> {

    /**
     * Shared by all row and header holders, which read it as the outer instance's field.
     */
    private final ThemeManager themeManager;

    public RequisiteListAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void onBindHeaderViewHolder(RequisiteHeaderViewHolder vh, int position) {
        Context context = vh.binding.getRoot().getContext();
        // Ids 0, 1 and 2 map to the inner, company and banks header strings; each string is loaded
        // from the header view's context.
        if (getHeaderId(position) == 0L) {
            vh.bind(context.getString(R.string.requisite_inner_header));
        } else if (getHeaderId(position) == 1L) {
            vh.bind(context.getString(R.string.requisite_company_header));
        } else if (getHeaderId(position) == 2L) {
            vh.bind(context.getString(R.string.requisite_banks_header));
        }
    }

    @NonNull
    @Override
    public RequisiteHeaderViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        return new RequisiteHeaderViewHolder(parent);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id equals the view type, so a list [inner, bank, bank] gives ids 0, 2, 2: one
        // inner header, and one banks header over both bank rows.
        if (getItemViewType(position) == 0) {
            return 0L;
        } else if (getItemViewType(position) == 1) {
            return 1L;
        } else if (getItemViewType(position) == 2) {
            return 2L;
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // Any entity that is not one of the three handled subclasses throws
        // IllegalArgumentException, which surfaces when RecyclerView or getHeaderId asks for that
        // position's type.
        RequisiteEntity requisiteEntity = list.get(position);
        if (requisiteEntity instanceof RequisiteInnerEntity) {
            return 0;
        } else if (requisiteEntity instanceof RequisiteAccountEntity) {
            return 1;
        } else if (requisiteEntity instanceof RequisiteBankEntity) {
            return 2;
        } else {
            throw new IllegalArgumentException("unknown type");
        }
    }

    /**
     * Hands the new list to the base adapter's setList; the list field that the other methods read
     * comes from that base class.
     */
    public void setRequisites(ObservableList<RequisiteEntity> newList) {
        setList(newList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The holder class was chosen from the row's entity class in onCreateViewHolder, so each
        // cast matches; for bank rows in [inner, bank, bank], position 1 gets no top divider
        // because position 0 is inner, while position 2 gets one.
        if (vh instanceof RequisiteInnerViewHolder) {
            ((RequisiteInnerViewHolder) vh).bind((RequisiteInnerEntity) list.get(position));
        } else if (vh instanceof RequisiteAccountViewHolder) {
            ((RequisiteAccountViewHolder) vh).bind((RequisiteAccountEntity) list.get(position));
        } else if (vh instanceof RequisiteBankViewHolder) {
            // the divider is shown only between consecutive bank items
            boolean withSeparator = position > 0 && list.get(position - 1) instanceof RequisiteBankEntity;
            ((RequisiteBankViewHolder) vh).bindBank((RequisiteBankEntity) list.get(position), withSeparator);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View types other than 0, 1 and 2 cannot come from getItemViewType; the default branch
        // rejects them with the same exception.
        switch (viewType) {
            case 0:
                return new RequisiteInnerViewHolder(viewGroup);
            case 1:
                return new RequisiteAccountViewHolder(viewGroup);
            case 2:
                return new RequisiteBankViewHolder(viewGroup);
            default:
                throw new IllegalArgumentException("unknown type");
        }
    }

    class RequisiteInnerViewHolder extends BaseBindingViewHolder<SummaryBinding, RequisiteInnerEntity> {
        public RequisiteInnerViewHolder(@NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_requisite_inner, parent));
        }

        @Override
        public void bind(RequisiteInnerEntity item) {
            binding.nameText.setText(item.getName());
            binding.codeText.setText(item.getCode());
            binding.accountNumberText.setText(item.getAccountNumber());
            binding.bankNameText.setText(item.getBankName());
            // Both dividers of the summary layout are hidden for every inner row.
            binding.firstDivider.setVisibility(View.GONE);
            binding.secondDivider.setVisibility(View.GONE);
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }

    class RequisiteAccountViewHolder extends BaseBindingViewHolder<BaseRowsBinding, RequisiteAccountEntity> {

        public RequisiteAccountViewHolder(@NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_requisite_account, parent));
        }

        @Override
        public void bind(RequisiteAccountEntity item) {
            binding.companyNameText.setText(item.getCompanyName());
            binding.accountNumberText.setText(item.getAccountNubmer());
            binding.bankNameText.setText(item.getBankName());
            binding.swiftCodeText.setText(item.getBankSwiftCode());
            binding.addressText.setText(item.getCompannyAddress());
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }

    class RequisiteBankViewHolder extends BaseBindingViewHolder<RequisiteBankItemBinding, RequisiteBankEntity> {

        public RequisiteBankViewHolder(@NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_requisite_bank, parent));
        }

        /**
         * Bound through bindBank rather than bind because it needs the extra divider flag computed
         * from the previous row.
         */
        public void bindBank(RequisiteBankEntity item, boolean addDivider) {
            binding.accountNumberText.setText(item.getAccountNumber());
            binding.swiftAccountNumberText.setText(item.getSwiftAccountNumber());
            binding.addressText.setText(item.getAddress());
            binding.accountNumberInIntermediateBankText.setText(item.getAccountNumberInIntermediateBank());
            binding.intermediateBankText.setText(item.getIntermediateBank());
            binding.swiftAccountNumberInIntermediateBankText.setText(item.getSwiftAccountNumberInIntermediateBank());
            binding.intermediateBankAccountNumberText.setText(item.getIntermediateBankAccountNumber());
            binding.setTm(themeManager);
            binding.executePendingBindings();
            // Each visibility is set both ways on every bind, so a recycled holder does not keep
            // the divider or intermediate-bank sections of the bank row it showed before.
            binding.topView.setVisibility(addDivider ? View.VISIBLE : View.GONE);
            binding.immediateBankInfoView.setVisibility(item.isImmediateBankInfoNeedShow() ? View.VISIBLE : View.GONE);
            binding.immediateBankAccountView.setVisibility(item.isImmediateBankAccountNeedShow() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Header holder whose bind only sets the title text and the theme.
     */
    class RequisiteHeaderViewHolder extends BaseBindingViewHolder<SingleTextBinding, String> {
        public RequisiteHeaderViewHolder(@NonNull ViewGroup parent) {
            super(inflate(R.layout.list_item_requisites_header, parent));
        }

        @Override
        public void bind(String item) {
            binding.labelText.setText(item);
            binding.setTm(themeManager);
            binding.executePendingBindings();
        }
    }
}
