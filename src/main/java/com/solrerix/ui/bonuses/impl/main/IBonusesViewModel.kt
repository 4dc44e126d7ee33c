package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate
import com.solrerix.ui.bonuses.api.data.BonusesPageType
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsStatusFilterType
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState
import com.solrerix.ui.bonuses.impl.main.data.promocode.PromoCodeResult
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.core.mvvm.IViewModel
import com.solrerix.ui.footer.api.IFooterVMDelegate
import kotlinx.coroutines.flow.Flow

/**
 * Screen contract for the bonuses page. It also takes on the footer, coupon-details and
 * bonus-details delegate contracts, so one instance serves all of them. State comes out as flows,
 * and user actions come in as on* calls. openWebPageEvent carries a nullable String, so collectors
 * must handle null. onPromoCodeActionConsumed is kept separate from onEnterPromoCodeClicked so the
 * UI can report that a promoCodeResult has been handled. onBannerClicked takes both rewardID and
 * url, so the click stays tied to the banner's reward.
 */
internal interface IBonusesViewModel :
    IViewModel,
    IFooterVMDelegate,
    IHistoryCouponDetailsVMDelegate,
    IBonusDetailsVMDelegate {

    /**
     * Текущая вкладка.
     * */
    val pageType: Flow<BonusesPageType>

    /**
     * Список фильтров по виду наград.
     * */
    val rewardKindFilters: Flow<List<IViewObjectV2>>

    /**
     * Список наград.
     * */
    val rewardsState: Flow<RewardListState>

    /**
     * Состояние ввода промо-кода.
     * */
    val enterPromoCodeState: Flow<EnterPromoCodeState>

    /**
     * Состояние активации промо-кода.
     * */
    val promoCodeResult: Flow<PromoCodeResult>

    /**
     * Событие для открытия веб-страницы.
     * */
    val openWebPageEvent: Flow<String?>

    /**
     * Событие клика по вкладке.
     * */
    fun onPageTypeClicked(type: BonusesPageType)

    /**
     * Событие клика по награде.
     * */
    fun onRewardClicked(rewardID: String)

    /**
     * Событие выбора фильтра по виду наград.
     * */
    fun onKindFilterChanged(kindFilterType: RewardsKindFilterType?)

    /**
     * Событие выбора фильтра по статусу наград.
     * */
    fun onStatusFilterChanged(statusFilterType: RewardsStatusFilterType?)

    /**
     * Событие ввода промо-кода.
     * */
    fun onEnterPromoCodeClicked(promoCode: String)

    /**
     * Событие при обработке промо-кода.
     * */
    fun onPromoCodeActionConsumed()

    /**
     * Событие на проблемные вью.
     * */
    fun onProblemStateAction(action: BonusesProblemStateAction?)

    /**
     * Событие клика по баннеру.
     * */
    fun onBannerClicked(rewardID: String, url: String?)
}
