package com.meldalor.core.impl.fon.ui.widget.submittable

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView

import androidx.core.animation.doOnEnd
import androidx.core.view.children

import com.solrerix.ui.core.common.ext.doAsync
import com.solrerix.ui.core.common.ext.uiThread
import com.meldalor.core.impl.fon.ui.widget.submittable.internal.SubmittableAreaLayoutWrapper

import java.util.concurrent.Semaphore

/**
 * Обрабатывает действия пользователя с инпутом и кнопкой и меняет их состояния в соответствии
 * с полученной информацией.
 */
open class SubmittableInputAreaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubmittableAreaLayout(context, attrs), HasSubmittableEditText, HasSubmittableButton {

    internal val wrapper = SubmittableAreaLayoutWrapper(this)

    /**
     * Программный критический участок. Используется для того, чтобы только 1 фаза анимации
     * кнопки выполнялась одновременно.
     */
    internal val semaphore = Semaphore(1, true)

    var editText: EditText? = null
        private set

    var button: SubmittableButton? = null
        private set

    /**
     * Оболочка для [EditText], которая помогает конвертировать события [MotionEvent] в реакции
     * вьюшки.
     */
    private var horizontalScrollView: InputAreaHorizontalScrollView? = null

    /**
     * Показывает инпут в нормальном, пригодном для ввода состоянии.
     *
     * @param revertButtonToDefaultState если true, то будет выполнен ревёрт кнопки в дефолтное
     * состояние. Если false, то кнопка останется в текущем состоянии
     *
     * @param overrideIsEnabled переопределить isEnabled кнопки при её ревёрте в дефолтное состояние
     * @param overrideText переопределить текст кнопки при её ревёрте в дефолтное состояние
     * @param overrideIcon переопределить иконку кнопки при её ревёрте в дефолтное состояние
     * @param overrideIconPadding переопределить паддинг кнопки при её ревёрте в дефолтное состояние
     * @param overrideBackgroundTintList переопределить цвета бэкграунда кнопки при её ревёрте в дефолтное состояние
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     * @param doFinally действие после завершения смены состояния
     */
    fun showNormalInput(
        revertButtonToDefaultState: Boolean = true,
        overrideIsEnabled: Boolean? = null,
        overrideText: String? = null,
        overrideIcon: Drawable? = null,
        overrideIconPadding: Int? = null,
        overrideBackgroundTintList: ColorStateList? = null,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit = {}
    ) {
        // The button is reverted only after the input state change finishes, and doFinally always
        // runs last.
        wrapper.showNormalInput(this, shouldAnimate) {
            if (revertButtonToDefaultState) {
                wrapper.revertButtonToDefaultState(
                    this, overrideIsEnabled, overrideText, overrideIcon, overrideIconPadding,
                    overrideBackgroundTintList
                )
            }
            doFinally()
        }
    }

    /**
     * Показывает инпут как невалидный.
     *
     * @param revertButtonToDefaultState если true, то будет выполнен ревёрт кнопки в дефолтное
     * состояние. Если false, то кнопка останется в текущем состоянии
     *
     * @param overrideIsEnabled переопределить isEnabled кнопки при её ревёрте в дефолтное состояние
     * @param overrideText переопределить текст кнопки при её ревёрте в дефолтное состояние
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     * @param doFinally действие после завершения смены состояния
     */
    fun showErroneousInput(
        revertButtonToDefaultState: Boolean = true,
        overrideIsEnabled: Boolean? = false,
        overrideText: String? = null,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit = {}
    ) {
        wrapper.showErroneousInput(this, shouldAnimate) {
            if (revertButtonToDefaultState) {
                wrapper.revertButtonToDefaultState(this, overrideIsEnabled, overrideText)
            }
            doFinally()
        }
    }

    /**
     * Показывает кнопку на всю ширину.
     *
     * @param buttonText текст кнопки
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     * @param isButtonEnabled активна кнопка или нет
     */
    fun showFullWidthButton(
        buttonText: String? = null,
        shouldAnimate: Boolean = true,
        isButtonEnabled: Boolean = true
    ) {
        wrapper.showFullWidthButton(this, buttonText, shouldAnimate, isButtonEnabled)
    }

    /**
     * Показывает состояние загрузки кнопки.
     *
     * @param buttonText текст кнопки
     *
     * @param remainTimeMillis время таймера в миллисекундах. При значении null таймер не отображается
     *
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     */
    fun showProgress(
        buttonText: String? = null,
        remainTimeMillis: Long? = null,
        shouldAnimate: Boolean = true
    ) {
        wrapper.showProgress(this, buttonText, remainTimeMillis, shouldAnimate)
    }

