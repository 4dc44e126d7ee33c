/*
 * Wraps a bonuses fragment so a one-string call reaches its openWebPage, with the receiver bound
 * once at construction.
 */
package com.solrerix.ui.bonuses.impl.main

private class OpenWebPageReference(private val receiver: BonusesFragment) : (String) -> Unit by receiver::openWebPage
