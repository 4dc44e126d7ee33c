/*
 * Wraps a LimitationsUtil as a plain predicate that reports whether a given limitation is shown in
 * the drawer.
 */
package com.meldalor.drawer.ui.viewmodel

import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.vo.LimitationVO

internal class DrawerViewModelClosure(
    private val util: LimitationsUtil
) : (LimitationVO) -> Boolean {
    override fun invoke(limitation: LimitationVO): Boolean {
        return util.isLimitationShownInDrawer(limitation)
    }
}
