/*
 * Binds a server-described Form to UI views through a FormGlue, checks and collects what the user
 * entered, and sends it through a deposit handle or a customer support handle, chosen by
 * FormSource. Builder gathers and checks the collaborators. The constructor walks the form's
 * fields once, asks the glue for one view per field type, and keeps each resulting ViewMeta by
 * tag, together with amount-limit notifiers and captcha views. When a Lifecycle is given, ON_START
 * fetches missing captchas and auto-posts the form if it asks for that, and ON_STOP disposes
 * pending requests. submit() validates, sends the data on an IO thread, and the response observers
 * turn the server's error codes into callbacks on the main thread.
 */
package com.meldalor.sdk.form;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meldalor.core.currency.CurrencyFactory;
import com.meldalor.core.currency.ICurrency;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.DepositHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.customer_support.helper.FileManager;
import com.meldalor.sdk.customer_support.helper.FileUploadCallback;
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse;
import com.meldalor.sdk.deposit.model.FacilityDTO;
import com.meldalor.sdk.deposit.model.LimitDTO;
import com.meldalor.sdk.deposit.response.DepositSubmitFormResponse;
import com.meldalor.sdk.exception.BaseJsAgentResponseException;
import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Form;
import com.meldalor.sdk.registration.response.RegistrationSubmitFormResponse;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.URI;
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
 * Holds the binding state of one form. The constructor is private, so instances come only from
 * Builder.build(), which checks the required parts first.
 */
public class FormManager implements LifecycleObserver {

    /**
     * Mutable collector of collaborators. Every setter returns this for chaining, and nothing is
     * checked until build().
     */
    public static class Builder {

        /**
         * Filled with a class name and a setter name, giving for example
         * "com.meldalor.sdk.FonProvider must be set with api()".
         */
        private static final String ERR_PROPERTY_MISSING = "%s must be set with %s()";

        private FonProvider provider;
        private DepositHandle depositHandle;
        private CustomerSupportHandle customerSupportHandle;
        private Form form;
        private FacilityDTO.Limits limits;
        private FormGlue glue;
        private Lifecycle lifecycle;
        private GeneralSubmitCallback generalSubmitCallback;
        private TicketSubmitCallback ticketSubmitCallback;
        private PaymentSubmitCallback paymentSubmitCallback;
        private RegistrationCallback registrationCallback;
        private String sid;
        private FormSource source;
        private StringComposer stringComposer;
        private boolean sendDateAsTimestamp;

        public Builder() {
        }

        /**
         * Starts a builder preset with an existing manager's collaborators, so a caller can change
         * a few parts (such as form) and build a second manager. Limits come from rawLimits, the
         * unprocessed object the first manager was built with, so the new manager rebuilds its own
         * currency map.
         */
        public static Builder clone(FormManager formManager) {
            Builder builder = new Builder();
            builder.provider = formManager.provider;
            builder.depositHandle = formManager.depositHandle;
            builder.customerSupportHandle = formManager.customerSupportHandle;
            builder.form = formManager.form;
            builder.glue = formManager.glue;
            builder.lifecycle = formManager.lifecycle;
            builder.generalSubmitCallback = formManager.generalSubmitCallback;
            builder.ticketSubmitCallback = formManager.ticketSubmitCallback;
            builder.paymentSubmitCallback = formManager.paymentSubmitCallback;
            builder.registrationCallback = formManager.registrationCallback;
            builder.sid = formManager.sid;
            builder.source = formManager.source;
            builder.limits = formManager.rawLimits;
            builder.stringComposer = formManager.stringComposer;
            builder.sendDateAsTimestamp = formManager.sendDateAsTimestamp;
            return builder;
        }

        public Builder api(FonProvider api) {
            this.provider = api;
            return this;
        }

        public Builder depositHandle(DepositHandle depositHandle) {
            this.depositHandle = depositHandle;
            return this;
        }

        public Builder customerSupportHandle(CustomerSupportHandle customerSupportHandle) {
            this.customerSupportHandle = customerSupportHandle;
            return this;
        }

        /**
         * Takes the support desk by its type (CustomerSupportHandle.GENERAL or WITHDRAWAL) and makes
         * the support handle of that type over the api set before; a form that has no deposit
         * handle yet gets one over the same api, as build() requires it.
         */
        public Builder customerSupportType(@CustomerSupportHandle.Type String customerSupportType) {
            FonProvider api = GeneralUtils.requireNonNull(provider, String.format(ERR_PROPERTY_MISSING,
                    FonProvider.class.getCanonicalName(), "api"));
            // Replaces any handle set earlier through customerSupportHandle().
            this.customerSupportHandle = new CustomerSupportHandle(api, customerSupportType, 0);
            if (depositHandle == null) {
                // An existing deposit handle is kept, so calling depositHandle() before or after
                // this decides which handle wins.
                this.depositHandle = new DepositHandle(api);
            }
            return this;
        }

        private FileUploadCallback fileUploadCallback;

        public Builder fileUploadCallback(FileUploadCallback fileUploadCallback) {
            this.fileUploadCallback = fileUploadCallback;
            return this;
        }

        public Builder form(Form form) {
            this.form = form;
            return this;
        }

        public Builder glue(FormGlue glue) {
            this.glue = glue;
            return this;
        }

        public Builder lifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder generalSubmitCallback(GeneralSubmitCallback generalSubmitCallback) {
            this.generalSubmitCallback = generalSubmitCallback;
            return this;
        }

        public Builder ticketSubmitCallback(TicketSubmitCallback ticketSubmitCallback) {
            this.ticketSubmitCallback = ticketSubmitCallback;
            return this;
        }

