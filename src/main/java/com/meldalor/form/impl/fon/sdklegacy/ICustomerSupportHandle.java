package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.form.impl.fon.sdklegacy.response.TicketContentUploadResponse;
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse;

import io.reactivex.Single;

import java.util.Map;

/**
 * Interface of a handle used for customer support requests.
 *
 */
public interface ICustomerSupportHandle {

  /**
   * Submits customer support form.
   */
  public Single<TicketSubmitFormResponse> submit(final String token, final Map<String, Object> params);

  /**
   * Uploads content to server.
   */
  public Single<TicketContentUploadResponse> uploadContent(final String key, final byte[] bytes);
}
