package unnamed;

import java.util.Map;

/** Extra request headers for a URL. */
public interface HeaderProvider {

    Map<String, String> getHeaders(String url);
}