        public Builder paymentSubmitCallback(PaymentSubmitCallback paymentSubmitCallback) {
            this.paymentSubmitCallback = paymentSubmitCallback;
            return this;
        }

        public Builder registrationCallback(RegistrationCallback registrationCallback) {
            this.registrationCallback = registrationCallback;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder source(FormSource source) {
            this.source = source;
            return this;
        }

        public Builder stringComposer(StringComposer stringComposer) {
            this.stringComposer = stringComposer;
            return this;
        }

        public Builder sendDateAsTimestamp(boolean enabled) {
            this.sendDateAsTimestamp = enabled;
            return this;
        }

        public Builder limits(FacilityDTO.Limits limits) {
            this.limits = limits;
            return this;
        }

        /**
         * Wraps a single limit into a FacilityDTO.Limits so the constructor can treat both
         * overloads alike. A null argument clears the limits, and the manager then pushes no
         * amount limits at all.
         */
        public Builder limits(LimitDTO llimits) {
            this.limits = (llimits == null) ? null : new FacilityDTO.Limits(llimits);
            return this;
        }

        /**
         * Checks the required parts and creates the manager, whose constructor binds the whole
         * form through the glue straight away. provider, depositHandle, form, glue,
         * generalSubmitCallback, source and stringComposer are always required. The rest depend on
         * source.
         */
        public FormManager build() {
            // A ticket form sends through the customer support handle and reports results to the
            // ticket callback, so both must be present for TICKET.
            if (source == FormSource.TICKET) {
                GeneralUtils.requireNonNull(customerSupportHandle, String.format(ERR_PROPERTY_MISSING,
                        CustomerSupportHandle.class.getCanonicalName(), "CustomerSupportHandle customerSupportHandle"));
                GeneralUtils.requireNonNull(ticketSubmitCallback, String.format(ERR_PROPERTY_MISSING,
                        TicketSubmitCallback.class.getCanonicalName(), "ticketSubmitCallback"));
            }
            // The deposit observer reports unknown error codes to paymentSubmitCallback, so
            // PAYMENT needs it.
            if (source == FormSource.PAYMENT) {
                GeneralUtils.requireNonNull(paymentSubmitCallback, String.format(ERR_PROPERTY_MISSING,
                        GeneralSubmitCallback.class.getCanonicalName(), "paymentSubmitCallback"));
            }
            return new FormManager(GeneralUtils.requireNonNull(provider, String.format(ERR_PROPERTY_MISSING,
                                                                         FonProvider.class.getCanonicalName(), "api")),
                                   GeneralUtils.requireNonNull(depositHandle, String.format(ERR_PROPERTY_MISSING,
                                                                               DepositHandle.class.getCanonicalName(),
                                                                               "depositHandle")),
                                   customerSupportHandle,
                                   GeneralUtils.requireNonNull(form, String.format(ERR_PROPERTY_MISSING,
                                                                      Form.class.getCanonicalName(), "form")),
                                   GeneralUtils.requireNonNull(glue, String.format(ERR_PROPERTY_MISSING,
                                                                      FormGlue.class.getCanonicalName(), "glue")),
                                   lifecycle,
                                   GeneralUtils.requireNonNull(generalSubmitCallback, String.format(ERR_PROPERTY_MISSING,
                                                                                       GeneralSubmitCallback.class.getCanonicalName(),
                                                                                       "generalSubmitCallback")),
                                   ticketSubmitCallback,
                                   paymentSubmitCallback,
                                   sid,
                                   registrationCallback,
                                   GeneralUtils.requireNonNull(source, String.format(ERR_PROPERTY_MISSING,
                                                                        FormSource.class.getCanonicalName(), "source")),
                                   GeneralUtils.requireNonNull(stringComposer, String.format(ERR_PROPERTY_MISSING,
                                                                                StringComposer.class.getCanonicalName(),
                                                                                "stringComposer")),
                                   limits,
                                   sendDateAsTimestamp);
        }

    }

    /**
     * API provider given to each ViewMeta when it is created from a field.
     */
    private final FonProvider provider;
    private final DepositHandle depositHandle;
    private final CustomerSupportHandle customerSupportHandle;
    private final Lifecycle lifecycle;
    /**
     * The form that was bound. onStart reads its auto-post flag, and submit() sends it.
     */
    private Form form;
    /**
     * Read once from the form at construction and returned unchanged by getInfoMessage().
     */
    private final String infoMessage;
    private final FormGlue glue;
    private final FormSource source;
    private final GeneralSubmitCallback generalSubmitCallback;
    private final TicketSubmitCallback ticketSubmitCallback;
    private final PaymentSubmitCallback paymentSubmitCallback;
    private final RegistrationCallback registrationCallback;
    private final String sid;
    private final FileManager fileManager;
    private final StringComposer stringComposer;
    private final boolean sendDateAsTimestamp;
    /**
     * Holds the subscriptions of submit and captcha requests so that onStop can dispose them all
     * at once.
     */
    private final CompositeDisposable disposables;

    /**
     * One notifier per AMOUNT field. Each receives the limits of the current currency.
     */
    private final Set<AmountLimitsNotifier> amountLimitsNotifiers;
    /**
     * Bound views keyed by ViewMeta tag. Only fields whose glue was created are here, so only they
     * are validated, collected, and marked by server validation errors.
     */
    private final Map<String, ViewMeta> viewMetas;
    /**
     * CAPTCHA views that requestCaptchas refreshes.
     */
    private final Set<ViewMeta> captchas;
    /**
     * Limit of the default currency, pushed to the amount fields once binding ends. It is null
     * when no limits were given.
     */
    private final LimitDTO defaultLimit;
    /**
     * Limits keyed by currency code, built from rawLimits. It is null when no limits were given,
     * and then no limits are ever pushed.
     */
    private final Map<String, LimitDTO> limits;
    /**
     * Kept as given so Builder.clone can pass it to a new builder.
     */
    private final FacilityDTO.Limits rawLimits;
    /**
     * True between ON_START and ON_STOP. Captcha fetching runs only while it is set.
     */
    private boolean started;

