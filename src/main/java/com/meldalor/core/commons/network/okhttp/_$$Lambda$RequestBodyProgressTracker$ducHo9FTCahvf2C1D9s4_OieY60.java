/*
 * Implements the progress listener by forwarding each progress and total pair, together with five
 * values fixed at construction, to a static method on RequestBodyProgressTracker.
 */
package com.meldalor.core.commons.network.okhttp;

import android.os.Handler;

import java.util.HashMap;

public final class _$$Lambda$RequestBodyProgressTracker$ducHo9FTCahvf2C1D9s4_OieY60 implements TrackableRequestBody.OnProgressChangedListener {
   @Override
   public final void doOnProgressChanged(long progress, long total) {
      // The argument order must match that static method's signature: the captured map, index,
      // timestamp, handler and tracker, then the two values from the callback.
      RequestBodyProgressTracker._lambda$ducHo9FTCahvf2C1D9s4_OieY60(this.map, this.index, this.timestamp, this.handler, this.tracker, progress, total);
   }

   /**
    * These fields are final and set once, so every callback on one instance sees the same captured
    * values.
    */
   public final HashMap map;
   public final int index;
   public final long timestamp;
   public final Handler handler;
   public final RequestBodyProgressTracker tracker;

   public _$$Lambda$RequestBodyProgressTracker$ducHo9FTCahvf2C1D9s4_OieY60(HashMap map, int index, long timestamp, Handler handler, RequestBodyProgressTracker tracker) {
      this.map = map;
      this.index = index;
      this.timestamp = timestamp;
      this.handler = handler;
      this.tracker = tracker;
   }
}
