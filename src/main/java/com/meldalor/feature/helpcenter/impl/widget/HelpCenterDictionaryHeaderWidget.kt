package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderLetterVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO

/**
 * The dictionary's alphabet in a row: a letter with terms jumps to their position, and the letter
 * of the section scrolled to is highlighted.
 */
internal class HelpCenterDictionaryHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val lettersContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var state: HelpCenterDictionaryHeaderVO? = null
    private var goToPositionListener: ((Int) -> Unit)? = null
    private var scrollPosition: LiveData<Int>? = null
    private var currentPosition: Int = 0
    private val scrollObserver = Observer<Int> { position ->
        currentPosition = position ?: 0
        render()
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(lettersContainer)
    }

    fun acceptState(state: HelpCenterDictionaryHeaderVO) {
        this.state = state
        render()
    }

    fun setOnGoToPositionClickListener(listener: ((Int) -> Unit)?) {
        goToPositionListener = listener
    }

    fun setScrollPosition(position: LiveData<Int>?) {
        if (isAttachedToWindow) scrollPosition?.removeObserver(scrollObserver)
        scrollPosition = position
        if (isAttachedToWindow) position?.observeForever(scrollObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollPosition?.observeForever(scrollObserver)
    }

    override fun onDetachedFromWindow() {
        scrollPosition?.removeObserver(scrollObserver)
        super.onDetachedFromWindow()
    }

    private fun render() {
        val state = state ?: return
        // The highlighted letter is the last one whose terms start at or before the position.
        val current = state.orderedPositionByLetter
            .filterValues { it <= currentPosition }
            .maxByOrNull { it.value }
            ?.key
        lettersContainer.removeAllViews()
        state.alphabet.map(Char::toString).forEach { letter ->
            lettersContainer.addView(HelpCenterDictionaryHeaderLetterWidget(context).apply {
                acceptState(
                    HelpCenterDictionaryHeaderLetterVO(
                        letter = letter,
                        targetPosition = state.orderedPositionByLetter[letter],
                        isHighlighted = letter == current
                    )
                )
                setOnLetterClickListener { position -> goToPositionListener?.invoke(position) }
                render()
            })
        }
    }
}
