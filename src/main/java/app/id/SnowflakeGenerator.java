/*
 * Produces Long IDs from one hutool Snowflake that each generator holds.
 */
package app.id;

import cn.hutool.core.lang.Snowflake;

public class SnowflakeGenerator implements Generator<Long> {
    
    
    private final Snowflake snowflake;
    
    /**
     * The worker and datacenter IDs both default to zero.
     */
    public SnowflakeGenerator() {
        this(0,0);
    }
    
    public SnowflakeGenerator(long workerId, long datacenterId) {
        this.snowflake = new Snowflake(workerId, datacenterId);
    }
    
    @Override
    public Long next() {
        return snowflake.nextId();
    }
}
