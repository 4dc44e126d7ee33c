/*
 * Holds the main quotes of an event as table entries reachable two ways: by factorId and by a
 * short type key such as "1", "X" or "O". Both maps are filled through putEntry. Each named getter
 * reads the type map and returns null when that key was never put.
 */
package com.meldalor.sdk.tablet.line.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MainQuotes implements Serializable {
    public static final String MAIN = "main";
    public static final String TOTAL = "total";
    public static final String HAND = "hand";
    public static final String mainX = "X";
    public static final String main1 = "1";
    public static final String main2 = "2";
    public static final String main1X = "1X";
    public static final String main12 = "12";
    public static final String mainX2 = "X2";
    public static final String hand1 = "hand1";
    public static final String hand2 = "hand2";
    public static final String totalO = "O";
    public static final String totalU = "U";

    /**
     * Both map getters hand out the live maps, so changes made through them bypass putEntry and
     * can leave the two maps out of step.
     */
    private final Map<Integer, TableEntry> entries;

    private final Map<String, TableEntry> values;

    public MainQuotes() {
        entries = new HashMap<>();
        values = new HashMap<>();
    }

    public Map<Integer, TableEntry> getEntries() {
        return entries;
    }

    public Map<String, TableEntry> getValues() {
        return values;
    }

    public TableEntry getMain1() {
        return values.get(main1);
    }

    public TableEntry getMainX() {
        return values.get(mainX);
    }

    public TableEntry getMain2() {
        return values.get(main2);
    }

    public TableEntry getMain1X() {
        return values.get(main1X);
    }

    public TableEntry getMain12() {
        return values.get(main12);
    }

    public TableEntry getMainX2() {
        return values.get(mainX2);
    }

    public TableEntry getHand1() {
        return values.get(hand1);
    }

    public TableEntry getHand2() {
        return values.get(hand2);
    }

    public TableEntry getTotalO() {
        return values.get(totalO);
    }

    public TableEntry getTotalU() {
        return values.get(totalU);
    }

    /**
     * Putting a type again with a different entry replaces it in the type map, while the older
     * entry stays in the factorId map under its own id.
     */
    public void putEntry(String type, TableEntry entry) {
        entries.put(entry.getFactorId(), entry);
        values.put(type, entry);
    }

    /**
     * Emptiness is judged by the type map only.
     */
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String key : values.keySet()) {
            sb.append(key);
            sb.append(": ");
            sb.append(values.get(key).getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    public @interface Type {
    }
}
