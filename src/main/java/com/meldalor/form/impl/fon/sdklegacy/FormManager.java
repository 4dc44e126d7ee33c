/*
 * Builds a form screen from a server-described Form, collects and validates what the user enters,
 * submits it, and routes the server's reply to callbacks. All binding happens in the constructor
 * through a FormGlue. The glue receives the top static info, then one bind call per field chosen
 * in getViewGlue, then the bottom info, an optional share action and the initial amount limits.
 * Bound fields are kept in viewMetas keyed by tag; collectAndValidate reads them back into a
 * FormData, and submit sends it through the customer-support handle (TICKET, after file upload) or
 * the deposit handle (PAYMENT). The two SingleObserver classes map the response error code to
 * callbacks, and every subscription goes into one CompositeDisposable that onStop clears.
 * Instances are created only through Builder, which checks the required dependencies for the
 * chosen source.
 */
package com.meldalor.form.impl.fon.sdklegacy;

import static com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils.requireNonNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.form.impl.fon.R;
import com.meldalor.sdk.customer_support.helper.FileManager;
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO;
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO;
import com.meldalor.form.impl.fon.sdklegacy.model.Field;
import com.meldalor.form.impl.fon.sdklegacy.model.Form;
import com.meldalor.form.impl.fon.sdklegacy.model.LimitDTO;
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse;
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse;
import com.meldalor.form.impl.fon.ui.widget.CustomActionView;
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Observes the host Lifecycle when one is given, so onStart and onStop run with the screen;
 * without a lifecycle, captchas and auto-post never start on their own.
 */
public class FormManager implements LifecycleObserver {
    /**
     * Redirect locations are compared with these by exact string equality; a match ends the flow
     * with onSuccess or onFailure instead of opening a web view.
     */
    private static final String URL_REDIRECT_SUCCESS = "meldalor://paySuccess";
    private static final String URL_REDIRECT_FAIL = "meldalor://payFail";

    /**
     * Error codes read from response.getErrorCode(); 0 is success and is handled inline in both
     * observers, 300 to 302 pick branches shared by both observers, and any code without a case
     * goes to an unknown-error callback.
     */
    private static final int ERR_PROCESS_NEW_FORM = 300;
    private static final int ERR_REDIRECTION = 301;
    private static final int ERR_VALIDATION_FAILED = 302;
    private static final int ERR_FORM_CHANGED = 304;

    /**
     * The ticket observer matches 340, ERR_INVALID_CODE and ERR_OUT_OF_ATTEMPTS in its inner
     * switch; ERR_ENTER_SMS_CODE is the remain reason code that makes the constructor bind the
     * time restriction block.
     */
    private static final int ERR_ACTIVE_TICKET_EXISTS = 340;
    private static final int ERR_SMS_PASSWORD_ATTEMPTS_EXCEEDED = 341;
    private static final int ERR_SMS_PASSWORD_EXPIRED = 342;
    private static final int ERR_SMS_PASSOWRD_GENERATION_FAILED = 343;
    private static final int ERR_PHONE_NOT_CONFIRMED = 344;
    private static final int ERR_FILE_UPLOAD_FAILED = 345;
    private static final int ERR_WITHDRAWAL_ATTEMPTS_EXCEEDED = 346;
    private static final int ERR_CARD_PROCESSING = 347;
    private static final int ERR_TIME_RANGE_TOO_WIDE = 348;
    private static final int ERR_SMS_PASSWORD_INCORRECT = 349;
    private static final int ERR_TICKET_CLOSE_REJECTED = 350;
    private static final int ERR_OUT_OF_ATTEMPTS = 350;
    private static final int ERR_ENTER_SMS_CODE = 351;
    private static final int ERR_FONBETSAFE = 351;
    private static final int ERR_INVALID_CODE = 349;

    /**
     * Required by Builder.build for every source, although only the PAYMENT branch of submit uses
     * it.
     */
    private final IDepositHandle depositHandle;
    /**
     * Used only on the TICKET path, both for uploading files and for the ticket submit call.
     */
    private final ICustomerSupportHandle customerSupportHandle;
    /**
     * Form being shown; onStart reads its auto-post flag and ACTION fields resubmit it as a saved
     * form.
     */
    private Form form;
    private final FormGlue glue;
    private final Lifecycle lifecycle;
    private final GeneralSubmitCallback generalSubmitCallback;
    private final TicketSubmitCallback ticketSubmitCallback;
    private final PaymentSubmitCallback paymentSubmitCallback;
    private final GeneralShareCallback shareCallback;
    private final String sid;
    private final RegistrationCallback registrationCallback;
    private final FormSource source;
    private final String webViewType;
    private final StringComposer stringComposer;
    private final FileManager fileManager;
    private final boolean sendDateAsTimestamp;

    /**
     * One notifier per AMOUNT field, made in getViewGlue; every notifier receives the same limits
     * on each notifyAmountLimitsChanged call.
     */
    private final Set<AmountLimitsNotifier> amountLimitsNotifiers;
    /**
     * Bound fields keyed by tag, holding only fields whose glue was created; server validation
     * errors are looked up here by field name, so an error reaches a view only when that name
     * matches a stored tag. A duplicate tag replaces the earlier entry.
     */
    private final Map<String, ViewMeta> viewMetas;
    /**
     * requestCaptchas walks this set and fetches an image for each entry whose glue is a
     * CaptchaGlue.
     */
    private final Set<ViewMeta> captchas;

    /**
     * Holds the subscriptions of submit observers and captcha fetches; clearing it in onStop
     * disposes them, so their results are no longer delivered.
     */
    private final CompositeDisposable disposables;

    /**
     * Result of bindCustomAction for the share button; the action reads this field when tapped so
     * it can hide itself while the screenshot is taken.
     */
    private ActionGlue shareAction = null;

    /**
     * True between ON_START and ON_STOP; requestCaptchas does nothing while false.
     */
    private boolean started;

    /**
     * Limits as passed in, kept unchanged so Builder.clone can give the same input to a new
     * manager; defaultLimit and limits below are derived from it.
     */
    private final FacilityDTO.Limits rawLimits;

    private final String infoMessage;
    private final IDeviceInfo deviceInfo;
    private final String facilityID;
    private final String offerId;
    private final IFeeValueProvider feeValueProvider;
    private final FavoriteSumsVO favoriteSums;
    private final Action favoriteSumsSettingsClickListener;
    private final Action monetaryDescriptionCallback;
    private final boolean isDeposit;
    @Nullable private final IFilePickCallback extraInfoFilePickerCallback;
    @Nullable private final ActivityResultLauncher<Intent> getFilesContract;

    /**
     * Currency code to LimitDTO, or both null when no limits were given, in which case AMOUNT
     * fields never receive limits from this class.
     */
    @Nullable private final LimitDTO defaultLimit;
    @Nullable private final Map<String, LimitDTO> limits;

