/*
 * A host that sends navigation requests as message events; sendCode wraps an action id in
 * directions with no arguments.
 */
package app.command;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class RequestController extends CommandHost {

    public RequestController() {

    }
    public void sendCode(int code) {
        sendRequest(new ActionOnlyNavDirections(code));
    }


    public void sendRequest(NavDirections request) {
        send(new MessageEvent(request));
    }

}
