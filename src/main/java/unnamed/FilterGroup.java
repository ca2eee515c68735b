package unnamed;

/** The group a {@link TokenFilter} belongs to: each filter's parent. */
public class FilterGroup {
}
