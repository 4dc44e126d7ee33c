/*
 * Picks the highest, lowest or a random one of three outcome percentages.
 */
package com.meldalor.superexpress.domain.info.model

data class SuperexpressExtraData(val win1Stat: Stat, val drawStat: Stat, val win2Stat: Stat) {

    val favoriteStat get() = win1Stat.max(drawStat.max(win2Stat))

    val outsiderStat get() = win1Stat.min(drawStat.min(win2Stat))

    /**
     * Re-rolled on every read, since it is a getter.
     */
    val randomStat get() = when ((0..2).random()) {
        0 -> win1Stat
        1 -> drawStat
        else -> win2Stat
    }

    /**
     * On equal percents the argument wins, so ties in favoriteStat and outsiderStat resolve toward
     * the later stat.
     */
    private fun Stat.max(stat: Stat) = if (percent > stat.percent) this else stat

    private fun Stat.min(stat: Stat) = if (percent < stat.percent) this else stat

    data class Stat(val percent: Double)
}
