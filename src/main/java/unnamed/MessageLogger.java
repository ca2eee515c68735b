/*
 * Forwards the first argument of each command result to the owning command's logger.
 */
package unnamed;

public class MessageLogger extends Command.BaseMatcher {
    public final Command command;

    public MessageLogger(Command command) {
        // BaseMatcher is an inner class of Command, so the given command becomes its enclosing
        // instance.
        command.super();
        this.command = command;
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public String onCommandResult(Command.CommandResult commandResult) {
        // Throws if the result has no arguments or the first is not a String.
        final String message = (String) commandResult.getArgs().get(0);
        if (command.logger != null) command.logger.log(message);
        return null;
    }

}
