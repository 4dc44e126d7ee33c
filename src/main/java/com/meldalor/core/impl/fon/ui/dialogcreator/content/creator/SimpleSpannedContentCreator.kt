/*
 * Passes a caller-built ICharSequenceVO straight through, so spans survive when HTML is off.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig

open class SimpleSpannedContentCreator(
    override val message: ICharSequenceVO?,
    override val supportsHtmlInMessage: Boolean = false,
    config: DialogContentConfig
) : MessageContentCreator(config)
