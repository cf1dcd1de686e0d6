/*
 * Bottom sheet that loads the stages of one credit request and draws them as a vertical timeline
 * of CreditStatusView rows. newInstance packs the id, credit type and client type into arguments,
 * and onCreateView unpacks them into CreditRequestDetailsViewModel through its setters before
 * calling init, which starts the load. The network state observer switches between progress, error
 * and content; on SUCCESS it reads the loaded list from the view model and builds one row per
 * entity. Line colours between rows come from the two helper methods, where each row's top line
 * reuses the bottom-line colour of the row above.
 */
package ua.renlalix.cb.presentation.ui.credits.request_details;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.color.CreditStateIconMapper;
import app.labels.RateLabels;
import app.res.ColorIds;
import app.res.DimenRes;
import app.res.LayoutIds;

import java.util.List;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditClientTypeEntity;
import ua.renlalix.cb.core.entity.CreditRequestDetailsEntity;
import ua.renlalix.cb.core.entity.CreditStateOwnerEntity;
import ua.renlalix.cb.core.entity.CreditTypeEntity;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.FragmentCreditRequestDetailsBinding;
import ua.renlalix.cb.presentation.views.CreditStatusView;

public class CreditRequestDetailsDialog extends BottomSheetDialog {
    public static final String TAG = CreditRequestDetailsDialog.class.getCanonicalName();

    private static final String CREDIT_REQUEST_ID = "credit_request_id";
    private static final String CREDIT_REQUEST_TYPE = "credit_request_type";
    private static final String CREDIT_CLIENT_TYPE = "credit_client_type";

    /**
     * Non-private so CreditRequestDetailsDialog_MembersInjector can assign them; they must be set
     * before onCreateView runs.
     */
    ViewModelProvider.Factory viewModelProvider;
    ThemeManager themeManager;
    CreditStateIconMapper creditStateIconMapper;
    RateLabels systemResources;

    private CreditRequestDetailsViewModel viewModel;
    private FragmentCreditRequestDetailsBinding binding;

    /**
     * The two enums are stored as Serializable and read back in onCreateView with bundle.get and a
     * cast, so the keys used here and there must match.
     */
    public static CreditRequestDetailsDialog newInstance(
            String id,
            CreditTypeEntity type,
            CreditClientTypeEntity clientType
    ) {
        Bundle args = new Bundle();
        args.putString(CREDIT_REQUEST_ID, id);
        args.putSerializable(CREDIT_REQUEST_TYPE, type);
        args.putSerializable(CREDIT_CLIENT_TYPE, clientType);

        CreditRequestDetailsDialog fragment = new CreditRequestDetailsDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelProvider)
                .get(CreditRequestDetailsViewModel.class);

        binding = DataBindingUtil.inflate(inflater,
                LayoutIds.fragment_credit_request_details, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        // requireArguments throws IllegalStateException when the dialog has no arguments, as
        // happens if it is not built through newInstance.
        Bundle bundle = requireArguments();
        String id = bundle.getString(CREDIT_REQUEST_ID);
        CreditTypeEntity creditRequestType = (CreditTypeEntity) bundle.get(CREDIT_REQUEST_TYPE);
        CreditClientTypeEntity creditClientType = (CreditClientTypeEntity)
                bundle.get(CREDIT_CLIENT_TYPE);

        // All three setters run before viewModel.init below, because init starts the request that
        // reads these values.
        viewModel.setRequestId(id);
        viewModel.setCreditRequestType(creditRequestType);
        viewModel.setCreditClientType(creditClientType);

        viewModel.getNetworkState().observe(this, state -> {
            // Exactly one of progress, error layout and content is visible for RUNNING, FAILED and
            // SUCCESS; any other status hides all three.
            boolean isProcess = state.getStatus() == ViewState.Status.RUNNING;
            binding.progressBar.setVisibility(isProcess ? View.VISIBLE : View.GONE);
            boolean isLoadingError = state.getStatus() == ViewState.Status.FAILED;
            binding.errorLayout.setVisibility(isLoadingError ? View.VISIBLE : View.GONE);
            boolean isSuccess = state.getStatus() == ViewState.Status.SUCCESS;
            binding.svContent.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            switch (state.getStatus()) {
                case SUCCESS:
                    showListEntities();
                    break;
                case FAILED:
                    String message = systemResources.getLoadingErrorText();
                    binding.tvError.setText(message);
                    break;
            }
        });

        // Retry goes through the view model's retry stream, which clears the loaded list and loads
        // it again.
        binding.btnRetry.setOnClickListener(view -> viewModel.sendRetryEvent());

        viewModel.init();

        return binding.getRoot();
    }

    /**
     * A row's top line shares the colour of the previous row's bottom line, so the segment between
     * them looks continuous; the row at index 0 gets transparent. indexOf finds the first equal
     * element, so equal entities all resolve to the first one's position.
     */
    private int getTopLineColorHelper(
            List<CreditRequestDetailsEntity> requestDetailsEntities,
            CreditRequestDetailsEntity entity
    ) {
        int topEntityIndex = requestDetailsEntities.indexOf(entity);
        if (topEntityIndex > 0) {
            topEntityIndex--;
            CreditRequestDetailsEntity topEntity = requestDetailsEntities.get(topEntityIndex);
            return getBottomLineColorHelper(requestDetailsEntities, topEntity);
        } else {
            return Color.TRANSPARENT;
        }
    }

