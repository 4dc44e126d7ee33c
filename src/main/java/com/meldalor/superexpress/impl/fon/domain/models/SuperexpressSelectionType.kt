/*
 * A closed set of four singleton ways a selection can be made, so a `when` over it can be
 * exhaustive without an else branch.
 */
package com.meldalor.superexpress.impl.fon.domain.models

sealed class SuperexpressSelectionType {

    /** Выбираем руками */
    object Manual : SuperexpressSelectionType()

    /** Случайно */
    object Random : SuperexpressSelectionType()

    object Bookmakers : SuperexpressSelectionType()

    /** Банк */
    object Pool : SuperexpressSelectionType()

}
