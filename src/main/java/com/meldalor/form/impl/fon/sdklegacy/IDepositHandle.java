/*
 * Submits a deposit form together with its parameters and options, returning the server response
 * as a single asynchronous result.
 */
package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.form.impl.fon.sdklegacy.model.Form;
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse;

import io.reactivex.Single;

import java.util.Map;

/**
 * Interface of a handle used for deposits creation.
 *
 */
public interface IDepositHandle {

  /**
   * Submits deposit form.
   */
  public Single<DepositSubmitFormResponse> submit(final Form form, final Map<String, Object> params,
      final Map<String, String> options);

  /**
   * Same as the overload above, with a token passed ahead of the form.
   */
  public Single<DepositSubmitFormResponse> submit(final String token, final Form form,
      final Map<String, Object> params, final Map<String, String> options);
}
