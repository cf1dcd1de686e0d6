// Stand-in for androidx.databinding.ListChangeRegistry (data-binding runtime, not served by any
// registry): notifies ObservableList callbacks of list changes.
package androidx.databinding;

class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ListChangeRegistry.Range> {

    static final int ALL = 0;
    static final int CHANGED = 1;
    static final int INSERTED = 2;
    static final int MOVED = 3;
    static final int REMOVED = 4;

    static final class Range {
        final int start;
        final int count;
        final int to;

        Range(int start, int count, int to) {
            this.start = start;
            this.count = count;
            this.to = to;
        }
    }

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Range> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, Range>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int type, Range range) {
                    switch (type) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, range.start, range.count);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, range.start, range.count);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, range.start, range.to, range.count);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, range.start, range.count);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    ListChangeRegistry() {
        super(NOTIFIER);
    }

    void notify(ObservableList list, int type, int start, int count) {
        // The move target is always 0 here; the library's notifyMoved passes the real destination
        // to onItemRangeMoved.
        notifyCallbacks(list, type, new Range(start, count, 0));
    }
}
