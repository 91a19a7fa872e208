package app.id;

import cn.hutool.core.util.ReflectUtil;

public class InstanceGenerator<T> implements Generator<T> {
    
    private final Class<T> type;
    
    /**
     * type is stored as given and passed to ReflectUtil.newInstanceIfPossible on every next() call.
     */
    public InstanceGenerator(Class<T> type) {
        this.type = type;
    }
    
    @Override
    public T next() {
        return ReflectUtil.newInstanceIfPossible(type);
    }
}
