package com.meldalor.loadbalancer.commons.data

import java.util.Locale
import java.util.Random
import timber.log.Timber

class LoadTable internal constructor(val dataByCommandGroup: Map<String, MutableList<Item>>) {

    init {
        excludeAndNormalize()
    }

    // выбирает балансированный адрес для указанного типа команды. Вычисляет адреса в соответствии с рейтингом.
    fun getBalancedUrl(serverName: String, commandGroup: String, randomValue: Float): String? {
        val items = dataByCommandGroup[commandGroup]?.filter { it.serverName == serverName }

        if (items.isNullOrEmpty()) {
            return null
        }
        // item0 keeps the first available item, used when float rounding leaves the running sum
        // just below randomValue. For example, ratings 0.5 and 0.5 summing to 0.99999 against a
        // random value of 0.99999994.
        var item0: Item? = null
        var sum = 0f
        items.forEach {
            if (it.isAvailable) {
                if (item0 == null) {
                    item0 = it
                }
                sum += it.rating
                // Roulette selection over normalized ratings. With ratings 0.2 and 0.8 and
                // randomValue 0.5, the first item fails (0.2) and the second wins (1.0). Excluded
                // and not-ready items add nothing.
                if (randomValue <= sum) {
                    return it.url
                }
            }
        }

        // запросили (0.99) в лоадтейбле на два сервера с равными весами (0.5, 0.5)
        return item0?.url
    }

    // выбирает УНБАЛАНСИРОВАННЫЙ случайный адрес для указанного типа команды. Равновероятно.
    fun getRandomUrl(commandGroup: String, randomGenerator: Random): String? {
        val list = dataByCommandGroup[commandGroup]
        if (list.isNullOrEmpty()) {
            return null
        }

        // Picks uniformly among all items of the group, including excluded and not-ready ones, and
        // ignores serverName.
        return list[randomGenerator.nextInt(list.size)].url
    }

    fun notifyOnServerDown(serverName: String, baseUrl: String) {
        // исключаем все url, совпадающие с переданным аргументом
        if (excludeItemsByUrl(serverName, baseUrl)) {
            // пересчитываем рейтинги
            normalizeRatings()
            // сортируем данные
            sortItemsByAvailabiltyAndRating()
        }
    }

    fun hasAvailableEndpoint(serverName: String, commandGroup: String) =
        dataByCommandGroup[commandGroup]?.any { it.serverName == serverName && it.isAvailable } ?: false

    fun log() = Timber.d(buildString {
        // получаем уникальные адреса
        val urls = mutableListOf<String>()
        dataByCommandGroup.values.forEach {
            it.forEach {
                if (!urls.contains(it.url)) {
                    urls.add(it.url)
                }
            }
        }
        append("--------LOAD BALANCE--------${'\n'}")
        append(padStringRight("", 40))
        urls.forEach {
            append(padStringRight(it, 40))
        }
        append("${'\n'}")

        dataByCommandGroup.entries.forEach {
            val itm = it.value.toMutableList()
            // Orders each row by the URL column order of the header, so the cells line up with
            // their URL.
            itm.sortWith(Comparator { i1, i2 -> urls.indexOf(i1.url) - urls.indexOf(i2.url) })
            append(padStringRight(it.key, 40))
            itm.forEach {
                if (it.isAvailable) {
                    append(padStringRight("%d + %d (%f)".format(Locale.US, it.state.delay, it.ping, it.rating), 40))
                } else {
                    append(padStringRight(if (it.isExcluded) "N/A (excluded)" else "N/A", 40))
                }
            }
            append("${'\n'}")
        }
    })

    private fun excludeAndNormalize() {
        // инициализация средних данных
        normalizeRatings()

        // отсечение медленных серверов; повторяем, пока после пересчета рейтингов исключаются новые адреса
        while (excludeItemsByRating(LOWER_RATING_THRESHOLD)) {
            normalizeRatings()
        }

        // сортировка
        sortItemsByAvailabiltyAndRating()
    }

    // рассчитывает рейтинг для указанной таблицы
    private fun normalizeRatings() {
        // пересчет рейтингов для каждого типа запроса
        dataByCommandGroup.values.forEach {
            // If no item in a group is available, summ stays 0 and nothing is divided. If only
            // excluded-but-ready items remain, their ratings keep the old values.
            var summ = 0f
            it.forEach {
                if (it.isAvailable) {
                    summ += it.rating
                }
            }
            it.forEach {
                if (it.isAvailable) {
                    // After this the available ratings in a group sum to 1. For example, raw 1/100
                    // and 1/300 become 0.75 and 0.25.
                    it.rating = it.rating / summ
                }
            }

        }
    }

