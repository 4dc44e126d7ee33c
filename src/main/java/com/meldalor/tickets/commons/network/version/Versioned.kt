package com.meldalor.tickets.commons.network.version

/**
 * Represents [version] of some particular data of type [T].
 */
class Versioned<out T>(
        val data: T,
        val version: String
)
