/*
 * Holds three distinct string constants, each tagging one kind of scopes provider.
 */
package com.meldalor.data.util.scopes

object ScopesProviderType {
    const val ACTIVITY: String = "activity_scopes_provider"
    const val FRAGMENT: String = "fragment_scopes_provider"
    const val CHILD_FRAGMENT: String = "child_fragment_scopes_provider"
}
