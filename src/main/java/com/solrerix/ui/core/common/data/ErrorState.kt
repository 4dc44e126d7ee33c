/*
 * Error content: the description is required, while the title and button text may be null.
 */
package com.solrerix.ui.core.common.data

import com.solrerix.ui.core.common.vo.IStringVO

data class ErrorState(
    val title: IStringVO?,
    val description: IStringVO,
    val buttonText: IStringVO?
)
