/*
 * Declares the contract for the history screen's view model. It joins the base view model with the
 * interaction contracts of the restriction, autobet, history and info use cases, and with the
 * restriction presentation contract. It exposes screen state, list content, refresh timing and
 * autobet error and balance signals as LiveData.
 */
package com.meldalor.superexpress.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.autobet.uc.ISuperexpressAutobetUC
import com.meldalor.superexpress.domain.history.uc.ISuperexpressHistoryUC
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC

interface ISuperexpressHistoryViewModel :
    IViewModel,
    IRestrictionUC.Interaction,
    IRestrictionUC.Presentation,
    ISuperexpressAutobetUC.Interaction,
    ISuperexpressHistoryUC.Interaction,
    ISuperexpressInfoUC.Interaction {
  /**
   * infoState, listItems and isPlaceholderShown match the outcomes contract in name and type, so
   * both screens expose these three values alike.
   */
  val infoState: LiveData<SuperexpressInfoState>
  val listItems: LiveData<List<IViewObject>>
  val isPlaceholderShown: LiveData<Boolean>

  val updateInterval: LiveData<TimerIndicatorInfo>
  val autobetErrorDialogMessage: LiveData<ErrorData>
  val insufficientBalance: LiveData<String>

  fun fetchData(withLoading: Boolean)
}
