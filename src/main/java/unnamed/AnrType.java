package unnamed;

/** The kinds of report the crash reporter builds. */
public enum AnrType {
    ANR
}
