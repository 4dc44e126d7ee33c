/*
 * A form field that shows a captcha image loaded through a CaptchaFetcher, collects the user's
 * answer, and shows helper and error texts for FormManager through the CaptchaGlue interface.
 * Setting meta configures the inputs and starts a fetch: the Single is subscribed on the io
 * scheduler and its result is delivered on the main thread to onCaptchaFetched or onCaptchaFail.
 * Tapping the image starts another fetch, gated by isRefreshButtonEnabled. captchaDisposable holds
 * the latest fetch, so a new meta or a detach can cancel it. A fetch cancelled on detach is
 * restarted on reattach by assigning meta again.
 */
package com.meldalor.form.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.sdk.form.CaptchaFetcher
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.SimpleTextWatcher
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FormCaptcha : LinearLayout, FormManager.CaptchaGlue {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.item_form_captcha, this)

        mainEditText = findViewById(R.id.v_form_captcha_value)
        mainInputLayout = findViewById(R.id.mainInputLayout)
        helperTextView = findViewById(R.id.v_form_captcha_helper)
        errorsTextView = findViewById(R.id.v_form_captcha_error)
        captchaImageView = findViewById(R.id.v_form_captcha_image)
        captchaProgressBar = findViewById(R.id.v_form_captcha_loader)

        // Typing clears the shown errors only while shouldDropError is true; otherwise errors stay
        // until clearErrors is called.
        SimpleTextWatcher.watch(mainEditText) { _, _ ->
            if (shouldDropError) {
                clearErrors()
            }
        }
    }

    var fetcher: CaptchaFetcher? = null

    private val helperTexts = ArrayList<CharSequence>()
    /**
     * Errors are kept in insertion order and shown joined by ", ".
     */
    val errorTexts = ArrayList<CharSequence>()

    /**
     * Only a tap sets this to false, and both onCaptchaFetched and onCaptchaFail set it back to
     * true, so at most one tap-started fetch runs at a time.
     */
    var isRefreshButtonEnabled = true
    private var captchaDisposable: Disposable? = null
    /**
     * Set only when a detach cancelled a fetch that was still running; onAttachedToWindow reads it
     * and resets it.
     */
    private var isCaptchaFetchInterrupted = false

    var meta: ViewMeta? = null
        set(value) {
            // A fetch still pending for the previous meta is cancelled, so its result cannot
            // overwrite the new captcha.
            captchaDisposable?.dispose()
            field = value
            // A null meta only hides the view; the pending fetch was already cancelled above.
            if (value == null) {
                if (!isGone()) {
                    visibility = View.GONE
                }
            } else {
                tag = value.tag
                visibility = if (value.isVisible) View.VISIBLE else View.GONE
                mainEditText.isEnabled = value.isEnabled
                mainInputLayout.hint = value.hint
                // Falls back to plain text input when the meta has no type.
                mainEditText.inputType = value.type?.inputType ?: EditorInfo.TYPE_CLASS_TEXT
                // Tapping the image requests a new captcha unless a request is already in flight
                captchaImageView.setOnClickListener {
                    if (isRefreshButtonEnabled) {
                        isRefreshButtonEnabled = false
                        captchaDisposable = fetchNewCaptcha()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onCaptchaFetched(it) }, { onCaptchaFail(it) })
                    }
                }

                // Every non-null assignment starts a fresh fetch, including assigning the same
                // meta again, which onAttachedToWindow relies on.
                captchaDisposable = fetchNewCaptcha().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmap -> onCaptchaFetched(bitmap) }, { onCaptchaFail(it) })
            }
        }

    lateinit var mainEditText: EditText
    lateinit var mainInputLayout: TextInputLayout

    /**
     * toString copies the current text, so later typing does not change the returned answer.
     */
    override fun getUserGuess(): CharSequence {
        return mainEditText.text.toString()
    }

    lateinit var helperTextView: TextView

    var shouldDropError = false

    lateinit var errorsTextView: TextView
    lateinit var captchaImageView: ImageView
    lateinit var captchaProgressBar: View

    override fun getCaptcha(): Bitmap? {
        // Returns null whenever the image does not hold a BitmapDrawable.
        return (captchaImageView.drawable as? BitmapDrawable)?.bitmap
    }

    override fun fetchNewCaptcha(): Single<Bitmap> {
        // The loading state is switched here on the calling thread, and fetcher.fetch() is also
        // called here; subscribeOn moves only the subscription to io. Both callers run on the main
        // thread.
        if (!captchaImageView.isInvisible()) {
            captchaImageView.visibility = View.INVISIBLE
        }

        if (!captchaProgressBar.isVisible()) {
            captchaProgressBar.visibility = View.VISIBLE
        }

        // Without a fetcher, the Single emits the R.drawable.empty bitmap right away, and that
        // bitmap is decoded on the calling thread.
        return fetcher?.fetch() ?: Single.just(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.empty
            )
        )
    }

    override fun onCaptchaFetched(captcha: Bitmap) {
        if (!captchaImageView.isVisible()) {
            captchaImageView.visibility = View.VISIBLE
        }

        if (!captchaProgressBar.isGone()) {
            captchaProgressBar.visibility = View.GONE
        }
        captchaImageView.setImageBitmap(captcha)
        isRefreshButtonEnabled = true
        // The old answer is cleared because it belonged to the previous image.
        mainEditText.text.clear()
    }

    /**
     * On failure the image view shows its previous image again and the typed answer is kept; a
     * cancelable dialog reports the error.
     */
    override fun onCaptchaFail(exception: Throwable) {
        if (!captchaImageView.isVisible()) {
            captchaImageView.visibility = View.VISIBLE
        }

        if (!captchaProgressBar.isGone()) {
            captchaProgressBar.visibility = View.GONE
        }
        isRefreshButtonEnabled = true

        AlertDialog.Builder(context)
            .setMessage(R.string.error_captcha_request)
            .setCancelable(true)
            .setPositiveButton(R.string.general_ok) { di, _ ->
                di.dismiss()
            }
            .show()
    }

    override fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTexts += helper
            // Each helper text ends with its own newline, so "a" and "b" become "a\nb\n".
            helperTextView.text = helperTexts.joinTo(StringBuilder(), "") { "$it\n" }.toString()
            if (!helperTextView.isVisible()) {
                helperTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Helper texts are dropped and the view is hidden.
     */
    override fun clearHelperTexts() {
        helperTexts.clear()
        helperTextView.text = ""
        if (!helperTextView.isGone()) {
            helperTextView.visibility = View.GONE
        }
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    override fun getErrors(): Collection<CharSequence> {
        return errorTexts
    }

    override fun addError(error: CharSequence) {
        errorTexts += error
        // For example, "Required" and "Wrong" are shown as "Required, Wrong".
        errorsTextView.text = errorTexts.joinToString(", ")
        if (!errorsTextView.isVisible()) {
            errorsTextView.visibility = View.VISIBLE
        }
    }

    override fun clearErrors() {
        // The old text stays in the hidden view until the next addError overwrites it.
        if (!errorsTextView.isGone()) {
            errorsTextView.visibility = View.GONE
        }
        errorTexts.clear()
    }

    /**
     * A fetch still pending on detach is cancelled and started again once the view is attached.
     */
    override fun onDetachedFromWindow() {
        captchaDisposable?.let {
            // Only a fetch that is still running marks the interruption; a finished fetch needs no
            // restart.
            if (!it.isDisposed) {
                it.dispose()
                isCaptchaFetchInterrupted = true
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCaptchaFetchInterrupted) {
            isCaptchaFetchInterrupted = false
            // Assigning meta again runs its setter, which rebinds the views and starts a new
            // fetch.
            if (meta != null) meta = meta
        }
    }
}
