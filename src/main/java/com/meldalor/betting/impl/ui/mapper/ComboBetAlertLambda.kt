/*
 * A stateless singleton that resolves the combo-bet alert description from resources for the given
 * Context.
 */
package com.meldalor.betting.impl.ui.mapper

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.impl.fon.R

internal object ComboBetAlertLambda : Function1<Context, CharSequence> {
    override fun invoke(context: Context) = IStringVO.Resource(R.string.bet_bottom_sheet_alert_description_combo_bet).get(context)
}
