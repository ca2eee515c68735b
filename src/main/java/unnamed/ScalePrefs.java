package unnamed;

// TextScaler's name for the font scale store.
public final class ScalePrefs extends FontScaleStore {
    private ScalePrefs() {
    }
}
