package unnamed;

public final class CompletedIdempotentResult {
    @iiIiiiIiI1i1iIii
    @nmnNmnmmnNnNnNnm
    public final Object second;
    @iiIiiiIiI1i1iIii
    @nmnNmnmmnNnNnNnm
    public final Object first;

    @Override
    @i1ii1iiiIiii1i
    public String toString() {
        return "CompletedIdempotentResult[" + this.second + ']';
    }

    public CompletedIdempotentResult(@nmnNmnmmnNnNnNnm Object first, @nmnNmnmmnNnNnNnm Object second) {
        this.first = first;
        this.second = second;
    }
}
