package unnamed;

/** Hands out the memory a media period buffers into. */
public interface Allocator {
}