    /**
     * Binds the whole form during construction, so the glue must be ready to create views as soon
     * as build() is called. The glue calls happen in a fixed order: begin, optional time
     * restriction, top info, form begin, each field, form complete, bottom info, optional share
     * action, then binding complete.
     */
    private FormManager(final IDepositHandle depositHandle,
                        final ICustomerSupportHandle customerSupportHandle,
                        final Form form,
                        final FormGlue glue,
                        final Lifecycle lifecycle,
                        final GeneralSubmitCallback generalSubmitCallback,
                        final TicketSubmitCallback ticketSubmitCallback,
                        final PaymentSubmitCallback paymentSubmitCallback,
                        final GeneralShareCallback shareCallback,
                        final String sid,
                        final RegistrationCallback registrationCallback,
                        final FormSource source,
                        final String webViewType,
                        final StringComposer stringComposer,
                        @Nullable final FacilityDTO.Limits limits,
                        final IDeviceInfo deviceInfo,
                        final String facilityID,
                        @Nullable final String offerId,
                        final IFeeValueProvider feeValueProvider,
                        final FavoriteSumsVO favoriteSums,
                        final Action favoriteSumsSettingsClickListener,
                        final boolean sendDateAsTimestamp,
                        final Action monetaryDescriptionCallback,
                        final boolean isDeposit,
                        @Nullable final IFilePickCallback extraInfoFilePickerCallback,
                        @Nullable final ActivityResultLauncher<Intent> getFilesContract) {
        this.depositHandle = depositHandle;
        this.customerSupportHandle = customerSupportHandle;
        this.form = form;
        this.glue = glue;
        this.lifecycle = lifecycle;
        this.generalSubmitCallback = generalSubmitCallback;
        this.ticketSubmitCallback = ticketSubmitCallback;
        this.paymentSubmitCallback = paymentSubmitCallback;
        this.shareCallback = shareCallback;
        this.sid = sid;
        this.registrationCallback = registrationCallback;
        this.source = source;
        this.webViewType = webViewType;
        this.stringComposer = stringComposer;
        this.fileManager = new FileManager();
        this.sendDateAsTimestamp = sendDateAsTimestamp;

        amountLimitsNotifiers = new HashSet<>();
        viewMetas = new HashMap<>();
        captchas = new HashSet<>();

        disposables = new CompositeDisposable();

        rawLimits = limits;

        infoMessage = form.getInfoMessage();
        this.deviceInfo = deviceInfo;
        this.facilityID = facilityID;
        this.offerId = offerId;
        this.feeValueProvider = feeValueProvider;
        this.favoriteSums = favoriteSums;
        this.favoriteSumsSettingsClickListener = favoriteSumsSettingsClickListener;
        this.monetaryDescriptionCallback = monetaryDescriptionCallback;
        this.isDeposit = isDeposit;
        this.extraInfoFilePickerCallback = extraInfoFilePickerCallback;
        this.getFilesContract = getFilesContract;

        // Example: items USD and EUR with a default whose code is EUR give a two-entry map in
        // which EUR points to the default item.
        if (limits == null) {
            defaultLimit = null;
            this.limits = null;
        } else {
            defaultLimit = limits.getDefaultItem();
            this.limits = new HashMap<>();
            for (final LimitDTO item : limits.getItems()) {
                this.limits.put(item.getCurrencyCode(), item);
            }
            // Put after the loop so the default item wins over an item with the same currency
            // code; the default must be non-null here because its code is read.
            this.limits.put(defaultLimit.getCurrencyCode(), defaultLimit);
        }

        // Whether any top alerts, notices or messages are present
        final boolean isTopNoticePlaceholderNeeded = form.getTopAlerts() != null ||
                form.getTopNotices() != null ||
                form.getTopMessages() != null;

        glue.onBindingBegin();

        // time restrictions are bound before the static info
        if (form.getRemainReasonCode() != null && form.getRemainReasonCode() == ERR_ENTER_SMS_CODE) {
            // Runs only when the remain reason code equals ERR_ENTER_SMS_CODE; the null check
            // comes first so a missing code is not unboxed for the comparison.
            glue.bindTimeRestrictionInfo(form.getRemainText(), form.getRemainTime(), form.getRemainReasonText());
        }

        // Null lists are replaced with empty ones because the glue method takes non-null lists.
        glue.bindStaticInfo(
                form.getTopAlerts() == null ?
                        Collections.emptyList() : form.getTopAlerts(),
                form.getTopNotices() == null ?
                        Collections.emptyList() : form.getTopNotices(),
                form.getTopMessages() == null ?
                        Collections.emptyList() : form.getTopMessages()
        );

        // onFormBegin and onFormComplete bracket the per-field bind calls, so the glue can tell
        // field views from the static info bound around them.
        glue.onFormBegin();
        Field qrhashField = null;
        // visibleCount counts visible fields so far, and textInputCount counts the visible ones of
        // text-like types, which are tested in the condition below.
        int visibleCount = 0;
        int textInputCount = 0;
        for (final Field field : form.getFields()) {
            final ViewMeta viewMeta = new ViewMeta(field);

            if (viewMeta.isVisible()) {
                visibleCount++;
                if (viewMeta.getType() == Field.Type.PLAIN_TEXT ||
                        viewMeta.getType() == Field.Type.STRING ||
                        viewMeta.getType() == Field.Type.PLAIN_MULTILINE_TEXT ||
                        viewMeta.getType() == Field.Type.EMAIL ||
                        viewMeta.getType() == Field.Type.PHONE ||
                        viewMeta.getType() == Field.Type.PHONES ||
                        viewMeta.getType() == Field.Type.CLIENT_ID ||
                        viewMeta.getType() == Field.Type.NUMBER ||
                        viewMeta.getType() == Field.Type.PASSWORD ||
                        viewMeta.getType() == Field.Type.PASSWORD_NUMBER ||
                        viewMeta.getType() == Field.Type.HIDDEN ||
                        viewMeta.getType() == Field.Type.SELECT ||
                        viewMeta.getType() == Field.Type.CURRENCY) {
                    textInputCount++;
                }
            }

            // True for each field handled while exactly one text-like input has been seen, and
            // when that input is not the very first visible field or a top notice block exists.
            // Example: a first visible STRING field gives visibleCount 1 and textInputCount 1, so
            // it is true only if top alerts, notices or messages exist; after a visible HEADER the
            // same field gets true.
            final boolean isTopMarginNeeded = textInputCount == 1 && (visibleCount != 1 || isTopNoticePlaceholderNeeded);
            // Fields whose glue comes back null are neither stored nor submitted, but a QRHASH
            // field is still recorded below.
            final ViewGlue viewGlue = getViewGlue(viewMeta, isTopMarginNeeded);
            if (viewGlue != null) {
                viewMeta.setGlue(viewGlue);
                viewMetas.put(viewMeta.getTag(), viewMeta);
            }

            // With several QRHASH fields the last one wins; its value alone decides whether the
            // share action is bound.
            if (viewMeta.getType() == Field.Type.QRHASH) {
                qrhashField = viewMeta.getField();
            }
        }

        glue.onFormComplete();

        // The bottom lists go through the same bindStaticInfo call as the top ones, after all
        // fields are bound.
        glue.bindStaticInfo(
                form.getBottomAlerts() == null ?
                        Collections.emptyList() : form.getBottomAlerts(),
                form.getBottomNotices() == null ?
                        Collections.emptyList() : form.getBottomNotices(),
                form.getBottomMessages() == null ?
                        Collections.emptyList() : form.getBottomMessages()
        );

        // A share button is bound only when a QRHASH field has a value and a share callback was
        // supplied; otherwise shareAction stays null.
        if (qrhashField != null && qrhashField.getValue() != null && shareCallback != null) {
            shareAction = glue.bindCustomAction(R.string.action_share, R.drawable.ic_share, new ActionInfo() {
                @Override
                public void performAction() {
                    // The button is hidden for the screenshot and shown again right after; if the
                    // bound action is not a CustomActionView, a tap does nothing, and a null
                    // screenshot shares nothing.
                    if (shareAction instanceof CustomActionView) {
                        final CustomActionView customActionView = (CustomActionView) shareAction;
                        customActionView.setVisibility(View.GONE);
                        Bitmap screenshot = glue.takeScreenshot();
                        customActionView.setVisibility(View.VISIBLE);

                        if (screenshot != null) {
                            shareCallback.onQrCodeShared(screenshot);
                        }
                    }
                }

                @Override
                public long getBaseSystemTimeMillis() {
                    // The share action has no time base and reports 0.
                    return 0;
                }
            });
        } else {
            shareAction = null;
        }
        // Pushes the default currency's limits to every AMOUNT notifier made during binding, so it
        // must run after the field loop.
        notifyAmountLimitsChanged();

        glue.onBindingComplete();

        // Registered last, after binding completes; if the lifecycle is already started, the
        // Lifecycle library delivers ON_START at once, so onStart can run here with all views in
        // place.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Chooses the bind call for a field by its type and returns the glue it gets, or null for an
     * unknown type, an UPLOAD field without a tag, or a type with no case, so the caller skips
     * storing the field.
     */
    @Nullable
    private ViewGlue getViewGlue(@NonNull final ViewMeta viewMeta, final boolean isTopMarginNeeded) {
        final Field.Type type = viewMeta.getType();

        // A null type means the field's raw type mapped to no Field.Type; the raw value is logged
        // and the field is not bound.
        if (type == null) {
            Log.d("FormManager", "Missing type: " + viewMeta.getField().getType());
            return null;
        }

        switch (type) {
            case HEADER:
                return glue.bindStaticTextHeaderView(viewMeta);

            case STATIC:
            case HTML:
                return glue.bindStaticTextView(viewMeta);

            case PLAIN_TEXT:
            case STRING:
            case PLAIN_MULTILINE_TEXT:
            case EMAIL:
            case PHONE:
            case PHONES:
            case CLIENT_ID:
            case NUMBER:
            case PASSWORD:
            case PASSWORD_NUMBER:
            case HIDDEN:
                // Text-like fields that carry a list of values become option pickers. Without
                // values, a field that is not read-only is editable, and a read-only one is
                // non-editable input or read-only input depending on isNonEditableInput.
                if (viewMeta.getField().getValues().isEmpty()) {
                    if (!viewMeta.getField().isReadOnly()) {
                        return glue.bindEditableTextInputView(viewMeta, isTopMarginNeeded);
                    } else if (viewMeta.getField().isNonEditableInput()) {
                        return glue.bindNonEditableTextInputView(viewMeta, isTopMarginNeeded);
                    } else {
                        return glue.bindReadOnlyTextInputView(viewMeta, isTopMarginNeeded);
                    }
                } else {
                    return glue.bindOptionPickerView(viewMeta,
                            viewMeta.getField().getValues(),
                            new OptionSelectedNotifier(viewMeta),
                            isTopMarginNeeded);
                }

            case AMOUNT:
                // Each AMOUNT field gets its own notifier, added to the shared set so later
                // currency changes reach it too.
                final AmountLimitsNotifier amountLimitsNotifier = new AmountLimitsNotifier();
                amountLimitsNotifiers.add(amountLimitsNotifier);
                return glue.bindMoneyTextView(
                        viewMeta,
                        amountLimitsNotifier,
                        feeValueProvider,
                        favoriteSums,
                        favoriteSumsSettingsClickListener,
                        monetaryDescriptionCallback,
                        isDeposit
                );

            // Masked inputs take no top-margin flag, unlike the other text inputs.
            case MASKED:
                return glue.bindEditableMaskedTextInputView(viewMeta);

            case SELECT:
                return glue.bindOptionPickerView(viewMeta,
                        viewMeta.getField().getValues(),
                        new OptionSelectedNotifier(viewMeta),
                        isTopMarginNeeded);

            case CURRENCY:
                // The notifier is made before the picker so it can be passed in; its callback is
                // attached afterwards because it needs the picker glue that bindOptionPickerView
                // returns.
                final OptionSelectedNotifier optionSelectedNotifier = new OptionSelectedNotifier(viewMeta);
                final OptionPickerViewGlue optionPickerViewGlue = glue.bindOptionPickerView(viewMeta,
                        viewMeta.getField().getValues(),
                        optionSelectedNotifier,
                        isTopMarginNeeded);
                optionSelectedNotifier.setCallback(new OptionSelectedNotifier.Callback() {
                    @Override
                    public void notifySelectedOptionChanged() {
                        // Re-pushes limits for the chosen currency code; a null selection or empty
                        // code leaves the current limits, and a code absent from the limits map
                        // changes nothing either.
                        final Field.Value selectedOption = optionPickerViewGlue.getSelectedOption();
                        final String currencyCode = selectedOption == null ? null : selectedOption.getValue();
                        if (!TextUtils.isEmpty(currencyCode)) {
                            notifyAmountLimitsChanged(currencyCode);
                        }
                    }
                });
                return optionPickerViewGlue;

            case DATE:
            case DATETIME:
                return glue.bindDatePickerView(viewMeta);

            case CHECKBOX:
                return glue.bindSwitchView(viewMeta);

            case SEARCH:
                return glue.bindSearchView(viewMeta);

            case UPLOAD:
                // The FileUploader shares this manager's fileManager, so files picked here are the
                // ones uploaded by the TICKET submit. A null tag falls through to the break and
                // the field is not bound.
                if (viewMeta.getTag() != null) {
                    return glue.bindFileUpload(
                            viewMeta,
                            new FileUploader(viewMeta.getTag(), fileManager),
                            extraInfoFilePickerCallback,
                            getFilesContract
                    );
                }
                break;

            case ACTION:
                return glue.bindAction(viewMeta, new ActionInfo() {
                    // Captured when the action is bound, not when it is tapped, so the glue gets
                    // the time the view was created.
                    private final long baseSystemTimeMillis = System.currentTimeMillis();

                    @Override
                    public void performAction() {
                        // Resubmits the current form as saved, skipping collectAndValidate, and
                        // sends to the path taken from the field's value after
                        // Form.appendPrefixToPathSegment.
                        FormManager.this.submit(FormManager.this.form,
                                true,
                                Form.appendPrefixToPathSegment(viewMeta.getField().getValue()),
                                null);
                    }

                    @Override
                    public long getBaseSystemTimeMillis() {
                        return baseSystemTimeMillis;
                    }
                });

            case QRHASH:
                return glue.bindQrhash(viewMeta);
        }

        // Reached for types without a case and for UPLOAD fields without a tag.
        return null;
    }

    /**
     * Info message read from the form at construction time.
     */
    public String getInfoMessage() {
        return infoMessage;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // started is set before requestCaptchas because that method returns at once while it is
        // false. An auto-post form is then submitted through the validating path, so invalid
        // inputs stop it and show errors.
        started = true;
        requestCaptchas(false);
        if (form.isAutoPost()) {
            submit((Map<String, String>) null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Clearing the composite disposes every pending submit and captcha fetch; the composite
        // stays usable, so a later start or submit adds new subscriptions to it.
        started = false;
        disposables.clear();
    }

    /**
     * False when the form action is null or empty.
     */
    public boolean isSubmittable() {
        return !TextUtils.isEmpty(form.getAction());
    }

    /**
     * Returns false only when validation fails and nothing is sent; true means a request was
     * started, or the source has no submit branch.
     */
    public boolean submit(@Nullable final Map<String, String> additionalParams) {
        return submit(form, false, null, additionalParams);
    }

    /**
     * Shared by user submits, ACTION buttons and auto-post replies. submitSavedForm takes the
     * form's own values without validation, and actionPath, when set, replaces the form action as
     * the destination.
     */
    private boolean submit(
            @NonNull final Form form,
            final boolean submitSavedForm,
            @Nullable final String actionPath,
            @Nullable final Map<String, String> additionalParams
    ) {
        final FormData result;
        if (submitSavedForm) {
            // Saved-form submits read values from the form itself, so view errors are neither
            // cleared nor added.
            result = FormData.fromForm(form);
        } else {
            result = collectAndValidate();
            if (!result.isValidated()) {
                return false;
            }
        }
        final Map<String, Object> params = result.getParams();

        // Only TICKET and PAYMENT send anything; any other source returns true without a request.
        switch (source) {
            case TICKET:
                // Uploads the picked files first, turns the results into a FormData, merges it
                // into the collected result, then submits the ticket; all of this runs on the io
                // scheduler and the response is handled on the main thread.
                fileManager.upload(customerSupportHandle)
                        .map(new Function<List<FileManager.FieldResult>, FormData>() {
                            @Override
                            public FormData apply(@NonNull List<FileManager.FieldResult> fieldResults)
                                    throws Exception {
                                // Example: a field named attachments with results Success(7), a
                                // failure and Success(9) gives attachments mapped to the list 7,
                                // 9; failed uploads are dropped, and a field with none succeeding
                                // maps to an empty list.
                                final Map<String, Object> params = new HashMap<>();
                                for (final FileManager.FieldResult fieldResult : fieldResults) {
                                    final List<Object> fileIDs = new ArrayList<>();
                                    for (final FileManager.FileID fileID : fieldResult.getFileIDs()) {
                                        if (fileID instanceof FileManager.FileID.Success) {
                                            final FileManager.FileID.Success success = (FileManager.FileID.Success) fileID;
                                            fileIDs.add(success.getId());
                                        }
                                    }

                                    params.put(fieldResult.getFieldName(), fileIDs);
                                }

                                return new FormData(true, params);
                            }
                        })
                        .map(new Function<FormData, FormData>() {
                            @Override
                            public FormData apply(@NonNull FormData formData) throws Exception {
                                // Merges into the result captured from the outer method, so the
                                // upload IDs join the collected field values.
                                return result.merge(formData);
                            }
                        })
                        .flatMap(new Function<FormData, SingleSource<TicketSubmitFormResponse>>() {
                            @Override
                            public SingleSource<TicketSubmitFormResponse> apply(@NonNull FormData formData)
                                    throws Exception {
                                // A null actionPath is a normal submit to the form action with the
                                // collected params; an ACTION button sends to its own path with
                                // null params.
                                if (actionPath == null) {
                                    return customerSupportHandle.submit(form.getAction(), params);
                                } else {
                                    return customerSupportHandle.submit(actionPath, null);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TicketSubmitFormObserver(result));
                break;

            case PAYMENT:
                // offerId is added to the params only when one was set on the builder.
                if (offerId != null) {
                    params.put("offerId", offerId);
                }

                Single<DepositSubmitFormResponse> depositSingle;
                // The overload without a path posts to the form's own action, the other to the
                // ACTION button's path; both get the form, params and extra params.
                if (actionPath == null) {
                    depositSingle = depositHandle.submit(form, params, additionalParams);
                } else {
                    depositSingle = depositHandle.submit(actionPath, form, params, additionalParams);
                }
                depositSingle.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DepositSubmitFormObserver(result));
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Uses the default limit's currency code, and does nothing when no limits were given.
     */
    private void notifyAmountLimitsChanged() {
        if (defaultLimit != null) {
            notifyAmountLimitsChanged(defaultLimit.getCurrencyCode());
        }
    }

    /**
     * Gives every AMOUNT notifier the limits for one currency code; nothing changes when there are
     * no limits or the code is not in the map. Null min or max strings become null bounds, so a
     * side can be open. Example: min "100" and max "15000.50" become BigDecimal 100 and 15000.50;
     * a non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    private void notifyAmountLimitsChanged(final String currencyCode) {
        if (limits != null) {
            for (final AmountLimitsNotifier notifier : amountLimitsNotifiers) {
                final LimitDTO limit = limits.get(currencyCode);
                if (limit != null) {
                    final String minLimit = limit.getMin();
                    final String maxLimit = limit.getMax();
                    final BigDecimal min = minLimit == null ? null : new BigDecimal(minLimit);
                    final BigDecimal max = maxLimit == null ? null : new BigDecimal(maxLimit);
                    notifier.setLimits(currencyCode, min, max, limit.getDescription(), limit.getCurrenciesButton());
                }
            }
        }
    }

    /**
     * force true refetches every captcha; false fetches only where the glue holds no image yet.
     */
    private void requestCaptchas(final boolean force) {
        if (!started) {
            return;
        }

        for (final ViewMeta captcha : captchas) {
            final CaptchaGlue captchaGlue = captcha.getGlue(CaptchaGlue.class);
            if (captchaGlue != null) {
                if (force || captchaGlue.getCaptcha() == null) {
                    captchaGlue.fetchNewCaptcha()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Bitmap>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    // Tracked so onStop cancels a fetch still in flight.
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(@NonNull Bitmap bitmap) {
                                    captchaGlue.onCaptchaFetched(bitmap);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    captchaGlue.onCaptchaFail(e);
                                }
                            });
                }
            }
        }
    }

    /**
     * Clears and re-checks each stored field, marks errors on its view, and gathers every field's
     * content keyed by tag, including invalid ones; the returned FormData is valid only if no
     * shown field had an error.
     */
    private FormData collectAndValidate() {
        final Map<String, Object> params = new HashMap<>();
        boolean allFieldsValid = true;

        for (final ViewMeta viewMeta : viewMetas.values()) {
            // Display-only types are never sent; HIDDEN is skipped only when its value is null,
            // since && binds tighter than || in this condition.
            if (viewMeta.getType() == Field.Type.STATIC ||
                    viewMeta.getType() == Field.Type.HEADER ||
                    viewMeta.getType() == Field.Type.HTML ||
                    viewMeta.getType() == Field.Type.HIDDEN && viewMeta.getField().getValue() == null) {
                continue;
            }

            final ViewGlue glue = viewMeta.getGlue();
            if (glue != null) {
                // Old errors are cleared first so errors from an earlier attempt do not stay on
                // the view.
                glue.clearErrors();
            }

            final List<CharSequence> errors = viewMeta.getValidationErrors(stringComposer, source);
            // A field's errors fail the form only when it has a glue to show them on; its content
            // is still put into params below.
            if (!errors.isEmpty()) {
                if (glue != null) {
                    for (final CharSequence error : errors) {
                        glue.addError(error);
                    }
                    allFieldsValid = false;
                }
            }

            params.put(viewMeta.getTag(), viewMeta.getContent(source));
        }

        return new FormData(allFieldsValid, params);
    }

    /**
     * Handles a deposit submit reply; it keeps the submitted FormData so the collected values can
     * be appended to an external redirect URL.
     */
    private class DepositSubmitFormObserver implements SingleObserver<DepositSubmitFormResponse> {
        private final FormData result;

        public DepositSubmitFormObserver(final FormData result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onSuccess(@NonNull DepositSubmitFormResponse response) {
            // Any exception thrown while handling, including the explicit IllegalStateException
            // and URL-building errors, goes to onError and so to onFailure with the throwable.
            try {
                switch (response.getErrorCode()) {
                    case 0: {
                        // Code 0 with no external URL is a plain success; with one, the user's
                        // values are sent along as query parameters.
                        final String externalGETUrl = response.getExternalGETUrl();
                        if (TextUtils.isEmpty(externalGETUrl)) {
                            generalSubmitCallback.onSuccess();
                        } else {
                            // The redirect URL is rebuilt from the scheme, host, path, query and
                            // port of externalGETUrl.
                            // Uri.getPort() returns -1 when no port is given, and then the scheme
                            // default is used.
                            final Uri externalGETUri = Uri.parse(externalGETUrl);
                            // HttpUrl.Builder needs an encoded path that starts with a slash,
                            // hence the "/" for an empty path; it also rejects schemes other than
                            // http and https and a null host, and the exception lands in the
                            // catch.
                            final HttpUrl.Builder builder = new HttpUrl.Builder()
                                    .scheme(externalGETUri.getScheme())
                                    .host(externalGETUri.getHost())
                                    .encodedPath(TextUtils.isEmpty(externalGETUri.getEncodedPath()) ? "/" : externalGETUri.getEncodedPath())
                                    .encodedQuery(externalGETUri.getEncodedQuery());
                            if (externalGETUri.getPort() > 0) {
                                builder.port(externalGETUri.getPort());
                            }
                            // Each non-null param is added by its key with its toString value;
                            // entries with null values are left out.
                            for (final Map.Entry<String, Object> entry : result.getParams().entrySet()) {
                                final String key = entry.getKey();
                                final Object value = entry.getValue();
                                if (value != null) {
                                    builder.addQueryParameter(key, URLEncoder.encode(value.toString(), "UTF-8"));
                                }
                            }
                            // The built URL is decoded once before parsing, which undoes HttpUrl's
                            // own escaping.
                            final Uri redirectUri = Uri.parse(URLDecoder.decode(builder.build().toString(), "UTF-8"));
                            // The web view type chosen on the builder is passed through with the
                            // URL.
                            generalSubmitCallback.onWebRedirect(redirectUri, webViewType);
                        }
                        break;
                    }

                    // A new form with no action and no qrhash field is treated as final: its
                    // messages and fields go to onSuccess. An auto-post form is resubmitted at
                    // once with its own values, and any other form is handed to onFormRedirect
                    // with the facility ID.
                    case ERR_PROCESS_NEW_FORM:
                        if (TextUtils.isEmpty(response.getForm().getAction()) &&
                                response.getForm().getFieldByName("qrhash") == null) {

                            // Top and bottom texts are each joined as alerts, then notices, then
                            // messages, skipping null lists; example: top alerts A, no notices and
                            // messages M give the list A, M.
                            final List<String> topAlertsNoticesMessages = new ArrayList<>();
                            final List<String> bottomAlertsNoticesMessages = new ArrayList<>();

                            if (response.getForm().getTopAlerts() != null) {
                                topAlertsNoticesMessages.addAll(response.getForm().getTopAlerts());
                            }

                            if (response.getForm().getTopNotices() != null) {
                                topAlertsNoticesMessages.addAll(response.getForm().getTopNotices());
                            }

                            if (response.getForm().getTopMessages() != null) {
                                topAlertsNoticesMessages.addAll(response.getForm().getTopMessages());
                            }

                            if (response.getForm().getBottomAlerts() != null) {
                                bottomAlertsNoticesMessages.addAll(response.getForm().getBottomAlerts());
                            }

                            if (response.getForm().getBottomNotices() != null) {
                                bottomAlertsNoticesMessages.addAll(response.getForm().getBottomNotices());
                            }

                            if (response.getForm().getBottomMessages() != null) {
                                bottomAlertsNoticesMessages.addAll(response.getForm().getBottomMessages());
                            }

                            generalSubmitCallback.onSuccess(
                                    topAlertsNoticesMessages,
                                    response.getForm().getFields(),
                                    bottomAlertsNoticesMessages);
                        } else if (response.getForm().isAutoPost()) {
                            // Goes through the same submit with submitSavedForm true, so the
                            // server's values are sent without validation and a new observer
                            // handles the reply.
                            submit(response.getForm(), true, null, null);
                        } else {
                            generalSubmitCallback.onFormRedirect(response.getForm(), facilityID);
                        }
                        break;

                    case ERR_REDIRECTION:
                        // The alternative location is used only when it is non-empty, deviceInfo
                        // is present and its check returns true; otherwise the plain location is
                        // used.
                        final String url = response.getLocation();
                        final String sberUrl = response.getLocationSber();
                        if (!TextUtils.isEmpty(sberUrl) && deviceInfo != null && deviceInfo.getSberbankOnlineInstalled()) {
                            if (URL_REDIRECT_SUCCESS.equals(sberUrl)) {
                                generalSubmitCallback.onSuccess();
                            } else if (URL_REDIRECT_FAIL.equals(sberUrl)) {
                                generalSubmitCallback.onFailure();
                            } else {
                                // When the response flag is set, the rid goes to
                                // onZalvovikScreenRedirect instead of opening the URL.
                                if (response.getZalvovikSDK()) {
                                    generalSubmitCallback.onZalvovikScreenRedirect(response.getRid());
                                } else {
                                    generalSubmitCallback.onWebRedirect(Uri.parse(sberUrl), webViewType);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(url)) {
                                // Thrown inside the try, so it reaches onError and onFailure with
                                // this message.
                                throw new IllegalStateException("Redirection URL is missing");
                            } else if (URL_REDIRECT_SUCCESS.equals(url)) {
                                generalSubmitCallback.onSuccess();
                            } else if (URL_REDIRECT_FAIL.equals(url)) {
                                generalSubmitCallback.onFailure();
                            } else {
                                if (response.getZalvovikSDK()) {
                                    generalSubmitCallback.onZalvovikScreenRedirect(response.getRid());
                                } else {
                                    generalSubmitCallback.onWebRedirect(Uri.parse(url), webViewType);
                                }
                            }
                        }
                        break;

                    case ERR_VALIDATION_FAILED:
                        // Each returned field becomes a ValidationInfo and its error is added to
                        // the view with the same name; names with no stored view appear only in
                        // the list. On a normal submit collectAndValidate cleared the old errors;
                        // saved-form submits do not.
                        final List<ValidationInfo> validationInfoList = new ArrayList<>();
                        for (final Field field : response.getFields()) {
                            validationInfoList.add(new ValidationInfo(field.getName(), field.getValue(), field.getError()));
                            final ViewMeta viewMeta = viewMetas.get(field.getName());
                            if (viewMeta != null) {
                                viewMeta.getGlue().addError(field.getError());
                            }
                        }
                        generalSubmitCallback.onValidationFailed(validationInfoList);
                        break;

                    default:
                        // Codes with no case go to the payment callback, which build() requires
                        // for PAYMENT.
                        paymentSubmitCallback.onUnknownError(response);
                }
            } catch (final Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Network errors and exceptions caught in onSuccess all end here.
            generalSubmitCallback.onFailure(e);
        }
    }

    /**
     * Handles a ticket submit reply with the same shared branches as the deposit observer, plus
     * ticket-specific outcomes in its default case.
     */
    private class TicketSubmitFormObserver implements SingleObserver<TicketSubmitFormResponse> {
        private final FormData result;

        public TicketSubmitFormObserver(final FormData result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onSuccess(@NonNull TicketSubmitFormResponse ticketSubmitFormResponse) {
            try {
                switch (ticketSubmitFormResponse.getErrorCode()) {
                    case 0:
                        // Success reports the ticket ID taken from the response content.
                        ticketSubmitCallback.onTicketCreated(ticketSubmitFormResponse.getContent().getTicketId());
                        break;

                    case ERR_PROCESS_NEW_FORM:
                        // Only an empty action makes the new form final here; there is no qrhash
                        // check and no auto-post branch on this path.
                        if (TextUtils.isEmpty(ticketSubmitFormResponse.getForm().getAction())) {
                            final List<String> topAlertsNoticesMessages = new ArrayList<>();
                            final List<String> bottomAlertsNoticesMessages = new ArrayList<>();

                            if (ticketSubmitFormResponse.getForm().getTopAlerts() != null) {
                                topAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getTopAlerts());
                            }

                            if (ticketSubmitFormResponse.getForm().getTopNotices() != null) {
                                topAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getTopNotices());
                            }

                            if (ticketSubmitFormResponse.getForm().getTopMessages() != null) {
                                topAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getTopMessages());
                            }

                            if (ticketSubmitFormResponse.getForm().getBottomAlerts() != null) {
                                bottomAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getBottomAlerts());
                            }

                            if (ticketSubmitFormResponse.getForm().getBottomNotices() != null) {
                                bottomAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getBottomNotices());
                            }

                            if (ticketSubmitFormResponse.getForm().getBottomMessages() != null) {
                                bottomAlertsNoticesMessages.addAll(ticketSubmitFormResponse.getForm().getBottomMessages());
                            }

                            generalSubmitCallback.onSuccess(
                                    topAlertsNoticesMessages,
                                    ticketSubmitFormResponse.getForm().getFields(),
                                    bottomAlertsNoticesMessages);
                        } else {
                            generalSubmitCallback.onFormRedirect(ticketSubmitFormResponse.getForm(), facilityID);
                        }
                        break;

                    case ERR_REDIRECTION:
                        final String url = ticketSubmitFormResponse.getLocation();

                        if (TextUtils.isEmpty(url)) {
                            throw new IllegalStateException("Redirection URL missing");
                        } else if (URL_REDIRECT_SUCCESS.equals(url)) {
                            generalSubmitCallback.onSuccess();
                        } else if (URL_REDIRECT_FAIL.equals(url)) {
                            generalSubmitCallback.onFailure();
                        } else {
                            // Same flag check as the deposit path: the rid goes to
                            // onZalvovikScreenRedirect instead of the URL.
                            if (ticketSubmitFormResponse.getZalvovikSDK()) {
                                generalSubmitCallback.onZalvovikScreenRedirect(ticketSubmitFormResponse.getRid());
                            } else {
                                generalSubmitCallback.onWebRedirect(Uri.parse(url), webViewType);
                            }
                        }
                        break;

                    case ERR_VALIDATION_FAILED:
                        final List<ValidationInfo> validationInfoList = new ArrayList<>();
                        for (final Field field : ticketSubmitFormResponse.getFields()) {
                            validationInfoList.add(new ValidationInfo(field.getName(), field.getValue(), field.getError()));
                            final ViewMeta viewMeta = viewMetas.get(field.getName());
                            if (viewMeta != null) {
                                viewMeta.getGlue().addError(field.getError());
                            }
                        }
                        generalSubmitCallback.onValidationFailed(validationInfoList);
                        break;

                    default:
                        // Switches again on the same code for ticket-only cases: an already open
                        // ticket, a code error and running out of attempts; anything else is an
                        // unknown error.
                        switch (ticketSubmitFormResponse.getErrorCode()) {
                            case ERR_ACTIVE_TICKET_EXISTS:
                                // Passes both the new ticket ID and the ID of the open ticket from
                                // the response content.
                                ticketSubmitCallback.onActiveTicketExists(
                                        ticketSubmitFormResponse.getContent().getTicketId(),
                                        ticketSubmitFormResponse.getContent().getActiveTicketId());
                                break;

                            case ERR_INVALID_CODE:
                                ticketSubmitCallback.onCodeError(ticketSubmitFormResponse);
                                break;

                            case ERR_OUT_OF_ATTEMPTS:
                                ticketSubmitCallback.onOutOfAttemptsError(ticketSubmitFormResponse);
                                break;

                            default:
                                ticketSubmitCallback.onUnknownError(ticketSubmitFormResponse);
                        }
                }
            } catch (final Exception e) {
                onError(e);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            generalSubmitCallback.onFailure(e);
        }
    }

    /**
     * UI side of the form; the constructor calls these in a fixed order and keeps each returned
     * glue as the field's view handle.
     */
    public interface FormGlue {
        /**
         * May return null, in which case the share action shares nothing.
         */
        Bitmap takeScreenshot();

        void onBindingBegin();

        void onBindingComplete();

        void onFormBegin();

        void onFormComplete();

        /**
         * Called twice during binding, first with the top lists and then with the bottom lists,
         * always with non-null lists.
         */
        void bindStaticInfo(
                @NonNull final List<String> topAlerts,
                @NonNull final List<String> topNotices,
                @NonNull final List<String> topMessages);

        TimeRestrictionViewGlue bindTimeRestrictionInfo(
                @Nullable final String title,
                @Nullable final Long time,
                @Nullable final String description);

        StaticTextViewGlue bindStaticTextHeaderView(@NonNull final ViewMeta viewMeta);

        StaticTextViewGlue bindStaticTextView(@NonNull final ViewMeta viewMeta);

        NonEditableTextInputViewGlue bindNonEditableTextInputView(
                @NonNull final ViewMeta viewMeta,
                final boolean isTopMarginNeeded);

        ReadOnlyTextInputViewGlue bindReadOnlyTextInputView(
                @NonNull final ViewMeta viewMeta,
                final boolean isTopMarginNeeded);

        EditableTextInputViewGlue bindEditableTextInputView(
                @NonNull final ViewMeta viewMeta,
                final boolean isTopMarginNeeded);

        EditableMaskedTextInputViewGlue bindEditableMaskedTextInputView(@NonNull final ViewMeta viewMeta);

        /**
         * The returned glue's getSelectedOption is read by the CURRENCY callback each time the
         * selection changes.
         */
        OptionPickerViewGlue bindOptionPickerView(
                @NonNull final ViewMeta viewMeta,
                @NonNull final List<Field.Value> values,
                @Nullable final OptionSelectedNotifier optionNotifier,
                final boolean isTopMarginNeeded);

        /**
         * Gets one notifier per AMOUNT field, through which this class pushes the currency limits.
         */
        MoneyTextViewGlue bindMoneyTextView(
                @NonNull final ViewMeta viewMeta,
                @NonNull final AmountLimitsNotifier amountLimitsNotifier,
                @Nullable final IFeeValueProvider feeValueProvider,
                final FavoriteSumsVO favoriteSums,
                final Action favoriteSumsSettingsClickListener,
                final Action monetaryDescriptionCallback,
                final Boolean isDeposit);

        DatePickerGlue bindDatePickerView(@NonNull final ViewMeta viewMeta);

        SwitchViewGlue bindSwitchView(@NonNull final ViewMeta viewMeta);

        SearchViewGlue bindSearchView(@NonNull final ViewMeta viewMeta);

        /**
         * Title and icon are resource IDs; the share action passes the share string and icon.
         */
        ActionGlue bindCustomAction(
                @Nullable @StringRes final Integer title,
                @Nullable @DrawableRes final Integer icon,
                @NonNull final ActionInfo actionInfo);

        /**
         * The ActionInfo performs the resubmit and supplies the time the action was bound.
         */
        ActionGlue bindAction(@NonNull final ViewMeta viewMeta, @NonNull final ActionInfo actionInfo);

        /**
         * The FileUploader shares the manager's file manager, so files picked here are uploaded on
         * a TICKET submit.
         */
        FileUploadGlue bindFileUpload(
                @NonNull final ViewMeta viewMeta,
                @NonNull final FileUploader fileUploader,
                @Nullable final IFilePickCallback extraInfoFilePickCallback,
                @Nullable final ActivityResultLauncher<Intent> getFilesContract);

        ViewGlue bindQrhash(@NonNull final ViewMeta viewMeta);
    }

    /**
     * A null getCaptcha makes requestCaptchas fetch an image; fetchNewCaptcha is subscribed on the
     * io scheduler and its result or error comes back on the main thread.
     */
    public interface CaptchaGlue extends ViewGlue {
        void onCaptchaFetched(final Bitmap bitmap);

        void onCaptchaFail(final Throwable error);

        Bitmap getCaptcha();

        CharSequence getUserGuess();

        Single<Bitmap> fetchNewCaptcha();
    }

    public interface MoneyTextViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();

    }

    public interface ActionGlue extends ViewGlue {
    }

    public interface FileUploadGlue extends ViewGlue {
    }

    /**
     * getSelectedOption may return null; the CURRENCY callback treats that like an empty currency
     * code.
     */
    public interface OptionPickerViewGlue extends ViewGlue {
        Field.Value getSelectedOption();

        void setSelectedOption(final Field.Value option);
    }

    public interface SwitchViewGlue extends ViewGlue {
        boolean isOn();

        void setOn(final boolean on);
    }

    public interface DatePickerGlue extends ViewGlue {
        Long getTimestampMs();

        void setTimestampMs(final long timestampMs);
    }

    public interface SearchViewGlue extends ViewGlue {
        @Nullable
        String getFieldValue();
    }

    public interface EditableTextInputViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();
    }

    public interface ReadOnlyTextInputViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();
    }

    public interface NonEditableTextInputViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();
    }

    public interface EditableMaskedTextInputViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();
    }

