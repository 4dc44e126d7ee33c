package com.meldalor.sdk.load_balancer;

import android.text.TextUtils;

import com.meldalor.core.FonLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Контейнер который показывает подходящие сервера для отправки запросов для определенной группы комманд
 */
public class LoadTable {

    /**
     * Все хосты которые присутствуют в данном рейтинге, и в их рейтинг ниже этого числа - удаляются
     */
    private static final float LOWER_RATING_THRESHOLD = 0.01f;

    /**
     * Экземляр пустой LoadTable
     */
    public static LoadTable EMPTY = new LoadTable(Collections.<String, List<Item>>emptyMap());

    /**
     * <группа комманд> -> Load Table Items
     * Хранит информацию о всех урлах для группы комманд
     */
    private final Map<String, List<Item>> dataByCommandGroup;

    /**
     * Groups every host's state by command group name. A host appears in one list for each group
     * it reports. The constructor then normalizes, excludes and sorts these lists.
     */
    public static LoadTable from(List<EndpointLoadData> endpointLoadDatas) {
        final Map<String, List<Item>> dataByCommandGroup = new HashMap<>();
        for (EndpointLoadData endpointLoadData : endpointLoadDatas) {

            for (Map.Entry<String, CommandGroupState> currEntry : endpointLoadData.states.entrySet()) {
                final String commandGroupName = currEntry.getKey();
                final CommandGroupState commandGroupState = currEntry.getValue();
                if (!dataByCommandGroup.containsKey(commandGroupName))
                    dataByCommandGroup.put(commandGroupName, new ArrayList<Item>());
                dataByCommandGroup.get(commandGroupName).add(new Item(
                        endpointLoadData.endpointUrl,
                        endpointLoadData.pingMillis,
                        commandGroupState
                ));
            }
        }
        return new LoadTable(dataByCommandGroup);
    }

    public static LoadTable restore(Map<String, List<Item>> dataByCommandGroup) {
        return new LoadTable(dataByCommandGroup);
    }

    /**
     * The constructor mutates the given map's lists and Item ratings in place, including a map
     * passed to restore().
     */
    private LoadTable(Map<String, List<Item>> dataByCommandGroup) {
        this.dataByCommandGroup = dataByCommandGroup;
        excludeAndNormalize();
    }

    public Map<String, List<Item>> getDataByCommandGroup() {
        return dataByCommandGroup;
    }

    /**
     * Вернет url доступного хоста, выбранного по накопленному рейтингу в рамках определенной группы комманд
     *
     * @param commandGroupName - название группы комманд
     * @return url первого доступного хоста, чей накопленный рейтинг не меньше point, иначе первого доступного хоста
     */
    String getBalancedUrl(String commandGroupName, float point) {
        final List<Item> items = dataByCommandGroup.get(commandGroupName);

        if (items == null || items.isEmpty()) return null;

        float sum = 0;
        String firstAvailableUrl = null;

        for (Item currItem : items) {
            if (currItem.isAvailable()) {
                if (firstAvailableUrl == null) firstAvailableUrl = currItem.url;
                sum += currItem.rating;
                if (point <= sum) return currItem.url;
            }
        }

        // This is reached when rounding keeps the sum just below point; the first available host
        // is returned instead.
        return firstAvailableUrl;
    }

    /**
     * Вернет любой из урлов группы комманд
     *
     * @param commandGroupName имя группы комманд
     * @return null или рандомный урл группы
     */
    String getRandomUrl(String commandGroupName, Random r) {
        final List<Item> items = dataByCommandGroup.get(commandGroupName);
        if (items == null || items.isEmpty()) return null;
        // Picks from all items, including excluded and unready ones.
        return items.get(r.nextInt(items.size())).url;
    }

    /**
     * Получить информацию о том что урл вышел
     *
     * @param urlThatWentDown Указатель на урл вышедший из строя
     */
    void notifyOnServerDown(final String urlThatWentDown) {
        if (excludeItemsByUrl(urlThatWentDown)) {
            normalizeRatings();
            sortItemsByAvailabiltyAndRating();
        }
    }

    /**
     * Получить информацию о том имеется ли хотя бы один активный хост который обменивает данными с определенной группой комманд
     *
     * @param commandName имя группы комманд
     * @return true - значит присутствует хотя бы один активный хост в балансировшике
     */
    boolean hasAvailableEndpoint(String commandName) {
        // A group absent from the table has no available endpoint.
        List<Item> items = dataByCommandGroup.get(commandName);
        if (items == null) return false;
        for (Item currItem : items) {
            if (currItem.isAvailable()) return true;
        }
        return false;
    }

    /**
     * Исключить все хосты у которых рейтинг ниже определенного и заного ритигофать массив
     */
    private void excludeAndNormalize() {
        normalizeRatings();
        while (excludeItemsByRating(LOWER_RATING_THRESHOLD)) normalizeRatings();
        sortItemsByAvailabiltyAndRating();
    }

    /**
     * Нормализует рейтинг всех активных хостов для определенной группы комманд
     */
    private void normalizeRatings() {

        // If a group has no available items, ratingSum stays 0 and nothing is divided.
        for (List<Item> commandGroupItems : dataByCommandGroup.values()) {

            float ratingSum = 0;
            for (Item item : commandGroupItems)
                if (item.isAvailable()) ratingSum += item.rating;

            for (Item item : commandGroupItems)
                if (item.isAvailable()) item.rating /= ratingSum;

        }
    }

