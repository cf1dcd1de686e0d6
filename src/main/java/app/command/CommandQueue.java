package app.command;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Keeps events sent while no sink is attached and hands them over once one attaches.
 */

public class CommandQueue implements QueueApi {
    private CommandSink sink;
    private Queue<CommandEvent[]> pending=new LinkedList<>();

    /**
     * After detach, sent events are buffered until the next attach.
     */
    @Override
    public void detach() {
        sink=null;
    }

    @Override
    public void attach(CommandSink sink) {
        this.sink=sink;
        // Drains in send order; attaching null leaves the pending events queued.
        while (!pending.isEmpty() && sink!=null) {
            dispatch(pending.poll());
        }
    }

    /**
     * Reads the field once so one batch goes wholly to one sink or wholly to the queue.
     */
    void dispatch(CommandEvent[] events) {
        final CommandSink sink=this.sink;
        if (sink!=null) sink.process(events);
        else pending.add(events);
    }
}