    public interface StaticTextViewGlue extends ViewGlue {
        void setText(final CharSequence text);

        CharSequence getText();
    }

    public interface TimeRestrictionViewGlue extends ViewGlue {
    }

    /**
     * collectAndValidate clears and re-adds errors through this interface, and server validation
     * errors are added through it too.
     */
    public interface ViewGlue {
        void addHelperTexts(final CharSequence text);

        void clearHelperTexts();

        Collection<CharSequence> getHelperTexts();

        void addError(final CharSequence error);

        void clearErrors();

        Collection<CharSequence> getErrors();
    }

    public interface GeneralShareCallback {
        void onQrCodeShared(Bitmap qr);
    }

    /**
     * onFailure() is used when a redirect points at the fail URL, and onFailure(Throwable) for
     * errors and exceptions thrown while handling a reply.
     */
    public interface GeneralSubmitCallback {
        void onSuccess();

        void onSuccess(
                @Nullable List<String> topAlertsNoticesMessages,
                @NonNull List<Field> fields,
                @Nullable List<String> bottomAlertsNoticesMessages
        );

        void onFailure();

        void onFailure(@Nullable Throwable throwable);

        void onValidationFailed(@NonNull List<ValidationInfo> validationInfoList);

        /**
         * Receives a follow-up form along with the facility ID set on the builder.
         */
        void onFormRedirect(@NonNull Form form, String facilityID);

