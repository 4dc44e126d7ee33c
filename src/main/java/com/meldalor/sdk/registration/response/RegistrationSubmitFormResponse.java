/*
 * Response to a registration form submit, holding the form and its version, a client id and a
 * password, the field set and a result. The form and the version also have setters, so a caller
 * can replace them after parsing.
 */
package com.meldalor.sdk.registration.response;

import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Form;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class RegistrationSubmitFormResponse extends BaseRegistrationResponse {

    private String formVersion;
    private Form form;

    private String clientId;
    private String password;
    @SerializedName("fieldsSet")
    private List<Field> fields;
    /**
     * Typed with the nested Result below, not BaseRegistrationResponse.Result, so it has no
     * errorId.
     */
    private Result result;

    public String getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(String formVersion) {
        this.formVersion = formVersion;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPassword() {
        return password;
    }

    public Result getResult() {
        return result;
    }

    public List<Field> getFields() {
        // Never returns null: a missing field set becomes an immutable empty list that callers can
        // loop over directly.
        return fields == null ? Collections.emptyList() : fields;
    }



    /**
     * Hides the inherited Result of the same name. It holds only a code and a description, and the
     * code is 0 when the JSON has none.
     */
    public static class Result {

        private int code;
        @SerializedName("desc")
        private String description;

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

    }
}
