package app.id;

import cn.hutool.core.util.i1_2;

public class InstanceGenerator<T> implements Generator<T> {
    
    private final Class<T> type;
    
    /**
     * type is stored as given and passed to i1_2.l0 on every next() call.
     */
    public InstanceGenerator(Class<T> type) {
        this.type = type;
    }
    
    @Override
    public T next() {
        return i1_2.l0(type);
    }
}
