/*
 * Carries out command events on a navigation controller. Message events navigate with their
 * directions and options, and value events pop the back stack.
 */
package app.command;

import androidx.navigation.NavController;

public class CommandProcessor implements CommandSink {

    private final NavController target;

    public CommandProcessor(NavController target) {
        this.target = target;
    }

    /**
     * Events of any other type fall through both branches and are ignored.
     */
    private void dispatchEvent(CommandEvent event) {
        if (event instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) event;
            target.navigate(messageEvent.getMessage(), messageEvent.getOptions());
        }
        else if (event instanceof ValueEvent) {
            ValueEvent valueEvent = (ValueEvent) event;
            // A non-zero value pops back to that destination
            if (valueEvent.getValue() != 0) target.popBackStack(valueEvent.getValue(), false);
            // Otherwise a zero value pops a single entry.
            else target.popBackStack();
        }
    }

    @Override
    public void process(CommandEvent[] events) {
        // Events run in array order. A batch holding a pop and then a navigate therefore pops
        // first and then navigates on top of the shorter stack.
        for (CommandEvent event : events) {
            dispatchEvent(event);
        }
    }
}
