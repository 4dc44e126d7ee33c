/*
 * Declares a fee lookup that turns a BigDecimal amount into display text.
 */
package com.meldalor.form.impl.fon.ui.widget.provider

import com.solrerix.ui.core.common.vo.IStringVO
import java.math.BigDecimal

interface IFeeValueProvider {

    fun getFee( value: BigDecimal ): IStringVO
}