    /**
     * Показывает успешное состояние кнопки.
     *
     * @param buttonText текст успешного состояния
     * @param animateBackgroundChange выполнить ли анимацию по смене бэкграунда кнопки
     *
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     */
    fun showSuccess(
        buttonText: String? = null,
        animateBackgroundChange: Boolean = true,
        shouldAnimate: Boolean = true
    ) {
        wrapper.showSuccess(this, buttonText, animateBackgroundChange, shouldAnimate)
    }

    /**
     * Показывает неуспешное состояние кнопки.
     *
     * @param buttonText текст неуспешного состояния
     * @param animateBackgroundChange выполнить ли анимацию по смене бэкграунда кнопки
     *
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     */
    fun showFailure(
        buttonText: String? = null,
        animateBackgroundChange: Boolean = false,
        shouldAnimate: Boolean = true
    ) {
        wrapper.showFailure(this, buttonText, animateBackgroundChange, shouldAnimate)
    }

    /**
     * Возвращает инпут и бросает, если в layout'е не был добавлен инпут
     */
    override fun requireEditText(): EditText {
        return editText
            ?: throw IllegalArgumentException("${EditText::class.java.simpleName} has not been added to this layout")
    }

    /**
     * Возвращает кнопку и бросает, если в layout'е не была добавлена кнопка
     */
    override fun requireButton(): SubmittableButton {
        return button
            ?: throw IllegalArgumentException("${SubmittableButton::class.java.simpleName} has not been added to this layout")
    }

    /**
     * Добавляет не больше двух детей: не больше одного [InputAreaHorizontalScrollView], одного
     * [EditText] и одной [SubmittableButton]. [InputAreaHorizontalScrollView] обязан содержать
     * [EditText]; одиночный тап по нему ставит фокус в инпут и показывает клавиатуру.
     */
    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Children of any other type are still accepted and count toward the two-child limit.
        when (child) {
            is InputAreaHorizontalScrollView -> {
                if (horizontalScrollView != null) {
                    throw IllegalArgumentException(
                        "Only one ${HorizontalScrollView::class.java.simpleName} " +
                                "instance per layout is allowed"
                    )
                }
                horizontalScrollView = child
                child.apply {
                    // The first EditText found anywhere inside the scroll view is used, so it may
                    // be nested inside other containers.
                    val editText = findEditTextDepthFirst(this)
                        ?: throw IllegalStateException(
                            "${HorizontalScrollView::class.java.simpleName} must have " +
                                    "an ${EditText::class.java.simpleName} as a direct on indirect child"
                        )

                    onEditTextAdded(editText = editText)

                    // A plain tap on the scroll view would not reach the nested EditText as focus.
                    // This handler puts focus in the field, moves the cursor to the end of the
                    // text (0 when the text is null) and asks for the soft keyboard.
                    onSingleTapUp = {
                        editText.apply {
                            requestFocus()
                            setSelection(text?.length ?: 0)
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                    // This is assigned through the qualified name because the local val shadows
                    // the property. Unlike the direct EditText branch, there is no duplicate check
                    // here.
                    this@SubmittableInputAreaLayout.editText = editText
                }
            }

            is EditText -> {
                if (editText != null) {
                    throw IllegalArgumentException(
                        "Only one ${EditText::class.java.simpleName} " +
                                "instance per layout is allowed"
                    )
                }
                editText = child
                onEditTextAdded(child)
            }

            is SubmittableButton -> {
                if (button != null) {
                    throw IllegalArgumentException(
                        "Only one ${SubmittableButton::class.java.simpleName} " +
                                "instance per layout is allowed"
                    )
                }
                button = child
                wrapper.notifyOnButtonAdded(child)
            }
        }

        // The count is checked before super.addView, so it throws when a third child arrives. By
        // then the fields above have already been assigned to that rejected child.
        if (childCount >= 2) throw IllegalArgumentException("Only 2 children are allowed per layout")
        super.addView(child, index, params)
    }

    /**
     * Проигрывает анимацию изменения цвета бэкграунда с текущего на [inputBackground].
     *
     * @param inputBackground фоновый цвет для инпута
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     * @param doFinally действие после завершения анимации.
     */
    override fun showInputState(
        inputBackground: Int,
        shouldAnimate: Boolean,
        doFinally: () -> Unit
    ) {
        // The change is posted through doAsync/uiThread, so the color is applied later on the UI
        // thread and not during this call.
        doAsync {
            // Waits for the button's transition in progress, as showFullWidthButtonState does.
            semaphore.acquire()
            uiThread { layout ->
                val button = layout.button
                // A full-width button (progress, success, failure) shrinks back beside the input
                // first; the permit is released once the input is shown again.
                if (button != null && layout.isFullWidthButton(button)) {
                    InputStateAction(layout, shouldAnimate, inputBackground) {
                        doFinally()
                        layout.semaphore.release()
                    }.invoke(layout)
                    return@uiThread
                }
                layout.semaphore.release()
                val currentColor = (layout.background as? ColorDrawable)?.color
                // A background that is not a plain ColorDrawable has no starting color to animate
                // from, so the color is set at once.
                if (!shouldAnimate || currentColor == null) {
                    layout.setBackgroundColor(inputBackground)
                    doFinally()
                    return@uiThread
                }
                ValueAnimator.ofArgb(currentColor, inputBackground).apply {
                    addUpdateListener { layout.setBackgroundColor(it.animatedValue as Int) }
                    doOnEnd { doFinally() }
                    start()
                }
            }
        }
    }

    /**
     * Выполняет переход кнопки в новое состояние. Пока переход не завершён, следующий переход
     * ждёт на [semaphore].
     *
     * @param buttonBackgroundTintList кастомный tintList для фона кнопки
     *
     * @param buttonText текст, отображаемый в состоянии кнопки
     *
     * @param remainTimeMillis время таймера в миллисекундах. При значении null таймер не отображается
     *
     * @param isButtonEnabled активна кнопка или нет
     *
     * @param buttonIcon иконка кнопки. При значении null не отображается
     *
     * @param isInProgress идёт ли загрузка
     *
     * @param animateBackgroundChange выполнить ли анимацию по смене бэкграунда кнопки
     *
     * @param shouldAnimate выполнить ли анимацию по смене состояния визуального представления
     * @param doFinally действие после завершения анимации
     */
    override fun showFullWidthButtonState(
        buttonBackgroundTintList: ColorStateList?,
        buttonText: String?,
        remainTimeMillis: Long?,
        isButtonEnabled: Boolean,
        buttonIcon: Drawable?,
        isInProgress: Boolean,
        animateBackgroundChange: Boolean,
        shouldAnimate: Boolean,
        doFinally: () -> Unit
    ) {
        doAsync {
            // Blocks the background thread, not the UI thread, until the previous button
            // transition releases the permit. The semaphore is fair and has one permit, so
            // transitions run one at a time in the order they were requested. Every path below
            // must release exactly once, or all later transitions wait forever.
            semaphore.acquire()
            uiThread { layout ->
                val target = layout.button
                // With no button added there is nothing to change, but doFinally still runs and
                // the permit is still released so the queue keeps moving.
                if (target == null) {
                    doFinally()
                    layout.semaphore.release()
                    return@uiThread
                }
                // The action widens the button, then sets its text, icon or progress and tint, and
                // releases the permit once its change (and reveal) is over.
                FullWidthButtonStateAction(
                    layout = layout,
                    animateBackgroundChange = animateBackgroundChange,
                    buttonBackgroundTintList = buttonBackgroundTintList,
                    isButtonEnabled = isButtonEnabled,
                    shouldAnimate = shouldAnimate,
                    isInProgress = isInProgress,
                    remainTimeMillis = remainTimeMillis,
                    buttonIcon = buttonIcon,
                    buttonText = buttonText,
                    doFinally = doFinally
                ).invoke(layout)
            }
        }
    }

    /**
     * Вызывается при добавлении [EditText]. Полезно, если нужно сделать что-то внутри Layout'а,
     * но у него нет доступа к EditText, т.к., например, EditText может быть вложен в FrameLayout
     */
    protected open fun onEditTextAdded(editText: EditText) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        wrapper.notifyOnAttachedToWindow()
    }

