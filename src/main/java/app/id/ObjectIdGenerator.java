package app.id;

import cn.hutool.core.lang.l0_2;

public class ObjectIdGenerator implements Generator<String> {
    
    /**
     * Keeps no state; every call delegates to l0_2.d().
     */
    @Override
    public String next() {
        return l0_2.d();
    }
}
