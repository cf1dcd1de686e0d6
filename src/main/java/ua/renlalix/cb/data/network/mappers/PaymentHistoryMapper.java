/*
 * Turns a payment history record into an entry whose description is HTML text. The text is built
 * from a translated status, the escaped person name and, for new payments, a creator label that
 * may be linked. The creator URLs come from a list given through setCreatorLabels, which map reads
 * whenever it needs a link.
 */
package ua.renlalix.cb.data.network.mappers;

import android.text.TextUtils;

import java.util.List;

import app.labels.StringTransform;
import app.util.Converter;
import ua.renlalix.cb.core.entity.PaymentHistoryEntity;
import ua.renlalix.cb.data.network.response.PaymentCreatorLabelResponse;
import ua.renlalix.cb.data.network.response.PaymentHistoryResponse;

public class PaymentHistoryMapper extends Converter<PaymentHistoryResponse, PaymentHistoryEntity>{
    private final StringTransform statusTexts;

    private List<PaymentCreatorLabelResponse> creatorLabels;

    public PaymentHistoryMapper(StringTransform statusTexts){
        this.statusTexts = statusTexts;
    }

    /**
     * Returns the URL of the first label entry whose id equals the given label. An empty URL is
     * turned into null so the caller writes plain text instead of a link.
     */
    private String findCreatorUrl(String creatorLabel) {
        String creatorUrl = null;
        for (PaymentCreatorLabelResponse item : creatorLabels) {
            if (item.getId().equals(creatorLabel)) {
                creatorUrl = item.getUrl();
                break;
            }
        }
        creatorUrl = !TextUtils.isEmpty(creatorUrl) ? creatorUrl : null;
        return  creatorUrl;
    }

    private static String htmlEncode(String value) {
        return value != null ? TextUtils.htmlEncode(value) : null;
    }

    @Override
    public PaymentHistoryEntity map(PaymentHistoryResponse source) {
        StringBuilder description = new StringBuilder();

        // A null translation leaves out both the status prefix and its ": " separator.
        String status = statusTexts.transform(source.getStatus());
        if(status != null){
            description.append(status);
            description.append(": ");
        }
        description.append(htmlEncode(source.getFio()));

        String creatorLabel = source.getCreatorLabel();
        // For status "PHNEW" in any case, with label "L" and URL "u", the text gains " ( <a
        // href="u">L</a> )"; without a URL it gains " ( L )". Each inserted value is HTML-escaped
        // first.
        if("PHNEW".equalsIgnoreCase(source.getStatus()) && !TextUtils.isEmpty(creatorLabel)) {
            description.append(" ( ");

            String url = findCreatorUrl(creatorLabel);
            if(url != null) {
                description.append("<a href=\"");
                description.append(htmlEncode(url));
                description.append("\">");
                description.append(htmlEncode(creatorLabel));
                description.append("</a>");
            } else {
                description.append(htmlEncode(creatorLabel));
            }

            description.append(" )");
        }

        // Date and time are joined with a single space.
        String date = String.format("%s %s", source.getDate(), source.getTime());
        boolean isAutoSign = "auto_sign".equals(source.getSkd());
        return new PaymentHistoryEntity(description.toString(), date, isAutoSign);
    }

    @Override
    public PaymentHistoryResponse reverseMap(PaymentHistoryEntity paymentHistoryEntity) {
        throw new UnsupportedOperationException("reverseMap unsupported");
    }

    public void setCreatorLabels(List<PaymentCreatorLabelResponse> creatorLabels) {
        this.creatorLabels = creatorLabels;
    }

}
