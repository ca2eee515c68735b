package unnamed;

// A pluggable worker that ServiceLocator creates by its no-argument constructor.
public interface Worker {
}
