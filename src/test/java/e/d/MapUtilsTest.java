/*
 * Checks that MapUtils.ToMap fills the map it is given and returns it, with later pairs replacing
 * earlier ones of the same key. It also checks that Pair compares, hashes and prints by its two
 * values, nulls included.
 */
package e.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import e.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapUtilsTest {
    @Test
    public void laterPairOverwritesEarlierWithTheSameKey() {
        Map<String, Integer> destination = new HashMap<>();
        // Keys go in list order, so "a" is put as 1 and then replaced by 3, leaving two entries.
        Map<String, Integer> map = MapUtils.ToMap(
                Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)), destination);
        assertEquals(destination, map);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertEquals(Integer.valueOf(2), map.get("b"));
    }

    @Test
    public void pairComparesHashesAndPrints() {
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertEquals("(1, null)", new Pair<>(1, null).toString());
    }
}
