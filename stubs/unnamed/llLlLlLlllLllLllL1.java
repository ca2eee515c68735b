// Stand-in for Glide's BaseRequestOptions under the name the decompiler gave it: the options of an image request,
// llL1ll111llLll(t) = transform(t) and nmnnnNnNnNnnNmnnnN(res) = placeholder(res).
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public abstract class llLlLlLlllLllLllL1 {
    protected final List<BitmapTransformation> transformations = new ArrayList<>();
    protected int placeholderId;

    public llLlLlLlllLllLllL1 llL1ll111llLll(BitmapTransformation transformation) {
        transformations.clear();
        transformations.add(transformation);
        return this;
    }

    public llLlLlLlllLllLllL1 nmnnnNnNnNnnNmnnnN(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }
}
