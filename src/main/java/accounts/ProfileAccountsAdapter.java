/*
 * RecyclerView adapter over the ObservableList handed to ObservableListAdapter. It creates
 * ProfileAccountViewHolder rows with the theme manager and the status color mapper. Tapped
 * entities are pushed into a subject that callers read through getAccountClicks.
 */
package accounts;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import app.color.StatusColorMapper;
import app.profile.holders.ProfileAccountViewHolder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;

/**
 * The logins of the profile, each with its status; follows the view model's list and republishes
 * row taps.
 */
public class ProfileAccountsAdapter extends ObservableListAdapter<ProfileAccountEntity, ProfileAccountViewHolder> {

    private final ThemeManager tm;
    private final StatusColorMapper statusColorMapper;
    private final PublishSubject<ProfileAccountEntity> clicks = PublishSubject.create();

    public ProfileAccountsAdapter(ThemeManager tm, StatusColorMapper statusColorMapper, ObservableList<ProfileAccountEntity> list) {
        super(list);
        this.tm = tm;
        this.statusColorMapper = statusColorMapper;
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push clicks themselves. The
     * PublishSubject delivers only taps made after a caller subscribes.
     */
    public Observable<ProfileAccountEntity> getAccountClicks() {
        return clicks.hide();
    }

    @NonNull
    @Override
    public ProfileAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileAccountViewHolder(parent, tm, statusColorMapper);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileAccountViewHolder holder, int position) {
        ProfileAccountEntity item = list.get(position);
        holder.bind(item);
        // The listener captures the item bound at this position. Rebinding a recycled holder
        // replaces the listener, so a tap always reports the entity the row currently shows.
        holder.itemView.setOnClickListener(v -> clicks.onNext(item));
    }
}