        /**
         * Receives the redirect URI with the web view type set on the builder.
         */
        void onWebRedirect(@NonNull Uri uri, String webViewType);

        void onZalvovikScreenRedirect(String rid);
    }

    public interface RegistrationCallback {
        void onCredentialsReceived(final String userID, final String password);

        void onError(final int errorCode, final String errorMessage);

        void onValidationFailed(
                final int errorCode,
                final String errorMessage,
                @NonNull List<Field> fields);
    }

    /**
     * Ticket outcomes that are reported separately from the shared general callbacks.
     */
    public interface TicketSubmitCallback {
        void onTicketCreated(final long ticketID);

        void onActiveTicketExists(final long ticketID, final long existingTicketID);

        void onUnknownError(@NonNull TicketSubmitFormResponse ticketSubmitFormResponse);

        void onCodeError(@NonNull TicketSubmitFormResponse ticketSubmitFormResponse);

        void onOutOfAttemptsError(@NonNull TicketSubmitFormResponse ticketSubmitFormResponse);
    }

    /**
     * Receives deposit replies whose error code has no case of its own.
     */
    public interface PaymentSubmitCallback {
        void onUnknownError(@NonNull DepositSubmitFormResponse depositSubmitFormResponse);
    }

    public interface PaymentSumChangedCallback {
        void onPaymentSumChanged(final BigDecimal paymentSum);
    }

