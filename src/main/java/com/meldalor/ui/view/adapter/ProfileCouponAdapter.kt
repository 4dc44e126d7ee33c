/*
 * Shows a list of coupon items in one of two layouts, bet or game, chosen by the item's subtype.
 * getItemViewType turns each item into a view type constant, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the item to the subtype that holder expects. Both
 * holders share one bind routine that fills time, title, discipline icon, colour strip, selection
 * text and a result panel. The bet holder also shows a coefficient. Attach and detach callbacks
 * are passed on to the holders, which do nothing unless a subclass overrides them.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.ICouponVO
import com.meldalor.data.vo.ProfileCouponItemVO
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.BehaviorRelay
import org.jetbrains.anko.backgroundColor
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

/**
 * context is used to inflate layouts and to resolve strings, drawables and colours.
 * dateFormatFactory formats the start time shown on each row.
 */
class ProfileCouponAdapter(
	private val context: Context,
	private val dateFormatFactory: DateFormatFactory
) : BaseAdapter<ProfileCouponItemVO, RecyclerView.ViewHolder>() {

	/**
	 * Serializable, so an event value can be put into a Bundle or another serialized form.
	 */
	sealed class Event : Serializable {

		data class Click(val data: ProfileCouponItemVO) : Event()
	}

	private companion object {

		/**
		 * These two values must stay distinct, because getItemViewType returns them and
		 * onCreateViewHolder matches on them.
		 */
		const val TYPE_BET = 0
		const val TYPE_GAME = 1

	}

	/**
	 * A BehaviorRelay replays the last event it received to each new subscriber and never emits a
	 * terminal error.
	 */
	val events: BehaviorRelay<Event> = BehaviorRelay.create()

	/**
	 * Holders that are not BaseViewHolder instances are ignored here and in
	 * onViewDetachedFromWindow.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		if (holder is BaseViewHolder<*>) holder.onAttach()
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		if (holder is BaseViewHolder<*>) holder.onDetach()
	}

	/**
	 * This when returns a value and has no else branch, so the compiler requires every
	 * ProfileCouponItemVO subtype to be listed here.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is ProfileCouponItemVO.BetCouponVO -> TYPE_BET
			is ProfileCouponItemVO.GameCouponVO -> TYPE_GAME
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// Any other view type throws, so a new type constant needs its own branch here.
			TYPE_BET -> BetViewHolder(parent, R.layout.vh_profile_coupon_item_bet)
			TYPE_GAME -> GameViewHolder(parent, R.layout.vh_profile_coupon_item_game)
			else -> throw IllegalStateException("View type $viewType is not supported")
		}
	}

	/**
	 * The casts depend on getItemViewType having matched the item to its holder. A mismatch would
	 * throw ClassCastException.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val data = items[position]
		when (holder) {
			is BetViewHolder -> holder.bind(data as ProfileCouponItemVO.BetCouponVO)
			is GameViewHolder -> holder.bind(data as ProfileCouponItemVO.GameCouponVO)
		}
	}

	/**
	 * An inner class, so it can use the adapter's context for inflation. attachToRoot is false
	 * because RecyclerView attaches the view itself.
	 */
	abstract inner class BaseViewHolder<in I : ProfileCouponItemVO>(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int
	) :
		RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

		internal open fun onAttach() {}

		internal open fun onDetach() {}

		internal abstract fun bind(item: I)
	}

	/**
	 * Subclasses supply the views for their own layout ids, and this class fills them in bind.
	 */
	abstract inner class BaseCouponItemViewHolder<in I : ProfileCouponItemVO>(
		parent: ViewGroup,
		@LayoutRes layoutRes: Int
	) : BaseViewHolder<I>(
		parent,
		layoutRes
	) {

		abstract val strip: View

		abstract val icon: ImageView

		abstract val time: TextView

		abstract val title: TextView

		abstract val bet: TextView

		abstract val gameStatusStrip: LinearLayout

		abstract val gameStatusLabel: TextView

		override fun bind(item: I) {
			val instant: String
			val titleText: String
			val betText: String
			@DrawableRes val icRes: Int
			@ColorRes val mainColorRes: Int
			when (item) {
				is ProfileCouponItemVO.GameCouponVO -> {
					// startTime is scaled from seconds to milliseconds, for example 90 becomes
					// 90000. The Long literal makes the multiplication run in Long.
					instant = dateFormatFactory.getDateTimeWithoutYear()
						.format(item.game.startTime * 1000L)
					titleText = item.game.name
					betText = item.game.bet
					icRes = DisciplineUtils.iconResId(item.game.disciplineId)
					mainColorRes = DisciplineUtils.mainColorsResId(item.game.disciplineId)
				}
				is ProfileCouponItemVO.BetCouponVO -> {
					instant = dateFormatFactory.getDateTimeWithoutYear()
						.format(item.bet.eventStartTime * 1000L)
					titleText = item.bet.event
					betText = item.bet.selection
					icRes = DisciplineUtils.iconResId(item.bet.disciplineId)
					mainColorRes = DisciplineUtils.mainColorsResId(item.bet.disciplineId)
				}
				else -> {
					// Throwing here lets the compiler treat the five vals as definitely assigned
					// after the when.
					throw IllegalStateException("Data is not supported")
				}
			}

			time.text = instant
			title.text = titleText
			icon.setImageDrawable(ContextCompat.getDrawable(context, icRes))
			strip.backgroundColor = ContextCompat.getColor(context, mainColorRes)
			bet.text = betText

			val gameStatusText: String
			// Starts at 0 because the else branch does not set it. It is only read when
			// gameStatusText is non-empty.
			@ColorRes var gameStatusBgColorId: Int = 0
			when (item.result) {
				ICouponVO.Result.WIN -> {
					// item.score is formatted into the string resource's placeholder.
					gameStatusText =
						context.getString(R.string.history_item_result_won_with_score, item.score)
					gameStatusBgColorId = R.color.history_win_bg
				}
				ICouponVO.Result.LOSE -> {
					gameStatusText =
						context.getString(R.string.history_item_result_lost_with_score, item.score)
					gameStatusBgColorId = R.color.history_lose_bg
				}
				ICouponVO.Result.RETURN -> {
					gameStatusText = context.getString(R.string.history_item_result_returned)
					gameStatusBgColorId = R.color.history_default_bg
				}
				ICouponVO.Result.CANCEL -> {
					gameStatusText = context.getString(R.string.history_item_result_cancelled)
					gameStatusBgColorId = R.color.history_default_bg
				}
				ICouponVO.Result.NONE -> {
					gameStatusText = context.getString(R.string.history_item_result_registered)
					gameStatusBgColorId = R.color.history_default_bg
				}
				ICouponVO.Result.SOLD -> {
					gameStatusText = context.getString(R.string.history_item_result_sold)
					gameStatusBgColorId = R.color.history_default_bg
				}
				else -> {
					// An empty text is the signal below to hide the status panel.
					gameStatusText = ""
				}
			}
			// The panel is set visible or gone on every bind, so a recycled view never keeps the
			// previous item's state.
			if (gameStatusText.isNotEmpty()) {
				gameStatusStrip.visible()
				gameStatusStrip.setBackgroundColor(ContextCompat.getColor(context, gameStatusBgColorId))
				gameStatusLabel.text = gameStatusText
			} else
				gameStatusStrip.gone()
		}
	}

	inner class BetViewHolder(
		parent: ViewGroup,
		@LayoutRes layoutRes: Int
	) : BaseCouponItemViewHolder<ProfileCouponItemVO.BetCouponVO>(parent, layoutRes) {
		/**
		 * Each getter calls findViewById every time it is read, and the result is not cached.
		 */
		override val strip: View get() = itemView.findViewById<View>(R.id.vh_profile_coupon_item_strip_v)
		override val icon: ImageView get() = itemView.findViewById<ImageView>(R.id.vh_profile_coupon_item_icon_iv)
		override val time: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_time_tv)
		override val title: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_title_tv)
		override val bet: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_bet_tv)
		/**
		 * Only the bet layout has a coefficient view, so it is not part of the shared base class.
		 */
		private val coefficient: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_coefficient)
		override val gameStatusStrip: LinearLayout get() = itemView.findViewById<LinearLayout>(R.id.vh_profile_coupon_item_status_panel)
		override val gameStatusLabel: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_status)

		override fun bind(item: ProfileCouponItemVO.BetCouponVO) {
			// super.bind fills the shared fields first. Then the bet-only coefficient is set from
			// item.bet.factor.
			super.bind(item)
			coefficient.text = item.bet.factor
		}

	}

	/**
	 * Uses the game layout's ids and adds no fields beyond the shared ones.
	 */
	inner class GameViewHolder(
		parent: ViewGroup,
		@LayoutRes layoutRes: Int
	) : BaseCouponItemViewHolder<ProfileCouponItemVO.GameCouponVO>(parent, layoutRes) {
		override val strip: View get() = itemView.findViewById<View>(R.id.vh_profile_coupon_item_game_strip_v)
		override val icon: ImageView get() = itemView.findViewById<ImageView>(R.id.vh_profile_coupon_item_game_icon_iv)
		override val time: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_game_time_tv)
		override val title: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_game_title_tv)
		override val bet: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_game_bet_tv)
		override val gameStatusStrip: LinearLayout get() = itemView.findViewById<LinearLayout>(R.id.vh_profile_coupon_item_game_status_panel)
		override val gameStatusLabel: TextView get() = itemView.findViewById<TextView>(R.id.vh_profile_coupon_item_game_status)
	}
}
