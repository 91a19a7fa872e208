package app.id;

import cn.hutool.core.util.c0_2;

public class UuidGenerator implements Generator<String> {
    
    /**
     * Keeps no state; every call delegates to c0_2.c().
     */
    @Override
    public String next() {
        return c0_2.c();
    }
}
