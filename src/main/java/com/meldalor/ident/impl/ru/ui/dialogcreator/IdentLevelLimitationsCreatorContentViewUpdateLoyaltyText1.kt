/*
 * A (String) -> Unit singleton whose invoke ignores the text it receives.
 */
package com.meldalor.ident.impl.ru.ui.dialogcreator

private object IdentLevelLimitationsCreatorContentViewUpdateLoyaltyText1 : (String) -> Unit {
    override fun invoke(

        text: String
    ) {

    }
}
