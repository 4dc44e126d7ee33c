package com.meldalor.navigation.api.screen.properties

import java.io.Serializable

/**
 * A policy describes how to process the situation of opening a screen
 * which is already the last open screen in the same Backstack
 */
sealed class OverrideSameScreenPolicy : Serializable{
	
	/**
	 * The key is derived from the class's simple name, so it always equals
	 * "OverrideSameScreenPolicy"; renaming the class changes the key and breaks values already
	 * stored under the old one.
	 */
	companion object {
		val EXTRA: String = OverrideSameScreenPolicy::class.java.simpleName
	}
	
	/**
	 * The action should not be processed
	 */
	object DoNothing : OverrideSameScreenPolicy()
	
	/**
	 * The same screen instance should be opened on top
	 */
	object OpenOnTop : OverrideSameScreenPolicy()
	
	/**
	 * The screen should be replaced by a new instance of this screen
	 */
	object Replace : OverrideSameScreenPolicy()
}
