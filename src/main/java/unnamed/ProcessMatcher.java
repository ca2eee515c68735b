/*
 * Answers a command query with "1" when its first argument is a key in the host command's
 * registry, else "0"; the host also binds the inner BaseMatcher superclass.
 */
package unnamed;

public class ProcessMatcher extends Command.BaseMatcher {
    public final Command host;

    public ProcessMatcher(Command command) {
        command.super();
        this.host = command;
    }

    @Override
    public String matches(Command.CommandResult commandResult) {
        String processName = (String) commandResult.getArguments().get(0);
        return Command.getRegistry(this.host).containsKey(processName) ? "1" : "0";
    }
}
