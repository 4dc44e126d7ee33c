/*
 * Each call returns the current time in milliseconds from the given IClock.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import com.meldalor.data.controller.contract.IClock

internal class QiwiIdentSendPassportFragmentSetupViewsClosure4(private val clock: IClock) : () -> Long {

    override fun invoke(): Long = clock.currentTimeMillis
}
