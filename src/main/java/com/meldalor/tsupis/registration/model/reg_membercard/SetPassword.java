/*
 * Password stage of membercard registration, holding the chosen password in its own final field
 * set by the constructor.
 */
package com.meldalor.tsupis.registration.model.reg_membercard;

import com.meldalor.tsupis.registration.model.PasswordManagementFormData;

/**
 * Stage: set password.
 */
@SuppressWarnings("unused")
public class SetPassword extends PasswordManagementFormData {

    private final String password;


    public SetPassword(String password) {
        this.password = password;
    }
}
