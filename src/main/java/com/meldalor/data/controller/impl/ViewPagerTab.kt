/*
 * Holds one pager tab: its title string resource, the fragment it shows, and a mutable hidden flag
 * defaulting to false.
 */
package com.meldalor.data.controller.impl

import androidx.annotation.StringRes
import com.meldalor.data.controller.contract.IViewPagerTab
import com.meldalor.ui.view.fragment.BaseHideableFragment

class ViewPagerTab(
        @StringRes override val nameResId: Int,
        val fragment: BaseHideableFragment<*>,
        var hidden: Boolean = false
) : IViewPagerTab
