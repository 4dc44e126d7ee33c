/*
 * Turns a domain bonus reward into the view object shown by the bonus details dialog. The single
 * public map call derives each piece from the reward's status, active flag and expiry. Status text
 * comes from getStatus and the expiry badge from the injected timer mapper. The winback checks
 * decide whether the alert and the activate button appear, and the caller supplies whether
 * activation is currently allowed.
 */
package com.meldalor.bonuses.impl.ui.utils

import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.ui.bonuses.impl.main.mapper.TimerMapper
import com.solrerix.ui.bonuses.widget.details.BonusInfoMessage
import com.solrerix.ui.bonuses.widget.details.BonusInfoVO
import com.solrerix.ui.bonuses.widget.details.ExpireTimeState
import com.solrerix.ui.bonuses.widget.main.RewardButtonState
import com.solrerix.ui.core.common.ext.asImageUrl
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.impl.R
import com.meldalor.core.uikit.widgets.alert.AlertVO
import javax.inject.Inject

class BonusToVOMapper @Inject constructor(
    private val timerMapper: TimerMapper
) {

    /**
     * activationAvailable only gates the activate button; every other field depends on the reward
     * alone.
     */
    fun map(
        reward: Reward.Bonus,
        activationAvailable: Boolean,
    ): BonusInfoVO {
        // Arguments are positional, so their order must match BonusInfoVO's constructor; the
        // reward id is passed twice, and the final request button is always Shown whatever the
        // status.
        return BonusInfoVO(
            reward.id,
            reward.id,
            reward.title?.asVO(),
            reward.imgUrl?.asImageUrl(),
            getStatus(reward),
            if (reward.isActive) {
                // The badge is shown only for active rewards whose timer the mapper can produce; a
                // null timer or an inactive reward both give Hidden.
                timerMapper.getTimer(reward.expireTimeMillis)?.let { expireTimer ->
                    val attentionColor = R.attr.color_accent_attention_100

                    // Rewards close to expiry get the attention background and timer colour,
                    // others get the neutral grey pair.
                    val isAboutToExpire = timerMapper.calculateIsAboutToExpire(reward.expireTimeMillis)
                    val bgResId: Int
                    val timerColorResId: Int
                    if (isAboutToExpire) {
                        bgResId = R.drawable.bg_frame_rounded_2_f_attention_10
                        timerColorResId = attentionColor
                    } else {
                        bgResId = R.drawable.bg_frame_rounded_2_f_900_05
                        timerColorResId = R.attr.color_grey_900_60
                    }
                    ExpireTimeState.Shown(bgResId, IColorVO.Attribute(timerColorResId), expireTimer)
                } ?: ExpireTimeState.Hidden
            } else ExpireTimeState.Hidden,
            if (reward.status == BonusStatus.IN_ORDER_FOR_WINBACK) {
                // The alert appears only in IN_ORDER_FOR_WINBACK; WINBACK_START shows no alert,
                // though it still hides the activate button.
                AlertVO.Default(
                    "bonuses_dialog_alert",
                    R.style.Widget_Betting_Alert_Attention,
                    null,
                    ICharSequenceVO.Callback {
                        IStringVO.Resource(R.string.bonuses_dialog_alert_description).get(it)
                    },
                    null,
                    IImageVO.Resource(R.drawable.ic_info_filled)
                )
            } else null,
            reward.fullDescription?.let { BonusInfoMessage(it) },
            reward.fullRulesUrl,
            if (activationAvailable && reward.isActive && !isInWinback(reward)) {
                // Reached only when activation is available, the reward is active and it is not in
                // winback; for example available=true, active=true and status WINBACK_START give
                // Hidden instead.
                RewardButtonState.Shown(
                    IStringVO.Resource(com.solrerix.ui.bonuses.impl.R.string.bonuses_dialog_action_activate)
                )
            } else RewardButtonState.Hidden,
            RewardButtonState.Shown(
                IStringVO.Resource(com.solrerix.ui.bonuses.impl.R.string.bonuses_dialog_action_request)
            )
        )
    }

    /**
     * The when has no else branch, so it must name every BonusStatus; adding a status without a
     * string here breaks compilation.
     */
    private fun getStatus(reward: Reward.Bonus): IStringVO {
        return when (reward.status) {
            BonusStatus.UNKNOWN -> IStringVO.Resource(R.string.bonuses_dialog_status_unknown)
            BonusStatus.ACTIVE -> IStringVO.Resource(R.string.bonuses_dialog_status_active)
            BonusStatus.WINBACK_START -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_start)
            BonusStatus.IN_ORDER_FOR_WINBACK -> IStringVO.Resource(R.string.bonuses_dialog_status_in_order_for_winback)
            BonusStatus.WINBACK_FINISH -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_finish)
            BonusStatus.EXPIRED -> IStringVO.Resource(R.string.bonuses_dialog_status_expired)
            BonusStatus.WINBACK_TIMEOUTED -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_timeouted)
            BonusStatus.WINBACK_ACCOUNT_ZEROED -> IStringVO.Resource(
                R.string.bonuses_dialog_status_winback_account_zeroed
            )

            BonusStatus.WINBACK_CANCELLED -> IStringVO.Resource(R.string.bonuses_dialog_status_winback_cancelled)
        }
    }

    /**
     * Both winback phases block activation; later outcomes such as WINBACK_FINISH or
     * WINBACK_CANCELLED do not.
     */
    private fun isInWinback(reward: Reward.Bonus): Boolean {
        return reward.status == BonusStatus.WINBACK_START ||
            reward.status == BonusStatus.IN_ORDER_FOR_WINBACK
    }
}