    /**
     * The wrapper is notified before super so it can react while the view is still attached.
     */
    override fun onDetachedFromWindow() {
        wrapper.notifyOnDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    private fun findEditTextDepthFirst(root: ViewGroup): EditText? {
        // An empty group returns null at once. Otherwise each child is checked in order, and the
        // first EditText found at any depth wins.
        if (root.childCount == 0) return null

        root.children
            .forEach {
                when (it) {
                    is EditText -> return it
                    is ViewGroup -> findEditTextDepthFirst(it)?.let { et ->
                        return et
                    }
                }
            }

        return null
    }

    /**
     * [HorizontalScrollView], который сообщает об одиночном тапе через [onSingleTapUp]
     */
    class InputAreaHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : HorizontalScrollView(context, attrs, defStyleAttr) {

        internal var onSingleTapUp: () -> Unit = {}

        private val detector = GestureDetector(
            context,
            object : GestureDetector.OnGestureListener {
                override fun onShowPress(e: MotionEvent) {

                }

                // The tap is reported but false is returned, so scrolling and touch handling stay
                // with the HorizontalScrollView.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    this@InputAreaHorizontalScrollView.onSingleTapUp()

                    return false
                }

                // Returning false from onDown does not stop the detector, because every event is
                // fed to it directly below.
                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {

                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }
            }
        )

        /**
         * The detector also sees events here, so taps over the child EditText are seen even when
         * the child consumes them.
         */
        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            return super.onInterceptTouchEvent(event)
        }

        /**
         * The detector sees the event first, and the return value is still decided by the normal
         * scroll view handling.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            return super.onTouchEvent(event)
        }
    }
}
