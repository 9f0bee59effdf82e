/*
 * Shows one evaluation of an order and lets the user switch between the evaluation they received
 * and the one they gave. setViews reads the "direct" extra into directOrigin and picks the
 * starting value of direct, then initData posts the order id, type 0 and direct with the login
 * token header to COMMENT_DETAIL. initEvaluation fills the route, date, name, goods, rating, text,
 * avatar and label grid. Its wording depends on both directOrigin and direct. The switch row flips
 * direct and calls initData again, so each switch is a fresh request.
 */
package com.bt.smart.truck_broker.activity.userAct;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.truck_broker.MyApplication;
import com.bt.smart.truck_broker.NetConfig;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.RecyLabelAdapter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.EvaluationCommentDetailInfo;
import com.bt.smart.truck_broker.messageInfo.TypeInfo;
import com.bt.smart.truck_broker.utils.GlideLoaderUtil;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.RequestParamsFM;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class EvaluationCommentDetailActivity extends AppCompatActivity{
   private LinearLayout llCall,llChangeComment;
   /**
    * Backing list shared with recyLabelAdapter; initEvaluation clears and refills it in place, so
    * the adapter must be notified after each change.
    */
   private List<TypeInfo.DataBean> labelData=new ArrayList<>();
    private RecyclerView recyclerViewLabel;
    private RecyLabelAdapter recyLabelAdapter;
    /**
     * Always either "" or "1": sent as the request's "direct" value and flipped by the switch row.
     */
    private String direct = "";
    String directOrigin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluation_detail);

        setViews();
        initData();
    }
    @Override
    public Resources getResources() {
        // A fresh default Configuration is applied on every resource lookup, so each string,
        // dimension or layout read goes through the reset settings.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        //设置字体大小，不随系统字体变化而变化
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void setViews() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());

        llCall = findViewById(R.id.ll_call);
        // The intent must carry a non-null "direct" string, since length() is called on it
        // directly.
        directOrigin = getIntent().getStringExtra("direct");
        // A non-empty origin starts with direct "" and an empty one with "1", so the first request
        // differs by entry point.
        if(directOrigin.length() > 0){
            direct = "";
        } else {
            direct = "1";
        }
        llChangeComment = findViewById(R.id.ll_change_comment);
        //评论标签
        recyclerViewLabel = findViewById(R.id.recyview);
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(this, 4));
        recyLabelAdapter = new RecyLabelAdapter(this, labelData, false);
        recyclerViewLabel.setAdapter(recyLabelAdapter);
        /*点击切换评论*/
        llChangeComment.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if(directOrigin.length() > 0){
                    // Toggles "" to "1" and "1" to "" whatever the origin, then reloads, so the
                    // labels are redrawn from the new response.
                    direct = "1".equals(direct) ? "" : "1";
                } else {
                    direct = "1".equals(direct) ? "" : "1";
                }
                initData();
            }
        });
    }
    private void setText(int id, String text) {
        ((TextView)findViewById(id)).setText(text);
    }
    /**
     * 加载数据
     */
    private void initData() {
          RequestParamsFM paramsFM = new RequestParamsFM();
          paramsFM.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
          RequestParamsFM params = new RequestParamsFM();
          // The order id comes from the launching intent on every reload, so repeated switches
          // always query the same order.
          params.put("id", getIntent().getStringExtra("id"));
          params.put("type", 0);
          params.put("direct", direct);
          HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.COMMENT_DETAIL, paramsFM, params, new HttpOkhUtils.HttpCallBack() {
              @Override
              public void onError(Request request, IOException e) {
                  ToastUtils.showToast("网络连接错误");
              }

              @Override
              public void onSuccess(int statusCode, String content) {
                  // Only HTTP 200 bodies are parsed; a 200 whose isOk() is false shows the server
                  // message instead of updating the views.
                  if (statusCode == 200) {
                      EvaluationCommentDetailInfo info = new Gson().fromJson(content, EvaluationCommentDetailInfo.class);
                      if (info.isOk()) {
                          initEvaluation(info.getData());
                      } else {
                          ToastUtils.showToast(info.getMessage());
                      }
                  } else {
                      ToastUtils.showToast("网络错误" + statusCode);
                  }
              }
          });
      }

    private void initEvaluation(final EvaluationCommentDetailInfo.DataBean data) {
        setText(R.id.tv_origin_destination, data.getOrigin() + "->" + data.getDestination());
        setText(R.id.tv_time, data.getFdate());
        setText(R.id.tv_name, data.getFname());
        setText(R.id.tv_info, data.getGoodsname() + " " + data.getFweight() + "吨" + data.getFvolume() + "方");
        //切换内容
        if("0".equals(directOrigin)){
            if("".equals(direct)){
                setText(R.id.tv_comment_title, "他对我的评价");
                setText(R.id.tv_change, "查看我对他的评价");
                setText(R.id.tv_left_comments, "联系他");
            } else {
                setText(R.id.tv_comment_title, "我对他的评价");
                setText(R.id.tv_change, "查看他对我的评价");
                setText(R.id.tv_left_comments, "修改评论");
            }
        }else{
            if(!"".equals(direct)){
                setText(R.id.tv_comment_title, "他对我的评价");
                setText(R.id.tv_change, "查看我对他的评价");
                setText(R.id.tv_left_comments, "联系他");
            } else {
                setText(R.id.tv_comment_title, "我对他的评价");
                setText(R.id.tv_change, "查看他对我的评价");
                setText(R.id.tv_left_comments, "修改评论");
            }
        }
        // Rating codes "0", "1" and "2" map to good, neutral and bad; any other code leaves the
        // text from the last load or layout.
        if("0".equals(data.getLabel())){
            setText(R.id.tv_comment_value, "好评");
        }
        if("1".equals(data.getLabel())){
            setText(R.id.tv_comment_value, "中评");
        }
        if("2".equals(data.getLabel())){
            setText(R.id.tv_comment_value, "差评");
        }
        setText(R.id.tv_content, data.getFcontent());
        ImageView fheadpic =findViewById(R.id.img_fheadpic);
        // The same default head icon is used as placeholder and as error image when the stored
        // avatar path cannot be loaded.
        GlideLoaderUtil.showImgWithIcon(this, CosService.getInstance(this).getUrl(data.getFheadpic()),
                R.mipmap.ic_default_head, R.mipmap.ic_default_head, fheadpic);
        //评论标签
        labelData.clear();
        // Each label string is wrapped in a TypeInfo.DataBean with only its name set, the shape
        // RecyLabelAdapter displays.
        for (String s : data.getLabelList()) {
            TypeInfo.DataBean item =new TypeInfo.DataBean();
            item.setFname(s);
            labelData.add(item);
        }
        recyLabelAdapter.notifyDataSetChanged();
        //拨打电话
        llCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // The decision rests on the visible label text: only in the "联系他" state does a tap
                // open the dialer with the number filled in; in the "修改评论" state it does nothing.
                if("联系他".equals(((TextView) findViewById(R.id.tv_left_comments)).getText())){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getFmobile()));
                    startActivity(intent);
                }
            }
        });

    }
 }
