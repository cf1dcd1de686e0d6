/*
 * Shows a list of Phone entries as themed radio rows and turns taps into a stream of the tapped
 * Phone. setPhones replaces the backing list and redraws everything. onBindViewHolder binds each
 * row and wires both the row and its radio button to the same PublishSubject, which callers read
 * through getClickObservable.
 */
package ua.renlalix.cb.ui.auth.phones;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AuthLoginEntity.Phone;
import ua.renlalix.cb.databinding.PhoneRadioBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

import io.reactivex.Observable;

public class AuthPhonesAdapter extends GenericListAdapter<AuthPhonesAdapter.PhoneViewHolder> {
    /**
     * The theme manager is handed to each holder because the row binding needs it on every bind.
     */
    static class PhoneViewHolder extends BaseBindingViewHolder<PhoneRadioBinding, Phone> {

        private final ThemeManager themeManager;

        public PhoneViewHolder(ViewGroup parent, ThemeManager themeManager) {
            super(inflate(R.layout.list_item_auth_phone, parent));
            this.themeManager = themeManager;
        }

        @Override
        public void bind(Phone item) {
            binding.setTm(themeManager);
            binding.setPhone(item);
            // executePendingBindings applies the new phone at once, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings();
        }
    }

    private final ThemeManager themeManager;
    /**
     * Row taps and radio taps both feed this subject, and a tap reaches only the observers
     * subscribed at that moment.
     */
    private final PublishSubject<Phone> clickSubject = PublishSubject.create();

    public AuthPhonesAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onItemClick(Phone phone, View view) {
        clickSubject.onNext(phone);
    }

    private void onButtonClick(Phone item, View view) {
        clickSubject.onNext(item);
    }

    public Observable<Phone> getClickObservable() {
        // hide() returns a plain Observable, so callers cannot push items into the subject.
        return clickSubject.hide();
    }

    /**
     * addAll copies references, so these are the same Phone objects the caller holds; changing
     * their selected flag elsewhere and then notifying the adapter redraws the new state.
     */
    private final List<Phone> phones = new ArrayList<>();

    @Override
    public int getItemCount() {
        return phones.size();
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, int position) {
        Phone item = phones.get(position);
        holder.bind(item);
        // Listeners are set again on each bind because holders are recycled; without this, a
        // recycled row would report its previous phone.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        holder.binding.radioButton.setOnClickListener(view -> onButtonClick(item, view));
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneViewHolder(parent, themeManager);
    }


    public void setPhones(List<Phone> newItems) {
        phones.clear();
        phones.addAll(newItems);
        notifyDataSetChanged();
    }

}
