// Stand-in for Glide's RequestOptions under the name the decompiler gave it: options kept apart from a request and
// applied to it later (see mmMmmMmnnnmn.llLlLll1lLl1llLlL).
package unnamed;

public class i1i11111iIiiIi extends llLlLlLlllLllLllL1 {
}
