/*
 * Shows a titled screen with two bound buttons and offers a static helper that reads a text asset
 * into a string. It has no presenter, since getPresenter returns null. Its loading callbacks are
 * empty. onCreate binds the views right after the base setup.
 */
package com.bt.smart.truck_broker.module.mine;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MineWlhyShortTimeActivity extends BaseActivitys {

    private static final String TAG = "MineWlhyShortTimeActivity：";
    @BindView(R.id.tv_wlhy_btn_open)
    TextView tvWlhyBtnOpen;
    @BindView(R.id.tv_wlhy_btn_close)
    TextView tvWlhyBtnClose;

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_wlhy_short_time;
    }

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("网络货运");
    }

    /**
     * Reads the named asset line by line and joins the lines with no separator, so line breaks are
     * dropped. For example, the lines "{" and "}" give "{}". On an IOException the stack trace is
     * printed and whatever was read so far is returned, possibly an empty string.
     */
    public static String getJson(Context context, String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream on both normal exit and error.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null){
                stringBuilder.append(line);
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvWlhyBtnOpen and tvWlhyBtnClose from the window's views. This must run after the
        // layout is in the window.
        ButterKnife.bind(this);
    }

}
