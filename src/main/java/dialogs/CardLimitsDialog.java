/*
 * Shows a bottom-sheet dialog with three limit bars (available, cash abroad, POS abroad) filled
 * from a serialized limits entity. newInstance packs a request key, a header, a back-button flag
 * and the entity into the fragment arguments, and onCreateView reads them back, so the dialog must
 * be built through newInstance or onCreateView throws. Each bar's percent is the entity amount
 * divided by a fixed cap, clamped to 0–100, and both the amount and the cap are shown through
 * formatAmount. The injected ThemeManager supplies the binding theme and the bar tint colors, so
 * it must be set before the view is created.
 */
package dialogs;

import androidx.core.math.MathUtils;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.res.StringIds;
import app.util2.StringUtils;

import ua.renlalix.cb.core.entity.CorporateCardCompanyLimitsEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.presentation.core.dialogs.InjectableBottomSheetDialog;
import ua.renlalix.cb.presentation.databinding.ScrollDetailsBinding;

import theme.ThemeManager;
import com.jakewharton.rxbinding3.view.RxView;

public class CardLimitsDialog extends InjectableBottomSheetDialog {

    /**
     * Canonical class name, used as the prefix of every argument key below.
     */
    public static final String tag = CardLimitsDialog.class.getCanonicalName();

    protected static final String requestKey = tag + ":requestKey";
    protected static final String headerKey = tag + ":headerKey";
    protected static final String showBackButtonKey = tag + ":show_back_button";
    protected static final String limitsEntityKey = tag + ":limitsEntity";


    /**
     * Package-private so the members injector in the same package can assign it; the binding and
     * tintProgressBars both read it during onCreateView.
     */
    ThemeManager themeManager;

    /**
     * Uses US symbols, then forces a dot as the decimal separator and a space as the grouping
     * separator before appending CurrencyEntity.UAH's string form; with a pattern that groups by
     * three, 12500 becomes "12 500" followed by that currency text.
     */
    private String formatAmount(BigDecimal amount) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setGroupingUsed(true);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return String.format("%s %s", decimalFormat.format(amount), CurrencyEntity.UAH);
    }

    public static CardLimitsDialog newInstance(String requestKey, String headerKey, boolean showBackButton, CorporateCardCompanyLimitsEntity limitsEntity) {
        Bundle args = new Bundle();
        args.putString(CardLimitsDialog.requestKey, requestKey);
        args.putString(CardLimitsDialog.headerKey, headerKey);
        args.putBoolean(showBackButtonKey, showBackButton);
        args.putSerializable(limitsEntityKey, limitsEntity);
        CardLimitsDialog fragment = new CardLimitsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects a LayerDrawable with progress and background layers. SRC_IN makes the progress layer
     * take the accent color and the background layer take the background color while each keeps
     * its shape.
     */
    private void tintProgressBars(ProgressBar progressBar) {
        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        layerDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(themeManager.getColors().getAccentColor(), PorterDuff.Mode.SRC_IN);
        layerDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(themeManager.getColors().getBackgroundColor(), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollDetailsBinding binding = ScrollDetailsBinding.inflate(inflater, container, false);
        binding.setTm(themeManager);
        binding.executePendingBindings();

        // Arguments are set only by newInstance; without them nothing can be shown, so the dialog
        // fails at once.
        Bundle args = getArguments();
        if (args == null)
            throw new IllegalArgumentException("arguments cannot be null");

        // A null or empty header falls back to the generic information string.
        String header = args.getString(CardLimitsDialog.headerKey, null);
        if (StringUtils.isNullOrEmpty(header)) {
            binding.headerText.setText(StringIds.information);
        } else {
            binding.headerText.setText(header);
        }

        // With a back button the spacer becomes INVISIBLE, so it still takes up space; without
        // one, both views are GONE.
        if (args.getBoolean(showBackButtonKey, false)) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButtonSpacer.setVisibility(View.INVISIBLE);
            // The click subscription is registered with the base dialog's unsubscribeOnDestroy.
            unsubscribeOnDestroy(
                    RxView.clicks(binding.backButton)
                            .subscribe(
                                    v -> {
                                        // Arguments are read again at click time. A null request
                                        // key means no result is posted, but the dialog still
                                        // dismisses.
                                        String key = null;
                                        if (getArguments() != null) {
                                            key = getArguments().getString(requestKey);
                                        }
                                        if (key != null) getParentFragmentManager().setFragmentResult(key, Bundle.EMPTY);
                                        dismiss();
                                    }
                            )
            );
        } else {
            binding.backButton.setVisibility(View.GONE);
            binding.backButtonSpacer.setVisibility(View.GONE);
        }
        // The entity comes from the argument bundle; all three amount getters must return non-null
        // values for the math below.
        CorporateCardCompanyLimitsEntity limitsEntity = (CorporateCardCompanyLimitsEntity) args.getSerializable(limitsEntityKey);
        // Worked example: an available amount of 25 000 gives 25000 / 100000 * 100 = 25, so the
        // bar shows 25. An amount of 150 000 gives 150 and is clamped to 100, and negative amounts
        // are clamped to 0.
        BigDecimal availableMax = BigDecimal.valueOf(100_000);
        int availablePercent = MathUtils.clamp(Math.round((limitsEntity.getAvailable().floatValue() / availableMax.floatValue()) * 100), 0, 100);
        binding.availableMax.setText(formatAmount(availableMax));
        binding.availableValue.setText(formatAmount(limitsEntity.getAvailable()));
        binding.availableBar.setProgress(availablePercent);
        tintProgressBars(binding.availableBar);

        // Same computation with a lower cap: a cash-abroad amount of 5 000 gives 5000 / 12500 *
        // 100 = 40.
        BigDecimal cashAbroadMax = BigDecimal.valueOf(12_500);
        int cashAbroadPercent = MathUtils.clamp(Math.round((limitsEntity.getCashAbroad().floatValue() / cashAbroadMax.floatValue()) * 100), 0, 100);
        binding.cashAbroadMax.setText(formatAmount(cashAbroadMax));
        binding.cashAbroadValue.setText(formatAmount(limitsEntity.getCashAbroad()));
        binding.cashAbroadBar.setProgress(cashAbroadPercent);
        tintProgressBars(binding.cashAbroadBar);

        // Uses the same cap as the available bar, so equal amounts give equal fill on the two
        // bars.
        BigDecimal posAbroadMax = BigDecimal.valueOf(100_000);
        int posAbroadPercent = MathUtils.clamp(Math.round((limitsEntity.getPosAbroad().floatValue() / posAbroadMax.floatValue()) * 100), 0, 100);
        binding.posAbroadMax.setText(formatAmount(posAbroadMax));
        binding.posAbroadValue.setText(formatAmount(limitsEntity.getPosAbroad()));
        binding.posAbroadBar.setProgress(posAbroadPercent);
        tintProgressBars(binding.posAbroadBar);

        return binding.getRoot();
    }

}