    /**
     * Stores the collaborators, builds the currency limit map, and then drives the glue through
     * the binding sequence: begin, top static info, form begin, one bind call per field, form
     * complete, bottom static info, initial amount limits, binding complete. The glue can rely on
     * this order.
     */
    private FormManager(FonProvider provider,
                        DepositHandle depositHandle,
                        CustomerSupportHandle customerSupportHandle,
                        Form form,
                        FormGlue glue,
                        Lifecycle lifecycle,
                        GeneralSubmitCallback generalSubmitCallback,
                        TicketSubmitCallback ticketSubmitCallback,
                        PaymentSubmitCallback paymentSubmitCallback,
                        String sid,
                        RegistrationCallback registrationCallback,
                        FormSource source,
                        StringComposer stringComposer,
                        FacilityDTO.Limits limits,
                        boolean sendDateAsTimestamp) {
        this.provider = provider;
        this.depositHandle = depositHandle;
        this.customerSupportHandle = customerSupportHandle;
        this.form = form;
        this.glue = glue;
        this.lifecycle = lifecycle;
        this.generalSubmitCallback = generalSubmitCallback;
        this.ticketSubmitCallback = ticketSubmitCallback;
        this.paymentSubmitCallback = paymentSubmitCallback;
        this.sid = sid;
        this.registrationCallback = registrationCallback;
        this.source = source;
        this.stringComposer = stringComposer;
        fileManager = new FileManager();
        this.sendDateAsTimestamp = sendDateAsTimestamp;
        amountLimitsNotifiers = new HashSet<>();
        viewMetas = new HashMap<>();
        captchas = new HashSet<>();
        disposables = new CompositeDisposable();

        rawLimits = limits;
        infoMessage = form.getInfoMessage();

        // Each item is indexed by its currency code. The default item is put last, so if an item
        // shares its code, the default item's limits win.
        if (limits == null) {
            defaultLimit = null;
            this.limits = null;
        } else {
            defaultLimit = limits.getDefaultItem();
            this.limits = new HashMap<>();
            for (LimitDTO item : limits.getItems()) {
                this.limits.put(item.getCurrencyCode(), item);
            }
            this.limits.put(defaultLimit.getCurrencyCode(), defaultLimit);
        }

        // Bind layout.
        glue.onBindingBegin();

        // Missing alert, notice or message lists are passed as empty lists, so the glue never
        // receives null here.
        glue.bindStaticInfo((form.getTopAlerts() == null) ? Collections.emptyList() : form.getTopAlerts(),
                            (form.getTopNotices() == null) ? Collections.emptyList() : form.getTopNotices(),
                            (form.getTopMessages() == null) ? Collections.emptyList() : form.getTopMessages());
        glue.onFormBegin();
        // A field whose type has no glue (unknown type, UPLOAD without a tag, or a type the switch
        // does not handle) is left out of viewMetas. Two fields with the same tag keep only the
        // later one.
        for (Field field : form.getFields()) {
            ViewMeta viewMeta = new ViewMeta(provider, field);
            ViewGlue viewGlue = getViewGlue(viewMeta);
            if (viewGlue != null) {
                viewMeta.setGlue(viewGlue);
                viewMetas.put(viewMeta.getTag(), viewMeta);
            }
        }
        glue.onFormComplete();
        glue.bindStaticInfo((form.getBottomAlerts() == null) ? Collections.emptyList() : form.getBottomAlerts(),
                            (form.getBottomNotices() == null) ? Collections.emptyList() : form.getBottomNotices(),
                            (form.getBottomMessages() == null) ? Collections.emptyList() : form.getBottomMessages());

        // Runs after all fields are bound, because AMOUNT fields register their notifiers inside
        // getViewGlue. Called earlier, it would find no notifier to update.
        notifyAmountLimitsChanged();

        glue.onBindingComplete();

        // Registering last means ON_START, with its captcha fetch and auto-post, can only reach a
        // fully bound form. Without a lifecycle, onStart and onStop are never triggered by this
        // class.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Chooses the glue bind call for one field by its type and wires any helper the view needs:
     * option notifiers, amount-limit notifiers, captcha fetcher, file uploader or action info. It
     * returns null when the field gets no view.
     */
    private ViewGlue getViewGlue(ViewMeta viewMeta) {
        Field.Type type = viewMeta.getType();

        // A type the Field model could not map comes back as null. It is logged with the raw type
        // and the field is skipped.
        if (type == null) {
            Log.d("FormManager", "Missing type: " + viewMeta.getField().getType());
            return null;
        }

        switch (type) {
            case STATIC:
            case HTML:
                return glue.bindStaticTextView(viewMeta);
            case HEADER:
                return glue.bindStaticTextHeaderView(viewMeta);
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
                // Text-like fields that come with a list of values are shown as option pickers
                // instead of free text. For example, a PHONE field with two allowed numbers
                // becomes a two-entry picker.
                if (viewMeta.getField().getValues().isEmpty()) {
                    return glue.bindEditableTextView(viewMeta);
                }
                return glue.bindOptionPickerView(viewMeta, viewMeta.getField().getValues(), new OptionSelectedNotifier(viewMeta));
            case MASKED:
                return glue.bindEditableMaskedTextView(viewMeta);
            case CHECKBOX:
                return glue.bindSwitchView(viewMeta);
            case SELECT:
                return glue.bindOptionPickerView(viewMeta, viewMeta.getField().getValues(), new OptionSelectedNotifier(viewMeta));
            case DATE:
            case DATETIME:
                return glue.bindDatePickerView(viewMeta);
            case AMOUNT:
                // The notifier is registered before the glue gets it, so notifyAmountLimitsChanged
                // can reach the view as soon as binding ends.
                final AmountLimitsNotifier amountLimitsNotifier = new AmountLimitsNotifier();
                amountLimitsNotifiers.add(amountLimitsNotifier);
                return glue.bindMoneyTextView(viewMeta, amountLimitsNotifier);
            case CURRENCY:
                final OptionSelectedNotifier optionSelectedNotifier = new OptionSelectedNotifier(viewMeta);
                final OptionPickerViewGlue optionPickerViewGlue = glue.bindOptionPickerView(viewMeta, viewMeta
                                .getField()
                                .getValues(),
                        optionSelectedNotifier);
                // When the user picks a currency, its code is taken from the selected option and
                // the amount fields receive that currency's limits. A null selection or an empty
                // code leaves the current limits in place.
                optionSelectedNotifier.setCallback(new OptionSelectedNotifier.Callback() {
                    @Override
                    public void notifySelectedOptionChanged() {
                        Field.Value selectedOption = optionPickerViewGlue.getSelectedOption();
                        String selectedCurrencyCode = (selectedOption == null) ? null : selectedOption.getValue();
                        if (!TextUtils.isEmpty(selectedCurrencyCode)) {
                            notifyAmountLimitsChanged(selectedCurrencyCode);
                        }
                    }
                });
                return optionPickerViewGlue;
            case CAPTCHA:
                // Remembered so that requestCaptchas can fetch an image for it once the lifecycle
                // starts.
                captchas.add(viewMeta);
                final CaptchaFetcher captchaFetcher = new CaptchaFetcher(depositHandle, source);
                return glue.bindCaptcha(viewMeta, captchaFetcher);
            case UPLOAD:
                // The tag names the field in the file manager, so an upload field without a tag
                // gets no view and falls through to return null.
                if (viewMeta.getTag() != null) {
                    FileUploader fileUploader = new FileUploader(viewMeta.getTag(), fileManager);
                    return glue.bindFileUpload(viewMeta, fileUploader);
                }
                break;
            case ACTION:
                ActionInfo actionInfo = new ActionInfo() {
                    // Captured when the field is bound, so the glue can measure time since binding
                    // (for example for a countdown on the action).
                    private final long baseSystemTimeMillis = System.currentTimeMillis();

                    @Override
                    public void performAction() {
                        // Sends this manager's form data as taken from the form itself, without
                        // collecting or validating the views, and uses the field's value as the
                        // action path.
                        submit(form, true, viewMeta.getField().getValue());
                    }

                    @Override
                    public long getBaseSystemTimeMillis() {
                        return baseSystemTimeMillis;
                    }
                };
                return glue.bindAction(viewMeta, actionInfo);
        }
        return null;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * Marks the manager started before fetching captchas, because requestCaptchas does nothing
     * while started is false. Only captchas that have no image yet are fetched. An auto-post form
     * is then submitted at once with the views' current values.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        started = true;
        requestCaptchas(false);
        if (form.isAutoPost()) {
            submit();
        }
    }

    /**
     * Clears the flag and disposes every pending submit and captcha request, so their results
     * never reach the callbacks or views after the stop. The CompositeDisposable stays usable for
     * the next start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        started = false;
        disposables.clear();
    }

    /**
     * A form without an action URL has nowhere to be posted.
     */
    public boolean isSubmittable() {
        return !TextUtils.isEmpty(form.getAction());
    }

    /**
     * Validates the bound views and, when they pass, starts sending. It returns false only when
     * validation failed; the server's answer arrives later through the callbacks.
     */
    public boolean submit() {
        return submit(form, false, null);
    }

    /**
     * Builds the data to send, either straight from the form (isFromForm) or from the views, and
     * then starts the request that matches source. A non-null actionPath sends to that path
     * instead of the form's own action. For a source other than PAYMENT or TICKET no request is
     * started, but true is still returned.
     */
    private boolean submit(final Form form, boolean isFromForm, final String actionPath) {
        final FormData result;
        if (isFromForm) {
            result = FormData.fromForm(form);
        } else {
            // Validation errors are already shown on the views at this point, so returning false
            // only tells the caller not to expect a response.
            result = collectAndValidate();
            if (!result.isValidated()) {
                return false;
            }
        }

        switch (source) {
            // The request runs on an IO thread and its result is delivered on the main thread, as
            // the callbacks' @MainThread annotations require.
            case PAYMENT: {
                (actionPath == null
                        ? depositHandle.submit(form, result.getParams())
                        : depositHandle.submit(actionPath, form, result.getParams()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DepositSubmitFormObserver(result));
            }
            break;
            case TICKET: {
                /* Upload the attached files, collect the ids of the successfully uploaded ones
                 * per field (failed files are skipped), merge them into the form data
                 * and submit the form.
                 */

                fileManager.upload(customerSupportHandle)
                        .map(new Function<List<FileManager.FieldResult>, FormData>() {
                            // Builds a map from field name to the list of successfully uploaded
                            // file ids. A field whose files all failed still gets an entry,
                            // holding an empty list.
                            @Override
                            public FormData apply(@NonNull List<FileManager.FieldResult> uploadResults) throws Exception {
                                Map<String, Object> uploaded = new HashMap<>();
                                for (FileManager.FieldResult result : uploadResults) {
                                    List<Object> ids = new ArrayList<>();
                                    for (FileManager.FileID id : result.getFileIDs()) {
                                        if (id instanceof FileManager.FileID.Success) {
                                            ids.add(((FileManager.FileID.Success) id).getId());
                                        }
                                    }
                                    uploaded.put(result.getFieldName(), ids);
                                }
                                return new FormData(true, uploaded);
                            }
                        })
                        .map(new Function<FormData, FormData>() {
                            @Override
                            public FormData apply(@NonNull FormData uploadResult) throws Exception {
                                return result.merge(uploadResult);
                            }
                        })
                        .flatMap(new Function<FormData, SingleSource<TicketSubmitFormResponse>>() {
                            @Override
                            public SingleSource<TicketSubmitFormResponse> apply(@NonNull FormData mergeResult) throws
                                                                                                              Exception {
                                // With an action path the request goes to that path with no
                                // parameters. Otherwise the form's action receives the collected
                                // parameters.
                                if (actionPath == null) {
                                    return customerSupportHandle.submit(form.getAction(), result.getParams());
                                } else {
                                    return customerSupportHandle.submit(actionPath, null);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TicketSubmitFormObserver(result));
            }
            break;
        }

        return true;
    }

    /**
     * Pushes the default currency's limits. Without limits nothing happens.
     */
    private void notifyAmountLimitsChanged() {
        if (defaultLimit != null) {
            notifyAmountLimitsChanged(defaultLimit.getCurrencyCode());
        }
    }

    /**
     * Gives every amount field the min and max for the given currency code. A code with no entry
     * in the map leaves the fields' earlier limits unchanged.
     */
    private void notifyAmountLimitsChanged(String currencyCode) {
        if (limits != null) {
            for (AmountLimitsNotifier amountLimitsNotifier : amountLimitsNotifiers) {
                LimitDTO limit = this.limits.get(currencyCode);
                if (limit != null) {
                    Double min = limit.getMin();
                    Double max = limit.getMax();
                    ICurrency currency = CurrencyFactory.getInstance(currencyCode);
                    // new BigDecimal(double) keeps the exact binary value of the double. For
                    // example, a min of 0.1 becomes 0.1000000000000000055511151231257827..., not
                    // 0.1.
                    BigDecimal minDecimal = (min == null) ? null : new BigDecimal(min);
                    BigDecimal maxDecimal = (max == null) ? null : new BigDecimal(max);
                    amountLimitsNotifier.setLimits(currency, minDecimal, maxDecimal);
                }
            }
        }
    }

    /**
     * Fetches captcha images for the bound captcha views, only while started. With overwrite
     * false, only views that show no image yet are fetched. With overwrite true, every captcha is
     * refreshed, as is done after a failed registration submit.
     */
    private void requestCaptchas(final boolean overwrite) {
        if (!started) {
            return;
        }
        for (ViewMeta viewMeta : captchas) {
            final CaptchaGlue captchaGlue = viewMeta.getGlue(CaptchaGlue.class);
            if (captchaGlue != null) {
                if (overwrite || captchaGlue.getCaptcha() == null) {
                    // The fetch runs on an IO thread, and the result is delivered on the main
                    // thread to match CaptchaGlue's @UiThread methods.
                    captchaGlue.fetchNewCaptcha()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Registered so that onStop disposes an unfinished fetch.
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Bitmap captchaBitmap) {
                                    captchaGlue.onCaptchaFetched(captchaBitmap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    captchaGlue.onCaptchaFail(e);
                                }
                            });
                }
            }
        }
    }

    /**
     * Walks every bound view, clears its old errors, shows its new validation errors, and puts its
     * content under its tag. Every view is checked even after one fails, so all errors show at
     * once. The content is collected even for invalid views.
     */
    private FormData collectAndValidate() {
        Map<String, Object> collector = new HashMap<>();

        boolean validated = true;
        for (ViewMeta viewMeta : viewMetas.values()) {
            // Display-only types carry no input and are skipped. A HIDDEN field is sent only when
            // it has a value.
            if (viewMeta.getType() != Field.Type.STATIC
                    && viewMeta.getType() != Field.Type.HEADER
                    && viewMeta.getType() != Field.Type.HTML
                    && (viewMeta.getType() != Field.Type.HIDDEN || viewMeta.getField().getValue() != null)) {
                final ViewGlue viewGlue = viewMeta.getGlue();
                if (viewGlue != null) {
                    // Clearing first means errors from an earlier submit or from a server
                    // validation response do not stay on the view.
                    viewGlue.clearErrors();
                }
                List<CharSequence> errors = viewMeta.getValidationErrors(stringComposer, source);
                if (!errors.isEmpty() && viewGlue != null) {
                    for (CharSequence error : errors) {
                        viewGlue.addError(error);
                    }
                    validated = false;
                }
                // The content's form depends on source, so the same view may yield different data
                // for a payment and for a ticket.
                collector.put(viewMeta.getTag(), viewMeta.getContent(source));
            }
        }

        // The validated flag tells submit whether to send. The map becomes the request parameters.
        return new FormData(validated, collector);
    }

    /**
     * View contracts the glue returns for each field type. The manager calls through them to read
     * values and show errors.
     */
    public interface StaticTextViewGlue extends ViewGlue {
        CharSequence getText();

        void setText(CharSequence text);
    }

    public interface EditableTextViewGlue extends ViewGlue {
        CharSequence getText();

        void setText(CharSequence text);
    }

    public interface EditableMaskedTextViewGlue extends ViewGlue {
        CharSequence getText();

        void setText(CharSequence text);
    }

    public interface OptionPickerViewGlue extends ViewGlue {
        Field.Value getSelectedOption();

        void setSelectedOption(Field.Value value);
    }

    public interface MoneyTextViewGlue extends ViewGlue {
        CharSequence getText();

        void setText(CharSequence text);
    }

    public interface DatePickerGlue extends ViewGlue {
        Long getTimestampMs();

        void setTimestampMs(long timestampMs);
    }

    public interface SwitchViewGlue extends ViewGlue {
        boolean isOn();

        void setOn(boolean isOn);
    }

    /**
     * Fetches captcha images and shows them. getUserGuess is what the user typed for the current
     * image.
     */
    public interface CaptchaGlue extends ViewGlue {
        Bitmap getCaptcha();

        CharSequence getUserGuess();

        /**
         * Called from requestCaptchas on an IO thread, so the fetch itself may block.
         */
        @AnyThread
        Single<Bitmap> fetchNewCaptcha();

        @UiThread
        void onCaptchaFetched(Bitmap captchaBitmap);

        @UiThread
        void onCaptchaFail(Throwable throwable);
    }

    public interface FileUploadGlue extends ViewGlue {
    }

    public interface ActionGlue extends ViewGlue {
    }

    /**
     * Base contract of every bound view: helper texts and error texts. Errors are cleared before
     * each local validation and added from local or server validation.
     */
    public interface ViewGlue {

        void addHelperTexts(CharSequence text);

        void clearHelperTexts();

        void addError(CharSequence text);

        void clearErrors();

        Collection<CharSequence> getHelperTexts();

        Collection<CharSequence> getErrors();
    }

    /**
     * Builds the UI for a form. The manager calls onBindingBegin, bindStaticInfo, onFormBegin, one
     * bind method per field, onFormComplete, bindStaticInfo again, and onBindingComplete, in that
     * order and all from the constructor.
     */
    public interface FormGlue {

        void onBindingBegin();

        void bindStaticInfo(List<String> alerts, List<String> notices, List<String> messages);

        void onFormBegin();

        StaticTextViewGlue bindStaticTextView(ViewMeta viewMeta);

        StaticTextViewGlue bindStaticTextHeaderView(ViewMeta viewMeta);

        EditableTextViewGlue bindEditableTextView(ViewMeta viewMeta);

        EditableMaskedTextViewGlue bindEditableMaskedTextView(ViewMeta viewMeta);

        MoneyTextViewGlue bindMoneyTextView(ViewMeta viewMeta, AmountLimitsNotifier amountLimitsNotifier);

        SwitchViewGlue bindSwitchView(ViewMeta viewMeta);

        OptionPickerViewGlue bindOptionPickerView(
                ViewMeta viewMeta, List<Field.Value> valueOptions, OptionSelectedNotifier optionSelectedNotifier);

        CaptchaGlue bindCaptcha(ViewMeta viewMeta, CaptchaFetcher captchaFetcher);

        FileUploadGlue bindFileUpload(ViewMeta viewMeta, FileUploader fileUploader);

        DatePickerGlue bindDatePickerView(ViewMeta viewMeta);

        ActionGlue bindAction(ViewMeta viewMeta, ActionInfo actionInfo);

        void onFormComplete();

        void onBindingComplete();

    }

    /**
     * Receives the outcome of a submit on the main thread. The observers call onSuccess or
     * onFailure for the fixed redirect URLs, onSuccess(messages) for a final form without action,
     * onFormRedirect for a new form to show, onWebRedirect for other URLs, and
     * onFailure(Throwable) for any error or exception.
     */
    public interface GeneralSubmitCallback {
        @MainThread
        void onFailure();

        @MainThread
        void onFailure(Throwable throwable);

        @MainThread
        void onSuccess();

        @MainThread
        void onSuccess(List<String> messages);

        @MainThread
        void onValidationFailed(List<ValidationInfo> validationInfos);

        @MainThread
        void onFormRedirect(Form form);

        @MainThread
        void onWebRedirect(Uri uri);
    }

    /**
     * Ticket-specific results: code 0 gives the new ticket id, the active-ticket code gives both
     * ids, and any other code not handled in general hands over the whole response.
     */
    public interface TicketSubmitCallback {
        @MainThread
        void onTicketCreated(long ticketId);

        @MainThread
        void onUnknownError(TicketSubmitFormResponse response);

        @MainThread
        void onActiveTicketExists(long ticketId, long activeTicketId);
    }

    /**
     * Receives payment responses whose error code the deposit observer does not handle.
     */
    public interface PaymentSubmitCallback {

        @MainThread
        void onUnknownError(DepositSubmitFormResponse response);

    }

    public interface RegistrationCallback {
        @MainThread
        void onValidationFailed(int code, String message, List<Field> fields);

        @MainThread
        void onCredentialsReceived(String login, String password);

        @MainThread
        void onError(int code, String message);
    }

    /**
     * Error codes read from submit responses. In every observer, 0 is success.
     */
    private static final int ERR_PROCESS_NEW_FORM = 300;
    private static final int ERR_REDIRECTION = 301;
    private static final int ERR_VALIDATION_FAILED = 302;
    private static final int ERR_FORM_CHANGED = 304;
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
    private static final int ERR_FONBETSAFE = 351;

    /**
     * A redirect to exactly one of these values means success or failure. Any other location is
     * opened as a web redirect.
     */
    private static final String URL_REDIRECT_SUCCESS = "meldalor://paySuccess";
    private static final String URL_REDIRECT_FAIL = "meldalor://payFail";

    /**
     * Turns a ticket submit response into callbacks. Any exception thrown while handling it,
     * including a missing redirect URL, goes to onError and so to generalSubmitCallback.onFailure.
     */
    private class TicketSubmitFormObserver implements SingleObserver<TicketSubmitFormResponse> {

        private final FormData result;

        public TicketSubmitFormObserver(FormData result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Registered so that onStop disposes an unfinished submit.
            disposables.add(d);
        }

        @Override
        public void onSuccess(TicketSubmitFormResponse response) {
            try {
                switch (response.getErrorCode()) {
                    case ERR_REDIRECTION: {
                        String redirectionUrl = response.getLocation();
                        if (TextUtils.isEmpty(redirectionUrl)) {
                            throw new IllegalStateException("Redirection URL missing");
                        }
                        // The comparison is exact, so a location with anything added, such as a
                        // query, goes to onWebRedirect.
                        if (URL_REDIRECT_SUCCESS.equals(redirectionUrl)) {
                            generalSubmitCallback.onSuccess();
                        } else if (URL_REDIRECT_FAIL.equals(redirectionUrl)) {
                            generalSubmitCallback.onFailure();
                        } else {
                            generalSubmitCallback.onWebRedirect(Uri.parse(redirectionUrl));
                        }
                        break;
                    }
                    case ERR_PROCESS_NEW_FORM:
                        // A returned form with no action cannot be sent further, so its texts are
                        // passed on as final messages in this order: top alerts, top notices, top
                        // messages, bottom alerts, bottom notices, bottom messages.
                        if (TextUtils.isEmpty(response.getForm().getAction())) {
                            List<String> messages = new ArrayList<>();
                            if (response.getForm().getTopAlerts() != null) {
                                messages.addAll(response.getForm().getTopAlerts());
                            }
                            if (response.getForm().getTopNotices() != null) {
                                messages.addAll(response.getForm().getTopNotices());
                            }
                            if (response.getForm().getTopMessages() != null) {
                                messages.addAll(response.getForm().getTopMessages());
                            }
                            if (response.getForm().getBottomAlerts() != null) {
                                messages.addAll(response.getForm().getBottomAlerts());
                            }
                            if (response.getForm().getBottomNotices() != null) {
                                messages.addAll(response.getForm().getBottomNotices());
                            }
                            if (response.getForm().getBottomMessages() != null) {
                                messages.addAll(response.getForm().getBottomMessages());
                            }
                            generalSubmitCallback.onSuccess(messages);
                        } else {
                            // A returned form with an action is handed over for display. Unlike in
                            // the deposit observer, auto-post is not checked here.
                            generalSubmitCallback.onFormRedirect(response.getForm());
                        }
                        break;
                    case ERR_VALIDATION_FAILED: {
                        // Each server-rejected field is reported to the callback and, when a bound
                        // view has the field's name as its tag, its error is also shown on that
                        // view. Errors already shown on the view are not cleared first.
                        List<ValidationInfo> validationInfos = new ArrayList<>();
                        for (Field field : response.getFields()) {
                            validationInfos.add(new ValidationInfo(field.getName(),
                                                                   field.getValue(),
                                                                   field.getError()));

                            final ViewMeta viewMeta = viewMetas.get(field.getName());
                            if (viewMeta != null) {
                                viewMeta.getGlue().addError(field.getError());
                            }
                        }
                        generalSubmitCallback.onValidationFailed(validationInfos);
                        break;
                    }
                    case ERR_ACTIVE_TICKET_EXISTS:
                        ticketSubmitCallback.onActiveTicketExists(response.getContent().getTicketId(),
                                                                  response.getContent().getActiveTicketId());
                        break;
                    // Success: the response content carries the id of the created ticket.
                    case 0:
                        ticketSubmitCallback.onTicketCreated(response.getContent().getTicketId());
                        break;
                    default:
                        ticketSubmitCallback.onUnknownError(response);
                }
            } catch (Exception ex) {
                onError(ex);
            }
        }

        /**
         * Also receives exceptions from onSuccess, so callers see request errors and handling
         * errors the same way.
         */
        @Override
        public void onError(Throwable ex) {
            generalSubmitCallback.onFailure(ex);
        }
    }

    /**
     * Turns a payment submit response into callbacks. The submitted data is kept because a
     * successful response may need it to build an external URL.
     */
    private class DepositSubmitFormObserver implements SingleObserver<DepositSubmitFormResponse> {

        private final FormData result;

        public DepositSubmitFormObserver(FormData result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onSuccess(DepositSubmitFormResponse response) {
            try {
                switch (response.getErrorCode()) {

                    case ERR_REDIRECTION: {
                        String redirectionUrl = response.getLocation();
                        if (TextUtils.isEmpty(redirectionUrl)) {
                            throw new IllegalStateException("Redirection URL is missing");
                        }
                        if (URL_REDIRECT_SUCCESS.equals(redirectionUrl)) {
                            generalSubmitCallback.onSuccess();
                        } else if (URL_REDIRECT_FAIL.equals(redirectionUrl)) {
                            generalSubmitCallback.onFailure();
                        } else {
                            generalSubmitCallback.onWebRedirect(Uri.parse(redirectionUrl));
                        }
                        break;
                    }

                    case ERR_PROCESS_NEW_FORM:
                        if (TextUtils.isEmpty(response.getForm().getAction())) {
                            List<String> messages = new ArrayList<>();
                            if (response.getForm().getTopAlerts() != null) {
                                messages.addAll(response.getForm().getTopAlerts());
                            }
                            if (response.getForm().getTopNotices() != null) {
                                messages.addAll(response.getForm().getTopNotices());
                            }
                            if (response.getForm().getTopMessages() != null) {
                                messages.addAll(response.getForm().getTopMessages());
                            }
                            if (response.getForm().getBottomAlerts() != null) {
                                messages.addAll(response.getForm().getBottomAlerts());
                            }
                            if (response.getForm().getBottomNotices() != null) {
                                messages.addAll(response.getForm().getBottomNotices());
                            }
                            if (response.getForm().getBottomMessages() != null) {
                                messages.addAll(response.getForm().getBottomMessages());
                            }
                            generalSubmitCallback.onSuccess(messages);
                        } else if (response.getForm().isAutoPost()) {
                            submit(response.getForm(), true, null);
                        } else {
                            generalSubmitCallback.onFormRedirect(response.getForm());
                        }
                        break;

                    case ERR_VALIDATION_FAILED: {
                        List<ValidationInfo> validationInfos = new ArrayList<>();
                        for (Field field : response.getFields()) {
                            validationInfos.add(new ValidationInfo(field.getName(),
                                                                   field.getValue(),
                                                                   field.getError()));

                            final ViewMeta viewMeta = viewMetas.get(field.getName());
                            if (viewMeta != null) {
                                viewMeta.getGlue().addError(field.getError());
                            }
                        }
                        generalSubmitCallback.onValidationFailed(validationInfos);
                        break;
                    }

                    case 0:
                        // Success with an external URL means the payment continues in a browser,
                        // opened with the submitted parameters added to the URL's query.
                        String externalGETUrl = response.getExternalGETUrl();
                        if (TextUtils.isEmpty(externalGETUrl)) {
                            generalSubmitCallback.onSuccess();
                        } else {
                            URI uri = URI.create(externalGETUrl);
                            HttpUrl.Builder builder = new HttpUrl.Builder()
                                    .scheme(uri.getScheme())
                                    .host(uri.getHost())
                                    .encodedPath(TextUtils.isEmpty(uri.getRawPath()) ? "/" : uri.getRawPath())
                                    .encodedQuery(uri.getRawQuery());
                            // URI.getPort() is -1 when the URL names no port, and in that case the
                            // scheme's default port is left to HttpUrl.
                            if (uri.getPort() > 0) {
                                builder.port(uri.getPort());
                            }
                            // Each non-null parameter is encoded with URLEncoder and then encoded
                            // again by addQueryParameter, and the whole URL is decoded once at the
                            // end. For example, "a/b" becomes "a%2Fb", then "a%252Fb", and the
                            // final URI holds "a%2Fb". Null values are left out.
                            for (Map.Entry<String, Object> entry : result.getParams().entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (value != null) {
                                    builder.addQueryParameter(key, URLEncoder.encode(value.toString(), "UTF-8"));
                                }
                            }
                            // A malformed URL or an encoding failure throws here and reaches
                            // onFailure through the catch below.
                            generalSubmitCallback.onWebRedirect(Uri.parse(URLDecoder.decode(builder.build().toString(), "UTF-8")));
                        }
                        break;
                    default:
                        // Any code not handled above goes to the payment callback with the full
                        // response.
                        paymentSubmitCallback.onUnknownError(response);
                }
            } catch (Exception ex) {
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable ex) {
            generalSubmitCallback.onFailure(ex);
        }

    }

    /**
     * Handles a registration submit response. Validation errors come from the returned form's
     * fields, and unknown codes are thrown as BaseJsAgentResponseException, so they end in
     * onError.
     */
    private class PasswordManagementBlueSubmitFormObserver implements SingleObserver<RegistrationSubmitFormResponse> {

        private final FormData result;

        public PasswordManagementBlueSubmitFormObserver(FormData result) {
            this.result = result;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onSuccess(RegistrationSubmitFormResponse response) {
            try {
                switch (response.getErrorCode()) {
                    case ERR_VALIDATION_FAILED: {
                        List<ValidationInfo> validationInfos = new ArrayList<>();
                        // Unlike the other observers, the rejected fields are read from the
                        // returned form, not from a field list on the response.
                        for (Field field : response.getForm().getFields()) {
                            validationInfos.add(new ValidationInfo(field.getName(),
                                                                   field.getValue(),
                                                                   field.getError()));

                            final ViewMeta viewMeta = viewMetas.get(field.getName());
                            if (viewMeta != null) {
                                viewMeta.getGlue().addError(field.getError());
                            }
                        }
                        generalSubmitCallback.onValidationFailed(validationInfos);
                        break;
                    }
                    case 0:
                        generalSubmitCallback.onSuccess();
                        break;
                    case ERR_PROCESS_NEW_FORM:
                        if (TextUtils.isEmpty(response.getForm().getAction())) {
                            List<String> messages = new ArrayList<>();
                            if (response.getForm().getTopAlerts() != null) {
                                messages.addAll(response.getForm().getTopAlerts());
                            }
                            if (response.getForm().getTopNotices() != null) {
                                messages.addAll(response.getForm().getTopNotices());
                            }
                            if (response.getForm().getTopMessages() != null) {
                                messages.addAll(response.getForm().getTopMessages());
                            }
                            if (response.getForm().getBottomAlerts() != null) {
                                messages.addAll(response.getForm().getBottomAlerts());
                            }
                            if (response.getForm().getBottomNotices() != null) {
                                messages.addAll(response.getForm().getBottomNotices());
                            }
                            if (response.getForm().getBottomMessages() != null) {
                                messages.addAll(response.getForm().getBottomMessages());
                            }
                            generalSubmitCallback.onSuccess(messages);
                        } else {
                            generalSubmitCallback.onFormRedirect(response.getForm());
                        }
                        break;
                    default:
                        throw new BaseJsAgentResponseException("Unknown error code: " + response.getErrorCode(), response);
                }
            } catch (Exception ex) {
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable ex) {
            // Every captcha is refetched before failure is reported, because the shown image may
            // no longer match after a failed attempt. This happens only while the manager is
            // started.
            requestCaptchas(true);
            generalSubmitCallback.onFailure(ex);
        }

    }

}
