/*
 * String keys naming three scopes-provider kinds: activity, fragment and child fragment.
 */
package com.meldalor.core.commons.di.scopes

object ScopesProviderType {
    const val ACTIVITY = "activity_scopes_provider"
    const val FRAGMENT = "fragment_scopes_provider"
    const val CHILD_FRAGMENT = "child_fragment_scopes_provider"
}
