/*
 * Serializable data class carrying a single URL string.
 */
package com.meldalor.data.model

import java.io.Serializable

data class SuperexpressServiceInfo(
        val url: String
) : Serializable
