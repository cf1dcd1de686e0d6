/*
 * Screen where the user picks the reporting period for a document type before creating the
 * document. onCreate reads the document type from the arguments. onCreateView then fills the year,
 * month and quarter selectors from its periods, either directly or, when isNeedSelectTypePeriod
 * holds, behind a period-type selector that shows only the matching month or quarter field. Each
 * selector opens a SelectDialog on the child fragment manager, and the pick comes back through a
 * request key to listeners registered in onCreate, which write it into the same documentType
 * object. The create button hands that changed object to the parent-scoped create view model,
 * whose network state drives the progress bar.
 */
package ua.renlalix.cb.ui.electronic_reporting_create.select_period;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.common.actions.SelectDialog;
import app.common.actions.SelectItem;
import app.common.actions.StringItem;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nm.Navigator;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentPeriodType;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypeEntity;
import ua.renlalix.cb.core.entity.ValviVelDocumentTypePeriodEntity;
import ua.renlalix.cb.databinding.ValviVelSelectPeriodBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.TitleViewItem;
import ua.renlalix.cb.ui.electronic_reporting_create.ValviVelCreateViewModel;

public class SelectPeriodFragment extends BaseFragment {

    /**
     * Left package-private so SelectPeriodFragment_MembersInjector, in the same package, can
     * assign these fields directly after construction.
     */
    ThemeManager themeManager;
    ViewModelProvider.Factory viewModelFactory;
    Navigator navigator;

    ProfileAccountRouter router;

    ResourceProvider resourceProvider;

    private ValviVelSelectPeriodViewModel selectPeriodViewModel;
    private ValviVelCreateViewModel createViewModel;


    private ValviVelSelectPeriodBinding binding;
    /**
     * Shared mutable state: read from the arguments in onCreate, changed in place by
     * applyPeriodType and applyPeriodValue, and finally passed to saveDocument.
     */
    private ValviVelDocumentTypeEntity documentType;

    public SelectPeriodFragment() {
    }

    /**
     * Stores both entities as Serializable arguments, so they are restored when the framework
     * recreates the fragment; the document type goes under SelectPeriodFragmentProvider.TAG, the
     * key onCreate reads it back from.
     */
    public static SelectPeriodFragment newInstance(CompanyEntity companyEntity, ValviVelDocumentTypeEntity documentType) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(CompanyEntity.TAG, companyEntity);
        arguments.putSerializable(SelectPeriodFragmentProvider.TAG, documentType);

