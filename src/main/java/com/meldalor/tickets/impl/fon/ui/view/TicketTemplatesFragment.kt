/*
 * Shows a ticket-template screen: an Epoxy list of template items, with dialogs and picker screens
 * that let the user fill fields, attach photos or gallery files, and create or delete a ticket.
 * The base class calls createUi, then setupUi, and onViewStateRestored runs after both. createUi
 * finds the list, setupUi builds the footer delegate, and onViewStateRestored creates
 * TicketTemplatesDelegate, which is given this fragment and the view model. Every action is sent
 * to the view model through casts of viewModel. The camera flow shares tempFile across calls, and
 * the subscriptions from capturePhoto and pickFile live in disposables until onDestroy.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.ui.core.common.ext.capturePhoto
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.operations.api.ui.data.OperationsPayload
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.tickets.commons.ui.delegate.ITicketTemplatesViewDelegate
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO
import com.meldalor.tickets.commons.ui.vo.TicketDeletedVO
import com.meldalor.tickets.impl.fon.R
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketTemplateItemsViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * viewModel is cast to ITicketTemplatesViewModel and to IFooterVMDelegate at each use, so the
 * class returned by viewModelClass must implement both interfaces or those casts throw
 * ClassCastException.
 */
@AndroidEntryPoint
class TicketTemplatesFragment : Hilt_TicketTemplatesFragment() {

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Assigned in setupUi, so reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate
    /**
     * Replaced with a new delegate each time the view's state is restored, so a recreated view
     * never keeps the old observer.
     */
    private lateinit var ticketTemplatesDelegate: ITicketTemplatesViewDelegate

    /**
     * Set in createUi; updateTicketTemplates needs createUi to have run first.
     */
    internal lateinit var ticketTemplatesRcv: EpoxyRecyclerView

