/*
 * Turns a payment-signature push into a notification message whose body lists date, company,
 * amount, currency and recipient, with the payload as JSON tagged for the payment destination;
 * reverse conversion is refused.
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

public class PaymentSignaturePushMapper extends Converter<PushPayload, PushMessage>
{
    private final AppContextProvider context;

    public PaymentSignaturePushMapper(AppContextProvider context)
    {
        this.context = context;
    }

    @Override
    public PushMessage map(PushPayload data) throws Exception
    {
        Map<String, String> dataMap = data.getData();
        String companyName = dataMap.get("company_name");
        String ref = dataMap.get("ref");
        String recipientName = dataMap.get("recipient_name");
        String amount = dataMap.get("amount");
        String currency = dataMap.get("currency");
        String date = dataMap.get("date");
        // Copying keeps the payload map unchanged; a "destination" key sent in the payload is
        // replaced by "payment".
        Map<String, String> destinationData = new HashMap<>(dataMap);
        destinationData.put("destination", "payment");
        String dataStr = new Gson().toJson(destinationData);
        // Arguments go in this order, so the placeholders of payment_signature_push_text must
        // follow it: date first, recipient name last.
        String body = context.getContext().getString(R.string.payment_signature_push_text,
                date, companyName, amount, currency, recipientName);
        // Unlike the other payment mappers, the id comes from "ref", not "payment_ref"; a missing
        // ref gives 0.
        int uniqueId = ref != null ? ref.hashCode() : 0;

        return new PushMessage(uniqueId, PushMessage.PushType2.PAYMENT_SIGNATURE,
                context.getContext().getString(R.string.payment_signature_push_title), body,
                context.getContext().getString(R.string.click_to_view_payment), dataStr);
    }

    @Override
    public PushPayload reverseMap(PushMessage data)
    {
        throw new UnsupportedOperationException();
    }
}
