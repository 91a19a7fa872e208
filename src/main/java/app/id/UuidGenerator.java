package app.id;

import cn.hutool.core.util.IdUtil;

public class UuidGenerator implements Generator<String> {
    
    /**
     * Keeps no state; every call delegates to IdUtil.fastUUID().
     */
    @Override
    public String next() {
        return IdUtil.fastUUID();
    }
}
