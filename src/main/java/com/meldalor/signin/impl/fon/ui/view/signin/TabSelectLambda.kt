/*
 * Callback that selects, in the given TabLayout, the tab the fragment maps to one fixed auth type.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import com.meldalor.signin.api.domain.AuthType
import com.google.android.material.tabs.TabLayout

internal class TabSelectLambda(
    private val fragment: SignInFragment,
    private val authType: AuthType,
) : (TabLayout) -> Unit {
  override fun invoke(tabLayout: TabLayout) =
      tabLayout.selectTab(fragment.tabsMap[authType])
}
