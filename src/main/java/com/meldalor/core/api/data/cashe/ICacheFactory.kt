/*
 * Supplies typed caches, each addressed by a subject and key pair.
 */
package com.meldalor.core.api.data.cashe

interface ICacheFactory {

    fun <T> getCache(subject: String, key: String): ICache<T>
}
