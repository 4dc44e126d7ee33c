/*
 * Describes an alert's content as a view object in two variants: one with plain character-sequence
 * main text, one with string main text in markdown or HTML plus two base URL strings.
 */
package com.meldalor.core.uikit.widgets.alert

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

sealed class AlertVO: IViewObject {
    abstract val id: String
    abstract val styleResId: Int?
    abstract val headerText: IStringVO?
    abstract val buttonText: IStringVO?
    abstract val icon: IImageVO?

    abstract override fun equals(other: Any?): Boolean
    /**
     * Abstract here so each subclass must supply equals and hashCode; both data classes generate
     * them from all their constructor fields.
     */
    abstract override fun hashCode(): Int

    data class Default(
            override val id: String,
            override val styleResId: Int? = null,
            override val headerText: IStringVO? = null,
            val mainText: ICharSequenceVO? = null,
            override val buttonText: IStringVO? = null,
            override val icon: IImageVO? = null
    ): AlertVO()

    data class WithMarkdownOrHtml(
            override val id: String,
            override val styleResId: Int? = null,
            override val headerText: IStringVO? = null,
            val mainText: IStringVO? = null,
            override val buttonText: IStringVO? = null,
            override val icon: IImageVO? = null,
            val domainBaseUrl: String,
            val originBaseUrl: String
    ): AlertVO()
}
