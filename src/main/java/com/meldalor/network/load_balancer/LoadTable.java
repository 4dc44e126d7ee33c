/*
 * Turns per-host readiness and delay data into weighted URL choices for each command group. Each
 * host that reports a group becomes an Item, rated by the inverse of its rounded delay plus ping.
 * Construction normalizes the available items' ratings in each group to sum to 1, drops those
 * under 1 %, and sorts the list. getBalancedUrl then maps a number in that 0..1 range to a URL by
 * walking the cumulative ratings. notifyOnServerDown excludes a URL everywhere and renormalizes.
 */
package com.meldalor.network.load_balancer;

import com.meldalor.core.FonLogger;
import com.meldalor.core.util.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class LoadTable {

    /**
     * With an empty map, every lookup finds no list, so no group has a URL or an available
     * endpoint.
     */
    public static LoadTable EMPTY = new LoadTable(Collections.<String, List<Item>>emptyMap());


    private static final float LOWER_RATING_THRESHOLD = 0.01f;

    private final Map<String, List<Item>> dataByCommandGroup;

    /**
     * Groups items by command-group key across all endpoints; a host appears in a group only if it
     * reported that group.
     */
    public static LoadTable from(List<EndpointLoadData> endpointsLoadData) {
        Map<String, List<Item>> temp = new HashMap<>();

        for (EndpointLoadData endpoint : endpointsLoadData) {
            for (Map.Entry<String, CommandGroupState> sector : endpoint.states.entrySet()) {

                String commandGroup = sector.getKey();
                CommandGroupState commandGroupState = sector.getValue();

                if (!temp.containsKey(commandGroup))
                    temp.put(commandGroup, new ArrayList<Item>());

                temp.get(commandGroup).add(new Item(endpoint.endpointUrl, endpoint.pingMillis, commandGroupState));
            }
        }
        return new LoadTable(temp);
    }

    public static LoadTable restore(Map<String, List<Item>> dataByCommandGroup) {
        return new LoadTable(dataByCommandGroup);
    }

    private LoadTable(Map<String, List<Item>> dataByCommandGroup) {
        this.dataByCommandGroup = dataByCommandGroup;
        // Restored tables go through the same normalization and exclusion, so the stored ratings
        // are recomputed from their saved values.
        excludeAndNormalize();
    }

    public Map<String, List<Item>> getDataByCommandGroup() {
        return dataByCommandGroup;
    }

    /**
     * Example: with sorted ratings A 0.333 and B 0.667, a rating of 0.5 passes A (sum 0.333) and
     * returns B at sum 1.0, while 0.2 returns A. If the rating exceeds the final sum, for instance
     * through float rounding, the first available item is returned; if none is available, the
     * result is null.
     */
    String getBalancedUrl(String commandGroup, float rating) {

        List<Item> list = dataByCommandGroup.get(commandGroup);
        if (list == null || list.isEmpty())
            return null;

        float accumulatedRating = 0f;
        Item firstEnabledItem = null;
        for (Item item : list) {
            if (item.isAvailable()) {
                if (firstEnabledItem == null)
                    firstEnabledItem = item;
                accumulatedRating += item.rating;
                if (rating <= accumulatedRating)
                    return item.url;
            }
        }
        return firstEnabledItem == null ? null : firstEnabledItem.url;
    }

    /**
     * Picks uniformly from all items in the group, available or not.
     */
    String getRandomUrl(String commandGroup, Random randomGenerator) {
        List<Item> list = dataByCommandGroup.get(commandGroup);
        if (list == null || list.isEmpty())
            return null;
        return list.get(randomGenerator.nextInt(list.size())).url;
    }

    /**
     * The URL is excluded in every command group that lists it. Ratings and order are recomputed
     * only when some item actually changed.
     */
    void notifyOnServerDown(String url) {
        if (excludeItemsByUrl(url)) {
            normalizeRatings();
            sortItemsByAvailabiltyAndRating();
        }
    }

    boolean hasAvailableEndpoint(String commandGroup) {
        List<Item> list = dataByCommandGroup.get(commandGroup);
        // A command group absent from the table has no available endpoint.
        if (list == null)
            return false;
        for (Item item : list)
            if (item.isAvailable())
                return true;
        return false;
    }

    /**
     * Renormalizing only raises the remaining shares, and the loop stops after a pass that
     * excludes nothing. Example: ratings 0.995 and 0.005 exclude the second, and the first becomes
     * 1.0.
     */
    private void excludeAndNormalize() {
        normalizeRatings();
        while (excludeItemsByRating(LOWER_RATING_THRESHOLD)) {
            normalizeRatings();
        }
        sortItemsByAvailabiltyAndRating();
    }

    /**
     * Only available items count toward the total and get divided by it; excluded and not-ready
     * items keep their old rating. Example: raw ratings 0.01 and 0.005 become 0.667 and 0.333.
     */
    private void normalizeRatings() {
        for (List<Item> list : dataByCommandGroup.values()) {

            float totalRating = 0f;
            for (Item item : list)
                if (item.isAvailable())
                    totalRating += item.rating;

            for (Item item : list)
                if (item.isAvailable())
                    item.rating /= totalRating;
        }
    }

    /**
     * Within each group, available items come first, then items are ordered by ascending rating.
     */
    private void sortItemsByAvailabiltyAndRating() {
        for (List<Item> list : dataByCommandGroup.values()) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    boolean preco1 = o1.isAvailable();
                    boolean preco2 = o2.isAvailable();

                    if (preco1 && !preco2)
                        return -1;
                    if (!preco1 && preco2)
                        return 1;

                    float cmp = o1.rating - o2.rating;
                    if (cmp < 0)
                        return -1;
                    if (cmp > 0)
                        return 1;
                    return 0;
                }
            });
        }
    }

    /**
     * Items that are already excluded are skipped, so a pass with no new exclusions returns false
     * and ends the loop in excludeAndNormalize.
     */
    private boolean excludeItemsByRating(float lowerRatingThreshold) {
        boolean hasChanges = false;
        for (List<Item> list : dataByCommandGroup.values())
            for (Item item : list) {
                if (item.rating < lowerRatingThreshold && !item.isExcluded) {
                    item.isExcluded = true;
                    hasChanges = true;
                }
            }
        return hasChanges;
    }

    private boolean excludeItemsByUrl(String url) {
        boolean hasChanges = false;
        for (List<Item> list : dataByCommandGroup.values())
            for (Item item : list) {
                if (TextUtils.equals(item.url, url) && !item.isExcluded) {
                    item.isExcluded = true;
                    hasChanges = true;
                }
            }
        return hasChanges;
    }

    /**
     * Prints a grid with one column per distinct URL, in first-seen order, and one row per command
     * group. Each cell shows "delay + ping (rating)" or N/A. The rows are sorted on a copy, so the
     * table's own order is untouched.
     */
    public void log(String tag, FonLogger logger) {
        if (logger == null)
            return;
        final List<String> allUrls = new ArrayList<>();

        for (List<Item> list : this.dataByCommandGroup.values())
            for (Item item : list)
                if (!allUrls.contains(item.url))
                    allUrls.add(item.url);

        StringBuilder sb = new StringBuilder();
        sb.append("--------LOAD BALANCE--------").append('\n');
        sb.append(padStringRight("", 40));
        for (String url : allUrls)
            sb.append(padStringRight(url, 40));
        sb.append('\n');

        for (Map.Entry<String, List<Item>> entry : this.dataByCommandGroup.entrySet()) {

            List<Item> line = new ArrayList<>(entry.getValue());

            Collections.sort(line, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    return allUrls.indexOf(o1.url) - allUrls.indexOf(o2.url);
                }
            });

            String entryKey = entry.getKey();
            sb.append(padStringRight(entryKey, 40));

            for (Item item : line) {
                if (item.isAvailable())
                    sb.append(padStringRight(
                            String.format(Locale.US, "%d + %d (%f)", item.state.getDelay(), item.ping, item.rating),
                            40));
                else
                    sb.append(padStringRight(item.isExcluded ? "N/A (excluded)" : "N/A", 40));
            }
            sb.append('\n');
        }
        logger.log(tag, sb.toString());
    }

    public static class Item {
        public boolean isExcluded;
        public final String url;
        public final long ping;
        public final CommandGroupState state;
        public float rating;

        public Item(String url, long ping, CommandGroupState state) {
            this.url = url;
            this.ping = ping;
            this.state = state;

            // Example: delay 120 and ping 35 give 155, which rounds to 200, for a rating of 0.005.
            // Not-ready states get -1, which is below the threshold, so construction marks them
            // excluded.
            if (state.isReady())
                this.rating = 1.0f / roundUpToHundred(state.getDelay() + ping);
            else
                this.rating = -1.0f;
        }

        boolean isAvailable() {
            return state.isReady() && !isExcluded;
        }
    }

    /**
     * Rounds to 100 ms steps so small ping differences do not shift shares; 0 counts as 100, so
     * the rating never becomes infinite.
     */
    private static long roundUpToHundred(long l) {
        // Example: (155 + 99) / 100 * 100 = 200, and 200 stays 200.
        long rounded = (l + 99) / 100 * 100;
        return rounded == 0 ? 100 : rounded;
    }

    private static String padStringRight(String s, int totalLength) {
        final StringBuilder sb = new StringBuilder(s);
        // Strings longer than totalLength get no padding and are not cut.
        for (int i = 0; i < totalLength - s.length(); i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
