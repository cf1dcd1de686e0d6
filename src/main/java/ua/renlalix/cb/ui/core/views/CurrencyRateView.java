/*
 * A compound row showing a currency symbol beside buy and sale rates, each with an arrow marking
 * the direction of the last change. The constructor inflates the child views and applies styled
 * attributes, and the setters then update text, colors and arrows. The up and down colors are read
 * only when a delta is set, so setUpRateColor affects later calls to the delta setters, not arrows
 * already shown.
 */
package ua.renlalix.cb.ui.core.views;

import app.res.Styleables;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import ua.renlalix.cb.R;

import util.ThemeUtils;

public class CurrencyRateView extends LinearLayout {

    private final TextView symbolText;
    private final TextView buyRateText;
    private final TextView saleRateText;

    private final TextView saleSymbolText;

    private final ImageView buyDeltaIcon;
    private final ImageView saleDeltaIcon;

    /**
     * Tint for rising rates; defaults to the theme's text color and can be replaced through
     * setUpRateColor.
     */
    private int upRateColor;
    /**
     * Tint for falling rates; assigned only in the constructor.
     */
    private int downRateColor;

    public CurrencyRateView(Context context) {
        this(context, null);
    }

    private Drawable loadIcon(int drawable) {
        return AppCompatResources.getDrawable(getContext(), drawable);
    }

    /**
     * Zero hides the arrow; a positive delta shows the up arrow tinted with upRateColor, and any
     * other value, including NaN since both comparisons fail, shows the down arrow tinted with
     * downRateColor.
     */
    public void setBuyRateDelta(float deltaRate) {
        if (deltaRate == 0) {
            buyDeltaIcon.setVisibility(GONE);
        } else {
            buyDeltaIcon.setVisibility(VISIBLE);
            if (deltaRate > 0) {
                buyDeltaIcon.setColorFilter(upRateColor, PorterDuff.Mode.SRC_IN);
                buyDeltaIcon.setImageDrawable(loadIcon(R.drawable.ic_arrow_up_rate));
            } else {
                buyDeltaIcon.setColorFilter(downRateColor, PorterDuff.Mode.SRC_IN);
                buyDeltaIcon.setImageDrawable(loadIcon(R.drawable.ic_arrow_down_rate));
            }
        }

        // Needed because switching the arrow to or from GONE changes how much space the row takes.
        requestLayout();
    }

    public void setBuyText(String text) {
        buyRateText.setText(text);
        invalidate();
        requestLayout();
    }

    /**
     * Same rules as setBuyRateDelta, applied to the sale arrow.
     */
    public void setSaleRateDelta(float deltaRate) {
        if (deltaRate == 0) {
            saleDeltaIcon.setVisibility(GONE);
        } else {
            saleDeltaIcon.setVisibility(VISIBLE);
            if (deltaRate > 0) {
                saleDeltaIcon.setColorFilter(upRateColor, PorterDuff.Mode.SRC_IN);
                saleDeltaIcon.setImageDrawable(loadIcon(R.drawable.ic_arrow_up_rate));
            } else {
                saleDeltaIcon.setColorFilter(downRateColor, PorterDuff.Mode.SRC_IN);
                saleDeltaIcon.setImageDrawable(loadIcon(R.drawable.ic_arrow_down_rate));
            }
        }

        requestLayout();
    }

    public void setSaleText(String text) {
        saleRateText.setText(text);
        invalidate();
        requestLayout();
    }

    /**
     * The symbol is shown twice, beside both the buy and the sale rate.
     */
    public void setSymbol(String symbol) {
        symbolText.setText(symbol);
        saleSymbolText.setText(symbol);
        invalidate();
        requestLayout();
    }

    public void setSymbolTextColor(final int color){
        symbolText.setTextColor(color);
        saleSymbolText.setTextColor(color);
    }

    public void setTextColor(final int color){
        buyRateText.setTextColor(color);
        saleRateText.setTextColor(color);
    }

    public void setUpRateColor(int upRateColor) {
        this.upRateColor = upRateColor;
    }

    public CurrencyRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrencyRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // its newly added children.
        final View v = LayoutInflater.from(context).inflate(R.layout.currency_rate_view, this, true);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.CurrencyRateView, 0, 0);
        symbolText = (TextView) v.findViewById(R.id.tvCurrencySymbol);
        saleSymbolText = (TextView) v.findViewById(R.id.tvCurrencySymbolSale);
        buyRateText = (TextView) v.findViewById(R.id.tvBuyRate);
        buyDeltaIcon = (ImageView) v.findViewById(R.id.ivBuyRate);
        saleRateText = (TextView) v.findViewById(R.id.tvSaleRate);
        saleDeltaIcon = (ImageView) v.findViewById(R.id.ivSaleRate);
        // Fallback for every color attribute that is absent.
        final int defaultTextColor = ThemeUtils.resolveThemeAttribute(getContext(), android.R.attr.textColor);

        // Attributes are read by fixed index into Styleables.CurrencyRateView; an exception at any
        // step skips the remaining steps, leaving those fields at their defaults, and recycle
        // still runs afterwards.
        try {
            setSymbol(typedArray.getString(4));
            setBuyText(typedArray.getString(0));
            setSaleText(typedArray.getString(3));
            upRateColor = typedArray.getColor(2, defaultTextColor);
            downRateColor = typedArray.getColor(1, defaultTextColor);
            setTextColor(typedArray.getColor(6, defaultTextColor));
            setSymbolTextColor(typedArray.getColor(5, defaultTextColor));
        } catch (Exception e) {
        }

        typedArray.recycle();
    }
}
