/*
 * Shows the details of one card payment operation. newInstance stores the operation in the
 * arguments under ARGUMENT_KEY, and CardPaymentModule reads it back. The view model built from the
 * injected factory exposes that entity and a header model bound to the layout. onCreateView fills
 * the write-off, enrollment and comment blocks from the entity once, without observers. The back
 * button calls the injected router, the comment header and arrow expand or collapse the comment
 * text, and onApplyWindowInsets moves the keyboard's bottom inset into the content padding.
 */
package ua.renlalix.cb.ui.corp_cards.card_payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import ui.corp_cards.card_dialog.CorporateCardFragment;

import app.labels.ProfileLabels;
import app.labels.RateLabels;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.databinding.FragmentCardPaymentBinding;

public class CardPaymentFragment extends BaseFragment {
    public static final String TAG = CardPaymentFragment.class.getSimpleName();
    /**
     * Protected, which in Java also grants package access, so CardPaymentModule in this package
     * can read the entity back under the same key; the prefix is CorporateCardFragment's simple
     * name, not this class's.
     */
    protected static final String ARGUMENT_KEY = CorporateCardFragment.class.getSimpleName() + ":key_card_payment";

    /**
     * Assigned by CardPaymentFragment_MembersInjector. onCreateView reads every field here except
     * navigator, which onBackClick uses, so all of them must be set before the view is created.
     */
    ThemeManager themeModel;
    ViewModelProvider.Factory viewModelFactory;
    ProfileAccountRouter navigator;
    CardEnrollmentNameMapper amountMapper;
    ProfileLabels errorCodeMapper;
    RateLabels errorMessageMapper;

    private CardPaymentViewModel viewModel;
    private FragmentCardPaymentBinding binding;

    /**
     * The entity goes into the bundle as a Serializable; a fragment created any other way has no
     * entry under ARGUMENT_KEY.
     */
    public static CardPaymentFragment newInstance(CardPaymentOperationEntity operationEntity) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_KEY, operationEntity);
        CardPaymentFragment fragment = new CardPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CardPaymentViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_payment, container, false);
        binding.setViewModel(viewModel.getTopViewModel());
        binding.setTm(themeModel);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);

        CardPaymentOperationEntity entity = viewModel.getEntity();

        binding.backButton.setOnClickListener(this::onBackClick);

        binding.contentLayout.setVisibility(View.VISIBLE);

        binding.writeOffBlock.numberText.setText(entity.getWriteOffNumber());

        // Three cases. A non-empty corporate name shows the enrollment label, the corporate name
        // and the enrollment name. When both names are empty, all three are hidden and the
        // recipient label switches to R.string.recipient_acc. A non-empty enrollment name with an
        // empty corporate name leaves these views as the layout declares them.
        if (!TextUtils.isEmpty(entity.getEnrollmentCorpName())) {
            binding.enrollmentLabel.setVisibility(View.VISIBLE);
            binding.corpNameText.setVisibility(View.VISIBLE);
            binding.enrollmentNameText.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(entity.getEnrollmentName())) {
            binding.enrollmentLabel.setVisibility(View.GONE);
            binding.corpNameText.setVisibility(View.GONE);
            binding.enrollmentNameText.setVisibility(View.GONE);
            binding.recipientLabel.setText(getString(R.string.recipient_acc));
        }

        // These texts are set in every case, even when the views were just hidden.
        binding.corpNameText.setText(entity.getEnrollmentCorpName());
        binding.enrollmentNumberText.setText(entity.getEnrollmentNumber());
        // The enrollment name shown is whatever amountMapper derives from the whole entity, not
        // getEnrollmentName directly.
        binding.enrollmentNameText.setText(amountMapper.map(entity));

        binding.commentsArrow.setOnClickListener(this::onCommentsToggleClick);
        binding.commentsHeader.setOnClickListener(this::onCommentsToggleClick);

        // The comments block is shown only for a non-empty error code. The label from
        // errorCodeMapper is preferred, and errorMessageMapper is asked only when that returns
        // null. Without an error code the block keeps its layout visibility.
        if (!TextUtils.isEmpty(entity.getErrorCode())) {
            binding.commentsLayout.setVisibility(View.VISIBLE);
            String mappedErrorCode = errorCodeMapper.getLabel(entity.getErrorCode());
            String comment = mappedErrorCode == null ? errorMessageMapper.getLabel(entity.getErrorCode()) : mappedErrorCode;
            binding.commentsText.setText(comment);
        }

        return binding.getRoot();
    }


    private void onBackClick(View view) {
        navigator.navigateBack();
    }


    private void onCommentsToggleClick(View view) {
        toggleComments();
    }

    /**
     * beginDelayedTransition is called before the visibility change in both branches so the change
     * animates; the arrow points up while the text is shown and down while it is hidden.
     */
    private void toggleComments() {
        if (binding.commentsText.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.commentsLayout, new AutoTransition());
            binding.commentsText.setVisibility(View.GONE);
            binding.commentsArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            TransitionManager.beginDelayedTransition(binding.commentsLayout, new AutoTransition());
            binding.commentsText.setVisibility(View.VISIBLE);
            binding.commentsArrow.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Already-consumed insets are passed on untouched and no padding is changed.
        if (insets.isConsumed()) {
            return super.onApplyWindowInsets(v, insets);
        }
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

        // Only the bottom padding changes, to the keyboard's bottom inset: 0 while the keyboard is
        // hidden, or for example 800 px while it is 800 px tall. The other sides keep their
        // current padding.
        binding.contentLayout.setPadding(
                binding.contentLayout.getPaddingLeft(),
                binding.contentLayout.getPaddingTop(),
                binding.contentLayout.getPaddingRight(),
                ime.bottom
        );

        // Rebuilds the insets with the IME bottom set to 0 so the parent implementation does not
        // see the keyboard height that the padding has already absorbed; the left, top and right
        // IME insets are kept.
        WindowInsetsCompat updated = new WindowInsetsCompat.Builder(insets)
                .setInsets(
                        WindowInsetsCompat.Type.ime(),
                        Insets.of(
                                ime.left,
                                ime.top,
                                ime.right,
                                0
                        )
                )
                .build();

        return super.onApplyWindowInsets(v, updated);
    }
}
