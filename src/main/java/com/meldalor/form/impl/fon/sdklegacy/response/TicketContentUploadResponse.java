/*
 * Deprecated upload response whose only value is the id nested inside item.
 */
package com.meldalor.form.impl.fon.sdklegacy.response;

import com.meldalor.core.session.api.network.response.BaseResponse;

import java.io.Serializable;

@Deprecated
public class TicketContentUploadResponse extends BaseResponse implements Serializable {
    private Item item;

    public String getId() {
        // Returns null when item is absent.
        return item == null ? null : item.id;
    }

    private static class Item {
        String id;
    }
}
