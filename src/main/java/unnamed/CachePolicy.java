package unnamed;

/** Decides how much disk the video cache may use. */
public interface CachePolicy {
}
