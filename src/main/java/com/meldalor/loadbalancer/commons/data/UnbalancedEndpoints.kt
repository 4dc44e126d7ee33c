package com.meldalor.loadbalancer.commons.data

import java.util.Random

// класс выбирает случайный URL из предоставленных ему. В список выбора попадают только рабочие адреса
class UnbalancedEndpoints(
    val serverName: String,
    val urls: Set<String>, //весь сет
    private val randomGenerator: Random, //генератор
    private val activeUrls: MutableList<String> = urls.toMutableList() //а это копия
) {

    @Synchronized
    fun getRandomUrl(path: String): UrlWithPath? {
        // All access is synchronized, since notifyOnServerDown changes activeUrls.
        if (activeUrls.isEmpty()) {
            return null
        }

        return UrlWithPath(serverName, activeUrls[randomGenerator.nextInt(activeUrls.size)], path)
    }

    @Synchronized
    fun notifyOnServerDown(baseUrl: String): Boolean {
        // Removes only the first occurrence. An unknown URL changes nothing but still leads to the
        // emptiness check below.
        activeUrls.remove(baseUrl)
        if (activeUrls.isEmpty()) {
            // если не осталось рабочих адресов, восстанавливаем все адреса. В худшем случае, мы
            // попробуем достучаться и до мертвых после
            activeUrls.addAll(urls)
            // false means the pool was exhausted and has now been reset to the full set.
            return false
        }

        return true
    }
}
