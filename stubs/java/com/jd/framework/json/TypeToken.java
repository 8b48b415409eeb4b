// Stand-in for the platform's TypeToken: new TypeToken<List<X>>(){}.getType() gives the full generic type.
package com.jd.framework.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        Type superType = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
