/*
 * Reads a HistoryFilterDTO from the fragment's arguments by name. It returns null when the
 * arguments are absent, the key is missing or the stored value is of another type.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.data.dto.HistoryFilterDTO

class CouponHistoryFragmentSpecialInlinedArgOrNullClosure2(
    private val fragment: Fragment,
    private val argumentName: String
) : Function0<HistoryFilterDTO?> {

    override fun invoke(): HistoryFilterDTO? {
        return (fragment.arguments?.getSerializable(argumentName) as? HistoryFilterDTO)
    }
}
