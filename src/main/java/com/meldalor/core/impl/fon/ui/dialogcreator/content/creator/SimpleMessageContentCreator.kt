/*
 * The same as the HTML variant, except HTML parsing is off by default. The IStringVO message
 * becomes a lazily resolved ICharSequenceVO.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig

open class SimpleMessageContentCreator(
    message: IStringVO? = IStringVO.Resource(R.string.error_default_message),
    override val supportsHtmlInMessage: Boolean = false,
    config: DialogContentConfig
) : MessageContentCreator(config) {

    /**
     * Keeps the constructor argument under another name because the message property is overridden
     * below with a different type.
     */
    private val stringMessage = message

    override val message: ICharSequenceVO?
        get() = stringMessage?.let { msg -> ICharSequenceVO.Callback { msg.get(it) } }
}
