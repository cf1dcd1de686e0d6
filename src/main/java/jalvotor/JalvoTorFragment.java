/*
 * Reads the company from the fragment arguments and drives two adapters from it inside one
 * RecyclerView. onCreateView inflates the binding, then sets the title and wires the list. A tap
 * on an action row first stores the mapped company in CompanySession, then routes to the statement
 * or the requisites screen. The company reaches the fragment only through the Bundle that
 * newInstance builds.
 */
package jalvotor;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.config.CompanySession;
import app.mapper.CompanyMapper;
import app.navigation2.ProfileAccountRouter;
import app.screens3.CompanyInfoScreen;
import app.screens3.CompanyScreen;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.databinding.FragmentJalvoTorBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Screen for a restricted company: an info card followed by the action rows in one list. Its
 * fields are filled by JalvoTorFragmentInjector and must be set before onCreateView.
 */
public class JalvoTorFragment extends BaseFragment {

    ThemeManager themeManager;

    ProfileAccountRouter router;
    CompanySession companyStore;

    CompanyInfoAdapter infoAdapter;
    JalvoTorAdapter actionsAdapter;

    CompanyMapper companyMapper;

    /**
     * Set in onCreateView; setupTitle and setupRecycler both use its views, so they must run after
     * inflation.
     */
    private FragmentJalvoTorBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJalvoTorBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        setupTitle();
        setupRecycler();

        return binding.getRoot();
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleItemClick);
        // Without arguments the title stays unset, but the click listener is already attached.
        if (getArguments() == null) return;
        Company company = getArguments().getParcelable(Company.TAG);

        binding.titleView.setTitle(company.getName());
    }

    private void onTitleItemClick(TitleViewItem item) {
        // Matches on the item's displayed text, so going back depends on that text being exactly
        // "menu".
        String btnText = item.getText(requireContext());
        if ("menu".equals(btnText)) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Keeps the company in the arguments so it outlives fragment recreation and is read back by
     * setupTitle and setupRecycler.
     */
    public static JalvoTorFragment newInstance(Company company) {
        Bundle args = new Bundle();
        args.putParcelable(Company.TAG, company);
        JalvoTorFragment fragment = new JalvoTorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecycler() {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int margin = (int) getResources().getDimension(R.dimen.divider_margin);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // side margins for every item, doubled top margin above the first one
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 is the info card, because infoAdapter comes first in the
                // ConcatAdapter. With a margin of 8 px it gets 16 px on top and 8 px on each side.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = margin * 2;
                }
                outRect.right = outRect.left = margin;
            }
        });

        // requireArguments throws IllegalStateException when no arguments are set, and newInstance
        // always sets them.
        Company company = requireArguments().getParcelable(Company.TAG);
        // Both adapters receive the company before the ConcatAdapter is attached, since neither
        // updateCompany notifies RecyclerView.
        infoAdapter.updateCompany(company);
        actionsAdapter.updateCompany(company);

        binding.recyclerView.setAdapter(new ConcatAdapter(infoAdapter, actionsAdapter));

        // The lambda captures this company, so every tap opens screens for the company from the
        // arguments. The subscription is passed to unsubscribeOnDestoyView.
        unsubscribeOnDestoyView(actionsAdapter.getClicks()
                .subscribe(item -> openAction(company, item)));
    }

    /**
     * Declared throws Exception so it can be called from the RxJava subscriber lambda.
     */
    private void openAction(Company company, CompanyAction action) throws Exception {
        // The session is updated before navigation for both actions.
        companyStore.setCompany(companyMapper.map(company));
        if (action == CompanyAction.STATEMENT)
            router.executeCommand(new CompanyScreen(company));
        else if (action == CompanyAction.REQUISITES)
            router.executeCommand(new CompanyInfoScreen(company));
    }

}
