/*
 * Error notice with an optional message, and onError sends it without one.
 */
package com.solrerix.ui.core.mvvm

import com.solrerix.ui.core.common.vo.IStringVO

class ErrorEvent(
    val message: IStringVO? = null
)
