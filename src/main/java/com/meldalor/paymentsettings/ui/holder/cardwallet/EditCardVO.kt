/*
 * Immutable data for one editable card row: a maskId, a default name, the current name and an
 * optional logo.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class EditCardVO(
    val maskId: String,
    val defaultName: StringVO,
    val name: StringVO,
    val logo: ImageVO?
) : IViewObject
