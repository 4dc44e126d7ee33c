/*
 * Base type for objects that download a config and turn it into a ConfigWrapper; subclasses keep
 * their own transport and get the logger through the protected constructor.
 */
package com.meldalor.sdk.config.fetcher;

import com.meldalor.core.FonLogger;
import com.meldalor.sdk.config.ConfigWrapper;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class AbstractFetcher {

    protected FonLogger logger;

    protected AbstractFetcher(FonLogger logger) {
        this.logger = logger;
    }

    /**
     * The wide throws list lets a subclass pass network, cipher and interruption failures straight
     * to the caller without wrapping them.
     */
    public abstract ConfigWrapper fetch(final String endpoint, final byte[] confidentialKey)
            throws IOException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, NoSuchPaddingException, IllegalBlockSizeException, InterruptedException;
}
