// Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone, not served): BaseRouter.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Sends commands through its buffer to the current navigator.
 */
public abstract class BaseRouter {

    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
