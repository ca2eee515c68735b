package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dispatcher of string commands: each command name is registered with a matcher, which answers the
 * command's arguments with a string. A matcher answers through {@code matches}, which hands on to
 * {@code onCommandResult}; a matcher overrides either.
 */
public class Command {
    public final Map<String, BaseMatcher> registry = new LinkedHashMap<>();
    public Logger logger;

    public static Map<String, BaseMatcher> getRegistry(Command command) {
        return command.registry;
    }

    public void register(String name, BaseMatcher matcher) {
        registry.put(name, matcher);
    }

    /** The registered matcher's answer to the command, or null when none is registered under the name. */
    public String dispatch(String name, Object... args) {
        BaseMatcher matcher = registry.get(name);
        return matcher == null ? null : matcher.matches(new CommandResult(Arrays.asList(args)));
    }

    public abstract class BaseMatcher {

        public String matches(CommandResult commandResult) {
            return onCommandResult(commandResult);
        }

        public String onCommandResult(CommandResult commandResult) {
            return null;
        }
    }

    public static class CommandResult {
        public final List<Object> args;

        public CommandResult(List<Object> args) {
            this.args = args;
        }

        public List<Object> getArgs() {
            return args;
        }

        public List<Object> getArguments() {
            return args;
        }
    }

    /** Where a command's messages go. */
    public interface Logger {
        void log(String message);
    }
}