    /**
     * Сортировать массив хостов каждой группы комманд: сначала доступные, затем по возрастанию рейтинга
     */
    private void sortItemsByAvailabiltyAndRating() {

        for (List<Item> commandGroupItems : dataByCommandGroup.values()) {

            Collections.sort(commandGroupItems, new Comparator<Item>() {
                @Override
                public int compare(Item lhs, Item rhs) {
                    final boolean lhsIsActive = lhs.isAvailable();
                    final boolean rhsIsActive = rhs.isAvailable();
                    if (lhsIsActive && !rhsIsActive) return -1;
                    else if (!lhsIsActive && rhsIsActive) return 1;
                    else {
                        // Available items are sorted by ascending rating, which getBalancedUrl's
                        // cumulative walk relies on.
                        final float diff = lhs.rating - rhs.rating;
                        if (diff < 0) return -1;
                        else if (diff > 0) return 1;
                        else return 0;
                    }
                }
            });
        }
    }

    /**
     * Исключить из лоад таблицы хосты рейтинг которых меньше отмеченного пороворого значения
     *
     * @param ratingThreshold - пороговое значение
     * @return true - означает что был исключен хотя бы один хост
     */
    private boolean excludeItemsByRating(float ratingThreshold) {
        boolean result = false;
        for (List<Item> items : dataByCommandGroup.values())
            for (Item item : items)
                if (item.rating < ratingThreshold && !item.isExcluded) {
                    item.isExcluded = true;
                    result = true;
                }
        return result;
    }

    /**
     * Исключить хост из лоад таблицы
     *
     * @param urlToExclude указатель на хост
     * @return true значит что хост найден и помечен как исключенный
     */
    private boolean excludeItemsByUrl(String urlToExclude) {
        boolean result = false;
        for (List<Item> items : dataByCommandGroup.values())
            for (Item item : items)
                if (TextUtils.equals(item.url, urlToExclude) && !item.isExcluded) {
                    item.isExcluded = true;
                    result = true;
                }
        return result;
    }

    public void log(String tag, FonLogger logger) {
        if (logger == null) return;

        final List<String> allUrls = new ArrayList<>();
        for (List<Item> currCommandGroupStates : dataByCommandGroup.values())
            for (Item item : currCommandGroupStates)
                if (!allUrls.contains(item.url))
                    allUrls.add(item.url);

        final StringBuilder sb = new StringBuilder()
                .append("--------LOAD BALANCE--------")
                .append('\n');

        sb.append(padStringRight("", 40));
        for (String url : allUrls)
            sb.append(padStringRight(url, 40));

        sb.append('\n');

        for (Map.Entry<String, List<Item>> entry : dataByCommandGroup.entrySet()) {
            final List<Item> loadTableByUrl = new ArrayList<>(entry.getValue());
            Collections.sort(loadTableByUrl, new Comparator<Item>() {
                @Override
                public int compare(Item lhs, Item rhs) {
                    return allUrls.indexOf(lhs.url) - allUrls.indexOf(rhs.url);
                }
            });
            sb.append(padStringRight(entry.getKey(), 40));
            for (Item item : loadTableByUrl)
                if (item.isAvailable())
                    sb.append(padStringRight(
                            String.format(
                                    Locale.US,
                                    "%d + %d (%f)",
                                    item.state.getDelay(),
                                    item.ping,
                                    item.rating
                            ),
                            40
                    ));
                else
                    sb.append(padStringRight(
                            (item.isExcluded) ? "N/A (excluded)" : "N/A",
                            40
                    ));
            sb.append('\n');
        }

        logger.log(tag, sb.toString());
    }

    /**
     * Закругляет число до сотен
     * (1401 -> 1500)
     */
    private static long roundUpToHundred(long value) {
        // Integer ceiling to a multiple of 100. A sum of 0 counts as 100, so the rating 1f/0 never
        // becomes Infinity.
        long rounded = ((value + 99) / 100) * 100;
        return rounded == 0 ? 100 : rounded;
    }

    private static String padStringRight(String src, int padSize) {
        final StringBuilder sb = new StringBuilder(src);
        for (int i = 0; i < (padSize - src.length()); i++)
            sb.append(' ');
        return sb.toString();
    }

    /**
     * Representation of the particular host in LOAD TABLE
     */
    public static class Item {

        public final String url;
        public final long ping;
        public final CommandGroupState state;
        public boolean isExcluded;

        // Рейтинг - обратная сумма ping и delay, округленная вверх до сотен миллисекунд.
        // Выше рейтинг - больше шанс использовать хост

        public float rating;

        public Item(String url, long ping, CommandGroupState state) {
            this.url = url;
            this.ping = ping;
            this.state = state;
            // Example: a delay of 250 and a ping of 1160 give 1410, which rounds to 1500, so the
            // rating is 1/1500 before normalization.
            if (state.isReady()) this.rating = 1f / roundUpToHundred(state.getDelay() + ping);
            else this.rating = -1;
        }

        boolean isAvailable() {
            return state.isReady() && !isExcluded;
        }
    }
}
