package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * com.google.gson.reflect.TypeToken under another name: a subclass names the full generic type
 * (List<ScheduleItem>) as its type argument and getType() hands it to Gson. Gson's TypeToken only takes direct
 * subclasses, so the type argument is read here and handed to TypeToken.get.
 */
public abstract class GsonTypeBase<T> {
    private final Type type;

    protected GsonTypeBase() {
        Type argument = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        type = TypeToken.get(argument).getType();
    }

    public final Type getType() {
        return type;
    }
}
