package com.meldalor.data.cache.contract

interface ICacheFactory {
    /**
     * Creates storage of the cache item with [subject] and [key]
     * @param subject - unique root for cached data
     * @param key - key (identifier) for cached data. Different keys cache different items
     */
    fun <T> getCache(subject: String, key: String): ICache<T>
}
