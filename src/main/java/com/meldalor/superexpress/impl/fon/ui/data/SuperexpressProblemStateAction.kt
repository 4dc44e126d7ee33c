/*
 * Declares an enum with one action constant, ACTION_GO_POPULARS.
 */
package com.meldalor.superexpress.impl.fon.ui.data

enum class SuperexpressProblemStateAction {
    ACTION_GO_POPULARS
}
