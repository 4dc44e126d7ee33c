package com.meldalor.payments.ui.util

import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.tickets.ui.data.TicketPayload

/**
 * Добавляет в диалог кнопку для перехода на активный тикет
 * @param activeTicketId Идентификатор активного тикета
 */
internal class WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnActiveTicketExistsClosure2(
    val owner: WithdrawalFormController.WithdrawalTicketSubmitCallback,
    val activeTicketId: Long
): Function1<DialogContentConfig.Builder, Unit> {
    /**
     * Only configures the builder; the button shows when the dialog is built from it, so nothing
     * navigates until it is pressed.
     */
    override fun invoke(builder: DialogContentConfig.Builder) {
        // Uses the owning controller's router and screen role, so the closure must not outlive the
        // callback it belongs to.
        builder.addPrimaryButton(StringVO.Resource(R.string.tickets_action_to_active_ticket)) {
            // Действие по переходу на экран тикета
            owner.controller.router.openScreen(TicketPayload(activeTicketId)) { config ->
                // Заменяет текущий экран на экран тикета
                config.copy(owner.controller.screenRole, OpenScreenBehavior.Replace)
            }
        }
    }
}
