/*
 * Turns the path segments of a deep link into an ident bundle that names the verification method
 * to open, or into a bundle with no method when no segment is recognised.
 */
package com.meldalor.ident.impl.ru.domain.factory

import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.factory.BaseDeeplinkIdentBundleFactory
import com.meldalor.ident.commons.rubettery.ui.data.DeeplinkIdentBundle

class DeeplinkIdentBundleFactory : BaseDeeplinkIdentBundleFactory() {

    override fun fromSegments(segments: List<String>): DeeplinkIdentBundle {
        // Branches are checked in order and the first match wins, so the segments ["bk", "remote"]
        // give REMOTE, not CARD.
        return when {
            segments.containsAny("initial", "simple") ->
                DeeplinkIdentBundle(VerificationMethod.SIMPLE)
            segments.containsAny("remote") ->
                DeeplinkIdentBundle(VerificationMethod.REMOTE)
            segments.containsAny("meldalor", "bk") ->
                DeeplinkIdentBundle(VerificationMethod.CARD)
            segments.containsAny("qiwi") ->
                DeeplinkIdentBundle(VerificationMethod.QIWI)
            segments.containsAny("gu", "gosident") ->
                DeeplinkIdentBundle(VerificationMethod.GOSUSLUGI)
            else ->
                DeeplinkIdentBundle(null)
        }
    }

    /**
     * Returns true as soon as any given element equals a whole segment, and false for an empty
     * list or no elements.
     */
    private fun List<String>.containsAny(vararg elements: String): Boolean {
        for (element in elements) {
            if (this.contains(element)) {
                return true
            }
        }
        return false
    }

}
