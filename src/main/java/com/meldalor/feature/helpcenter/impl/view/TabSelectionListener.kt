/*
 * Tells the view model which root category was picked whenever a tab is selected, looking up the
 * page by tab position in the fragment's controller items. The one exception is the first
 * selection after state restoration, which is skipped.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.os.Bundle

import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.feature.helpcenter.impl.viewmodel.IHelpCenterViewModel
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    savedInstanceState: Bundle?,
    private val fragment: HelpCenterFragment
) : TabLayout.OnTabSelectedListener {

    /**
     * Первый выбор таба оповещает вьюмодель, только если сохранённого состояния нет.
     * Все последующие выборы оповещают всегда.
     */
    private var shouldNotifyOnTabSelection = savedInstanceState == null

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (shouldNotifyOnTabSelection) {
            (fragment.controller.items.getOrNull(tab.position) as? HelpCenterPageVO)?.run {
                with(fragment.viewModel as IHelpCenterViewModel) {
                    notifyOnRootCategorySelected(
                        this@run.alias
                    )
                }
            }
        }

        // This is set after the check, so even a skipped first selection enables notification for
        // every later one.
        shouldNotifyOnTabSelection = true
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // no-op
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // no-op
    }
}
