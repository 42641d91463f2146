/*
 * Reads R's nested classes by reflection and checks, for each field id, its top byte, which class
 * owns its high 16 bits, and that it is unique within its class.
 */
package com.sellerex.books23945;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreAppIdsWithOneTypeForEachClass() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first class to reach a high 16-bit value claims it; 0x7f0b001c maps to key
                // 0x7f0b, so a field of another class reaching that key fails here.
                assertEquals(name, type.getSimpleName(), typeOwners.computeIfAbsent(id >>> 16, t -> type.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
