/*
 * Shows one payment facility card from a PaymentFacilityVO and shrinks the card as a scroll source
 * reports vertical distance. The view object is first built from XML attributes in init and can
 * later be replaced through setViewObject, which sets the logo, texts, colours, click handlers and
 * the favourite star or spinner for the current state. bind measures the content's natural width
 * with the texts shown, stores it as the full width, then hands the widget to the bind callback so
 * it can receive onScrolled. onScrolled turns the distance into an offset from 0 to 1, and
 * applyOffset resizes the content from it; restoreWidgetSize returns the sizing to its defaults.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.solrerix.core.common.ext.splitByHalf
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener
import kotlin.random.Random
import kotlin.random.nextULong
import kotlin.ranges.coerceIn

/**
 * Card view that also acts as a scroll listener; its full width is fixed by bind and its collapse
 * is driven by onScrolled.
 */
class PaymentFacilityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), IOrdinateDeltaScrollListener {

    /**
     * Holds the last bound state; bind and applyOffset read its fee and favourite state, and init
     * always sets it.
     */
    private var viewObject: PaymentFacilityVO? = null

    /**
     * Scroll distance in pixels over which the card goes from full size (offset 1) to its smallest
     * size (offset 0).
     */
    private val maxSlideSize = dip(68).toFloat()
    private val defaultOffset = 1f

    /**
     * Full content width used by applyOffset; it is 108dp until bind measures the real width, and
     * restoreWidgetSize resets it to 108dp.
     */
    private var sizeWidth = dip(108)

    /**
     * Upper and lower bounds for the collapsed sizes in applyOffset: height 100 to 40, width floor
     * 44, right padding 12 to 10 and bottom padding 10 to 8.
     */
    private val size100 = dip(100)
    private val size44 = dip(44)
    private val size40 = dip(40)
    private val size12 = dip(12)
    private val size10 = dip(10)
    private val size8 = dip(8)

