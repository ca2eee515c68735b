package unnamed;

/** The extra data {@link NullableQuad} holds beside its two {@link Segment}s; the code names only the type. */
public class Extra {
}
