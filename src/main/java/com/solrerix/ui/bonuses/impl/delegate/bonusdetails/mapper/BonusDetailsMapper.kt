/*
 * Turns bonus domain data and failures into BonusDetailsState values for the details dialog: an
 * error state, a loading state, or a data state holding one BonusInfoVO. mapBonus combines timer
 * visibility, an optional winback alert, status text, image URL and button rules; getStatus and
 * isInWinback serve as its helpers. The mapper keeps no state, so calls may come in any order.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails.mapper

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.BonusDetailsState
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.mapper.TimerMapper
import com.solrerix.ui.bonuses.widget.details.BonusInfoMessage
import com.solrerix.ui.bonuses.widget.details.BonusInfoVO
import com.solrerix.ui.bonuses.widget.details.ExpireTimeState
import com.solrerix.ui.bonuses.widget.main.RewardButtonState
import com.solrerix.ui.core.common.ext.asImageUrl
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.progressbar.FancyProgressBarVO

import javax.inject.Inject

class BonusDetailsMapper @Inject constructor(
    private val timerMapper: TimerMapper,
    private val fResultToErrorStateMapper: FResultToErrorStateMapper,
    private val imageUrlFormatter: IImageUrlFormatter,
) {

    /**
     * With no result it falls back to the generic error strings; otherwise it maps result.data
     * through fResultToErrorStateMapper and keeps only the title and description.
     */
    fun mapErrorState(result: FResult.Error<*>? = null): BonusDetailsState.Error {
        return if (result == null) {
            BonusDetailsState.Error(
                title = IStringVO.Resource(R.string.general_error),
                description = IStringVO.Resource(R.string.error_default_message)
            )
        } else {
            val initialState = fResultToErrorStateMapper.mapErrorState(result.data)
            BonusDetailsState.Error(
                title = initialState.title,
                description = initialState.description,
            )
        }
    }

    /**
     * Loading is a Data state whose only item is a progress bar, so the view shows it through the
     * same dialog path as the bonus details.
     */
    fun mapLoadingState(): BonusDetailsState.Data {
        return BonusDetailsState.Data(
            items = listOf(
                FancyProgressBarVO()
            )
        )
    }

    fun mapBonus(
        bonus: Reward.Bonus,
        isActivationAvailable: Boolean,
        appConfig: AppConfig,
    ): BonusDetailsState.Data {
        // Timer text is produced only for active bonuses; an inactive bonus gets null, which makes
        // the timer Hidden below.
        val timer = if (bonus.isActive) {
            timerMapper.getTimer(bonus.expireTimeMillis)
        } else {
            null
        }
        // This is computed for every bonus, but it matters only when a timer exists, because the
        // Hidden case is checked first.
        val isTimeCritical = timerMapper.calculateIsAboutToExpire(bonus.expireTimeMillis)

        // Branch order matters: a missing timer hides it, an expiring bonus gets the attention
        // background and colour, and any other bonus gets the grey status style.
        val timerState = when {
            timer == null -> {
                ExpireTimeState.Hidden
            }
            isTimeCritical -> {
                ExpireTimeState.Shown(
                    background = R.drawable.bg_bonus_expire_time,
                    contentColor = IColorVO.Attribute(R.attr.color_accent_attention_100),
                    text = timer
                )
            }
            else -> {
                ExpireTimeState.Shown(
                    background = R.drawable.bg_bonus_status,
                    contentColor = IColorVO.Attribute(R.attr.color_grey_900_60),
                    text = timer
                )
            }
        }

        // Only IN_ORDER_FOR_WINBACK gets an alert; its text is resolved from the string resource
        // when the callback runs, using the callback's argument.
        val alert = when (bonus.status) {
            BonusStatus.IN_ORDER_FOR_WINBACK -> {
                AlertVO.Default(
                    id = "bonuses_dialog_alert",
                    styleResId = R.style.Widget_Betting_Alert_Attention,
                    headerText = null,
                    mainText = ICharSequenceVO.Callback {
                        IStringVO.Resource(R.string.bonuses_dialog_alert_description).get(it)
                    },
                    null,
                    icon = IImageVO.Resource(R.drawable.ic_info_filled)
                )
            }
            else -> null
        }

        // Example: with activation available and an active bonus in WINBACK_START, isInWinback is
        // true, so the activate button is hidden; the same bonus with status ACTIVE shows it.
        val canBeActivated = isActivationAvailable && bonus.isActive && !isInWinback(bonus)
        return BonusDetailsState.Data(
            items = listOf(
                BonusInfoVO(
                    id = bonus.id,
                    rewardID = bonus.id,
                    title = bonus.title?.asVO(),
                    image = bonus.imgUrl?.let { imageUrlFormatter.format(appConfig.staticUrl, it)?.fullUrl?.asImageUrl() },
                    status = getStatus(bonus),
                    expireTimeState = timerState,
                    alertVO = alert,
                    message = bonus.fullDescription?.let { BonusInfoMessage(it) },
                    rulesUrl = bonus.fullRulesUrl,
                    activateButtonState = if (canBeActivated) {
                        RewardButtonState.Shown(IStringVO.Resource(R.string.bonuses_dialog_action_activate))
                    } else {
                        RewardButtonState.Hidden
                    },
                    requestButtonState = RewardButtonState.Shown(IStringVO.Resource(R.string.bonuses_dialog_action_request)),
                )
            )

        )
    }

    /**
     * The when has no else branch, so it must cover every BonusStatus value; a new status needs a
     * string here before the code compiles.
     */
    private fun getStatus(bonus: Reward.Bonus): IStringVO {
        return when (bonus.status) {
            BonusStatus.UNKNOWN -> IStringVO.Resource(R.string.bonuses_dialog_status_unknown)
            BonusStatus.ACTIVE -> IStringVO.Resource(R.string.bonuses_dialog_status_active)
            BonusStatus.WINBACK_START -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_start)
            BonusStatus.IN_ORDER_FOR_WINBACK -> IStringVO.Resource(R.string.bonuses_dialog_status_in_order_for_winback)
            BonusStatus.WINBACK_FINISH -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_finish)
            BonusStatus.EXPIRED -> IStringVO.Resource(R.string.bonuses_dialog_status_expired)
            BonusStatus.WINBACK_TIMEOUTED -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_timeouted)
            BonusStatus.WINBACK_ACCOUNT_ZEROED -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_account_zeroed)
            BonusStatus.WINBACK_CANCELLED -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_cancelled)
        }
    }

    /**
     * Only these two statuses block activation; other winback statuses such as WINBACK_FINISH are
     * not counted here.
     */
    private fun isInWinback(bonus: Reward.Bonus) =
        bonus.status == BonusStatus.WINBACK_START
                || bonus.status == BonusStatus.IN_ORDER_FOR_WINBACK
}
