/*
 * Turns an invoice push payload into a notification message with localized title, body and action
 * text, plus a JSON copy of the payload tagged with a destination; reverse conversion is refused.
 */
package app.push;

import java.util.HashMap;
import java.util.Map;

import app.context.AppContextProvider;
import app.util.Converter;
import com.google.gson.Gson;
import push.PushMessage;
import push.PushPayload;
import ua.renlalix.cb.R;

public class InvoicePushMapper extends Converter<PushPayload, PushMessage>
{
    private final AppContextProvider context;

    public InvoicePushMapper(AppContextProvider context)
    {
        this.context = context;
    }

    @Override
    public PushMessage map(PushPayload data) throws Exception
    {
        Map<String, String> dataMap = data.getData();
        String invoiceId = dataMap.get("invoiceId");
        String paymentAmount = dataMap.get("payment_amount");
        // Copying keeps the caller's map untouched; any "destination" sent in the payload is
        // replaced by "invoice".
        Map<String, String> destinationData = new HashMap<>(dataMap);
        destinationData.put("destination", "invoice");
        String dataStr = new Gson().toJson(destinationData);
        String body = context.getContext().getString(R.string.invoice_push_text, paymentAmount);
        // Equal invoice ids give equal ids, e.g. "abc" gives 96354; all pushes without invoiceId
        // share 0.
        int uniqueId = invoiceId != null ? invoiceId.hashCode() : 0;

        return new PushMessage(uniqueId, PushMessage.PushType2.INVOICE,
                context.getContext().getString(R.string.invoice_push_title), body,
                context.getContext().getString(R.string.click_to_view_payment), dataStr);
    }

    @Override
    public PushPayload reverseMap(PushMessage data)
    {
        throw new UnsupportedOperationException();
    }
}
