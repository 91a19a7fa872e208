package app.id;

import cn.hutool.core.lang.i1_2;

public class SnowflakeGenerator implements Generator<Long> {
    
    
    /**
     * A single instance backs every next() call on this generator.
     */
    private final i1_2 snowflake;
    
    /**
     * Defaults both worker id and datacenter id to 0.
     */
    public SnowflakeGenerator() {
        this(0,0);
    }
    
    public SnowflakeGenerator(long workerId, long datacenterId) {
        this.snowflake = new i1_2(workerId, datacenterId);
    }
    
    @Override
    public Long next() {
        return snowflake.g();
    }
}
