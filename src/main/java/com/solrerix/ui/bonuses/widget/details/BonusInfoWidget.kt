/*
 * Renders one bonus's details from a BonusInfoVO and forwards clicks on the rules link and the two
 * buttons to callbacks that the host supplies. setViewObject fills the title, status and message,
 * then hands each remaining part to a private update method that either fills and shows its view
 * or hides it, depending on whether the data is null or its state is Shown or Hidden. The click
 * handlers read the listener fields only when clicked, so the listeners may be set before or after
 * binding.
 */
package com.solrerix.ui.bonuses.widget.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.bonuses.widget.R
import com.solrerix.ui.bonuses.widget.databinding.VBonusInfoBinding
import com.solrerix.ui.bonuses.widget.main.RewardButtonState
import com.solrerix.ui.core.common.ext.getDrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.uikit.widgets.alert.AlertVO

internal class BonusInfoWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated once at construction with this view as parent; every update method writes into these
   * child views.
   */
  private val binding: VBonusInfoBinding = VBonusInfoBinding.inflate(
    LayoutInflater.from(context),
    this
  )

  /**
   * Receives the rules URL bound by updateFullRulesInfo; while null, clicks on the rules link do
   * nothing.
   */
  private var onFullRulesClickListener: ((String) -> Unit)? = null

  /**
   * Receives the rewardID from the most recent setViewObject call.
   */
  private var onActivateButtonClickListener: ((String) -> Unit)? = null

  private var onOpenSupportClickListener: (() -> Unit)? = null

  /**
   * The image, expiry badge, alert, rules link and both buttons are each set visible or gone on
   * every call, so rebinding with a different object leaves none of those in a stale state.
   */
  fun setViewObject(viewObject: BonusInfoVO) {
    binding.bonusInfoTitleTv.setTextOrMakeGone(viewObject.title)
    binding.bonusInfoStatusTv.setTextOrMakeGone(viewObject.status)
    binding.bonusInfoMassageTv.setTextOrMakeGone(viewObject.message)
    if (viewObject.image == null) {
      binding.bonusInfoImageIv.isGone = true
    } else {
      ImageManager.into(binding.bonusInfoImageIv, viewObject.image)
      binding.bonusInfoImageIv.isVisible = true
    }

    updateExpireTime(viewObject.expireTimeState)
    updateAlert(viewObject.alertVO)
    updateFullRulesInfo(viewObject.rulesUrl)
    updateActivateButton(viewObject.activateButtonState, viewObject.rewardID)
    updateRequestButton(viewObject.requestButtonState)
  }

  fun setOnFullRulesClickListener(onFullRulesClickListener: ((String) -> Unit)?) {
    this.onFullRulesClickListener = onFullRulesClickListener
  }

  fun setOnActivateButtonClickListener(onActivateButtonClickListener: ((String) -> Unit)?) {
    this.onActivateButtonClickListener = onActivateButtonClickListener
  }

  /**
   * Called by the request button with no argument; the reward ID is not passed.
   */
  fun setOnOpenChatClickListener(onOpenSupportClickListener: (() -> Unit)?) {
    this.onOpenSupportClickListener = onOpenSupportClickListener
  }

  private fun updateExpireTime(expireTimeState: ExpireTimeState) {
    when (expireTimeState) {
      is ExpireTimeState.Shown -> {
        binding.bonusInfoExpireTimeTv.apply {
          setText(expireTimeState.text)
          setTextColor(expireTimeState.contentColor)
          // The background is a drawable resource ID and is resolved through the view's context on
          // each bind.
          background = context.getDrawableCompat(expireTimeState.background)
          isVisible = true
        }
        // Tints every compound drawable with the same color as the text so an icon matches it;
        // empty drawable slots are null and are skipped.
        binding.bonusInfoExpireTimeTv.compoundDrawables.forEach { drawable ->
          drawable?.setTint(
            expireTimeState.contentColor.get(
              context
            )
          )
        }
      }
      is ExpireTimeState.Hidden -> {
        binding.bonusInfoExpireTimeTv.isGone = true
      }
    }
  }

  private fun updateAlert(alertVO: AlertVO?) {
    if (alertVO == null) {
      binding.bonusInfoAlertWidget.isGone = true
    } else {
      binding.bonusInfoAlertWidget.apply {
        setViewObject(alertVO)
        // The icon color is always set to the attention accent theme attribute, whatever color
        // alertVO carries.
        updateIconColor(IColorVO.Attribute(R.attr.color_accent_attention_100))
        isVisible = true
      }
    }
  }

  private fun updateFullRulesInfo(rulesUrl: String?) {
    if (rulesUrl == null) {
      binding.bonusInfoFullRulesTv.isGone = true
    } else {
      binding.bonusInfoFullRulesTv.apply {
        setText(R.string.bonuses_dialog_action_full_rules)
        setOnClickListener {
          // rulesUrl is captured at bind time, so a later setViewObject call replaces this handler
          // with one holding the new URL.
          onFullRulesClickListener?.invoke(rulesUrl)
        }
        isVisible = true
      }
    }
  }

  private fun updateActivateButton(
    activateButtonState: RewardButtonState,
    rewardID: String,
  ) {
    when (activateButtonState) {
      is RewardButtonState.Shown -> {
        binding.bonusInfoActivateB.apply {
          setText(activateButtonState.caption)
          setOnClickListener {
            // rewardID is captured when bound; if the listener is null at click time, nothing
            // happens.
            onActivateButtonClickListener?.invoke(rewardID)
          }
          isVisible = true
        }
      }
      // Hidden is a singleton, so it is matched by equality rather than with an is check.
      RewardButtonState.Hidden -> {
        binding.bonusInfoActivateB.isGone = true
      }
    }
  }

  private fun updateRequestButton(requestButtonState: RewardButtonState) {
    when (requestButtonState) {
      is RewardButtonState.Shown -> {
        binding.bonusInfoRequestB.apply {
          setText(requestButtonState.caption)
          setOnClickListener {
            onOpenSupportClickListener?.invoke()
          }
          isVisible = true
        }
      }
      RewardButtonState.Hidden -> {
        binding.bonusInfoRequestB.isGone = true
      }
    }
  }
}
