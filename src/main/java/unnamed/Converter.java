package unnamed;

import java.lang.reflect.Type;

public interface Converter {

    <T> T fromJson(JsonSource d, Type ty, Object obj);
    int getCount();
}
