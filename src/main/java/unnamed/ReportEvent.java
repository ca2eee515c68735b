/*
 * The LinkedHashMap keeps fields in the order first put. Putting a key again replaces its value in
 * place, and get gives null both for a missing key and for a stored null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A report body: named fields and the header. */
public class ReportEvent {
    public final Map<String, Object> fields = new LinkedHashMap<>();
    public ReportBuilder header;

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public void setHeader(ReportBuilder header) {
        this.header = header;
    }

    public ReportBuilder getHeader() {
        return header;
    }
}
