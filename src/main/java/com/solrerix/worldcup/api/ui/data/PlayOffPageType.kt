/*
 * Sealed page contract, so implementors must share this package and module.
 */
package com.solrerix.worldcup.api.ui.data

sealed interface PlayOffPageType{
	val position: Int
}
