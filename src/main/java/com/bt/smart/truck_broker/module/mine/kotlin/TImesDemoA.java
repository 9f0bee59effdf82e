/*
 * Activity that runs repeated work in two ways and lets six buttons start and stop it. The first
 * way keeps CountDownTimer objects in listTimes, each ticking and logging at its own interval. The
 * second way posts delayed runnables on mProhandler that call LocationOpenApi.auth, and on failure
 * each runnable re-posts itself every 2000 ms. The handler buttons, the retry callbacks and
 * onDestroy share mHandlerGeneration, and bumping it stops later failure callbacks from
 * re-posting. onDestroy stops both kinds of work before the base class tears down.
 */
package com.bt.smart.truck_broker.module.mine.kotlin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.LogUtil;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class TImesDemoA extends BaseActivitys {
    @BindView(R.id.act_time_de_one)
    TextView actTimeDeOne;
    @BindView(R.id.act_time_de_two)
    TextView actTimeDeTwo;
    @BindView(R.id.act_time_de_three)
    TextView actTimeDeThree;
    @BindView(R.id.act_time_de_si)
    TextView actTimeDeSi;
    @BindView(R.id.act_time_de_wu)
    TextView actTimeDeWu;
    @BindView(R.id.act_time_de_liu)
    TextView actTimeDeLiu;

    /**
     * Every timer started by initManyHandler is appended here, and only the third button clears
     * the list. Cancelled timers therefore stay in it, and each press of the first button adds
     * eight more: two presses give 16 entries.
     */
    List<CountDownTimer> listTimes = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity. Every auth attempt and retry goes through it, which lets one
     * removeCallbacksAndMessages(null) drop all pending ones.
     */
    Handler mProhandler = new Handler();
    /**
     * Incremented each time pending runnables are dropped. Each runnable records the value when it
     * is scheduled, and its failure callback re-posts only while the value is unchanged.
     */
    private int mHandlerGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_time_de;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        actTimeDeOne.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Starts eight timers ticking every 300 to 1000 ms in 100 ms steps, on top of any
                // timers already in listTimes. On a fresh screen the log below shows 8.
                initManyHandler(300);
                initManyHandler(400);
                initManyHandler(500);
                initManyHandler(600);

                initManyHandler(700);
                initManyHandler(800);
                initManyHandler(900);
                initManyHandler(1000);

                LogUtil.e("11111111", "Onesize:" + listTimes.size());
            }
        });
        actTimeDeTwo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Stops every timer but leaves each one in listTimes, so the logged size is
                // unchanged and a later cancel or onDestroy walks them again.
                for (int i = 0; i < listTimes.size(); i++) {
                    listTimes.get(i).cancel();
                }

                LogUtil.e("11111111", "Twosize:" + listTimes.size());

            }
        });
        actTimeDeThree.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                for (int i = 0; i < listTimes.size(); i++) {
                    listTimes.get(i).cancel();
                }

                // Clearing after cancelling leaves exactly the eight timers started below, so the
                // logged size is 8 however often this button is pressed.
                listTimes.clear();

                initManyHandler(300);
                initManyHandler(400);
                initManyHandler(500);
                initManyHandler(600);

                initManyHandler(700);
                initManyHandler(800);
                initManyHandler(900);
                initManyHandler(1000);

                LogUtil.e("11111111", "Threesize:" + listTimes.size());
            }
        });
        actTimeDeSi.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Schedules a single auth attempt 300 ms from now. The size logged next is that of
                // listTimes, which this path does not touch.
                initManyHandlerNews(300);

                LogUtil.e("11111111", "Onesize:" + listTimes.size());
            }
        });
        actTimeDeWu.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Drops every pending attempt and retry, then bumps the generation so a failure
                // reported later for an attempt that already ran won't re-post it.
                if (mProhandler != null) {
                    mProhandler.removeCallbacksAndMessages(null);
                    mHandlerGeneration++;
                }
            }
        });
        actTimeDeLiu.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // Same reset as the fifth button, done first so the eight attempts below share a
                // fresh generation and no older retry loop runs alongside them.
                if (mProhandler != null) {
                    mProhandler.removeCallbacksAndMessages(null);
                    mHandlerGeneration++;

                }


                initManyHandlerNews(300);
                initManyHandlerNews(400);
                initManyHandlerNews(500);
                initManyHandlerNews(600);

                initManyHandlerNews(700);
                initManyHandlerNews(800);
                initManyHandlerNews(900);
                initManyHandlerNews(1000);
            }
        });
    }

    private void initManyHandler(long time) {
        // Integer.MAX_VALUE ms is about 24.8 days, so in practice the timer keeps calling onTick
        // every time ms until it is cancelled, and the empty onFinish is not reached in normal
        // use.
        CountDownTimer countDownTimer = new CountDownTimer(Integer.MAX_VALUE, time) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("11111111hahha", time + "" + millisUntilFinished);
            }

            @Override
            public void onFinish() {

            }
        };
        listTimes.add(countDownTimer);
        // Starts the timer that was just appended, which is countDownTimer itself.
        listTimes.get(listTimes.size() - 1).start();
    }

    private void initManyHandlerNews(long time) {
        // Captured at scheduling time, so onFailure compares against the generation in force when
        // this attempt was posted. Example: an attempt is posted at generation 0, then the fifth
        // button raises the count to 1, then a failure arrives; 0 differs from 1, so no retry is
        // posted.
        final int generation = mHandlerGeneration;
        mProhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // kept so the failure callback can re-post this runnable
                Runnable runnable = this;
                LocationOpenApi.auth(mContext, "", "", "", "", new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {

                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtil.e("11111111LocationOpenApi2Auth", "onFailure,s：" + s + "s1,s" + s1);
                        // A retry reuses the same runnable and captured generation, so failures
                        // repeat the attempt every 2000 ms until the generation changes. onSuccess
                        // posts nothing, which ends the loop.
                        if (mProhandler != null && generation == mHandlerGeneration) {
                            mProhandler.postDelayed(runnable, 2000);
                        }
                    }
                });
                // Logs the delay right after auth is called, regardless of what auth later
                // reports.
                LogUtil.e("11111111Runnable", time + "");


            }
        }, time);
    }

    @Override
    protected void onDestroy() {
        // Both kinds of work hold references to this activity through anonymous inner classes, so
        // they are stopped here. The generation bump keeps a late failure callback from posting
        // onto the handler after destroy.
        for (int i = 0; i < listTimes.size(); i++) {
            listTimes.get(i).cancel();
        }
        mProhandler.removeCallbacksAndMessages(null);
        mHandlerGeneration++;
        super.onDestroy();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void stopLoading() {

    }
}
