/*
 * Supplies the bet keyboard in superexpress mode, taken from Router.keyboard and cast to
 * BetKeyboardFragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.Router

internal object SuperexpressFragmentKeyboardClosure2 : () -> BetKeyboardFragment {

    override fun invoke(): BetKeyboardFragment =
            Router.keyboard(BetKeyboardFragment.Mode.SUPEREXPRESS) as BetKeyboardFragment

}