    private val activeTextColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_900_100)
    private val activeFeeColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_900_80)
    private val inactiveTextColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_500_100)
    private val activeFavoriteColor: IColorVO = IColorVO.Attribute(R.attr.color_accent_red_100)
    private val inactiveFavoriteColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_500_100)
    private val activeOpacity = 1f
    private val inactiveOpacity = 0.4f

    private var onItemClickListener: IPaymentFacilityOnItemClickListener? = null
    private var onFavoriteClickListener: IPaymentFacilityOnFavoriteClickListener? = null
    /**
     * Called with this widget on each bind, so the caller can register it for scroll updates.
     */
    private var onWidgetBindCallback: ((IOrdinateDeltaScrollListener) -> Unit)? = null

    private val content: LinearLayout
    private val paymentSystemIv: ImageView
    private val favIconIv: ImageView
    private val favProgress: ProgressBar
    private val titleTv: TextView
    private val feeTv: TextView

    init {
        // Attaches the layout to this view; the findViewById calls below only work after this.
        inflate(context, R.layout.v_payment_facility, this)

        content = findViewById(R.id.payment_facility_content)
        paymentSystemIv = findViewById(R.id.payment_facility_ps_iv)
        favIconIv = findViewById(R.id.payment_facility_fav_icon_iv)
        favProgress = findViewById(R.id.payment_facility_fav_progress)
        titleTv = findViewById(R.id.payment_facility_title_tv)
        feeTv = findViewById(R.id.payment_facility_fee_tv)

        // Reads attributes with the given default style so the XML values become the first view
        // object; finally recycles the TypedArray even if createState throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentFacilityWidget,
            defStyleAttr,
            defStyleRes
        ).run {
            try {
                setViewObject(createState(this))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Replaces all bound state; the click lambdas capture this viewObject, so later calls swap
     * what they report.
     */
    fun setViewObject(viewObject: PaymentFacilityVO) {
        this.viewObject = viewObject

        val isInactive = viewObject.isInactive
        isSelected = viewObject.isSelected

        // The spinner shown while the star is switching uses the red accent, or grey when the
        // facility is inactive.
        favProgress.indeterminateTintList = ColorStateList.valueOf(
            if (isInactive) inactiveFavoriteColor.get(favProgress.context)
            else activeFavoriteColor.get(favProgress.context)
        )

        val titleText = viewObject.name.get(context).splitAsTitle()
        val feeText = viewObject.fee.get(context).splitAsFee()

        setOnClickListener {
            // Clickability is checked when the click happens, so a non-clickable item still
            // consumes the click but notifies no one.
            if (viewObject.isClickable) {
                onItemClickListener?.onItemClick(viewObject.id)
            }
        }

        viewObject.logo?.let {
            ImageManager.into(paymentSystemIv, it)
        }
        // Inactive items dim the logo to 40% opacity and grey the texts.
        paymentSystemIv.alpha = if (isInactive) inactiveOpacity else activeOpacity

        titleTv.text = titleText
        if (isInactive) titleTv.setTextColor(inactiveTextColor) else titleTv.setTextColor(activeTextColor)

        feeTv.setTextOrMakeGone(feeText)
        if (isInactive) feeTv.setTextColor(inactiveTextColor) else feeTv.setTextColor(activeFeeColor)

        // setTextOrMakeGone may show the fee, but applyOffset hides texts during collapse, so
        // the fee is hidden again here while the title is hidden.
        if (titleTv.isGone() && !feeTv.isGone()) feeTv.visibility = View.GONE

        // Normal shows a grey empty star and reports isFavorite false; when inactive it takes no
        // click. Favourite keeps its click even when inactive, and only the colour changes.
        // Switching clears the tint, drops the click and shows the spinner in place of the star.
        when (viewObject.favouriteState) {
            PaymentFacilityFavouriteState.Normal -> {
                favIconIv.setImageResource(R.drawable.ic_star_off)
                favIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_grey_500_100))
                if (isInactive) {
                    favIconIv.setOnClickListener(null)
                } else {
                    favIconIv.setOnClickListener {
                        onFavoriteClickListener?.onFavouriteClick(
                            id = viewObject.id,
                            isFavorite = false
                        )
                    }
                }

                if (!favProgress.isInvisible()) favProgress.visibility = View.INVISIBLE
                if (!favIconIv.isVisible()) favIconIv.visibility = View.VISIBLE
            }

            PaymentFacilityFavouriteState.Favourite -> {
                favIconIv.setImageResource(R.drawable.ic_star_on)
                if (isInactive) favIconIv.setColorFilter(inactiveFavoriteColor) else favIconIv.setColorFilter(
                    activeFavoriteColor
                )
                favIconIv.setOnClickListener {
                    onFavoriteClickListener?.onFavouriteClick(
                        id = viewObject.id,
                        isFavorite = true
                    )
                }

                if (!favProgress.isInvisible()) favProgress.visibility = View.INVISIBLE
                if (!favIconIv.isVisible()) favIconIv.visibility = View.VISIBLE
            }

            PaymentFacilityFavouriteState.Switching -> {
                favIconIv.clearColorFilter()
                favIconIv.setOnClickListener(null)

                if (!favProgress.isVisible()) favProgress.visibility = View.VISIBLE
                if (!favIconIv.isInvisible()) favIconIv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Texts must be made visible before the measure, or the measured width would leave them out;
     * an empty or null fee stays hidden.
     */
    fun bind() {
        if (!titleTv.isVisible()) titleTv.visibility = View.VISIBLE
        if (!feeTv.isVisible() && !viewObject?.fee?.get(context).isNullOrEmpty()) feeTv.visibility = View.VISIBLE
        // Measuring with UNSPECIFIED gives the width the content wants without any limit from the
        // parent.
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        sizeWidth = content.measuredWidth
        onWidgetBindCallback?.invoke(this)
    }

    /**
     * Undoes applyOffset: drops its fixed width and height for WRAP_CONTENT by MATCH_PARENT and
     * hides the texts until the next bind.
     */
    fun restoreWidgetSize() {
        sizeWidth = dip(108)
        if (!titleTv.isGone()) titleTv.visibility = View.GONE
        if (!feeTv.isGone()) feeTv.visibility = View.GONE
        content.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    fun setOnItemClickListener(callback: IPaymentFacilityOnItemClickListener?) {
        onItemClickListener = callback
    }

    fun setOnFavoriteClickListener(callback: IPaymentFacilityOnFavoriteClickListener?) {
        onFavoriteClickListener = callback
    }

    fun onWidgetBind(callback: ((IOrdinateDeltaScrollListener) -> Unit)?) {
        onWidgetBindCallback = callback
    }

    override fun onScrolled(dy: Int) {
        // dy is clamped to 0..maxSlideSize, so a negative dy keeps the card full (offset 1).
        // Example: dy of 34dp against 68dp gives 1 - 0.5 = 0.5, and 68dp or more gives 0.
        val currentOffset = defaultOffset - (dy / maxSlideSize).coerceIn(0f, defaultOffset)
        applyOffset(currentOffset)
    }

    // Shrinks the card as the list scrolls; texts and the favourite icon show only at full size
    private fun applyOffset(currentOffset: Float) {
        // Each size scales with the offset and is kept within its range. Example at offset 0.5
        // with sizeWidth 108dp: width 54dp, height 50dp, right padding 6 raised to 10dp, bottom
        // padding 5 raised to 8dp. At offset 0 the card is 44 by 40dp.
        val targetWidth = (sizeWidth * currentOffset).toInt().coerceIn(size44, sizeWidth)
        val targetHeight = (size100 * currentOffset).toInt().coerceIn(size40, size100)
        val paddingRight = (size12 * currentOffset).toInt().coerceIn(size10, size12)
        val paddingBottom = (size10 * currentOffset).toInt().coerceIn(size8, size10)

        // Exact equality works because onScrolled yields exactly 1f whenever dy is 0 or less.
        if (currentOffset == defaultOffset) {
            if (!titleTv.isVisible()) titleTv.visibility = View.VISIBLE
            if (!feeTv.isVisible() && !viewObject?.fee?.get(context).isNullOrEmpty()) feeTv.visibility = View.VISIBLE
            // While the favourite is switching the spinner takes the star's place, so the star
            // stays hidden.
            if (!favIconIv.isVisible() && viewObject?.favouriteState != PaymentFacilityFavouriteState.Switching) {
                favIconIv.visibility = View.VISIBLE
            }
        } else {
            if (!titleTv.isGone()) titleTv.visibility = View.GONE
            if (!feeTv.isGone()) feeTv.visibility = View.GONE
            if (!favIconIv.isGone()) favIconIv.visibility = View.GONE
        }
        // Only a fully expanded card accepts clicks.
        isClickable = currentOffset == defaultOffset
        // Set only when the size changes: the app bar calls this in every layout, and a new layoutParams
        // asks for another layout, so the screen would lay out again in every frame.
        if (content.layoutParams.height != targetHeight || content.layoutParams.width != targetWidth) {
            content.layoutParams = content.layoutParams.apply {
                height = targetHeight
                width = targetWidth
            }
        }
        // Only the right and bottom padding shrink; the left and top padding keep their values.
        content.setPadding(
            content.paddingLeft,
            content.paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    /**
     * Builds the initial view object from XML; the id is a random number, so each inflated widget
     * reports a different id.
     */
    private fun createState(attrs: TypedArray) = PaymentFacilityVO(
        id = Random.nextULong().toString(),
        name = IStringVO.Plain(attrs.getString(R.styleable.PaymentFacilityWidget_pfw_text) ?: ""),
        fee = IStringVO.Plain(attrs.getString(R.styleable.PaymentFacilityWidget_pfw_subtext) ?: ""),
        logo = IImageVO.Resource(
            attrs.getResourceId(
                R.styleable.PaymentFacilityWidget_pfw_card_icon,
                R.drawable.ic_payment_facility_default
            )
        ),
        isSelected = attrs.getBoolean(R.styleable.PaymentFacilityWidget_pfw_selected, false),
        isInactive = attrs.getBoolean(R.styleable.PaymentFacilityWidget_pfw_inactive, false),
        isClickable = attrs.getBoolean(R.styleable.PaymentFacilityWidget_pfw_clickable, true),
        favouriteState = if (attrs.getBoolean(
                R.styleable.PaymentFacilityWidget_pfw_favorite_selected,
                false
            )
        ) {
            PaymentFacilityFavouriteState.Favourite
        } else {
            PaymentFacilityFavouriteState.Normal
        }
    )
}

