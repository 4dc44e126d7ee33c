package com.meldalor.superexpress.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting2.ui.delegate.IBottomSheetSuperexpressBetVMDelegate
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.domain.info.model.SuperexpressQuotesGroupSelection
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC

/**
 * Declares the contract for the outcomes screen's view model. It combines the superexpress bet
 * bottom-sheet delegate, the bet settings and restriction presentation and interaction contracts,
 * and the info interaction contract. It publishes the screen state, the list, the quotes group
 * selection, the bottom-sheet visibility and the refresh timing as LiveData.
 */
interface ISuperexpressOutcomesViewModel :
    IViewModel,
    IBottomSheetSuperexpressBetVMDelegate,
    IBetSettingsUC.Presentation,
    IBetSettingsUC.Interaction,
    IRestrictionUC.Interaction,
    IRestrictionUC.Presentation,
    ISuperexpressInfoUC.Interaction {
  val infoState: LiveData<SuperexpressInfoState>
  val listItems: LiveData<List<IViewObject>>
  val isPlaceholderShown: LiveData<Boolean>

  /**
   * The value is nullable, so observers must handle a state with no group selected.
   */
  val quotesGroupSelectedItem: LiveData<SuperexpressQuotesGroupSelection?>

  /**
   * A Unit stream carries no data, so each emission is itself the signal. It pairs with
   * acceptBetSuggestion().
   */
  val showBetSuggestion: LiveData<Unit>
  val shouldShowBottomSheet: LiveData<Boolean>

  val updateInterval: LiveData<TimerIndicatorInfo>

  fun fetchData(withLoading: Boolean)
  /**
   * The result is handed back as a Bundle, the Android container for passing values between
   * screens.
   */
  fun createResult(): Bundle

  fun acceptBetSuggestion()
}
