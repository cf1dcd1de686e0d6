/*
 * Turns one exchange request into the strings, colour and icon shown in a list row. setRequest
 * stores the request that every getter reads, so it must be called before any getter and can be
 * called again to reuse the formatter for another row. Most text getters return an empty string
 * when the request has no payment. State text comes from ExchangeRequestStateMapper, and state
 * colour comes from StatusColorMapper resolved against the stored Context.
 */
package ua.renlalix.cb.ui.fea_request;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.core.AmountFormatter;
import app.color.StatusColorMapper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.utils.rest.models.ExchangePayment;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.FeaOrderType;

public class ExchangeRequestFormatter {
    /**
     * Only hours and minutes are shown, so getDateAndNumber drops the day of the payment's edit
     * time and puts the time before the document number.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final Context context;
    private final StatusColorMapper colorMapper;
    private final ExchangeRequestStateMapper stateMapper;

    private ExchangeRequest request;

    public ExchangeRequestFormatter(final Context context,
                                    final StatusColorMapper colorMapper,
                                    final ExchangeRequestStateMapper stateMapper) {
        this.context = context;
        this.colorMapper = colorMapper;
        this.stateMapper = stateMapper;
    }

    public void setRequest(final ExchangeRequest request) {
        this.request = request;
    }

    public String getDateAndNumber() {
        if (request.getPayment() != null) {
            return String.format("%s, \u2116%s", timeFormat.format(new Date(request.getPayment().getEditDate())), request.getPayment().getNumDoc());
        } else {
            return "";
        }
    }

    public String getReason2() {
        if (request.getPayment() != null) {
            return request.getPayment().getReason();
        } else {
            return "";
        }
    }

    /**
     * A null or non-numeric rate shows an empty string, just like the view model version.
     */
    public String getExchangeRateText() {
        if (request.getPayment() != null) {
            final Float courseF;
            try {
                courseF = Float.parseFloat(request.getPayment().getExchangeRate());
            } catch (Exception exp) {
                return "";
            }
            // The whole formatted rate text is lowercased; going through Float also limits the
            // rate to float precision, and Float.toString writes values of ten million or more in
            // scientific notation.
            return context.getString(R.string.rate, courseF.toString()).toLowerCase();
        } else {
            return "";
        }
    }

    public ExchangeRequest getRequest() {
        return request;
    }

    public String getState() {
        return stateMapper.map(request);
    }

    /**
     * Every path returns an ARGB colour int: grey when the payment or its order status is missing,
     * otherwise the colour resource that StatusColorMapper picks for the status, resolved with
     * ContextCompat.getColor.
     */
    public int getStateColor() {
        final ExchangePayment payment = request.getPayment();

        if (payment == null) {
            return Color.GRAY;
        }

        final ExchangePayment.OrderStatus orderStatus = payment.getInnerOrderStatus();
        if (orderStatus == null) {
            return Color.GRAY;
        }

        final StatusColor statusColor = orderStatus.getStatusColor();

        @ColorRes
        final int color = colorMapper.map(statusColor);
        return ContextCompat.getColor(context, color);
    }

    public String getCreditedSum() {
        if (request.getPayment() != null) {
            final ExchangePayment payment = request.getPayment();
            // Only a sale shows the net amount. Example: userSumTo "1000.00" minus commission
            // "12.50" gives 987.50, which AmountFormatter renders before the target currency code.
            // Any parse failure, including a null string, is caught and the raw userSumTo is shown
            // instead, as it is for every other order type.
            if (request.getPayment().getInnerOrderType() == FeaOrderType.SALE) {
                try {
                    final BigDecimal sum = new BigDecimal(payment.getUserSumTo());
                    final BigDecimal commission = new BigDecimal(payment.getCommissionInUa());
                    final BigDecimal result = sum.subtract(commission);
                    return String.format("%s %s", AmountFormatter.format(result), payment.getCurrencyTo());
                } catch (Exception exp) {
                    // fall back to the raw amount below
                }
            }
            return String.format("%s %s", payment.getUserSumTo(), payment.getCurrencyTo());
        } else {
            return "";
        }
    }

    public String getDebitedSum() {
        if (request.getPayment() != null) {
            final ExchangePayment payment = request.getPayment();
            final FeaOrderType orderType = request.getPayment().getInnerOrderType();

            // Purchases and forwards show the gross amount, userSumFrom plus commission; for
            // example "1000" plus "12.5" gives 1012.5. Other types and failed parses show the raw
            // userSumFrom. Every result is prefixed with the equivalent label and a colon.
            if (orderType == FeaOrderType.PURCHASE || orderType == FeaOrderType.FORWARD) {
                try {
                    final BigDecimal sum = new BigDecimal(payment.getUserSumFrom());
                    final BigDecimal commission = new BigDecimal(payment.getCommissionInUa());
                    final BigDecimal result = sum.add(commission);
                    return String.format("%s: %s %s", context.getString(R.string.equivalent), AmountFormatter.format(result), payment.getCurrencyFrom());
                } catch (Exception exp) {
                    // fall back to the raw amount below
                }
            }
            return String.format("%s: %s %s", context.getString(R.string.equivalent), payment.getUserSumFrom(), payment.getCurrencyFrom());
        } else {
            return "";
        }
    }

    public String getTypeLabel() {
        final ExchangePayment payment = request.getPayment();

        // PURCHASE and FORWARD share the buy label; a missing payment, a missing type or a type
        // without a case gives an empty string.
        if (payment != null && payment.getInnerOrderType() != null) {
            switch (payment.getInnerOrderType()) {
                case SALE:
                    return context.getString(R.string.sale);

                case PURCHASE:
                case FORWARD:
                    return context.getString(R.string.buy);

                case CONVERT:
                    return context.getString(R.string.convert);
            }
        }

        return "";
    }

    public @DrawableRes
    int getTypeIcon() {
        final ExchangePayment payment = request.getPayment();

        if (payment != null && payment.getInnerOrderType() != null) {
            switch (payment.getInnerOrderType()) {
                case SALE:
                    return R.drawable.ic_exchange_request_type_sell;

                case PURCHASE:
                case FORWARD:
                    return R.drawable.ic_exchange_request_type_buy;

                case CONVERT:
                    return R.drawable.ic_exchange_request_type_convert;
            }
        }

        // The sell icon is also the fallback, so every path returns a drawable, even when there is
        // no payment or order type.
        return R.drawable.ic_exchange_request_type_sell;
    }
}
