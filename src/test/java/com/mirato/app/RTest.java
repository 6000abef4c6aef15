/*
 * Checks the generated R class of com.mirato.app by reflection. One test requires each int[] set
 * in R.styleable to list attr ids in strictly ascending order. Each int field named set_attr must
 * index the entry equal to R.attr's id for attr, with one index per entry. The other test requires
 * every id outside R.styleable to have top byte 0x7f and share its top 16 bits with the rest of
 * its class and no other class, with no id repeated.
 */
package com.mirato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void styleableIndexesSelectTheirAttrsInAscendingOrder() throws Exception {
        int arrays = 0;
        Field[] fields = R.styleable.class.getFields();
        for (Field array : fields) {
            // Only int[] fields are sets; the int index fields are matched in the inner loop.
            if (array.getType() != int[].class) {
                continue;
            }
            arrays++;
            int[] attrs = (int[]) array.get(null);
            for (int i = 1; i < attrs.length; i++) {
                assertTrue(array.getName() + " is out of id order at " + i, attrs[i - 1] < attrs[i]);
            }
            int indexes = 0;
            String prefix = array.getName() + "_";
            for (Field index : fields) {
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    // If attrs is {a, b} and the index field holds 1, then b must be the attr's
                    // id.
                    assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), attrs[index.getInt(null)]);
                    indexes++;
                }
            }
            assertEquals(array.getName() + " has one index per attr", attrs.length, indexes);
        }
        // Keeps the test from passing when R.styleable holds no sets.
        assertTrue(arrays > 0);
    }

    @Test
    public void idsAreUniqueAndCarryTheirTypePrefix() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> prefixes = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // Its int[] fields would make getInt throw.
            if (type == R.styleable.class) {
                continue;
            }
            Integer prefix = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                assertEquals(name + " is an app id", 0x7f, id >>> 24);
                if (prefix == null) {
                    // 0x7f030001 gives the prefix 0x7f03, the package and type bytes.
                    prefix = id >>> 16;
                    assertNull(type.getSimpleName() + " shares its prefix", prefixes.put(prefix, type.getSimpleName()));
                }
                assertEquals(name + " carries its type's prefix", prefix.intValue(), id >>> 16);
                assertNull(name + " shares its id", owners.put(id, name));
            }
        }
        assertTrue(owners.containsKey(R.layout.crop));
    }
}
