/*
 * Wraps a bonuses fragment so a Boolean call reaches its showBlockingDialog.
 */
package com.solrerix.ui.bonuses.impl.main

private class ShowBlockingDialogReference(private val receiver: BonusesFragment) : (Boolean) -> Unit by receiver::showBlockingDialog
