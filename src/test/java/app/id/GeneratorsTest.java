package app.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;

public class GeneratorsTest {

    @Test
    public void eachGeneratorGivesANewIdOfItsKind() {
        InstanceGenerator<ArrayList> instances = new InstanceGenerator<>(ArrayList.class);
        assertNotSame(instances.next(), instances.next());

        SnowflakeGenerator snowflakes = new SnowflakeGenerator(1, 2);
        long first = snowflakes.next();
        long second = snowflakes.next();
        assertTrue(second > first);
        assertEquals(1, (first >> 12) & 0x1f);   // worker id bits
        assertEquals(2, (first >> 17) & 0x1f);   // data centre id bits

        ObjectIdGenerator objectIds = new ObjectIdGenerator();
        String objectId = objectIds.next();
        assertTrue(objectId.matches("[0-9a-f]{24}"));
        assertNotEquals(objectId, objectIds.next());

        UuidGenerator uuids = new UuidGenerator();
        String uuid = uuids.next();
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertNotEquals(uuid, uuids.next());
    }
}
