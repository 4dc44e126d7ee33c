/*
 * News categories, each with its own string key, e.g. THE_BLOGGER carries "theBlogger".
 */
package com.meldalor.feature.news.api.domain

enum class NewsCategory(val value: String) {
    MELDALOR("meldalor"),

    FNL("fnl"),

    SPORT("sport"),

    WINS("wins"),

    THE_BLOGGER("theBlogger"),

    BETTERY("bettery"),

    BONUSES("bonuses"),

    PARIBET("paribet"),

    BLOG("blog"),

    WORLD_CUP_2022("world-cup-2022"),
}