    private fun sortItemsByAvailabiltyAndRating() {
        dataByCommandGroup.values.forEach {
            it.sortWith(object : Comparator<Item> {
                override fun compare(i1: Item, i2: Item): Int {
                    val i1v = i1.isAvailable
                    val i2v = i2.isAvailable

                    if (i1v && !i2v) return -1
                    if (!i1v && i2v) return 1

                    // Ascending rating within each availability block, so the lowest share comes
                    // first.
                    val dif = i1.rating - i2.rating
                    if (dif < 0) return -1
                    if (dif > 0) return 1
                    return 0
                }

            })
        }
    }

    // помечает для исключения все url, имеющие рейтинг ниже указанного значения. Возвращает признак
    // была ли пометка
    private fun excludeItemsByRating(lowerThreshold: Float): Boolean {
        var hasExcludedItems = false
        dataByCommandGroup.values.forEach {
            it.forEach {
                // Not-ready items have rating -1, so they are always marked excluded on the first
                // pass.
                if (it.rating < lowerThreshold && !it.isExcluded) {
                    it.isExcluded = true
                    hasExcludedItems = true
                }
            }
        }
        return hasExcludedItems
    }

    // помечает для исключения все url, имеющие адрес полностью равный переданному адресу
    // возвращает признак - была ли хоть какая-то пометка
    private fun excludeItemsByUrl(serverName: String, url: String): Boolean {
        var hasExcludedItems = false
        dataByCommandGroup.values.forEach {
            it.forEach {
                if (it.serverName == serverName && it.url == url && !it.isExcluded) {
                    it.isExcluded = true
                    hasExcludedItems = true
                }
            }
        }
        return hasExcludedItems
    }

    private fun padStringRight(val1: String, leng: Int): String {
        val sb = StringBuilder(val1)
        var pad = leng - val1.length
        while (pad > 0) {
            sb.append(' ')
            pad--
        }
        return sb.toString()
    }

    // класс, который "плоско", без разделения по типу команды, хранит данные об одном URL.
    class Item(val serverName: String, val url: String, val ping: Long, val state: CommandGroupState) {
        var isExcluded = false
        /**
         * The rating is the inverse of the response time rounded up to a hundred ms. For delay 30
         * and ping 120, 150 rounds to 200, giving 0.005. Not-ready items get -1.
         */
        var rating: Float = if (state.ready) (1f / roundUpToHundred(state.delay + ping)) else -1f

        val isAvailable get() = state.ready && !isExcluded

        /**
         * A total of 0 counts as 100, so the rating never becomes 1/0 = Infinity.
         */
        private fun roundUpToHundred(num: Long): Long = (((num + 99) / 100) * 100).let { if (it == 0L) 100L else it }
    }

    companion object {
        val EMPTY = LoadTable(mapOf())
        /**
         * After normalization, any available item holding less than a 1% share is cut.
         */
        private const val LOWER_RATING_THRESHOLD = 1 / 100F

        // создает LoadTable по полученным снаружи данным
        fun from(data: List<EndpointLoadData>): LoadTable {
            val table = mutableMapOf<String, MutableList<LoadTable.Item>>()
            data.forEach {
                val ping = it.pingMillis
                val serverName = it.serverName
                val endpointUrl = it.endpointUrl
                it.states.forEach {
                    // Each command-group key gets its own list, and one Item per endpoint is added
                    // to it. Several endpoints reporting the same group end up in the same list.
                    if (!table.containsKey(it.key)) {
                        table[it.key] = mutableListOf()
                    }
                    val item = LoadTable.Item(serverName, endpointUrl, ping, it.value)
                    table[it.key]?.add(item)
                }
            }
            return LoadTable(table)
        }

        // можно взять dataByCommandGroup из LoadTable и сохранить его, а при перезагрузке приложения восстановить LoadTable из ранее
        // сохраненных данных
        fun restore(dataByCommandGroup: Map<String, MutableList<Item>>) = LoadTable(dataByCommandGroup)
    }
}
