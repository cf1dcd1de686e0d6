/*
 * Turns a requisites-refinement push into a notification message naming the recipient account or
 * card, with the payload as JSON tagged for the payment destination; reverse conversion is
 * refused.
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

public class PaymentRefinementPushMapper extends Converter<PushPayload, PushMessage>
{
    private final AppContextProvider context;

    public PaymentRefinementPushMapper(AppContextProvider context)
    {
        this.context = context;
    }

    @Override
    public PushMessage map(PushPayload data) throws Exception
    {
        Map<String, String> dataMap = data.getData();
        String paymentRef = dataMap.get("payment_ref");
        String recipientAccount = dataMap.get("recipient_account");
        String recipientCard = dataMap.get("recipient_card");
        // Copying keeps the payload map unchanged; a "destination" key sent in the payload is
        // replaced by "payment".
        Map<String, String> destinationData = new HashMap<>(dataMap);
        destinationData.put("destination", "payment");
        String dataStr = new Gson().toJson(destinationData);
        // The account wins when present, even if empty; only a null account falls back to the
        // card, which may itself be null.
        String body = context.getContext().getString(R.string.payment_requisites_push_text,
                recipientAccount != null ? recipientAccount : recipientCard);
        // Keyed on payment_ref, so repeat pushes for one payment get the same id; a missing ref
        // gives 0.
        int uniqueId = paymentRef != null ? paymentRef.hashCode() : 0;

        return new PushMessage(uniqueId, PushMessage.PushType2.PAYMENT_REFINEMENT_REQUISITES,
                context.getContext().getString(R.string.payment_requisites_push_title), body,
                context.getContext().getString(R.string.click_to_view_payment), dataStr);
    }

    @Override
    public PushPayload reverseMap(PushMessage data)
    {
        throw new UnsupportedOperationException();
    }
}
