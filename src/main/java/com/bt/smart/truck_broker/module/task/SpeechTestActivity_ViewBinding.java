/*
 * Binds SpeechTestActivity's start and stop text views by id. The root can be an explicit view or,
 * through the one-argument constructor, the activity window's decor view. unbind clears both
 * fields and the stored target.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class SpeechTestActivity_ViewBinding implements Unbinder {
  private SpeechTestActivity target;

  @UiThread
  public SpeechTestActivity_ViewBinding(SpeechTestActivity target) {
    // Searches the whole window, so the content layout must already be set. Otherwise the
    // required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechTestActivity_ViewBinding(SpeechTestActivity target, View source) {
    this.target = target;

    target.tvSpeechTestStart = Utils.findRequiredViewAsType(source, R.id.tv_speech_test_start, "field 'tvSpeechTestStart'", TextView.class);
    target.tvSpeechTestStop = Utils.findRequiredViewAsType(source, R.id.tv_speech_test_stop, "field 'tvSpeechTestStop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechTestActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeechTestStart = null;
    target.tvSpeechTestStop = null;
  }
}
