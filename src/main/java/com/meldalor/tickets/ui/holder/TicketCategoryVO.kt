package com.meldalor.tickets.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * The single ticket category.
 *
 * @property id Category id.
 * @property name Category name.
 */
data class TicketCategoryVO(val id: String, val name: StringVO) : IViewObject
