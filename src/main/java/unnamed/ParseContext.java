package unnamed;

/** The animation layer a renderer is parsed into; nothing calls a member of it. */
public class ParseContext {
}
