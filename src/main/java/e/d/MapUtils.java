/*
 * Copies pairs into the given map in order, so a repeated key keeps its last value, and returns
 * that same map.
 */
package e.d;

import e.Pair;

import java.util.Map;

public class MapUtils {
    public static final <K, V, M extends Map<? super K, ? super V>> M ToMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs, M destination) {
        for(Pair<? extends K, ? extends V> pair : pairs) {
            destination.put(pair.first, pair.second);
        }
        return destination;
    }
}
