/*
 * Builds a session push message from the title resource alone, ignoring the payload's content;
 * reverse conversion is refused.
 */
package app.push;

import app.context.AppContextProvider;
import app.util.Converter;
import push.PushMessage;
import push.PushPayload;
import ua.renlalix.cb.R;

public class VedSessionPushMapper extends Converter<PushPayload, PushMessage>
{
    private final AppContextProvider context;

    public VedSessionPushMapper(AppContextProvider context)
    {
        this.context = context;
    }

    @Override
    public PushMessage map(PushPayload data) throws Exception
    {
        // The fixed id means every such push shares one id; body and action text are empty and no
        // data string is attached.
        return new PushMessage(-268465172, PushMessage.PushType2.VED_SESSION,
                context.getContext().getString(R.string.ved_session_push_title), "",
                "", null);
    }

    @Override
    public PushPayload reverseMap(PushMessage data)
    {
        throw new UnsupportedOperationException();
    }
}
