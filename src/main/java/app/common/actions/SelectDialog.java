/*
 * A concrete ListDialog for lists of Selectable items. The newInstance factories pack the request
 * key, header, empty text and items into the arguments. createAdapter builds a SelectAdapter and
 * subscribes to its clicks. A click sends the chosen item back under RESULT_KEY and closes the
 * sheet, so callers listen on their request key and read RESULT_KEY from the result bundle.
 */
package app.common.actions;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;

public class SelectDialog extends ListDialog<Selectable<?>> {

    /**
     * This field is separate from the inherited viewModel and is filled by
     * SelectDialogMembersInjector. It must be set before the view is created, because the adapter
     * receives it.
     */
    ThemeManager themeManager;

    public static final String TAG = SelectDialog.class.getCanonicalName();
    public static final String RESULT_KEY = TAG + ":result";

    private void onItemSelected(Selectable<?> selectedItem) throws Exception {
        // The result is sent before dismiss(), because getParentFragmentManager needs the fragment
        // to still be attached.
        sendResult(selectedItem);
        dismiss();
    }

    public static <T extends Selectable<?>> SelectDialog newInstance(String requestKey, String headerText, String emptyText, ArrayList<T> items) {
        Bundle args = new Bundle();
        args.putString(requestKeyArg, requestKey);
        args.putString(headerKeyArg, headerText);
        args.putString(emptyTextKeyArg, emptyText);
        args.putSerializable(listArg, items);
        SelectDialog fragment = new SelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static <T extends Selectable<?>> SelectDialog newInstanceWithoutEmptyText(String requestKey, String headerText, ArrayList<T> items) {
        return newInstance(requestKey, headerText, null, items);
    }

    /**
     * The List overloads copy the items into an ArrayList, since only the ArrayList form is
     * Serializable for the Bundle. Passing an ArrayList picks the more specific overload, so it is
     * stored without a copy.
     */
    public static <T extends Selectable<?>> SelectDialog newInstance(String requestKey, String headerText, String emptyText, List<T> items) {
        return newInstance(requestKey, headerText, emptyText, new ArrayList<>(items));
    }

    public static <T extends Selectable<?>> SelectDialog newInstanceWithoutEmptyText(String requestKey, String headerText, List<T> items) {
        return newInstance(requestKey, headerText, null, new ArrayList<>(items));
    }

    @Override
    protected String getResultKey() {
        return RESULT_KEY;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<Selectable<?>> list) {
        SelectAdapter<Selectable<?>> adapter = new SelectAdapter<>(list, themeManager);
        // The subscription is handed to unsubscribeOnDestroy, and every click on a row ends in
        // onItemSelected.
        unsubscribeOnDestroy(adapter.getSelections().subscribe(this::onItemSelected));
        return adapter;
    }
}
