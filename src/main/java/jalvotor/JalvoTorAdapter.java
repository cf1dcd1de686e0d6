/*
 * Lists the actions open to a company as tappable icon rows and reports taps as a stream.
 * updateCompany rebuilds the list: STATEMENT always, and REQUISITES only for restriction type A or
 * B. Each view holder owns one click listener whose item is reset on every bind, so a recycled row
 * reports the action it shows now. Taps go through a PublishSubject that getClicks exposes
 * read-only.
 */
package jalvotor;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ImageTextRowBinding;
import ua.renlalix.cb.utils.rest.models.Company;

import io.reactivex.Observable;

public class JalvoTorAdapter extends RecyclerView.Adapter<JalvoTorAdapter.CompanyActionViewHolder> {

    private final ThemeManager themeManager;
    private Company company;
    private final List<CompanyAction> items = new ArrayList<>();
    /**
     * Hot subject: subscribers see only the taps made after they subscribe.
     */
    private final PublishSubject<CompanyAction> clickSubject = PublishSubject.create();

    public JalvoTorAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public Observable<CompanyAction> getClicks() {
        // hide() keeps callers from casting back to the subject and pushing their own values.
        return clickSubject.hide();
    }

    @Override
    public void onBindViewHolder(CompanyActionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CompanyActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyActionViewHolder(parent, themeManager);
    }

    /**
     * No change is signalled to RecyclerView, and JalvoTorFragment calls this before setting the
     * adapter.
     */
    public void updateCompany(Company nCompany){
        company = nCompany;
        // Clearing first keeps repeated calls from adding duplicate rows. For example, a type-B
        // company gives [STATEMENT, REQUISITES] and a type-C one gives [STATEMENT].
        items.clear();
        items.add(CompanyAction.STATEMENT);
        if(company.isCustomerRestrictTypeA() || company.isCustomerRestrictTypeB())
            items.add(CompanyAction.REQUISITES);
    }

    class CompanyActionViewHolder extends BaseBindingViewHolder<ImageTextRowBinding, CompanyAction> {

        /**
         * One listener per holder, reused across every item this holder is bound to.
         */
        private final CompanyActionClickListener clickListener = new CompanyActionClickListener();

        public CompanyActionViewHolder(ViewGroup parent, ThemeManager themeManager) {
            super((ImageTextRowBinding) BaseBindingViewHolder.inflate(R.layout.list_item_company_restrict_action, parent));

            binding.setTm(themeManager);
            binding.container.setOnClickListener(clickListener);
        }

        @Override
        protected void onBind(CompanyAction item) {
            binding.executePendingBindings();

            if(item == CompanyAction.STATEMENT){
                binding.arrowView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_document_tab_statement));
                binding.labelText.setText(R.string.nav_to_statement_btn);
            }else if(item == CompanyAction.REQUISITES){
                binding.arrowView.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_document_tab_requisites));
                binding.labelText.setText(R.string.nav_to_requisites_btn);
            }
            // After recycling, this points the holder's listener at the action the row now shows.
            clickListener.setItem(item);
        }
    }

    class CompanyActionClickListener  implements View.OnClickListener {
        private CompanyAction item;

        public void setItem(CompanyAction item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Emits whatever action the last bind stored, not the adapter position.
            clickSubject.onNext(this.item);
        }
    }
}
