/*
 * Subscription update for events: the JSON subscriptionResponse array becomes a list of items,
 * each carrying an event's result code, score and timer fields.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.core.response.BaseMobileServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventInfoResponse extends BaseMobileServerResponse {

  /**
   * Result codes for ResponseItem.result; isFinished compares against RESULT_EVENT_FINISHED, value
   * 2.
   */
  private static final int RESULT_NO_CHANGES = 0;
  private static final int RESULT_SCORE_CHANGED = 1;
  private static final int RESULT_EVENT_FINISHED = 2;

  @SerializedName("subscriptionResponse")
  private List<ResponseItem> items;

  public List<ResponseItem> getItems() {
    // Null when the key is missing from the response.
    return items;
  }

  public static class ResponseItem {

    private int result;
    private String eventName;
    private int eventId;
    private String score;
    /**
     * Boxed timer fields stay null when absent, letting callers tell a missing timer from zero.
     */
    private Integer timerSeconds;
    private Integer timerDirection;
    private Long timerTimestamp;

    public int getResult() {
      return result;
    }

    public String getEventName() {
      return eventName;
    }

    public int getEventId() {
      return eventId;
    }

    public String getScore() {
      return score;
    }

    public Integer getTimerSeconds() {
      return timerSeconds;
    }

    public Integer getTimerDirection() {
      return timerDirection;
    }

    public Long getTimerTimestampMillis() {
      return timerTimestamp;
    }

    public boolean isFinished() {
      return result == RESULT_EVENT_FINISHED;
    }
  }
}
