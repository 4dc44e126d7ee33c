/*
 * Collects user feedback, made up of a star rating, a message and an email, and submits it through
 * the view model. createUi binds the four views, which must happen before setupOnCreateObservers,
 * setupUi and setupObservers touch them. The email field is prefilled once from the user settings,
 * and the submit button stays enabled only while the message holds non-blank text. A click sends
 * the feedback off the main thread while a progress dialog is shown, and success or failure each
 * ends by hiding it and showing a result dialog. The hosting activity must implement
 * INavigatorView, which supplies the progress dialog and navigation.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.StarRatingBar
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.DialogAttributes.Companion.fromError
import com.meldalor.ui.view.dialog.DialogAttributes.Companion.withMessage
import com.meldalor.ui.viewmodel.contract.IFeedbackViewModel
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class FeedbackFragment : BaseFragment<IFeedbackViewModel>(), INavigatorView.Child {

    /**
     * Resolved on every access from the hosting activity: it throws NullPointerException when the
     * fragment has no activity and ClassCastException when the activity does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val parent = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return parent as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${parent.javaClass.canonicalName}")
    }

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_feedback))

    private lateinit var ratingBar: StarRatingBar

    private lateinit var messageTv: TextView

    private lateinit var emailTv: TextView

    private lateinit var submitBtn: Button

    override fun createUi(inflater: LayoutInflater,
                          container: ViewGroup?,
                          savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.f_feedback, container, false)

        ratingBar = v.findViewById(R.id.f_feedback_rating)
        messageTv = v.findViewById(R.id.f_feedback_message)
        emailTv = v.findViewById(R.id.f_feedback_email)
        submitBtn = v.findViewById(R.id.f_feedback_submit)

        return v
    }

    /**
     * Fills the email field from the first emitted user settings, and first("") falls back to an
     * empty string when the settings stream completes without a value. The lookup runs on the io
     * scheduler, and the view is touched on the main thread.
     */
    override fun setupOnCreateObservers(disposables: CompositeDisposable) {
        disposables.add(
                userController.userSettings
                        .map { it.email }
                        .first("")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { email: String? ->
                            if (emailTv.text.isEmpty()) {
                                emailTv.setText(email)
                            }
                        }
        )
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Marks FEEDBACK as the selected navigator item.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.FEEDBACK)
        submitBtn.setOnClickListener {
            if (messageTv.text.isEmpty()) {
                val btnText = getString(R.string.general_ok)
                val navigator = navigatorView
                withMessage(
                        title = null,
                        content = "",
                        buttons = listOf(DialogAttributes.Button(btnText, navigator::showDefaultPage))
                )


            } else {
                // The progress dialog is shown on subscription, and both the success and error
                // branches hide it before showing their own dialog.
                disposables.add(
                        viewModel.sendFeedback(ratingBar.score, messageTv.text.toString(), emailTv.text.toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { navigatorView.showProgressDialog() }
                                .subscribe({
                                    navigatorView.hideProgressDialog()

                                    // The OK button on the success dialog returns to the
                                    // navigator's default page.
                                    this@FeedbackFragment.dialogFactory.create(
                                            withMessage(
                                                    title = getString(R.string.feedback_message_sent_title),
                                                    content = getString(R.string.feedback_message_sent_content),
                                                    buttons = listOf(
                                                            DialogAttributes.Button(getString(R.string.general_ok),
                                                                    this@FeedbackFragment.navigatorView::showDefaultPage)
                                                    )
                                            )
                                    ).show()

                                }, {
                                    Timber.e(it)
                                    navigatorView.hideProgressDialog()

                                    // The OK button on the error dialog is given no action, so
                                    // this code leaves the form in place for another attempt.
                                    dialogFactory.create(fromError(baseActivity,
                                            ErrorData.fromException(it),
                                            listOf(DialogAttributes.Button(getString(R.string.general_ok))))
                                    ).show()

                                })
                )
            }
        }
    }

    override fun setupObservers() {
        // Enables the submit button only while the message contains a non-whitespace character.
        // For example, "hi" enables it, while "   " disables it.
        RxTextView.afterTextChangeEvents(messageTv)
                .map { t -> t.view().text.isNotBlank() }
                .reactOnUi {
                    submitBtn.isEnabled = it
                }
    }


    companion object {
        fun instantiate(): FeedbackFragment = FeedbackFragment()
    }
}
