/*
 * Response that holds a form with its sid and formVersion. It extends BaseResponse directly rather
 * than the deposit or ticket bases.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.core.session.api.network.response.BaseResponse;
import com.meldalor.form.impl.fon.sdklegacy.model.Form;

public class FormResponse extends BaseResponse {
    private String sid;
    private String formVersion;
    private Form form;

    public String getSid() {
        return sid;
    }

    public String getFormVersion() {
        return formVersion;
    }

    public Form getForm() {
        return form;
    }
}