        SelectPeriodFragment binding = new SelectPeriodFragment();
        binding.setArguments(arguments);
        return binding;
    }


    /**
     * Each request key ties one kind of dialog to one result listener registered in onCreate, so
     * the four keys must stay distinct.
     */
    private static final String REQUEST_KEY_SELECT_MONTH = "req_key_select_month";
    private static final String REQUEST_KEY_SELECT_YEAR = "req_key_select_year";
    private static final String REQUEST_KEY_SELECT_QUARTER = "req_key_select_quarter";
    private static final String REQUEST_KEY_SELECT_TYPE = "req_key_select_type";

    private void onPeriodTypeSelected(String s, Bundle bundle) {
        applyPeriodType(bundle);
    }

    /**
     * Shows the progress bar only while the status is RUNNING; any other status sets it to GONE,
     * so it takes no layout space.
     */
    private void updateProgress(ViewState viewState) {
        boolean progress = viewState.getStatus() == ViewState.Status.RUNNING;
        binding.progress.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    /**
     * documentType already carries every period choice applied by the result listeners, so the
     * save uses whatever the user picked last.
     */
    private void onCreateDocumentClick(View view) {
        createViewModel.saveDocument(documentType);
    }

    private void showPeriodValueDialog(String requestKey, HintContentView clickedField, ArrayList strings, View view) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        String tag = SelectDialog.TAG;
        // the dialog is already shown
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        // The caller's request key decides which listener from onCreate receives the picked item,
        // so one dialog class serves the year, month and quarter fields.
        SelectDialog.newInstanceWithoutEmptyText(requestKey, clickedField.getHint().toString(), strings).show(getChildFragmentManager(), tag);
    }

    private void showPeriodTypeDialog(ArrayList<StringItem> items, View view) {
        FragmentManager fm = getChildFragmentManager();
        String tag = SelectDialog.TAG;
        // Both dialog kinds use SelectDialog.TAG, so this check also blocks the type dialog while
        // a value dialog is open, and the other way round.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        SelectDialog.newInstanceWithoutEmptyText(REQUEST_KEY_SELECT_TYPE, binding.periodTypeSelector.getHint().toString(), items).show(getChildFragmentManager(), tag);
    }


    /**
     * Only an item whose text resolves to "menu" acts, by sending the activity a back press; other
     * items are ignored.
     */
    private void onTitleViewItemClick(TitleViewItem item) {
        String key = item.getText(requireContext());
        if ("menu".equals(key)) {
            requireActivity().onBackPressed();
        }
    }


    /**
     * The shown text is the map value and the item value is the map key, so an entry with key k
     * and value t lists t in the dialog and later stores k in applyPeriodValue. The list is built
     * once, captured by the click listener, and follows the map's iteration order.
     */
    private void bindSelectOptions(HintContentView contentView, Map<String, String> strings, String requestKey) {
        ArrayList<StringItem> options = new ArrayList<>();
        for (Map.Entry<String, String> stringStringEntry : strings.entrySet()) {
            options.add(new StringItem(stringStringEntry.getValue(), stringStringEntry.getKey()));
        }
        contentView.setOnClickListener(view -> showPeriodValueDialog(requestKey, contentView, options, view));
    }

    /**
     * YEAR is offered only when isNeedSelectTypePeriodYear holds, while MONTH and QUARTER are
     * offered whenever the type has them. The enum name is stored as the item value because
     * applyPeriodType turns it back into the enum with valueOf.
     */
    private void setupTypeSelector(ValviVelDocumentTypeEntity entity) {
        ArrayList<StringItem> types = new ArrayList<>();
        for (ValviVelDocumentTypePeriodEntity ent : entity.getPeriods()) {
            if (ent.getType() == ValviVelDocumentPeriodType.YEAR && entity.isNeedSelectTypePeriodYear()) {
                types.add(new StringItem(getString(R.string.year), ent.getType().name()));
            } else if (ent.getType() == ValviVelDocumentPeriodType.MONTH) {
                types.add(new StringItem(getString(R.string.month), ent.getType().name()));
            } else if (ent.getType() == ValviVelDocumentPeriodType.QUARTER) {
                types.add(new StringItem(getString(R.string.quarter), ent.getType().name()));
            }
        }
        binding.periodTypeSelector.setOnClickListener(view -> showPeriodTypeDialog(types, view));
    }

    /**
     * Used when no period type has to be chosen: every period in the list gets its selector bound,
     * and the month and quarter fields become visible when present. The year selector's visibility
     * is not changed here.
     */
    private void setupPeriods() {
        List<ValviVelDocumentTypePeriodEntity> periods = documentType.getPeriods();

        for (ValviVelDocumentTypePeriodEntity entity : periods) {
            if (entity.getType() == ValviVelDocumentPeriodType.YEAR) {
                binding.yearSelector.setText(entity.getName());
                bindSelectOptions(binding.yearSelector, entity.getValues(), REQUEST_KEY_SELECT_YEAR);
            } else if (entity.getType() == ValviVelDocumentPeriodType.MONTH) {
                binding.monthSelector.setText(entity.getName());
                binding.monthSelector.setVisibility(View.VISIBLE);
                bindSelectOptions(binding.monthSelector, entity.getValues(), REQUEST_KEY_SELECT_MONTH);
            } else if (entity.getType() == ValviVelDocumentPeriodType.QUARTER) {
                binding.quarterSelector.setText(entity.getName());
                binding.quarterSelector.setVisibility(View.VISIBLE);
                bindSelectOptions(binding.quarterSelector, entity.getValues(), REQUEST_KEY_SELECT_QUARTER);
            }
        }
    }

    /**
     * The type selector's starting text follows documentType.getPeriodType(); if that is none of
     * the three types, the text is left as it was.
     */
    private void setupPeriodsWithType() {
        List<ValviVelDocumentTypePeriodEntity> periods = documentType.getPeriods();

        binding.periodTypeSelector.setVisibility(View.VISIBLE);

        if (documentType.getPeriodType() == ValviVelDocumentPeriodType.MONTH) {
            binding.periodTypeSelector.setText(getString(R.string.month));
        } else if (documentType.getPeriodType() == ValviVelDocumentPeriodType.QUARTER) {
            binding.periodTypeSelector.setText(getString(R.string.quarter));
        } else if (documentType.getPeriodType() == ValviVelDocumentPeriodType.YEAR) {
            binding.periodTypeSelector.setText(getString(R.string.year));
        }

        setupTypeSelector(documentType);

        // month and quarter fields are shown only for the selected period type
        for (ValviVelDocumentTypePeriodEntity entity : periods) {
            // The year field is bound whatever period type is selected, and applyPeriodType never
            // hides it.
            if (entity.getType() == ValviVelDocumentPeriodType.YEAR) {
                binding.yearSelector.setText(entity.getName());
                bindSelectOptions(binding.yearSelector, entity.getValues(), REQUEST_KEY_SELECT_YEAR);
            } else if (entity.getType() == ValviVelDocumentPeriodType.MONTH) {
                bindSelectOptions(binding.monthSelector, entity.getValues(), REQUEST_KEY_SELECT_MONTH);
                binding.monthSelector.setText(entity.getName());
                if (documentType.getPeriodType() == entity.getType()) {
                    binding.monthSelector.setVisibility(View.VISIBLE);
                }
            } else if (entity.getType() == ValviVelDocumentPeriodType.QUARTER) {
                bindSelectOptions(binding.quarterSelector, entity.getValues(), REQUEST_KEY_SELECT_QUARTER);
                binding.quarterSelector.setText(entity.getName());
                if (documentType.getPeriodType() == entity.getType()) {
                    binding.quarterSelector.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs when the type dialog returns. The cast expects the StringItem built in
     * setupTypeSelector, whose value is an enum name, and valueOf throws IllegalArgumentException
     * for any other string. For example, picking the month item yields "MONTH", which sets MONTH
     * on documentType, shows the month field and hides the quarter field.
     */
    private void applyPeriodType(Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        binding.periodTypeSelector.setText(item.getText());
        ValviVelDocumentPeriodType periodType = ValviVelDocumentPeriodType.valueOf((String) item.value());

        // Written into documentType so that setupPeriodsWithType, when the view is rebuilt, and
        // saveDocument both see the new type.
        documentType.setPeriodType(periodType);

        if (periodType == ValviVelDocumentPeriodType.MONTH) {
            binding.monthSelector.setVisibility(View.VISIBLE);
            binding.quarterSelector.setVisibility(View.GONE);
        } else if (periodType == ValviVelDocumentPeriodType.QUARTER) {
            binding.monthSelector.setVisibility(View.GONE);
            binding.quarterSelector.setVisibility(View.VISIBLE);
        } else if (periodType == ValviVelDocumentPeriodType.YEAR) {
            binding.monthSelector.setVisibility(View.GONE);
            binding.quarterSelector.setVisibility(View.GONE);
        }
    }

    /**
     * Updates every period entity of the given type: the visible text, the entity name and the
     * field for that type all take the pick. Storing the text as the name lets the setup methods
     * show it again when the view is rebuilt, because they read getName(). Only the item's key is
     * passed to setYear, setMonth or setQuarter.
     */
    private void applyPeriodValue(HintContentView view, ValviVelDocumentPeriodType periodType, Bundle result) {
        SelectItem item = (StringItem) result.getSerializable(SelectDialog.RESULT_KEY);
        List<ValviVelDocumentTypePeriodEntity> periods = documentType.getPeriods();
        for (ValviVelDocumentTypePeriodEntity entity : periods) {
            if (entity.getType() == periodType) {
                view.setText(item.getText());
                entity.setName(item.getText());
                if (entity.getType() == ValviVelDocumentPeriodType.YEAR) {
                    entity.setYear((String) item.value());
                } else if (entity.getType() == ValviVelDocumentPeriodType.MONTH) {
                    entity.setMonth((String) item.value());
                } else if (entity.getType() == ValviVelDocumentPeriodType.QUARTER) {
                    entity.setQuarter((String) item.value());
                }
            }
        }
    }

    private void setupTitle() {
        binding.titleView.setOnTitleViewItemClickListener(this::onTitleViewItemClick);
    }

    /**
     * Listeners are registered here, tied to the fragment's lifecycle rather than the view's, so
     * results still arrive after the view is rebuilt. Each lambda reads binding when it fires, so
     * it updates the current view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_MONTH, this, (s, result) -> applyPeriodValue(binding.monthSelector, ValviVelDocumentPeriodType.MONTH, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_YEAR, this, (s, result) -> applyPeriodValue(binding.yearSelector, ValviVelDocumentPeriodType.YEAR, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_QUARTER, this, (s, result) -> applyPeriodValue(binding.quarterSelector, ValviVelDocumentPeriodType.QUARTER, result));
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SELECT_TYPE, this, this::onPeriodTypeSelected);

        // Must be assigned before onCreateView, which dereferences documentType right away.
        documentType = (ValviVelDocumentTypeEntity) requireArguments().getSerializable(SelectPeriodFragmentProvider.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ValviVelSelectPeriodBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        // selectPeriodViewModel is scoped to this fragment, but createViewModel comes from the
        // parent fragment's store, so the parent shares that one instance. requireParentFragment
        // throws if this fragment is not nested in another fragment.
        selectPeriodViewModel = ViewModelProviders.of(this, viewModelFactory).get(ValviVelSelectPeriodViewModel.class);
        createViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(ValviVelCreateViewModel.class);


        setupTitle();

        // isNeedSelectTypePeriod decides whether the user first picks month, quarter or year, or
        // simply fills in every period the type lists.
        if (documentType.isNeedSelectTypePeriod()) {
            setupPeriodsWithType();

        } else {
            setupPeriods();
        }

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and updateProgress never touches a stale binding.
        createViewModel.getNetworkState().observe(getViewLifecycleOwner(), this::updateProgress);
        binding.createButton.setOnClickListener(this::onCreateDocumentClick);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first one.
        selectPeriodViewModel.init();
    }
}
