// Stand-in for androidx.databinding.adapters.ListenerUtil (data-binding adapters library, not
// served by any registry): remembers the last listener a binding adapter set on a view, by key.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.WeakHashMap;

public class ListenerUtil {

    /**
     * Kept in this weak map, not in the view's keyed tag as the library does, so getTag(key)
     * misses them.
     */
    private static final WeakHashMap<View, SparseArray<Object>> sListeners = new WeakHashMap<>();

    /** Stores the new listener under the key and returns the one it replaces. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        synchronized (sListeners) {
            SparseArray<Object> listeners = sListeners.get(view);
            if (listeners == null) {
                if (listener == null) {
                    return null;
                }
                listeners = new SparseArray<>();
                sListeners.put(view, listeners);
            }
            T old = (T) listeners.get(listenerResourceId);
            if (listener == null) {
                listeners.remove(listenerResourceId);
            } else {
                listeners.put(listenerResourceId, listener);
            }
            return old;
        }
    }
}
