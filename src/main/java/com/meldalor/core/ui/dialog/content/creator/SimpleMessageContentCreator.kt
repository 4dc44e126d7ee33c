/*
 * A ready-to-use message creator that shows a default error string unless given a message, with
 * HTML off by default. Callers must always pass the config.
 */
package com.meldalor.core.ui.dialog.content.creator

import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.StringVO

open class SimpleMessageContentCreator(
    override val message: StringVO? = StringVO.Resource(R.string.error_default_message),
    override val supportsHtmlInMessage: Boolean = false,
    config: DialogContentConfig
) : MessageContentCreator(config)
