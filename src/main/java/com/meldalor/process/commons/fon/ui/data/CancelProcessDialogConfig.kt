/*
 * Holds the title, message and confirm-button text of a dialog as three display strings.
 */
package com.meldalor.process.commons.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

class CancelProcessDialogConfig(
    val title: IStringVO,
    val message: IStringVO,
    val confirmBtnText: IStringVO,
)
