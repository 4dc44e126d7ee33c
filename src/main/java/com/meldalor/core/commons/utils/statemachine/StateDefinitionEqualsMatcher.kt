/*
 * Matcher that is true only when its argument equals the stored value.
 */
package com.meldalor.core.commons.utils.statemachine

class StateDefinitionEqualsMatcher(private val value: Any?) : (Any) -> Boolean {

    override fun invoke(it: Any) = it == value

}
