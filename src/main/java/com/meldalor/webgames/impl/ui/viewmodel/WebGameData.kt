/*
 * Pairs a web game's title with a URL that may be absent.
 */
package com.meldalor.webgames.impl.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO
import com.gojuno.koptional.Optional

internal data class WebGameData(
    val title: IStringVO,
    val url: Optional<String>
)
