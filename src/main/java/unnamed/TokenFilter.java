/*
 * Represents one token string with a parent FilterGroup and two flags. The flags are set from
 * where the string appears in LunarCalendar.filterValues. setValue is the only code that sets
 * them.
 */
package unnamed;

public class TokenFilter {

    public String value;
    public boolean primary;

    public boolean secondary;

    public FilterGroup parent;

    /**
     * Leaves value null and both flags false until setValue is called.
     */
    public TokenFilter() {}

    public TokenFilter(String value, FilterGroup parent) {
        setValue(value);
        this.parent = parent;
    }

    public FilterGroup getParent() {
        return parent;
    }

    /**
     * A match at index 4 sets primary and a match at index 5 sets secondary. The flags are only
     * ever set, never cleared, so calling setValue again with another value can leave both true. A
     * null value throws NullPointerException at equals when filterValues is non-empty.
     */
    public void setValue(String value) {
        this.value = value;
        // 是否为主要标记 还是次要标记
        for (int i = 0, s = LunarCalendar.filterValues.length; i < s; i++) {
            if (value.equals(LunarCalendar.filterValues[i])) {
                // 主次标记成对出现 偶数下标为主要标记 奇数下标为次要标记
                if (i % 2 == 0) {
                    primary = true;
                } else {
                    secondary = true;
                }
                // 匹配后跳出循环
                break;
            }
        }
    }

    public boolean isPrimary() {
        return primary;
    }

    public String getValue() {
        return value;
    }

    public void setParent(FilterGroup parent) {
        this.parent = parent;
    }

    public boolean isSecondary() {
        return secondary;
    }

    @Override
    public String toString() {
        return value;
    }
}
