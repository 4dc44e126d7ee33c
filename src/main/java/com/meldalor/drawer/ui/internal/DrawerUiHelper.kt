/*
 * Shows the bet-sell settings dialog from the drawer. It closes the drawer and builds a
 * single-select dialog listing the three BetSellChangeOption values, with the current one
 * preselected. The choice is reported through a callback when the primary button is pressed. The
 * content creator is kept in a field so that the button's click handler, created before it, can
 * read the selection later.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.R
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SingleSelectContentCreator
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.IRouter

internal class DrawerUiHelper(
    private val drawerHostView: IDrawerHostView,
    private val router: IRouter
) {
    /**
     * This field is replaced on every call, and the click lambda reads it at click time, so it
     * reflects the most recently opened dialog.
     */
    private var betSellSettingsContentCreator: SingleSelectContentCreator<BetSellChangeOption>? =
        null

    fun showBetSellSettingsDialog(
        actualOption: BetSellChangeOption,
        onNewBetSellSetting: (BetSellChangeOption) -> Unit
    ) {
        drawerHostView.closeDrawer()

        val dialogConfig = with(DialogContentConfig.Builder()) {
            title = StringVO.Resource(R.string.bet_sell_settings_title)

            addPrimaryButton(
                text = StringVO.Resource(R.string.general_ready),
                onClick = {
                    val newBetSellSettings =
                        betSellSettingsContentCreator?.selectedPayload

                    if (newBetSellSettings != actualOption) {
                        // The callback fires only when the selection differs from the option the
                        // dialog opened with; picking NONE while actualOption is NONE does
                        // nothing.
                        onNewBetSellSetting(newBetSellSettings!!)
                    }
                }
            )

            bottomIndent = SizeVO.Dip(8)

            build()
        }

        val items = listOf(
            SingleSelectContentCreator.Item(
                title = StringVO.Resource(R.string.bet_sell_settings_item_1),
                payload = BetSellChangeOption.NONE
            ),
            SingleSelectContentCreator.Item(
                title = StringVO.Resource(R.string.bet_sell_settings_item_2),
                payload = BetSellChangeOption.UP
            ),
            SingleSelectContentCreator.Item(
                title = StringVO.Resource(R.string.bet_sell_settings_item_3),
                payload = BetSellChangeOption.ALL
            )
        )

        betSellSettingsContentCreator = SingleSelectContentCreator(
            contentConfig = dialogConfig,
            items = items,
            selected = actualOption
        )

        router.obtainDialog(betSellSettingsContentCreator!!).show()
    }
}
