/*
 * Supplies a RecyclerView to whoever asks for it.
 */
package recycler.provider;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewProvider {
    RecyclerView provideRecyclerView();
}
