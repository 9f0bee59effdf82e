/*
 * Connects MineSettingActivity's view fields to the views in its window and routes six row clicks
 * to the activity's onClick. It implements ButterKnife's Unbinder so unbind can release
 * everything. Each lookup fails at once when an id is absent or the view has the wrong type.
 * Clickable views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields. The remaining fields are only looked up, and the activity attaches its own
 * listeners to them.
 */
package com.bt.smart.truck_broker.moudle.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.truck_broker.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already released.
   */
  private MineSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity never reads these.
   */
  private View personalInformationClickView;
  private View phoneBindClickView;
  private View payPasswordClickView;
  private View clearCacheClickView;
  private View aboutUsClickView;
  private View logOutClickView;

  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Binds against the whole decor view, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with this description in the message.
    // castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_personal_information, "field 'llMineSettingPersonalInformation' and method 'onClick'");
    target.llMineSettingPersonalInformation = Utils.castView(view, R.id.ll_mine_setting_personal_information, "field 'llMineSettingPersonalInformation'", LinearLayout.class);
    personalInformationClickView = view;
    // A debouncing listener ignores a click that follows another before its re-enable runs, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_phone_bind, "field 'llMineSettingPhoneBind' and method 'onClick'");
    target.llMineSettingPhoneBind = Utils.castView(view, R.id.ll_mine_setting_phone_bind, "field 'llMineSettingPhoneBind'", LinearLayout.class);
    phoneBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click method are found and cast in one call and get no listener here.
    target.tvMineSettingPhoneModify = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_phone_modify, "field 'tvMineSettingPhoneModify'", TextView.class);
    // The login password row gets its listener later, from getMineSettingSuccess.
    target.llMineSettingLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_login_password, "field 'llMineSettingLoginPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_pay_password, "field 'llMineSettingPayPassword' and method 'onClick'");
    target.llMineSettingPayPassword = Utils.castView(view, R.id.ll_mine_setting_pay_password, "field 'llMineSettingPayPassword'", LinearLayout.class);
    payPasswordClickView = view;
    // This listener calls onClick, which has no case for the pay password id, and
    // getMineSettingSuccess later replaces it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version, agreement and privacy rows receive listeners in initView, which dereferences
    // these fields and so needs them set first.
    target.llMineSettingVersionUpdate = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_version_update, "field 'llMineSettingVersionUpdate'", LinearLayout.class);
    target.tvMineSettingVersionStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_version_status, "field 'tvMineSettingVersionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_clear_cache, "field 'llMineSettingClearCache' and method 'onClick'");
    target.llMineSettingClearCache = Utils.castView(view, R.id.ll_mine_setting_clear_cache, "field 'llMineSettingClearCache'", LinearLayout.class);
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMineSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_cache, "field 'tvMineSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_about_us, "field 'llMineSettingAboutUs' and method 'onClick'");
    target.llMineSettingAboutUs = Utils.castView(view, R.id.ll_mine_setting_about_us, "field 'llMineSettingAboutUs'", LinearLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_log_out, "field 'tvMineSettingLogOut' and method 'onClick'");
    target.tvMineSettingLogOut = Utils.castView(view, R.id.tv_mine_setting_log_out, "field 'tvMineSettingLogOut'", TextView.class);
    logOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMineSettingUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_user_agreement, "field 'llMineSettingUserAgreement'", LinearLayout.class);
    target.llMineSettingPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_privacy_policy, "field 'llMineSettingPrivacyPolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding counts as released.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later dereference of
    // them in the activity throws NullPointerException.
    target.llMineSettingPersonalInformation = null;
    target.llMineSettingPhoneBind = null;
    target.tvMineSettingPhoneModify = null;
    target.llMineSettingLoginPassword = null;
    target.llMineSettingPayPassword = null;
    target.llMineSettingVersionUpdate = null;
    target.tvMineSettingVersionStatus = null;
    target.llMineSettingClearCache = null;
    target.tvMineSettingCache = null;
    target.llMineSettingAboutUs = null;
    target.tvMineSettingLogOut = null;
    target.llMineSettingUserAgreement = null;
    target.llMineSettingPrivacyPolicy = null;

    // Removes whatever listener the view holds now, including one the activity set afterwards, as
    // on the pay password row.
    personalInformationClickView.setOnClickListener(null);
    personalInformationClickView = null;
    phoneBindClickView.setOnClickListener(null);
    phoneBindClickView = null;
    payPasswordClickView.setOnClickListener(null);
    payPasswordClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;
  }
}
