package unnamed;

/** Where the image loader got its data. */
public enum ImageDataSource {
    LOCAL
}
