/*
 * Quote update response whose items come from the JSON quotes array and are exposed as a map keyed
 * by event id. merge combines a live and a prematch response into one, tagging each event with its
 * line type.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.line.model.LineType;
import com.meldalor.sdk.line.model.Quote;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUpdateResponse extends BaseJsAgentResponse {

  @SerializedName("quotes")
  private List<Item> items;
  @SerializedName("lineType")
  private String lineTypeString;

  public CouponUpdateResponse() {
  }

  private CouponUpdateResponse(List<Item> items) {
    this.items = items;
  }

  public LineType getLineType() {
    // A missing lineType yields null instead of calling byJsonMobile.
    return lineTypeString == null ? null : LineType.byJsonMobile(lineTypeString);
  }

  /**
   * Builds a fresh map on each call. If two items share an event id, the later one wins: items for
   * event 7 with factors 1 then 2 leave only factor 2.
   */
  public Map<Integer, Item> getItems() {
    final Map<Integer, Item> map = new HashMap<>();
    for (Item item : _getItems()) {
      map.put(item.eventId, item);
    }
    return map;
  }

  private List<Item> _getItems() {
    // Treats a missing quotes array as empty, so callers iterate without a null check.
    return items == null ? Collections.<Item>emptyList() : items;
  }

  /**
   * Drops items without an event. Kept items are reused, not copied, and their events are mutated
   * to LIVE or UPCOMING. Error fields are set from prematch first, then from live.
   */
  public static CouponUpdateResponse merge(CouponUpdateResponse live, CouponUpdateResponse prematch) {
    final List<Item> items = new ArrayList<>();
    for (Item item : live._getItems()) {
      if (item.event != null) {
        item.event.setLineType(LineType.LIVE);
        items.add(item);
      }
    }
    for (Item item : prematch._getItems()) {
      if (item.event != null) {
        item.event.setLineType(LineType.UPCOMING);
        items.add(item);
      }
    }

    final CouponUpdateResponse result = new CouponUpdateResponse(items);
    result.setErrorCode(prematch.errorCode);
    result.setErrorCode(live.errorCode);
    result.setErrorMessage(prematch.errorMessage);
    result.setErrorMessage(live.errorMessage);
    result.setErrorValue(prematch.errorValue);
    result.setErrorValue(live.errorValue);
    return result;
  }

  public static class Item {

    int eventId;
    int factorId;
    Quote quote;
    Event event;

    public int getEventId() {
      return eventId;
    }

    public int getFactorId() {
      return factorId;
    }

    public Quote getQuote() {
      return quote;
    }

    public Event getEvent() {
      return event;
    }
  }
}
