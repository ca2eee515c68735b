package unnamed;

/** Names the cache file of a URL. */
public interface NameGenerator {

    String generate(String url);
}
