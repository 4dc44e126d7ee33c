package com.meldalor.sdk.util.signing;

/**
 * A request body that carries a random salt and a signature over its serialized form.
 * {@link com.meldalor.sdk.util.Signer} fills both; {@link #sign()} returns the body to send.
 */
public interface Signable<T> {

    String getRandom();

    void setRandom(String random);

    String getSign();

    void setSign(String sign);

    T sign();
}
