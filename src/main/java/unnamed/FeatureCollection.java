/*
 * Models a GeoJSON FeatureCollection for fastjson serialization. The constructor passes its type
 * name to Geometry and starts an empty, mutable feature list. getFeatures returns that list
 * directly, not a copy.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.support.geo.Feature;
import com.alibaba.fastjson.support.geo.Geometry;

import java.util.ArrayList;
import java.util.List;

@JSONType(orders = {"type", "bbox", "coordinates"}, typeName = "FeatureCollection")
public class FeatureCollection extends Geometry{

    public List<Feature> features;
    public FeatureCollection() {
        super("FeatureCollection");
        features = new ArrayList<Feature>();
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
