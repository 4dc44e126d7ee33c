/*
 * Data for one group heading: an id and a title.
 */
package com.meldalor.bonuses.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class BonusGroupTitleVO(val id: String, val title: StringVO) : IViewObject
