/*
 * A base bottom sheet that reads its whole setup from the arguments bundle: a request key, an
 * optional header, optional empty text and a serialized list. On view creation it shows either the
 * empty message or a RecyclerView whose adapter the subclass builds in createAdapter. A subclass
 * reports a choice through sendResult, which posts a Fragment Result under the request key, with
 * the value stored under the subclass's result key. Arguments must be set before the view is
 * created, and viewModel must be injected before then because the layout binds to it.
 */
package app.common.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.BottomSheetSelectBinding;

public abstract class ListDialog<M extends Serializable> extends InjectableBottomSheetDialog {

    /**
     * Filled by ListDialogMembersInjector and bound into the layout as its theme in onCreateView.
     */
    ThemeManager viewModel;

    /**
     * Each argument key is prefixed with the canonical class name, so it stays distinct from other
     * entries a Bundle might hold.
     */
    public static final String className = ListDialog.class.getCanonicalName();
    protected static final String requestKeyArg = className + ":requestKey";
    protected static final String headerKeyArg = className + ":headerKey";
    protected static final String emptyTextKeyArg = className + ":emptyTextKey";
    protected static final String listArg = className + ":list";

    protected boolean isListEmpty() {
        ArrayList<M> list = getList();
        return list == null || list.isEmpty();
    }

    protected ArrayList<M> getList() {
        // The cast is unchecked, so a stored list of another element type only fails later, when
        // an element is used. With no list stored this returns null.
        return ((ArrayList<M>) requireArguments().getSerializable(listArg));
    }

    /**
     * A listener registered on the parent FragmentManager for getRequestKey() receives a bundle
     * holding only this value, under getResultKey().
     */
    protected void sendResult(Serializable value) {
        Bundle result = new Bundle();
        result.putSerializable(getResultKey(), value);
        getParentFragmentManager().setFragmentResult(getRequestKey(), result);
    }

    protected abstract String getResultKey();

    protected abstract RecyclerView.Adapter<?> createAdapter(List<M> list);

    protected String getRequestKey() {
        return getArguments().getString(requestKeyArg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetSelectBinding binding = BottomSheetSelectBinding.inflate(inflater, container, false);
        binding.setTm(viewModel);
        binding.executePendingBindings();

        // This check runs after inflation and the theme binding, so missing arguments still fail
        // before any argument is read.
        if (getArguments() == null) throw new IllegalArgumentException("arguments cannot be null");
        String header = getArguments().getString(headerKeyArg, null);
        // With no header the title is removed from the layout rather than shown blank.
        if (header == null)
            binding.title.setVisibility(View.GONE);
        else {
            binding.title.setText(header);
        }
        String emptyText = getArguments().getString(emptyTextKeyArg, null);
        // Without empty text, the empty view keeps whatever text the layout gives it.
        if (emptyText != null) {
            binding.emptyView.setText(emptyText);
        }
        // A missing list counts as empty, and in that case createAdapter is never called.
        if (isListEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            RecyclerView.Adapter<?> adapter = createAdapter(getList());
            binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.list.setAdapter(adapter);
            binding.list.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }
}
