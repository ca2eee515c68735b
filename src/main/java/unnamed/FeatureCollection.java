package unnamed;

import java.util.ArrayList;
import java.util.List;

@GeoJsonType(orders = {"type", "bbox", "coordinates"}, typeName = "FeatureCollection")
public class FeatureCollection extends GeoJsonObject{

    public List<GeoJsonFeature> features;
    public FeatureCollection() {
        super("FeatureCollection");
        features = new ArrayList<GeoJsonFeature>();
    }

    public List<GeoJsonFeature> getFeatures() {
        return features;
    }
}
