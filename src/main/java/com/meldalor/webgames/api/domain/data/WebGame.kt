/*
 * Immutable value pairing a game alias with its title and URL.
 */
package com.meldalor.webgames.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO

data class WebGame(val alias: String, val title: IStringVO, val url: String)
