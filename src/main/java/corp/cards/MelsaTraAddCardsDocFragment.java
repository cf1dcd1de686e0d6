/*
 * Shows a document file in a PDF view and lets the user sign request content through a signing
 * dialog. newInstance packs company, corporate entity, file and content into arguments;
 * onCreateView reads the file and content back, binds the view model and wires the confirm button,
 * and onViewCreated then initialises the view model. The dialog reports back through
 * onActivityResult with request code 1, and a success forwards navigation to MelsaTraScreen. The
 * injected fields must be set before onCreateView runs.
 */
package corp.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;

import theme.ThemeManager;

import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.databinding.AddCardsDocFragmentBinding;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.corp_cards.add_cards_doc.MelsaTraAddCardsDocViewModel;
import ua.renlalix.cb.ui.corp_cards.MelsaTraScreen;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.AddRaltaTiaDocument;
import ua.renlalix.cb.utils.rest.models.Company;

import app.navigation2.ProfileAccountRouter;

import app.sign.SignDocumentDialog;

public class MelsaTraAddCardsDocFragment extends BaseFragment {

    public static final String canonicalName = MelsaTraAddCardsDocFragment.class.getCanonicalName();
    /**
     * Argument keys are prefixed with the canonical class name so they cannot collide with the
     * Company.TAG and CorporateEntity.TAG entries in the same bundle.
     */
    protected static final String keyFileArgument = canonicalName + ":key_file";
    protected static final String keyContentArgument = canonicalName + ":key_content";

    @Inject
    ThemeManager tm;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ProfileAccountRouter router;

    /**
     * Assigned in onCreateView; onRangeChanged and onViewCreated read it, so they must not run
     * before that.
     */
    private AddCardsDocFragmentBinding binding;

    private void handleTitleClick(MelsaTraAddCardsDocViewModel model, TitleViewItem item) {
        // Only a title item whose text, resolved against the current context, equals "menu"
        // triggers the view model's back-press permission; any other item is ignored.
        if (item.getText(requireContext()).equals("menu")) {
            model.onAllowBackPressed();
        }
    }

    /**
     * Render callback from the PDF view: the first argument is handed to fitToWidth and the view
     * returns to page 0, while the two float arguments are ignored.
     */
    private void onRangeChanged(int from, float to, float extras) {
        binding.pdfView.fitToWidth(from);
        binding.pdfView.jumpTo(0);
    }

    private void showSignDialog(MelsaTraAddCardsDocViewModel model, String content, Unit click) throws Exception {
        // Skips the dialog when the fragment is detached or a dialog under SmartIdSignDialog.TAG
        // is already shown, so repeated confirm clicks do not stack dialogs.
        if (isAdded() && getParentFragmentManager().findFragmentByTag(SmartIdSignDialog.TAG) == null) {
            SignDocumentDialog dialog = new SignDocumentDialog.Builder()
                    .setCorporateEntity(model.getCorporateEntity())
                    .setSignedData(new AddRaltaTiaDocument(content))
                    .setStamp(false)
                    .build();
            // Request code 1 is the value onActivityResult checks, so both must change together.
            dialog.setTargetFragment(this, 1);
            dialog.show(getParentFragmentManager(), SmartIdSignDialog.TAG);
        }
    }

    public static MelsaTraAddCardsDocFragment newInstance(Company company,
                                                                CorporateEntity corporateEntity,
                                                                File file,
                                                                String requestContent
    ) {
        Bundle args = new Bundle();
        // The corporate entity goes under CorporateEntity.TAG because CorporateEntityArgsProvider
        // reads it from that key for injection.
        args.putParcelable(Company.TAG, company);
        args.putSerializable(CorporateEntity.TAG, corporateEntity);
        args.putSerializable(keyFileArgument, file);
        args.putString(keyContentArgument, requestContent);
        MelsaTraAddCardsDocFragment fragment = new MelsaTraAddCardsDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the signing dialog's request code 1 with RESULT_OK navigates on; cancelled or other
        // results leave the screen as is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            router.forwardCommand(new MelsaTraScreen());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment and built by the injected factory, so
        // viewModelFactory must already be set.
        final MelsaTraAddCardsDocViewModel viewModel =
                ViewModelProviders.of(this, viewModelFactory).get(MelsaTraAddCardsDocViewModel.class);

        binding = AddCardsDocFragmentBinding.inflate(inflater, container, false);
        binding.setTm(tm);
        binding.setViewModel(viewModel);
        // Forces the theme and view model bindings to apply now, before the listeners and PDF
        // loading below touch the views.
        binding.executePendingBindings();

        binding.titleView.setOnTitleViewItemClickListener(item -> handleTitleClick(viewModel, item));

        // Reads the file stored by newInstance; a fragment created without it passes null to the
        // PDF view.
        File file = (File) requireArguments().getSerializable(keyFileArgument);

        binding.pdfView.fromFile(file)
                .onRender(this::onRangeChanged)
                .load();

        String content = requireArguments().getString(keyContentArgument);

        Observable<Unit> oSign = RxView.clicks(binding.confirmButton);
        // Each click emits Unit and opens the sign dialog with the content captured above; the
        // subscription is handed over for disposal when the view is destroyed.
        unsubscribeOnDestoyView(oSign.subscribe(clickEvent -> showSignDialog(viewModel, content, clickEvent)));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, so the view model read from it is the one
        // created there.
        binding.getViewModel().init();
    }
}
