/*
 * A deprecated form captcha field: a LinearLayout that shows a text input, a captcha image and a
 * loader, and implements FormManager.CaptchaGlue so the user's guess and the current bitmap can be
 * read from it. Assigning meta configures the field and starts a fetch through fetcher on an io
 * thread, whose result reaches onCaptchaFetched or onCaptchaFail on the main thread. Helper and
 * error texts are kept in lists and mirrored into two text views. A fetch still live on detach is
 * disposed and restarted on reattach by assigning meta again.
 */
package com.meldalor.ui.view.custom.view.input

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.sdk.form.CaptchaFetcher
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.SimpleTextWatcher
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Deprecated(
    "Deprecated in favor of the redesigned implementation",
    ReplaceWith("com.meldalor.form.ui.widget.FormCaptcha")
)
class FormCaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormManager.CaptchaGlue {

    /**
     * When null, fetchNewCaptcha decodes a bundled drawable instead, so a fetch still delivers a
     * bitmap.
     */
    var fetcher: CaptchaFetcher? = null
    var meta: ViewMeta? = null
        set(value) {
            // A fetch still pending for the previous meta is cancelled, so its result cannot
            // overwrite the new captcha.
            captchaDisposable?.dispose()
            field = value
            // Inside with, the new meta is the implicit receiver, so names ViewMeta declares are
            // read from it and other names fall back to this view.
            with(value) {
                when {
                    this == null -> when {
                        // A null meta only hides the field and starts no fetch; any pending fetch
                        // was already disposed above.
                        !isGone -> visibility = GONE
                        else -> {
                            // Do nothing. We're already gone
                        }
                    }
                    else -> {
                        setTag(tag)
                        visibility = if (isVisible) VISIBLE else GONE
                        mainEditText.isEnabled = isEnabled
                        mainInputLayout.hint = hint
                        mainEditText.inputType = type?.inputType ?: InputType.TYPE_CLASS_TEXT

                        // The listener is replaced on each meta assignment, so taps never stack
                        // handlers.
                        captchaImageView.setOnClickListener {
                            // The flag is cleared before a tap's fetch and set back by
                            // onCaptchaFetched or onCaptchaFail, so further taps while that fetch
                            // is loading start nothing.
                            when (isRefreshButtonEnabled) {
                                true -> {
                                    isRefreshButtonEnabled = false
                                    // Stored so a later meta change or a detach can cancel this
                                    // fetch.
                                    captchaDisposable = fetchNewCaptcha()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(::onCaptchaFetched, ::onCaptchaFail)
                                }
                                false -> {}
                            }
                        }
                        // Each non-null meta assignment fetches at once, which is also how
                        // onAttachedToWindow restarts an interrupted fetch.
                        captchaDisposable = fetchNewCaptcha()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(::onCaptchaFetched, ::onCaptchaFail)
                    }
                }
            }
        }
    /**
     * JvmName renames the generated Java getter so it does not clash with the getHelperTexts()
     * override below.
     */
    @get:JvmName("helperTextList")
    val helperTexts = ArrayList<CharSequence>()
    val errorTexts = ArrayList<CharSequence>()

    // Internal state
    var isRefreshButtonEnabled = true
    private var captchaDisposable: Disposable? = null
    /**
     * Set only when detach disposed a live fetch; read and reset on attach.
     */
    private var isCaptchaFetchInterrupted = false

    // Views
    var mainEditText: EditText
    var mainInputLayout: TextInputLayout
    var captchaImageView: ImageView
    var captchaProgressBar: View

    var helperTextView: TextView
    var errorsTextView: TextView

    override fun getUserGuess(): CharSequence = mainEditText.text.toString()

    /**
     * Null when the image's drawable is not a BitmapDrawable.
     */
    override fun getCaptcha(): Bitmap? = (captchaImageView.drawable as? BitmapDrawable)?.bitmap

