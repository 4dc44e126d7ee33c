/*
 * Static helpers for maps whose values are lists, sets or maps. Each addOrInsert method creates
 * the inner container on first use and stores the value in it, for example an empty map plus key 1
 * and "x" becomes {1=[x]}.
 */
package com.meldalor.sdk.tablet.line.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CollectionsHelper {

    static <K, V> V getOrDefault(Map<K, V> map, K key, V defval) {
        V val = map.get(key);
        // containsKey separates a key stored with null, which returns null, from a missing key,
        // which returns defval.
        return (val != null || map.containsKey(key)) ? val : defval;
    }

    static <K, V> void addOrInsertList(Map<K, List<V>> map, K key, V value) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(value);
        // Putting the list back is what stores a newly created list. For an existing list the put
        // changes nothing.
        map.put(key, list);
    }

    static <K, V> void addOrInsertSet(Map<K, Set<V>> map, K key, V value) {
        Set<V> set = map.get(key);
        if (set == null) {
            set = new HashSet<>();
        }
        set.add(value);
        map.put(key, set);
    }

    static <K1, K2, V> void addOrInsertMap(Map<K1, Map<K2, V>> map, K1 key1, K2 key2, V value) {
        Map<K2, V> subMap = map.get(key1);
        if (subMap == null) {
            subMap = new HashMap<>();
        }
        subMap.put(key2, value);
        map.put(key1, subMap);
    }

}
