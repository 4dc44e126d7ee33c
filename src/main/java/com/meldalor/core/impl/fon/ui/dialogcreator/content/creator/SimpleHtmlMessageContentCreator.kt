/*
 * A message dialog whose text comes from an IStringVO, HTML parsing on by default and a default
 * error string resource. Passing null hides the message view.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig

open class SimpleHtmlMessageContentCreator(
    private val stringMessage: IStringVO? = IStringVO.Resource(R.string.error_default_message),
    override val supportsHtmlInMessage: Boolean = true,
    config: DialogContentConfig
) : MessageContentCreator(config) {

    /**
     * Wraps the string in a callback, so resolution happens in ContentView against the inflating
     * context.
     */
    override val message: ICharSequenceVO?
        get() = stringMessage?.let { msg -> ICharSequenceVO.Callback { msg.get(it) } }
}
