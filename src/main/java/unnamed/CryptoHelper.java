package unnamed;

/** The crash reporter's crypto helper, held by {@link AppRuntime}; nothing calls a member of it. */
public class CryptoHelper {
}
