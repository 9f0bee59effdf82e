/*
 * Binds OftenLineFragment's view fields to the views with matching ids inside a root view, and
 * clears them again on unbind. The constructor must run after the fragment's layout is inflated.
 * Every lookup is required, so a missing id, or a view of another class, throws at bind time with
 * the field name in the message. unbind nulls each field set here and may run only once.
 */
package com.bt.smart.truck_broker.module.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.widget.view.ScrollListView;
import com.bt.smart.truck_broker.widget.xbanner.XBanner;

public class OftenLineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private OftenLineFragment target;

  /**
   * source is the inflated root, and all sixteen lookups search inside it.
   */
  public OftenLineFragment_ViewBinding(OftenLineFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has a different class.
    target.linearTips = Utils.findRequiredViewAsType(source, R.id.linear_tips, "field 'linearTips'", LinearLayout.class);
    target.tvOftenLineAddLine = Utils.findRequiredViewAsType(source, R.id.tv_often_line_add_line, "field 'tvOftenLineAddLine'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvLinesnum = Utils.findRequiredViewAsType(source, R.id.tv_linesnum, "field 'tvLinesnum'", TextView.class);
    // The layout must use a SwipeRefreshLayout for this id.
    target.refreshReturnLines = Utils.findRequiredViewAsType(source, R.id.refresh_return_lines, "field 'refreshReturnLines'", SwipeRefreshLayout.class);
    // The view under list_line must be the project's ScrollListView, not a plain ListView.
    target.listLine = Utils.findRequiredViewAsType(source, R.id.list_line, "field 'listLine'", ScrollListView.class);
    target.llHavaData = Utils.findRequiredViewAsType(source, R.id.ll_hava_data, "field 'llHavaData'", LinearLayout.class);
    target.tvOftenLineAddLineBottom = Utils.findRequiredViewAsType(source, R.id.tv_often_line_add_line_bottom, "field 'tvOftenLineAddLineBottom'", TextView.class);
    target.llTaskOftenLineVoiceClose = Utils.findRequiredViewAsType(source, R.id.ll_task_often_line_voice_close, "field 'llTaskOftenLineVoiceClose'", LinearLayout.class);
    target.tv_task_often_line_voice_close_record = Utils.findRequiredViewAsType(source, R.id.tv_task_often_line_voice_close_record, "field 'tv_task_often_line_voice_close_record'", TextView.class);
    target.rlTaskOftenLineVoiceOpen = Utils.findRequiredViewAsType(source, R.id.rl_task_often_line_voice_open, "field 'rlTaskOftenLineVoiceOpen'", RelativeLayout.class);
    target.tvTaskOftenLineVoiceOpenRecord = Utils.findRequiredViewAsType(source, R.id.tv_task_often_line_voice_open_record, "field 'tvTaskOftenLineVoiceOpenRecord'", TextView.class);
    target.tvTaskOftenLineVoiceOpenOrClose = Utils.findRequiredViewAsType(source, R.id.tv_task_often_line_voice_open_or_close, "field 'tvTaskOftenLineVoiceOpenOrClose'", TextView.class);
    // The view under sy_banner must be an XBanner.
    target.syBanner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'syBanner'", XBanner.class);
    // The view under this id must be a RecyclerView.
    target.listTaskOftenLineVoiceTop = Utils.findRequiredViewAsType(source, R.id.list_task_often_line_voice_top, "field 'listTaskOftenLineVoiceTop'", RecyclerView.class);
    target.ivTaskVoiceBroadcastRecordAnim = Utils.findRequiredViewAsType(source, R.id.iv_task_voice_broadcast_record_anim, "field 'ivTaskVoiceBroadcastRecordAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are.
    OftenLineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be collected while the fragment object lives on. Any
    // field used after this point is null until the next bind.
    target.linearTips = null;
    target.tvOftenLineAddLine = null;
    target.llNoData = null;
    target.tvLinesnum = null;
    target.refreshReturnLines = null;
    target.listLine = null;
    target.llHavaData = null;
    target.tvOftenLineAddLineBottom = null;
    target.llTaskOftenLineVoiceClose = null;
    target.tv_task_often_line_voice_close_record = null;
    target.rlTaskOftenLineVoiceOpen = null;
    target.tvTaskOftenLineVoiceOpenRecord = null;
    target.tvTaskOftenLineVoiceOpenOrClose = null;
    target.syBanner = null;
    target.listTaskOftenLineVoiceTop = null;
    target.ivTaskVoiceBroadcastRecordAnim = null;
  }
}
