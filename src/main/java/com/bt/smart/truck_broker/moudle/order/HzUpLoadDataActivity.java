/*
 * Activity for viewing and uploading the pictures and document files attached to an order, shown
 * in two three-column grids. Items that are already on the server arrive as comma-separated paths
 * in the launching Intent. New items are added from gallery, camera and file-picker results.
 * Pending items go up through UpLoadDiyUtil, pictures first and then documents, and a finished
 * upload closes the screen with result code 9999. mPicList and mDataList back both adapters: an
 * entry with an empty upUrl and a local path is treated as pending. Tapping a document opens it,
 * downloading it first when needed, and tapping a picture opens a full-screen pager overlay.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bt.smart.truck_broker.BaseActivity;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.adapter.PicsViewPagerAdapter;
import com.bt.smart.truck_broker.adapter.RecyUpDataAdapter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.config.ali.oss.DownLoadFileUtil;
import com.bt.smart.truck_broker.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.truck_broker.util.ConfigParams;
import com.bt.smart.truck_broker.utils.HttpOkhUtils;
import com.bt.smart.truck_broker.utils.ProgressDialogUtil;
import com.bt.smart.truck_broker.utils.ViewWorkUtil;
import com.bt.smart.truck_broker.utils.diy_util.FileInfo;
import com.bt.smart.truck_broker.utils.diy_util.OpenLocalFileUtil;
import com.bt.smart.truck_broker.utils.diy_util.ToastDialogUtil;
import com.bt.smart.truck_broker.utils.diy_util.UpLoadDiyUtil;
import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 功能描述：货主上传图片和数据文件
 */
