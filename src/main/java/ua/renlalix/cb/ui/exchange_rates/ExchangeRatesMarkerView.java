/*
 * Draws the chart's marker for a highlighted point. When the entry carries a CurrencyRate, the
 * marker shows the rate's date, a labelled rate for its SALE, BUY or NBU type, and a rounded
 * background in that type's colour. Otherwise it shows only the point's raw y value. The marker
 * sits centred above the point, and refreshContent has to end with the superclass call so the view
 * is sized before that offset is used.
 */
package ua.renlalix.cb.ui.exchange_rates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class ExchangeRatesMarkerView extends MarkerView {
    private final ThemeManager themeManager;
    private final TextView valueText;
    private final TextView detailText;
    private final View container;

    /**
     * This pattern, with the settings in the constructor, gives two or three fraction digits and a
     * fixed '.' separator in any locale. For example, 27.5 prints as "27.50" and 27.4567 as
     * "27.457".
     */
    private final DecimalFormat rateFormat = new DecimalFormat("###.##");
    /**
     * The formatter reads rate.getTime() through Date(long), that is, as epoch milliseconds. It
     * prints a two-digit day and month, then a four-digit year.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

    public ExchangeRatesMarkerView(Context context, ThemeManager themeManager) {
        super(context, R.layout.custom_marker_view);
        this.themeManager = themeManager;
        this.container = findViewById(R.id.container);
        this.valueText = findViewById(R.id.tvContent);
        this.detailText = findViewById(R.id.tvContent1);

        rateFormat.setMinimumFractionDigits(2);
        rateFormat.setMaximumFractionDigits(3);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        rateFormat.setDecimalFormatSymbols(symbols);
    }

    @Override
    public MPPointF getOffset() {
        // The marker moves left by half its width and up by its full height, so its bottom centre
        // lands on the point. A 200×80 marker gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries without CurrencyRate data set only the value text. The detail text and
        // background keep whatever the last rate entry set.
        if (e.getData() == null || !(e.getData() instanceof CurrencyRate)) {
            valueText.setText(String.format("%s", e.getY()));
        } else {
            CurrencyRate rate = (CurrencyRate) e.getData();
            Context context = valueText.getContext();
            // Black remains only for a type that no case handles, and that path also leaves both
            // texts unchanged.
            int color = Color.BLACK;
            switch (rate.getType()) {
                case SALE:
                    color  = ContextCompat.getColor(context, (themeManager.isDarkTheme() ? R.color.bluePrimaryDark : R.color.bluePrimaryLight));
                    valueText.setText(dateFormat.format(new Date(rate.getTime())));
                    detailText.setText(String.format(Locale.US, "%s - %s", context.getText(R.string.sale), rateFormat.format(rate.getRate())));
                    break;
                case BUY:
                    color  = ContextCompat.getColor(context, R.color.green);
                    valueText.setText(dateFormat.format(new Date(rate.getTime())));
                    detailText.setText(String.format(Locale.US, "%s - %s", context.getText(R.string.buy), rateFormat.format(rate.getRate())));
                    break;
                case NBU:
                    color  = themeManager.getColors().getNbuColor();
                    valueText.setText(dateFormat.format(new Date(rate.getTime())));
                    detailText.setText(String.format(Locale.US, "%s - %s", context.getText(R.string.nbu), rateFormat.format(rate.getRate())));
                    break;
                default:
                    break;
            }
            // Both gradient stops use the same colour, so the result is a solid fill with the
            // dimension-based rounded corners.
            Drawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {color, color});
            ((GradientDrawable)background).setCornerRadius(context.getResources().getDimension(R.dimen.ex_rates_marker_corner_radius));
            container.setBackground(background);
        }
        // MarkerView's own refreshContent re-measures and lays out the view. Without it, getOffset
        // would work from the previous size.
        super.refreshContent(e, highlight);
    }
}
