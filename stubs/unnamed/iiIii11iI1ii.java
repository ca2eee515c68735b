// Stand-in for Glide's RoundedCorners under the name the decompiler gave it.
package unnamed;

public class iiIii11iI1ii extends RoundedCorners {
    public iiIii11iI1ii(int radius) {
        super(radius);
    }
}
