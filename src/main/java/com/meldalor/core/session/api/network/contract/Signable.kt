/*
 * Lets a request accept a random value and a signature, set separately.
 */
package com.meldalor.core.session.api.network.contract

interface Signable {

    fun setRandom(random: String)

    fun setSign(sign: String)
}