    /**
     * Always checks depositHandle, form, glue, generalSubmitCallback, source and stringComposer;
     * TICKET also needs customerSupportHandle and ticketSubmitCallback, and PAYMENT needs
     * paymentSubmitCallback. The other setters are optional.
     */
    public static class Builder {
        /**
         * First %s is a type name, second the setter; example:
         * "com.meldalor.form.impl.fon.sdklegacy.model.Form must be set with form()".
         */
        private static final String ERR_PROPERTY_MISSING
                = "%s must be set with %s()";

        private IDepositHandle depositHandle;
        private ICustomerSupportHandle customerSupportHandle;
        private Form form;
        private FormGlue glue;
        private Lifecycle lifecycle;
        private GeneralSubmitCallback generalSubmitCallback;
        private TicketSubmitCallback ticketSubmitCallback;
        private PaymentSubmitCallback paymentSubmitCallback;
        private GeneralShareCallback shareCallback;
        private String sid;
        private FormSource source;
        private RegistrationCallback registrationCallback;
        private String webViewType;
        private StringComposer stringComposer;
        private boolean sendDateAsTimestamp;
        private FacilityDTO.Limits limits;
        private IDeviceInfo deviceInfo;
        private String facilityID;
        private String offerId;
        private IFeeValueProvider feeValueProvider;
        private FavoriteSumsVO favoriteSums;
        private Action favoriteSumsSettingsClickListener;
        private Action monetaryDescriptionClickListener;
        private Action timerStateCallback;
        private boolean isDeposit;
        private IFilePickCallback extraInfoFilePickerCallback;
        private ActivityResultLauncher<Intent> getFilesContract;

