/*
 * Parameterless predicate that returns true on every call.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

internal object ResponsibleGamingFragmentInitRestrictionWidget3 : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
