package unnamed;

/** Where the image loader got its data. */
public enum DataSource2 {
    LOCAL
}
