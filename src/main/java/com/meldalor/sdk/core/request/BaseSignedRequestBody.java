package com.meldalor.sdk.core.request;

import com.meldalor.sdk.util.signing.Signable;

/**
 * Base of the request bodies that the server checks by signature: "random" and "sign" travel with
 * the other fields. Subclasses decide in {@link #sign()} whether and with which key to sign.
 */
public abstract class BaseSignedRequestBody implements Signable<BaseSignedRequestBody> {

    protected String random;
    protected String sign;

    @Override
    public String getRandom() {
        return random;
    }

    @Override
    public void setRandom(String random) {
        this.random = random;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public abstract BaseSignedRequestBody sign();
}