public class HzUpLoadDataActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_title,tv_pics,tv_datas,tv_which;
    private ImageView img_back_a;
    private RecyclerView recy_pics,recy_data;
    /**
     * Backing lists handed to the two adapters and changed in place. The upload filters treat an
     * entry as pending only when its upUrl is empty and its localPath is set, and the success
     * callbacks clear that state by storing the returned URL.
     */
    private List<UpLoadDataInfo> mPicList,mDataList;
    private RecyUpDataAdapter picsAdapter,datasAdapter;

    /**
     * Request codes compared in onActivityResult to tell gallery, camera and file-picker results
     * apart.
     */
    private int IMAGE=10068,SHOT_CODE=10069,REQUEST_CODE_FOR_FILE=10071;
    /**
     * Storage, camera, location and phone-state permissions kept as one static array.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private RxPermissions rxPermissions;
    private LinearLayout linear_pics;
    /**
     * Full-screen pager inside linear_pics. showLargerPics fills it and onBackPressed hides it.
     */
    private ViewPagerFixed vpf_pics;
    private PicsViewPagerAdapter picViewPagerAdapter;
    private CosService cosService;

    /**
     * Comma-separated server paths read from the "orderpics" and "orderdocs" Intent extras.
     */
    private String orderpics,orderdocs;
    /**
     * Document MIME types. The fourth string holds two types separated by a space inside a single
     * entry.
     */
    private final String[] fileTypes = new String[]{
            "application/msword",//doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//docx
            "application/pdf",
            "application/vnd.ms-excel application/x-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hz_upload_data);
        // setPicAndFileData and downloadFile reach CosService through getInstance, not through
        // this field.
        cosService = new CosService(this);
        setView();
        initData();
    }

    private void setView() {
        img_back_a = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        /*hide*/
        findViewById(R.id.tv_save).setVisibility(View.GONE);


        tv_pics = (TextView) findViewById(R.id.tv_pics);
        tv_datas = (TextView) findViewById(R.id.tv_datas);
        recy_pics = (RecyclerView) findViewById(R.id.recy_pics);
        recy_data = (RecyclerView) findViewById(R.id.recy_data);
        linear_pics = (LinearLayout) findViewById(R.id.linear_pics);
        tv_which = (TextView) findViewById(R.id.tv_which);
        vpf_pics = (ViewPagerFixed) findViewById(R.id.vpf_pics);
    }

    /**
     * initRecyView must run before setPicAndFileData, because the latter appends to mPicList and
     * mDataList and notifies the adapters that initRecyView creates. In the other order the lists
     * and adapters would still be null.
     */
    private void initData() {
        img_back_a.setVisibility(View.VISIBLE);
        tv_title.setText("上传图片/资料");
        img_back_a.setOnClickListener(this);

        /*初始化图片文件列表以及资料列表*/
        initRecyView();
        /*上传的图片和上传的数据文件加入列表中--预处理图片和资料*/
        setPicAndFileData();
        /*打开相机和sd卡 权限请求*/
        rxPermissions = new RxPermissions(this);

    }


    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener attached, so only that id is handled.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图库选择照片
        if (requestCode == IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            //获取选择器返回的数据
            String[] mix = {MediaStore.Images.Media.DATA};
            //查询选择器返回的数据
            Cursor cursor = getContentResolver().query(data.getData(), mix, null, null, null);
            // The query returns the picked item's DATA column, and moveToFirst puts the cursor on
            // that row so its file path can be handed to showImage.
            cursor.moveToFirst();
            //获取图片的地址
            showImage(cursor.getString(cursor.getColumnIndex(mix[0])));
            cursor.close();
        }
        /*拍照*/
        if (requestCode == SHOT_CODE && resultCode == Activity.RESULT_OK) {
            // For camera results the photo path is read from ConfigParams.cameraPhoto rather than
            // from the returned Intent, so data is not checked here. A null or empty path stops
            // with a toast.
            if (ConfigParams.cameraPhoto == null || "".equals(ConfigParams.cameraPhoto)) {
                ToastUtils.showShort("未获取到照片");
                return;
            }
            showImage(ConfigParams.cameraPhoto);
        }
        /*选择资料*/
        if (requestCode == REQUEST_CODE_FOR_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // Each FileInfo path goes through showFile separately, so one missing or empty file is
            // skipped with a toast while the rest are still added.
            List<FileInfo> list = data.getParcelableArrayListExtra("file_data");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    showFile(list.get(i).getFilePath());
                }
            }
        }

    }


    /**
     * Turns the Intent extras into list entries. For example, orderpics "a/1_x.jpg,a/2_y.jpg"
     * yields two picture entries named "x.jpg" and "y.jpg", and the label then reads "图片（2/10）".
     * Entries made here have upUrl set and no localPath, so the upload filters never pick them.
     */
    private void setPicAndFileData() {
        orderpics = getIntent().getStringExtra("orderpics");
        orderdocs = getIntent().getStringExtra("orderdocs");
        if (orderpics != null && !"".equals(orderpics)) {
            String[] pics = orderpics.split(",");
            for (String pic : pics) {
                UpLoadDataInfo info = new UpLoadDataInfo();
                // Picture entries store the full URL from getPicUrl. Document entries below keep
                // the raw path, which downloadFile converts with getPicUrl when it fetches the
                // file.
                info.setUpUrl(CosService.getInstance(this).getPicUrl(pic));
                info.setFileName(getOssFileName(pic));
                info.setFileType(0);
                mPicList.add(info);
            }
            picsAdapter.notifyDataSetChanged();
            tv_pics.setText("图片（" + mPicList.size() + "/10）");
        }
        if (orderdocs != null && !"".equals(orderdocs)) {
            String[] docs = orderdocs.split(",");
            for (String doc : docs) {
                UpLoadDataInfo info = new UpLoadDataInfo();
                info.setUpUrl(doc);
                /*设置文件名称*/
                String fileName = getOssFileName(doc);
                info.setFileName(fileName);
                /*仅用来识别资料的类型*/
                if (fileName.toLowerCase().endsWith("doc")) {
                    info.setFileType(1);
                } else if (fileName.toLowerCase().endsWith("docx")) {
                    info.setFileType(1);
                } else if (fileName.toLowerCase().endsWith("xls")) {
                    info.setFileType(2);
                } else if (fileName.toLowerCase().endsWith("xlsx")) {
                    info.setFileType(2);
                } else if (fileName.toLowerCase().endsWith("pdf")) {
                    info.setFileType(3);
                } else {
                    info.setFileType(4);
                }
                mDataList.add(info);
            }
            datasAdapter.notifyDataSetChanged();
            tv_datas.setText("资料（" + mDataList.size() + "/10）");
        }
    }
    /*获取url后面上传的文件名称*/
    private String getOssFileName(String url){
        String fileName="***File";
        if(url!=null&&!"".equals(url)){
            try{
                String[] sps = url.split("/");
                String nameXm = sps[sps.length-1];
                String[] sp = nameXm.split("_");
                fileName = sp[sp.length-1];
            }catch (Exception e){
                fileName="***File";
            }
        }else{
            // A null or empty url returns this error text as the name instead of the placeholder.
            fileName="文件路径错误";
        }
        return fileName;
    }

    /*检测是否有资料需要提交*/
    private boolean checkUpLoadData() {
        if ((mPicList.size() == 1) && (mDataList.size() == 1)) {
            ToastUtils.showShort("您未提交任何图片或文件");
            return false;
        }
        return true;
    }

    //提交图片和资料
    private void submitPicsAndDataFile() {
        if (mPicList.size() > 1) {
            getRealPicList();
        } else {
            getRealDataList();
        }
    }

    /*筛选需要上传的文件列表*/
    private void getRealDataList() {
        List<UpLoadDataInfo> dataGoList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            UpLoadDataInfo info = mDataList.get(i);
            if (info.getUpUrl() == null || "".equals(info.getUpUrl())) {
                if (!(info.getLocalPath() == null || "".equals(info.getLocalPath()))) {
                    //url为空则需要上传
                    dataGoList.add(info);
                }
            }
        }
        //有文件上传需求--开始上传---已经上传完毕结束
        if (dataGoList.size() != 0) {
            sendDataList(dataGoList);
        } else {
            ToastUtils.showShort("资料上传完成");
            setResult(9999);
            finish();
        }
    }


    /*筛选需要上传的图片列表*/
    private void getRealPicList() {
        List<UpLoadDataInfo> picGoList = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {
            UpLoadDataInfo info = mPicList.get(i);
            if (info.getUpUrl() == null || "".equals(info.getUpUrl())) {
                if (!(info.getLocalPath() == null || "".equals(info.getLocalPath()))) {
                    //url为空则需要上传
                    picGoList.add(info);
                }
            }
        }
        //有图片上传需求--开始上传---已经上传完毕结束
        if (picGoList.size() != 0) {
            sendPicsList(picGoList);
        } else {
            //未存在图片上传则开始上传资料文件
            getRealDataList();
        }
    }

    //上传图片
    private void sendPicsList(List<UpLoadDataInfo> picsGoList) {
        ProgressDialogUtil.startShow(this, "正在上传图片...");
        UpLoadDiyUtil.getInstance()
                .setContext(this)
                .setUpLoadData(picsGoList, 0)
                .setOrderID(getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"))
                .setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
                    @Override
                    public void onProgress(int position, long currentSize, long totalSize, int progress) {
                        // The reported position is used directly as an index into mPicList. Each
                        // progress tick resets stateType to 0 and redraws only that cell.
                        mPicList.get(position).setUpProgress(progress);
                        mPicList.get(position).setStateType(0);
                        picsAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(int position) {
                        // A progress of -1 marks the item as failed. Its upUrl stays empty, so the
                        // next filter still counts it as pending.
                        mPicList.get(position).setUpProgress(-1);
                        picsAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onSuccess(int position, String urlPath) {
                        mPicList.get(position).setUpProgress(100);
                        // Storing the returned URL means a later call to getRealPicList no longer
                        // picks this entry.
                        mPicList.get(position).setUpUrl(urlPath);
                        picsAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFinish(int state) {
                        ProgressDialogUtil.hideDialog();
                        // State 1 means the batch finished. Any other state is reported as a
                        // cancel, and the screen stays open so the user can retry.
                        if (state == 1) {
                            //图片先上传--上传完毕再上传资料文件
                            if (mDataList.size() > 1) {
                                getRealDataList();
                            } else {
                                ToastUtils.showShort("图片上传完成");
                                setResult(9999);
                                finish();
                            }
                        } else {
                            //取消上传
                            ToastUtils.showShort("取消上传");
                        }

                    }
                }).start();
    }

    //上传资料
    private void sendDataList(List<UpLoadDataInfo> datasGoList) {
        ProgressDialogUtil.startShow(this, "正在上传文件...");
        UpLoadDiyUtil.getInstance()
                .setContext(this)
                .setUpLoadData(datasGoList, 0)
                .setOrderID(getIntent().getStringExtra("orderid"), getIntent().getStringExtra("orderno"))
                .setResultListener(new UpLoadDiyUtil.OnUpLoadListener() {
                    @Override
                    public void onProgress(int position, long currentSize, long totalSize, int progress) {
                        mDataList.get(position).setUpProgress(progress);
                        mDataList.get(position).setStateType(0);
                        datasAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(int position) {
                        mDataList.get(position).setUpProgress(-1);
                        datasAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onSuccess(int position, String urlPath) {
                        mDataList.get(position).setUpProgress(100);
                        mDataList.get(position).setUpUrl(urlPath);
                        datasAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFinish(int state) {
                        ProgressDialogUtil.hideDialog();
                        if (state == 1) {
                            ToastUtils.showShort("资料上传完成");
                            setResult(9999);
                            finish();
                        } else {
                            ToastUtils.showShort("取消上传");
                        }

                    }
                }).start();
    }


    //展示选择的文件
    private void showFile(String filePath) {
        File showFile = new File(filePath);
        if ((!showFile.exists())||showFile.length()==0) {
            ToastUtils.showShort("文件获取失败，请重新选择");
            return;
        }
        UpLoadDataInfo info = new UpLoadDataInfo();
        info.setLocalPath(filePath);
        info.setFileName(showFile.getName());//设置文件名称
        // This extension check is case-sensitive, unlike setPicAndFileData, so "A.PDF" gets type 4
        // here.
        if (filePath.endsWith("doc")||filePath.endsWith("docx")) {
            info.setFileType(1);
        } else if (filePath.endsWith("xls")||filePath.endsWith("xlsx")) {
            info.setFileType(2);
        } else if (filePath.endsWith("pdf")) {
            info.setFileType(3);
        } else {
            info.setFileType(4);
        }

        mDataList.add(info);
        datasAdapter.notifyDataSetChanged();
        tv_datas.setText("资料（" + mDataList.size() + "/10）");
    }

    //展示选择的图片
    private void showImage(String imagePath) {
        File showFile = new File(imagePath);
        if ((!showFile.exists())||showFile.length()==0) {
            ToastUtils.showShort("图片获取失败，请重新选择");
            return;
        }
        UpLoadDataInfo info = new UpLoadDataInfo();
        info.setLocalPath(imagePath);
        info.setFileName(showFile.getName());
        info.setFileType(0);
        mPicList.add(info);
        picsAdapter.notifyDataSetChanged();
        tv_pics.setText("图片（" + mPicList.size() + "/10）");
    }

    /**
     * Both grids use the same item layout and use type. The picture grid opens the pager viewer,
     * and the document grid opens or downloads the file. Each acts only on taps reported for the
     * img_pic view.
     */
    private void initRecyView() {
        /*图片列表*/
        mPicList = new ArrayList<>();
        picsAdapter = new RecyUpDataAdapter(R.layout.adapter_up_data, this, mPicList);
        picsAdapter.setUseType(1);
        picsAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
            @Override
            public void onClick(int which_view, int position) {
                switch (which_view) {
                    case R.id.img_pic:
                        showLargerPics(mPicList, position);
                        break;
                }
            }
        });
        recy_pics.setLayoutManager(new GridLayoutManager(this, 3));
        recy_pics.setAdapter(picsAdapter);

        /*资料列表*/
        mDataList = new ArrayList<>();
        datasAdapter = new RecyUpDataAdapter(R.layout.adapter_up_data, this, mDataList);
        datasAdapter.setUseType(1);
        datasAdapter.setOnInnerListener(new RecyUpDataAdapter.OnDiyListener() {
            @Override
            public void onClick(int which_view, int position) {
                switch (which_view) {
                    case R.id.img_pic:
                        lookFileDetail(position);
                        break;
                }
            }
        });
        recy_data.setLayoutManager(new GridLayoutManager(this, 3));
        recy_data.setAdapter(datasAdapter);

    }

    /*查看点击文件详情*/
    private void lookFileDetail(int position){
        //判断本地有无下载，没有则从服务器下载，否则直接打开
        String localPath = mDataList.get(position).getLocalPath();
        // A local copy is opened only if its path is set and the file still exists. Otherwise the
        // file is fetched from upUrl.
        if(localPath!=null&&!"".equals(localPath)&&(new File(localPath).exists())){
            //打开文件
            openLocalFile(position);
        }else{
            //从服务器下载该文件
            downloadFile(position);
        }
    }

    /*调用第三方打开本地文件*/
    private void openLocalFile(int position){
        OpenLocalFileUtil.getInstance().openLocalFile(this,mDataList.get(position).getLocalPath());
    }

    /*文件下载*/
    private void downloadFile(final int position) {

        // Downloads the document into ConfigParams.DOWN_LOAD_PATH under its file name. An entry
        // without an upUrl cannot be downloaded and only shows a toast.
        final UpLoadDataInfo info = mDataList.get(position);
        String downloadUrl = info.getUpUrl();
        if(downloadUrl==null||"".equals(downloadUrl)){
            ToastUtils.showShort("文件下载路径为空");
        }else{
            WaitDialog.show(this, "正在下载...");
            /*设置下载工具类的下载信息*/
            DownLoadFileUtil.getInstance(this).setLoadInfo(downloadUrl, ConfigParams.DOWN_LOAD_PATH+info.getFileName());
            // The same target path is given to DownLoadFileUtil and used for writing. For example,
            // "report.pdf" is saved as DOWN_LOAD_PATH + "report.pdf", so documents with the same
            // name share one target file.
            final String outFilePath = ConfigParams.DOWN_LOAD_PATH+info.getFileName();
            // The stored path is turned into a full URL with getPicUrl before the request, just as
            // picture URLs are built in setPicAndFileData.
            HttpOkhUtils.getInstance().download(CosService.getInstance(this).getPicUrl(downloadUrl), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    WaitDialog.dismiss();
                    com.bt.smart.truck_broker.utils.ToastUtils.showToast("下载失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    WaitDialog.dismiss();
                    // A non-2xx response is closed and reported without creating the output file.
                    if (!response.isSuccessful()) {
                        response.close();
                        com.bt.smart.truck_broker.utils.ToastUtils.showToast("下载失败");
                        return;
                    }
                    // Copies the body in 2048-byte chunks. The nested finally blocks close the
                    // file stream and the response even if reading throws, in which case localPath
                    // stays unset and the next tap downloads again.
                    try {
                        InputStream is = response.body().byteStream();
                        FileOutputStream fos = new FileOutputStream(new File(outFilePath));
                        try {
                            byte[] buf = new byte[2048];
                            int len = -1;
                            while (((len = is.read(buf)) != -1)) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    } finally {
                        response.close();
                    }
                    com.bt.smart.truck_broker.utils.ToastUtils.showToast("下载成功");
                    // Recording the local path makes lookFileDetail open this copy directly on
                    // later taps instead of downloading again.
                    mDataList.get(position).setLocalPath(outFilePath);
                    /*下载完成后以第三方应用打开本地文件*/
                    openLocalFile(position);
                }
            });

        }




    }

    /*打开文件对话框*/
    private void showOpenFileDialog(final String filePath) {

        // Checks that the path is non-empty and that the file exists with content before asking
        // whether to open it. Each failure shows its own toast.
        if (filePath == null || "".equals(filePath)) {
            ToastUtils.showShort("文件路径出错");
            return;
        }
        File dataFile = new File(filePath);
        if (!dataFile.exists()||dataFile.length()==0) {
            ToastUtils.showShort("文件读取失败");
            return;
        }
        ToastDialogUtil.getInstance()
                .setContext(this)
                .useStyleType(ToastDialogUtil.NORMOL_STYLE)
                .setTitle("提示")
                .setCont("立即打开文件?")
                .showCancelView(true, "取消", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog,View view) {
                        dialog.dismiss();
                    }
                })
                .showSureView(true, "确认", new ToastDialogUtil.ViewOnclickListener() {
                    @Override
                    public void onclick(ToastDialogUtil dialog,View view) {
                        // isNotFastClick ignores rapid repeat taps on the confirm button, so the
                        // open intent is not fired twice.
                        if(ViewWorkUtil.isNotFastClick()){
                            OpenLocalFileUtil.getInstance().openLocalFile(HzUpLoadDataActivity.this,filePath);
                        }

                    }
                }).show();

    }

    /**
     * Builds the pager's source list, preferring each entry's local path over its upUrl, so unsent
     * pictures and uploaded ones can be viewed side by side.
     */
    private void showLargerPics(List<UpLoadDataInfo> mPicDatas, int which_pic) {
        final List<String> mPicsData = new ArrayList<>();
        for (int i = 0; i < mPicDatas.size(); i++) {
            UpLoadDataInfo info = mPicDatas.get(i);
            if (!(info.getLocalPath() == null || "".equals(info.getLocalPath()))) {
                mPicsData.add(info.getLocalPath());
            } else {
                mPicsData.add(info.getUpUrl());
            }
        }
        //运行到这里--图片数据已经是本地path和已经上传的url
        int which_image_show = 0;
        // Looks for the tapped entry's local path or URL in that list. The loop does not stop at a
        // match, so the last matching index wins: if the entries at 1 and 3 share a path, tapping
        // either one opens page 3.
        for (int i = 0; i < mPicsData.size(); i++) {
            String picinfo = mPicsData.get(i);
            if (picinfo.equals(mPicDatas.get(which_pic).getLocalPath())) {
                which_image_show = i;
            } else if (picinfo.equals(mPicDatas.get(which_pic).getUpUrl())) {
                which_image_show = i;
            }
        }
        linear_pics.setVisibility(View.VISIBLE);
        picViewPagerAdapter = new PicsViewPagerAdapter(this, mPicsData);
        vpf_pics.setAdapter(picViewPagerAdapter);
        vpf_pics.setCurrentItem(which_image_show);
        // Shows the page as "current/total". For example, opening the third of five pictures shows
        // "3/5".
        tv_which = (TextView) linear_pics.findViewById(R.id.tv_which);
        tv_which.setText((which_image_show + 1) + "/" + mPicsData.size());
        //关闭
        linear_pics.setOnClickListener(v -> linear_pics.setVisibility(View.GONE));
        // Only onPageSelected is used, to keep the "n/total" label in step with swipes.
        vpf_pics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tv_which.setText((i + 1) + "/" + mPicsData.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the picture overlay first, and only a second press leaves the screen.
        if (linear_pics.getVisibility() == View.VISIBLE) {
            linear_pics.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


}
