/*
 * Recycler adapter for document types that keeps its own copy of the items and emits an item
 * whenever its row is tapped. setItems replaces the copy and refreshes the whole list. Clicks go
 * into a PublishSubject that is exposed read-only, so only observers subscribed at the time of a
 * tap receive it.
 */
package valvivel.select;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;

import io.reactivex.Observable;

public class DocumentTypeAdapter extends GenericListAdapter<DocumentTypeViewHolder> {

  /**
   * Subscribers receive only clicks made after they subscribe; earlier clicks are not replayed.
   */
  private final PublishSubject<ValviVelDocumentTypeEntity> selectionSubject = PublishSubject.create();

  private final List<ValviVelDocumentTypeEntity> items = new ArrayList<>();
  private final ThemeManager themeManager;

  public DocumentTypeAdapter(ThemeManager themeManager) {
    this.themeManager = themeManager;
  }

  /**
   * The view argument is unused; only the item is emitted.
   */
  private void onItemClicked(ValviVelDocumentTypeEntity item, View v) {
    selectionSubject.onNext(item);
  }

  public Observable<ValviVelDocumentTypeEntity> getClickObservable() {
    // hide() keeps callers from casting back to the subject and emitting items themselves.
    return selectionSubject.hide();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(DocumentTypeViewHolder holder, int position) {
    ValviVelDocumentTypeEntity item = items.get(position);
    holder.bind(item);
    // The listener is replaced on every bind, so a recycled holder emits the item now at its
    // position.
    holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
  }

  @Override
  public DocumentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new DocumentTypeViewHolder(parent, themeManager);
  }

  public void setItems(List<ValviVelDocumentTypeEntity> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
