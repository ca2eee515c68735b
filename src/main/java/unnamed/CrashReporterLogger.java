package unnamed;

/** The crash reporter's logger instance, held by {@link AppRuntime}; nothing calls a member of it. */
public class CrashReporterLogger {
}