        /**
         * Starts a builder from an existing manager, reusing its form, handles, callbacks and raw
         * limits; fields not assigned here, such as webViewType, facilityID and isDeposit, stay
         * null or false unless set again.
         */
        public static Builder clone(final FormManager other) {
            final Builder builder = new Builder();
            builder.depositHandle = other.depositHandle;
            builder.customerSupportHandle = other.customerSupportHandle;
            builder.form = other.form;
            builder.glue = other.glue;
            builder.lifecycle = other.lifecycle;
            builder.generalSubmitCallback = other.generalSubmitCallback;
            builder.ticketSubmitCallback = other.ticketSubmitCallback;
            builder.paymentSubmitCallback = other.paymentSubmitCallback;
            builder.registrationCallback = other.registrationCallback;
            builder.shareCallback = other.shareCallback;
            builder.sid = other.sid;
            builder.source = other.source;
            // Copies the limits as first given, not the derived map, so the new constructor
            // rebuilds the map the same way.
            builder.limits = other.rawLimits;
            builder.stringComposer = other.stringComposer;
            builder.sendDateAsTimestamp = other.sendDateAsTimestamp;
            builder.deviceInfo = other.deviceInfo;
            builder.offerId = other.offerId;
            builder.feeValueProvider = other.feeValueProvider;
            builder.favoriteSums = other.favoriteSums;
            builder.favoriteSumsSettingsClickListener = other.favoriteSumsSettingsClickListener;
            // The manager stores this as monetaryDescriptionCallback; the builder's name for it
            // differs.
            builder.monetaryDescriptionClickListener = other.monetaryDescriptionCallback;
            return builder;
        }

