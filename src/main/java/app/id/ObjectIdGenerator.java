package app.id;

import cn.hutool.core.lang.ObjectId;

public class ObjectIdGenerator implements Generator<String> {
    
    /**
     * Keeps no state; every call delegates to ObjectId.next().
     */
    @Override
    public String next() {
        return ObjectId.next();
    }
}