    /**
     * Camera output target: null until the first capture or createNewTempFile call, then always
     * the file the next photo will be written to.
     */
    private var tempFile: File ? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED. TakePicture reports only success as a Boolean; on false
     * nothing happens and tempFile is kept, so the next capture reuses it.
     */
    private val getPhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        if (result) {
            tempFile?.let { imageFile ->
                (viewModel as ITicketTemplatesViewModel).attachFile(imageFile)
            }
            // After a successful capture a new file replaces tempFile, so the next photo cannot
            // overwrite the file just handed to the view model.
            createNewTempFile()
        }
    }

    /**
     * The result code is not checked here; resolveFiles receives the whole ActivityResult, and the
     * list it returns goes to attachFiles.
     */
    private val getFilesContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        (viewModel as ITicketTemplatesViewModel).attachFiles(
            requireActivity().resolveFiles(result)
        )
    }

    /**
     * Holds the subscriptions returned by capturePhoto and pickFile in the camera and gallery
     * dialog buttons.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read lazily from the "payload" argument that instantiate stores; if that argument is
     * missing, the !! throws NullPointerException on first access.
     */
    val payload: TicketTemplatesPayload.Normal by lazy {
        requireArguments().getParcelable<TicketTemplatesPayload.Normal>("payload")!!
    }

    /**
     * The toolbar title comes from the view model, not the payload.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams((viewModel as ITicketTemplatesViewModel).toolbarTitle)
    }

    /**
     * attachToRoot is false because the inflated view is returned to the caller instead of being
     * added to container here.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_ticket_templates, container, false).apply {
            ticketTemplatesRcv = findViewById(R.id.ticket_templates_rcv)
        }
    }

    /**
     * super.setupUi runs first, and router, rxScopeProvider and role are passed on as they are at
     * this point.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        footerViewDelegate = FooterViewDelegate(
                viewModel as IFooterVMDelegate,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner
        )
    }

    /**
     * Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
     * fragment itself may live on.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        ticketTemplatesDelegate = TicketTemplatesDelegate(this, viewModel as ITicketTemplatesViewModel).apply {
            observe(viewLifecycleOwner)
        }
    }

    /**
     * withModels rebuilds the Epoxy models from items in full on every call, so an empty list
     * clears the screen.
     */
    internal fun updateTicketTemplates(items: List<IViewObject>) {
        ticketTemplatesRcv.withModels(BuildTicketTemplatesModels(items, this@TicketTemplatesFragment))
    }

    /**
     * Success dialog whose title includes vo.ticketId. Its primary button first closes this screen
     * only when it is shown as a modal, then opens the ticket. The dismiss button and cancelling
     * both just go back.
     */
    internal fun handleTicketCreated(vo: TicketCreatedVO) {
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.ticket_created_content),
                        supportsHtmlInMessage = false,
                        config = DialogContentConfig.Builder().apply {
                                title = IStringVO.Resource(R.string.ticket_created_title, vo.ticketId)
                                addPrimaryButton(
                                        IStringVO.Resource(R.string.ticket_created_action_to_ticket),
                                        onClick = {
                                            if (role is ScreenRole.Modal) router.back()
                                            router.openScreen(
                                                    payload = TicketPayload(ticketId = vo.ticketId)
                                            )
                                        }
                                )
                                addSimpleDismissButton(
                                        onClick = { router.back() }
                                )
                                doOnCancel = { router.back() }
                        }.build()
                )
        ).show()
    }

    /**
     * Leaves the screen once deletion is reported.
     */
    internal fun handleTicketDeleted(vo: TicketDeletedVO) {
        router.back()
    }

    /**
     * The keyboard is hidden before the view model decides; the returned Boolean is the view
     * model's answer to whether it handled the back press.
     */
    override fun handleBackPressed(): Boolean {
        requireActivity().hideKeyboard()
        return (viewModel as ITicketTemplatesViewModel).goBack()
    }

    /**
     * Each picker passes fieldId as callbackId so the picked value can be matched to its template
     * field. All four pickers use the same result property name, "template_field_picked_value", so
     * only the callbackId tells fields apart.
     */
    internal fun pickBet(fieldId: String) {
        router.openScreen(
                payload = BettingHistoryPayload(
                        picker = BettingHistoryPayload.Picker(
                                callbackId = fieldId,
                                resultPropName = "template_field_picked_value"
                        )
                )
        )
    }

    /**
     * Same callback contract as pickBet, opening the operations list.
     */
    internal fun pickOperation(fieldId: String) {
        router.openScreen(
                payload = OperationsPayload(
                        picker = OperationsPayload.Picker(
                                callbackId = fieldId,
                                resultPropName = "template_field_picked_value",
                        )
                )
        )
    }

    /**
     * Same callback contract as pickBet, opening the clubs list.
     */
    internal fun pickClub(fieldId: String) {
        router.openScreen(
                payload = ClubsPayload(
                        picker = ClubsPayload.Picker(
                                callbackId = fieldId,
                                resultPropName = "template_field_picked_value",
                        )
                )
        )
    }

    /**
     * Same callback contract as pickBet, opening the promos list.
     */
    internal fun pickPromo(fieldId: String) {
        router.openScreen(
                payload = PromosPayload(
                        picker = PromosPayload.Picker(
                                callbackId = fieldId,
                                resultPropName = "template_field_picked_value",
                        )
                )
        )
    }

    /**
     * Asks the user to choose a source: the camera path leads to getPhoto, the gallery path to
     * getFilesContract.
     */
    internal fun pickFile() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = null,
                config = DialogContentConfig.Builder().apply {
                    // capturePhoto handles the permission request; a shown rationale becomes the
                    // camera-permission dialog and an unavailable camera becomes the generic
                    // attach error.
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.tickets_tickets_dialog_action_camera),
                        onClick = {
                            // Reuses the pending temp file or creates one for the camera output
                            (requireActivity() as AppCompatActivity).capturePhoto(
                                    file = tempFile ?: createNewTempFile(),
                                    getPhotoContract = getPhoto,
                                    onError = { showSimpleError(ErrorData.fromException(it)) },
                                    onShowRationale = { showNoCameraPermissionError() },
                                    onPhotoCaptureUnavailable = { showFileAttachError() },
                                    applicationId = appMetaInfo.applicationId
                            ).addTo(disposables)
                        }
                    )
                    // Multi-pick is enabled, so the gallery result can hold several files, which
                    // attachFiles receives together.
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.tickets_tickets_dialog_action_gallery),
                        onClick = {
                            requireActivity().pickFile(
                                    getFilesContract = getFilesContract,
                                    onShowRationale = ::showNoFilesPermissionError,
                                    onError = { showSimpleError(ErrorData.fromException(it)) },
                                    onFilePickerUnavailable = { showFileAttachError() },
                                    isMultipickEnabled = true
                            ).addTo(disposables)
                        }
                    )
                }.build()
            )
        ).show()
    }

    /**
     * File.createTempFile adds a unique part to the name, so each call creates a new ".jpg" in the
     * cache directory. It throws IOException when the file cannot be created, and the new file is
     * stored in tempFile before being returned.
     */
    private fun createNewTempFile(): File =
        File.createTempFile("tempFile", ".jpg", requireActivity().cacheDir)
            .also { tempFile = it }

    /**
     * The message is the error's own UI description, shown under a generic error title.
     */
    internal fun showSimpleError(error: IErrorData) {
        router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = requireContext(),
                message = IStringVO.Plain(error.getUiDescription(requireContext())),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)
                }.build()
            )
        ).show()
    }

    /**
     * Shown when the camera or the file picker is unavailable; its only button is OK.
     */
    internal fun showFileAttachError() {
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.err_file_upload_unknown_error_desc),
                        supportsHtmlInMessage = false,
                        config = DialogContentConfig.Builder().apply {
                                title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                                addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                        }.build()
                )
        ).show()
    }

    /**
     * Shown when capturePhoto asks for a permission rationale; it reuses the file-upload error
     * title.
     */
    internal fun showNoCameraPermissionError() {
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.err_capture_photo_permission_error_desc),
                        supportsHtmlInMessage = false,
                        config = DialogContentConfig.Builder().apply {
                                title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                                addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                        }.build()
                )
        ).show()
    }

    /**
     * Passed to pickFile as a function reference for the permission rationale; it reuses the same
     * title as the camera dialog.
     */
    internal fun showNoFilesPermissionError() {
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.err_file_upload_permission_error_desc),
                        supportsHtmlInMessage = false,
                        config = DialogContentConfig.Builder().apply {
                                title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)
                                addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                        }.build()
                )
        ).show()
    }

    /**
     * A confirmation step: only the primary button calls the view model's deleteTicket, and
     * dismissing the dialog changes nothing.
     */
    internal fun deleteTicket() {
        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.ticket_delete_content),
                        config = DialogContentConfig.Builder().apply {
                                title = IStringVO.Resource(R.string.ticket_delete_title)
                                addPrimaryButton(
                                        IStringVO.Resource(R.string.action_delete),
                                        onClick = { (viewModel as ITicketTemplatesViewModel).deleteTicket() }
                                )
                                addSimpleDismissButton()
                        }.build()
                )
        ).show()
    }

    /**
     * clear() disposes every held subscription but leaves the container usable, and it runs only
     * when the fragment itself is destroyed, not its view.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Tells the base class which view model to create; the casts throughout this class depend on
     * that class.
     */
    override val viewModelClass: KClass<TicketTemplateItemsViewModel> get() = TicketTemplateItemsViewModel::class

    companion object {
        /**
         * Stores the payload under the same "payload" key that the lazy payload property reads, so
         * fragments built this way always satisfy its !!.
         */
        fun instantiate(payload: TicketTemplatesPayload.Normal): TicketTemplatesFragment = TicketTemplatesFragment()
                .apply {
                    arguments = Bundle().apply { putParcelable("payload", payload) }
                }
    }
}
