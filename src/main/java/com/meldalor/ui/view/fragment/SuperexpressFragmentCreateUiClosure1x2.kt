/*
 * Tests whether a SuperexpressElementsVO holds no items, giving true for an empty list.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.SuperexpressElementsVO

internal object SuperexpressFragmentCreateUiClosure1x2 : (SuperexpressElementsVO) -> Boolean {

    override fun invoke(elements: SuperexpressElementsVO): Boolean = elements.items.isEmpty()

}
