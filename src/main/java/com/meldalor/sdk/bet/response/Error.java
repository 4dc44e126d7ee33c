/*
 * Error description from a bet response: an id, a message, per-event changes and an all-up flag,
 * plus named constants for the ids the code can compare against.
 */
package com.meldalor.sdk.bet.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Error {

  /**
   * Error id values compared against getId(). Both 87 and 676 are named insufficient funds, so a
   * check for that case needs to test both.
   */
  public static final int AUTH_FAILED = 1;
  public static final int WRONG_JSON = 2;
  public static final int BAD_REQUEST = 3;
  public static final int EVENTS_OUTDATED = 4;
  public static final int EVENT_FINISHED = 5;
  public static final int QUOTE_CHANGED = 6;
  public static final int EVENT_BLOCKED = 7;
  public static final int QUOTE_FINISHED = 9;
  public static final int HISTORY_MEX_DEPTH = 10;
  public static final int ERROR_BET_SUM = 55;
  public static final int ERROR_SYSTEM_BET_SUM = 56;
  public static final int ERROR_BET_SUM_OVER = 57;
  public static final int ERROR_BROADCAST_UNAVAILABLE = 67;
  public static final int ERROR_INSUFFICIENT_FUNDS_1 = 87;
  public static final int ERROR_INSUFFICIENT_FUNDS_2 = 676;
  public static final int EVENT_BEGAN = -100;

  public static final int NO_RESPONSE_FROM_SERVER = 32;
  public static final int QIWI_ERROR = 42;

  private int id;
  private String message;
  /**
   * One entry per changed event or quote; stays null unless set or present in the data.
   */
  private List<Change> changes;
  private boolean isAllUp;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public List<Change> getChanges() {
    return changes;
  }

  public void setChanges(List<Change> changes) {
    this.changes = changes;
  }

  @Override
  public String toString() {
    // Renders only id and message; id 6 with message Changed gives [ID: 6 Message: Changed].
    // changes and isAllUp are left out.
    return String.format("[ID: %s Message: %s]", id, message);
  }

  public boolean isAllUp() {
    return isAllUp;
  }

  public void setAllUp(boolean allUp) {
    this.isAllUp = allUp;
  }

  /**
   * Describes one change in a cart. It holds display names, flags for whether the param or the
   * quote changed, a numeric value, a type code and whether the event is live.
   */
  public static class Change {
    private String cartEventName;
    private String cartQuoteName;
    private boolean paramChanged;
    private boolean quoteChanged;
    private int eventId;
    private String quote;
    private double value;
    private int type;
    private String eventName;
    private boolean live;

    /**
     * Read from and written to the short JSON key p under Gson.
     */
    @SerializedName("p")
    private String param;

    public String getParam() {
      return param;
    }

    public void setParam(String param) {
      this.param = param;
    }

    public String getCartEventName() {
      return cartEventName;
    }

    public void setCartEventName(String cartEventName) {
      this.cartEventName = cartEventName;
    }

    public String getCartQuoteName() {
      return cartQuoteName;
    }

    public void setCartQuoteName(String cartQuoteName) {
      this.cartQuoteName = cartQuoteName;
    }

    public boolean isParamChanged() {
      return paramChanged;
    }

    /**
     * The parameter is named value, but the setter writes paramChanged, not the value field.
     */
    public void setParamChanged(boolean value) {
      this.paramChanged = value;
    }

    public boolean isQuoteChanged() {
      return quoteChanged;
    }

    public void setQuoteChanged(boolean quoteChanged) {
      this.quoteChanged = quoteChanged;
    }

    public int getEventId() {
      return eventId;
    }

    public void setEventId(int eventId) {
      this.eventId = eventId;
    }

    public String getQuote() {
      return quote;
    }

    public void setQuote(String quote) {
      this.quote = quote;
    }

    public double getValue() {
      return value;
    }

    /**
     * Sets the numeric value field, which is distinct from the String quote.
     */
    public void setValue(double value) {
      this.value = value;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setEventName(String eventName) {
      this.eventName = eventName;
    }

    public String getEventName() {
      return eventName;
    }

    public void setLive(boolean live) {
      this.live = live;
    }

    public boolean isLive() {
      return live;
    }

    public String getCartMessage(Context context) {
      throw new RuntimeException("Not implemented");
    }
  }
}