        public Builder depositHandle(final IDepositHandle depositHandle) {
            this.depositHandle = depositHandle;
            return this;
        }

        public Builder customerSupportHandle(final ICustomerSupportHandle customerSupportHandle) {
            this.customerSupportHandle = customerSupportHandle;
            return this;
        }

        public Builder form(final Form form) {
            this.form = form;
            return this;
        }

        public Builder glue(final FormGlue glue) {
            this.glue = glue;
            return this;
        }

        public Builder lifecycle(final Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder generalSubmitCallback(final GeneralSubmitCallback generalSubmitCallback) {
            this.generalSubmitCallback = generalSubmitCallback;
            return this;
        }

        public Builder ticketSubmitCallback(final TicketSubmitCallback ticketSubmitCallback) {
            this.ticketSubmitCallback = ticketSubmitCallback;
            return this;
        }

        public Builder paymentSubmitCallback(final PaymentSubmitCallback paymentSubmitCallback) {
            this.paymentSubmitCallback = paymentSubmitCallback;
            return this;
        }

        public Builder shareCallback(final GeneralShareCallback shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public Builder registrationCallback(final RegistrationCallback registrationCallback) {
            this.registrationCallback = registrationCallback;
            return this;
        }

        public Builder sid(final String sid) {
            this.sid = sid;
            return this;
        }

        public Builder source(final FormSource source) {
            this.source = source;
            return this;
        }

        public Builder webViewType(final String webViewType) {
            this.webViewType = webViewType;
            return this;
        }

        public Builder stringComposer(final StringComposer stringComposer) {
            this.stringComposer = stringComposer;
            return this;
        }

        public Builder sendDateAsTimestamp(final boolean sendDateAsTimestamp) {
            this.sendDateAsTimestamp = sendDateAsTimestamp;
            return this;
        }

        public Builder limits(final FacilityDTO.Limits limits) {
            this.limits = limits;
            return this;
        }

        /**
         * Wraps a single LimitDTO in FacilityDTO.Limits; null clears any limits set earlier.
         */
        public Builder limits(final LimitDTO limits) {
            this.limits = limits == null ? null : new FacilityDTO.Limits(limits);
            return this;
        }

        public Builder deviceInfo(final IDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder facilityID(final String facilityID) {
            this.facilityID = facilityID;
            return this;
        }

        public Builder offerId(final String offerId) {
            this.offerId = offerId;
            return this;
        }

        public Builder feeValueProvider(final IFeeValueProvider feeValueProvider) {
            this.feeValueProvider = feeValueProvider;
            return this;
        }

        public Builder favouriteSums(final FavoriteSumsVO favouriteSums) {
            this.favoriteSums = favouriteSums;
            return this;
        }

        public Builder favouriteSumsSettingsClickListener(final Action favouriteSumsSettingsClickListener) {
            this.favoriteSumsSettingsClickListener = favouriteSumsSettingsClickListener;
            return this;
        }

        public Builder monetaryDescriptionClickListener(final Action monetaryDescriptionClickListener) {
            this.monetaryDescriptionClickListener = monetaryDescriptionClickListener;
            return this;
        }

        public Builder timerState(final Action timerStateCallback) {
            this.timerStateCallback = timerStateCallback;
            return this;
        }

        public Builder isDeposit(final boolean isDeposit){
            this.isDeposit = isDeposit;
            return this;
        }

        public Builder extraInfoFilePickerCallback(
            @Nullable final IFilePickCallback extraInfoFilePickerCallback
        ) {
            this.extraInfoFilePickerCallback = extraInfoFilePickerCallback;
            return this;
        }

        public Builder getFilesContract(
            @Nullable final ActivityResultLauncher<Intent> getFilesContract
        ) {
            this.getFilesContract = getFilesContract;
            return this;
        }

        /**
         * The checks specific to the source run first; with a null source they are skipped and the
         * source check below catches it. The remaining required values are checked inline in
         * constructor argument order.
         */
        public FormManager build() {
            if (source == FormSource.TICKET) {
                requireNonNull(customerSupportHandle, String.format(
                        ERR_PROPERTY_MISSING,
                        ICustomerSupportHandle.class.getCanonicalName(),
                        "CustomerSupportHandle customerSupportHandle"));
                requireNonNull(ticketSubmitCallback, String.format(
                        ERR_PROPERTY_MISSING,
                        TicketSubmitCallback.class.getCanonicalName(),
                        "ticketSubmitCallback"));
            }

            if (source == FormSource.PAYMENT) {
                requireNonNull(paymentSubmitCallback, String.format(
                        ERR_PROPERTY_MISSING,
                        GeneralSubmitCallback.class.getCanonicalName(),
                        "paymentSubmitCallback"));
            }

            return new FormManager(
                    requireNonNull(depositHandle, String.format(
                            ERR_PROPERTY_MISSING,
                            IDepositHandle.class.getCanonicalName(),
                            "depositHandle")),
                    customerSupportHandle,
                    requireNonNull(form, String.format(ERR_PROPERTY_MISSING,
                            Form.class.getCanonicalName(),
                            "form")),
                    requireNonNull(glue, String.format(ERR_PROPERTY_MISSING,
                            FormGlue.class.getCanonicalName(),
                            "glue")),
                    lifecycle,
                    requireNonNull(generalSubmitCallback, String.format(
                            ERR_PROPERTY_MISSING,
                            GeneralSubmitCallback.class.getCanonicalName(),
                            "generalSubmitCallback")),
                    ticketSubmitCallback,
                    paymentSubmitCallback,
                    shareCallback,
                    sid,
                    registrationCallback,
                    requireNonNull(source, String.format(
                            ERR_PROPERTY_MISSING,
                            FormSource.class.getCanonicalName(),
                            "source")),
                    webViewType,
                    requireNonNull(stringComposer, String.format(
                            ERR_PROPERTY_MISSING,
                            StringComposer.class.getCanonicalName(),
                            "stringComposer")),
                    limits,
                    deviceInfo,
                    facilityID,
                    offerId,
                    feeValueProvider,
                    favoriteSums,
                    favoriteSumsSettingsClickListener,
                    sendDateAsTimestamp,
                    monetaryDescriptionClickListener,
                    isDeposit,
                    extraInfoFilePickerCallback,
                    getFilesContract);
        }
    }
}
