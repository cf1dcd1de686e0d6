package app.command;

import navigation.ActionDirection;
import navigation.Direction;

public class RequestController extends CommandHost {

    public RequestController() {

    }
    /**
     * Wraps the code in an ActionDirection and sends it as a navigation message with no options.
     */
    public void sendCode(int code) {
        sendRequest(new ActionDirection(code));
    }


    public void sendRequest(Direction request) {
        send(new MessageEvent(request));
    }

}
