/*
 * Pairs an Int id with a Boolean flag, in the shape RxJava combining operators expect.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.BiFunction

import kotlin.Pair

internal object SuperexpressFragmentSetupObserversClosure11 : BiFunction<Int, Boolean, Pair<Int, Boolean>> {

    override fun apply(id: Int, flag: Boolean) = id to flag

}
