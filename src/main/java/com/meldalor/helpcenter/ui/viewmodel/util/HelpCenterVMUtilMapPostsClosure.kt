/*
 * Orders compact help center posts: terms sort ahead of articles, terms compare by their term, and
 * articles compare by the sort type chosen in the settings.
 */
package com.meldalor.helpcenter.ui.viewmodel.util

import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.model.HelpCenterSortType
import java.util.Comparator

internal class HelpCenterVMUtilMapPostsClosure(private val settings: HelpCenterSettings) : Comparator<HelpCenterPostCompact> {

    override fun compare(p1: HelpCenterPostCompact, p2: HelpCenterPostCompact): Int = when {
        p1 is HelpCenterPostCompact.Article && p2 is HelpCenterPostCompact.Article -> when(settings.postsSortType) {
            HelpCenterSortType.DEFAULT -> HelpCenterVMUtil.compare(p1.sortOrder, p2.sortOrder)
            // Arguments are swapped relative to DEFAULT, so popularity ordering runs the opposite
            // way, by view count.
            HelpCenterSortType.POPULARITY -> HelpCenterVMUtil.compare(p2.viewCount, p1.viewCount)
        }
        p1 is HelpCenterPostCompact.Term && p2 is HelpCenterPostCompact.Term -> HelpCenterVMUtil.compare(p1.term, p2.term)
        // An article against a term returns 1, so terms sort first.
        p1 is HelpCenterPostCompact.Article && p2 is HelpCenterPostCompact.Term -> 1
        else -> -1
    }
}