    // The line below a passed stage is highlighted only when a later stage has passed too.
    private int getBottomLineColorHelper(
            List<CreditRequestDetailsEntity> requestDetailsEntities,
            CreditRequestDetailsEntity entity
    ) {
        // Example with stages [passed, passed, not passed]: row 0 finds a passed stage at index 1
        // and gets blueLight; row 1 sees only an unpassed stage after it and gets the inactive
        // colour; row 2 is not passed and also gets the inactive colour.
        if (entity.isStagePassed()) {
            int index = requestDetailsEntities.indexOf(entity);
            // A passed entity in the last position skips the search and falls through to
            // transparent.
            if (index != requestDetailsEntities.size() - 1) {
                boolean isFirstGrayElement = true;
                for (int i = index + 1; i < requestDetailsEntities.size(); i++) {
                    CreditRequestDetailsEntity item = requestDetailsEntities.get(i);
                    if (item.isStagePassed()) {
                        isFirstGrayElement = false;
                        break;
                    }
                }
                if (isFirstGrayElement) {
                    return themeManager.getTheme().getInactiveColor();
                } else {
                    return ContextCompat.getColor(requireContext(), ColorIds.blueLight);
                }
            }
        } else {
            return themeManager.getTheme().getInactiveColor();
        }

        return Color.TRANSPARENT;
    }

    private void showListEntities() {
        List<CreditRequestDetailsEntity> detailsEntities = viewModel.getCreditRequestDetailsEntities();

        for (int i = 0; i < detailsEntities.size(); i++) {
            final CreditRequestDetailsEntity currentEntity = detailsEntities.get(i);
            CreditStatusView creditStatusView = new CreditStatusView(requireContext());

            // With a single entity the first branch wins, so its bottom line stays enabled; that
            // line is then transparent if the stage is passed, since it is also last, or inactive
            // if it is not.
            if (i == 0) {
                creditStatusView.setIsTopLineEnabled(false);
                creditStatusView.setIsBottomLineEnabled(true);
            } else if (i == detailsEntities.size() - 1) {
                creditStatusView.setIsTopLineEnabled(true);
                creditStatusView.setIsBottomLineEnabled(false);
            } else {
                creditStatusView.setIsTopLineEnabled(true);
                creditStatusView.setIsBottomLineEnabled(true);
            }

            creditStatusView.setBottomLineColor(getBottomLineColorHelper(detailsEntities, currentEntity));
            creditStatusView.setTopLineColor(getTopLineColorHelper(detailsEntities, currentEntity));

            // Bank stages sit on the right and client stages on the left; any other owner keeps
            // the view's default alignment.
            if (currentEntity.getStateOwner() == CreditStateOwnerEntity.BANK) {
                creditStatusView.setContentAlignment(CreditStatusView.ContentAlignment.RIGHT);
            } else if (currentEntity.getStateOwner() == CreditStateOwnerEntity.CLIENT) {
                creditStatusView.setContentAlignment(CreditStatusView.ContentAlignment.LEFT);
            }

            // getDimension returns pixels as a float, truncated here to int.
            int marginEnd = (int) getResources().getDimension(DimenRes.divider_margin);
            creditStatusView.setTextLayoutMargin(marginEnd);

            creditStatusView.setStatusText(currentEntity.getStateName());
            int stateIconDrawable = creditStateIconMapper.map(currentEntity.getState());
            creditStatusView.setIconDrawable(stateIconDrawable);

            // The date row is shown only for a non-empty date, though the text is set either way.
            creditStatusView.setIsDateEnabled(!TextUtils.isEmpty(currentEntity.getDate()));
            creditStatusView.setDateText(currentEntity.getDate());

            if (currentEntity.isStagePassed()) {
                creditStatusView.setDateTextColor(ContextCompat.getColor(requireContext(), ColorIds.green));
                creditStatusView.setRingColor(ContextCompat.getColor(requireContext(), ColorIds.blueLight));
                creditStatusView.setStatusTextColor(themeManager.getTheme().getActiveColor());

                // Red marks a rejected stage only when that stage is passed; an unpassed rejected
                // stage keeps the inactive icon colour.
                if (currentEntity.isStageRejected()) {
                    creditStatusView.setIconColor(ContextCompat.getColor(requireContext(), ColorIds.red));
                } else {
                    creditStatusView.setIconColor(themeManager.getTheme().getActiveColor());
                }
            } else {

                creditStatusView.setDateTextColor(themeManager.getTheme().getInactiveColor());
                creditStatusView.setRingColor(themeManager.getTheme().getInactiveColor());
                creditStatusView.setStatusTextColor(themeManager.getTheme().getInactiveColor());
                creditStatusView.setIconColor(themeManager.getTheme().getInactiveColor());
            }

            // Rows are appended to layoutContent in list order, one per entity.
            binding.layoutContent.addView(creditStatusView);
        }
    }
}
