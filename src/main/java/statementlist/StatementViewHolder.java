/*
 * Recycler view holder that keeps one StatementViewModel for its whole life and rebinds that view
 * model to each statement it is given.
 */
package statementlist;

import android.view.ViewGroup;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.StatementBinding2;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.statements.StatementViewModel;
import ua.renlalix.cb.utils.rest.models.Statement;

/**
 * Statement row (list_item_statement); its view model formats the statement for the layout.
 */
public class StatementViewHolder extends BaseBindingViewHolder<StatementBinding2, Statement> {

    private final ThemeManager tm;
    private final StatementViewModel viewModel;

    public StatementViewHolder(ViewGroup parent, ThemeManager tm) {
        super(inflate(R.layout.list_item_statement, parent));
        this.tm = tm;
        // Created once per holder from the parent's context. onBind swaps the statement in rather
        // than building a new view model for every row.
        this.viewModel = new StatementViewModel(parent.getContext(), tm);
    }

    @Override
    protected void onBind(Statement statement) {
        viewModel.setStatement(statement);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        // Forces the pending bindings to run now, so a recycled row shows the new statement before
        // it is laid out rather than on a later frame.
        binding.executePendingBindings();
    }
}
