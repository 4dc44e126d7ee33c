/*
 * Keeps only the subcategories flagged as primary.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.SubcategoryVO

internal object EventViewModelComposeLineupItemsClosure1x2 : (SubcategoryVO) -> Boolean {
    override fun invoke(it: SubcategoryVO) = it.isPrimary
}