    init {
        // Inflating with this as root attaches the layout's views here, so the lookups below can
        // find them.
        inflate(context, R.layout.item_form_captcha, this)
        mainEditText = findViewById(R.id.v_form_captcha_value)
        mainInputLayout = findViewById(R.id.mainInputLayout)
        helperTextView = findViewById(R.id.v_form_captcha_helper)
        errorsTextView = findViewById(R.id.v_form_captcha_error)
        captchaImageView = findViewById(R.id.v_form_captcha_image)
        captchaProgressBar = findViewById(R.id.v_form_captcha_loader)

        // Errors are cleared on each edit only while shouldDropError is true; otherwise they stay
        // until clearErrors is called.
        SimpleTextWatcher.watch(mainEditText) { _, _ ->
            when (shouldDropError) {
                true -> clearErrors()
                false -> {}
            }
        }
    }

    override fun fetchNewCaptcha(): Single<Bitmap> {
        // These visibility changes run when fetchNewCaptcha is called, before subscription;
        // INVISIBLE keeps the image's space in the layout while the loader shows.
        if (!captchaImageView.isInvisible) captchaImageView.visibility = View.INVISIBLE
        if (!captchaProgressBar.isVisible) captchaProgressBar.visibility = View.VISIBLE

        return fetcher?.fetch()
            ?: Single.just(BitmapFactory.decodeResource(resources, R.drawable.empty))
    }

    override fun onCaptchaFetched(captcha: Bitmap) {
        if (!captchaImageView.isVisible) captchaImageView.visibility = View.VISIBLE
        if (!captchaProgressBar.isGone) captchaProgressBar.visibility = View.GONE
        captchaImageView.setImageBitmap(captcha)
        isRefreshButtonEnabled = true
        // The typed guess answered the previous image, so it is cleared with each new one.
        mainEditText.text.clear()
    }

    override fun onCaptchaFail(exception: Throwable) {
        if (!captchaImageView.isVisible) captchaImageView.visibility = View.VISIBLE
        if (!captchaProgressBar.isGone) captchaProgressBar.visibility = View.GONE
        isRefreshButtonEnabled = true
        // On failure the previous image is shown again and the typed guess is kept.
        AlertDialog.Builder(context)
            .setMessage(R.string.error_captcha_request)
            .setCancelable(true)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun addHelperTexts(helper: CharSequence?) {
        if (helper != null) {
            helperTexts.add(helper)
            // Each helper ends with a newline, so helpers "A" and "B" render as "A\nB\n".
            helperTextView.text = buildString {
                helperTexts.forEach { append(it); append("\n") }
            }
            if (!helperTextView.isVisible) {
                helperTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun clearHelperTexts() {
        helperTexts.clear()
        helperTextView.text = ""
        if (!helperTextView.isGone) {
            helperTextView.visibility = View.GONE
        }
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    override fun getErrors(): Collection<CharSequence> = errorTexts

    override fun addError(error: CharSequence) {
        errorTexts.add(error)
        // For example, errors "Wrong" and "Expired" show as "Wrong, Expired".
        errorsTextView.text = errorTexts.joinToString(", ")
        if (!errorsTextView.isVisible) {
            errorsTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Only hidden, not emptied; the next addError rewrites the text from the cleared list.
     */
    override fun clearErrors() {
        if (!errorsTextView.isGone) {
            errorsTextView.visibility = View.GONE
        }
        errorTexts.clear()
    }

    var shouldDropError = false

    /**
     * A fetch still pending on detach is cancelled and started again once the view is attached.
     */
    override fun onDetachedFromWindow() {
        // A subscription already reporting disposed is left alone, so only a fetch that was still
        // running marks the view as interrupted.
        captchaDisposable?.let {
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
            // Assigning meta to itself reruns its setter, reapplying the configuration and
            // starting a new fetch.
            if (meta != null) meta = meta
        }
    }
}
