package unnamed;

// The base of a track's description.
public class BaseTrackInfo {
    public BaseTrackInfo() {
    }
}
