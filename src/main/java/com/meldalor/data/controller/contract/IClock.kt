/*
 * Gives the current time in milliseconds; implementations must be Serializable.
 */
package com.meldalor.data.controller.contract

import java.io.Serializable

interface IClock : Serializable {

    val currentTimeMillis: Long
}
