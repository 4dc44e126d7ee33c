/*
 * Defines the view model contract for the tablet superexpress context screen. It merges the
 * presentation and interaction sides of the bet, restriction, autobet, history and info use cases,
 * and adds two LiveData streams for the screen.
 */
package com.meldalor.superexpress.tablet.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.usecase.betplace.superexpress.ISuperexpressBetUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC

/**
 * Implementers must fulfil every inherited use-case contract as well as the two properties
 * declared here.
 */
interface ITabletSuperexpressContextViewModel : IViewModel,
        ISuperexpressBetUC.Presentation,
        ISuperexpressBetUC.Interaction,
        IRestrictionUC.Interaction,
        IRestrictionUC.Presentation,
        ISuperexpressAutobetUC.Interaction,
        ISuperexpressHistoryUC.Interaction,
        ISuperexpressInfoUC.Interaction {

    /** Элементы списка */
    val listItems: LiveData<List<Any>>

    /**
     * Emits ErrorData values meant for the autobet dialog, and its type admits no null.
     */
    val autobetDialogMessage: LiveData<ErrorData>
}
