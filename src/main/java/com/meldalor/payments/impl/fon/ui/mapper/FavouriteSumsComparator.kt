/*
 * Orders favourite-sum items ascending by the natural order of rawValue, via compareValues.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO

class FavouriteSumsComparator : Comparator<FavoriteSumsItemVO> {
    override fun compare(a: FavoriteSumsItemVO, b: FavoriteSumsItemVO) =
        compareValues(a.rawValue, b.rawValue)
}
