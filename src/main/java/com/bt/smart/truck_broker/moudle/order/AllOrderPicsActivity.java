/*
 * Shows the photos a driver uploaded for an order in three sections (loading, unloading and
 * receipt) and lets the user page through any section's pictures full screen. initView wires the
 * toolbar, three gallery pickers and their GridImageAdapters, then calls initRecyPicData to create
 * the section lists and RecyPicsAdapters, then getPicListData to fill those lists from contact
 * lists passed in the launching Intent. Tapping a picture calls showLargerPics, which opens the
 * linearPics overlay with a pager. Back and the toolbar's left button close that overlay before
 * leaving. Picker results come back through onActivityResult, keyed by three request codes.
 */
package com.bt.smart.truck_broker.moudle.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.orderAct.FullyGridLayoutManager;
import com.bt.smart.truck_broker.adapter.GridImageAdapter;
import com.bt.smart.truck_broker.adapter.PicsViewPagerAdapter;
import com.bt.smart.truck_broker.adapter.RecyPicsAdapter;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.config.ali.oss.CosService;
import com.bt.smart.truck_broker.messageInfo.OrderInfoBean;
import com.bt.smart.truck_broker.utils.ToastUtils;
import com.bt.smart.truck_broker.viewmodel.MyAllPicSection;
import com.bt.smart.truck_broker.viewmodel.zoom_pic_view.ViewPagerFixed;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AllOrderPicsActivity extends BaseActivitys {

    /**
     * Created in initView; getPicListData uses it to turn each stored picture name into a loadable
     * URL.
     */
    private CosService cosService;

    /**
     * Created in initRecyPicData over the three section lists below; getPicListData calls
     * notifyDataSetChanged on them, so they must exist before it runs.
     */
    private RecyPicsAdapter zhPicsAdapter;
    private RecyPicsAdapter xhPicsAdapter;
    private RecyPicsAdapter hdPicsAdapter;
    /**
     * Each section list mixes header entries, one per address, with picture entries whose value is
     * either a URL or one of the markers "1" and "2".
     */
    private List<MyAllPicSection> mZhPicList;//上传装货图片的list
    private List<MyAllPicSection> mXhPicList;//上传卸货图片的list
    private List<MyAllPicSection> mHdPicList;//上传回单图片的list

    @BindView(R.id.tv_zhPics)
    TextView tvZhPics;
    @BindView(R.id.recy_zhPics)
    RecyclerView recyZhPics;
    @BindView(R.id.tv_xhPics)
    TextView tvXhPics;
    @BindView(R.id.recy_xhPics)
    RecyclerView recyXhPics;
    @BindView(R.id.tv_hdPics)
    TextView tvHdPics;
    @BindView(R.id.recy_hdPics)
    RecyclerView recyHdPics;
    @BindView(R.id.tv_which)
    TextView tvWhich;
    /**
     * Pager inside the linearPics overlay; showLargerPics gives it a new adapter each time it
     * opens.
     */
    @BindView(R.id.vpf_pics)
    ViewPagerFixed vpfPics;
    /**
     * Full-screen picture overlay; its visibility decides whether back or the toolbar button
     * closes it or leaves the screen.
     */
    @BindView(R.id.linear_pics)
    LinearLayout linearPics;
    @BindView(R.id.ll_submit_supple)
    LinearLayout llSubmitSupple;

    private PicsViewPagerAdapter picViewPagerAdapter;

    /**
     * Picked images per section, handed to the GridImageAdapters and to the picker as its
     * preselection; onActivityResult replaces these list objects rather than changing them.
     */
    private List<LocalMedia> selectListZh = new ArrayList<>();
    private List<LocalMedia> selectListXh = new ArrayList<>();
    private List<LocalMedia> selectListHd = new ArrayList<>();
    private List<LocalMedia> selectAll = new ArrayList<>();

    /**
     * Limit for each picker and GridImageAdapter; the section labels write the same 10 as a fixed
     * "/10".
     */
    private int maxSelectNum = 10;

    private int finish = 0;

    /**
     * The codes let onActivityResult tell which section a picker result belongs to.
     */
    private final int REQUEST_ZH = 1001;
    private final int REQUEST_XH = 1002;
    private final int REQUEST_HD = 1003;
    private GridImageAdapter adapterZh;
    private GridImageAdapter adapterXh;
    private GridImageAdapter adapterHd;

    /**
     * Layout that holds the three sections and the picture overlay.
     */
    @Override
    protected int getResViewId() {
        return R.layout.act_all_order_pic;
    }

    /**
     * This screen supplies no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The order matters: initRecyPicData must create the section lists and adapters before
     * getPicListData adds to them and notifies them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("司机上传详情");

        cosService = new CosService(this);

        allowPermissoins();

        // While the overlay is showing, the toolbar's left button only hides it; otherwise it
        // closes the screen.
        llToolbarLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //判断pics布局在不在，如果在，将该布局去掉；
                if (linearPics.getVisibility() == View.VISIBLE) {
                    linearPics.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });

        /**
         * 选择装货照片
         */
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyZhPics.setLayoutManager(manager);

        // The adapter gets the selectListZh object itself, so each later reassignment of that
        // field needs another setList, as onActivityResult does.
        adapterZh = new GridImageAdapter(this, onAddPicClickListenerZh);
        adapterZh.setList(selectListZh);
        adapterZh.setSelectMax(maxSelectNum);
        recyZhPics.setAdapter(adapterZh);

        // After the adapter reports a deletion, the label is rebuilt from the list's current size,
        // e.g. 3 pictures gives "装货照片（3/10)".
        adapterZh.setmOnDelPicClickListener(() -> tvZhPics.setText("装货照片（" + selectListZh.size() + "/10)"));

        //查看新增大图；
        adapterZh.setOnItemClickListener((position, v) -> {
            // Preview opens at the tapped position, and only when at least one picture has been
            // picked.
            if (selectListZh.size() > 0) {
                PictureSelector.create(AllOrderPicsActivity.this).externalPicturePreview(position, selectListZh);
            }
        });

        /**
         * 选择卸货照片
         */
        RecyclerView.LayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyXhPics.setLayoutManager(manager2);
        adapterXh = new GridImageAdapter(this, onAddPicClickListenerXh);
        adapterXh.setList(selectListXh);
        adapterXh.setSelectMax(maxSelectNum);
        recyXhPics.setAdapter(adapterXh);

        // Same count label as the loading section, here for the unloading list.
        adapterXh.setmOnDelPicClickListener(() -> tvXhPics.setText("卸货照片（" + selectListXh.size() + "/10)"));

        //查看大图
        //查看新增大图；
        adapterXh.setOnItemClickListener((position, v) -> {
            if (selectListXh.size() > 0) {
                PictureSelector.create(AllOrderPicsActivity.this).externalPicturePreview(position, selectListXh);
            }
        });

        /**
         * 选择回单照片
         */
        RecyclerView.LayoutManager manager3 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyHdPics.setLayoutManager(manager3);
        adapterHd = new GridImageAdapter(this, onAddPicClickListenerHd);
        adapterHd.setList(selectListHd);
        adapterHd.setSelectMax(maxSelectNum);
        recyHdPics.setAdapter(adapterHd);

        // Same count label, here for the receipt list.
        adapterHd.setmOnDelPicClickListener(() -> tvHdPics.setText("回单照片（" + selectListHd.size() + "/10)"));

        //查看大图
        adapterHd.setOnItemClickListener((position, v) -> {
            if (selectListHd.size() > 0) {
                PictureSelector.create(AllOrderPicsActivity.this).externalPicturePreview(position, selectListHd);
            }
        });

        llSubmitSupple.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
            }
        });

        //初始化recycle的数据;
        initRecyPicData();

        getPicListData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the lists and labels
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZH:
                    // 图片选择结果回调
                    selectListZh = PictureSelector.obtainMultipleResult(data); //这里是选择照片的集合；

                    // Logs the compressed path of each picked image; the pickers are opened with
                    // compress(true).
                    for (LocalMedia media : selectListZh) {
                        Log.i("图片-----》", media.getCompressPath());
                    }

                    // The adapter still holds the old list, so it gets the new one before being
                    // refreshed.
                    adapterZh.setList(selectListZh);
                    adapterZh.notifyDataSetChanged();

                    // Label shows the new count against the fixed limit, e.g. 4 picks gives
                    // "(4/10)".
                    tvZhPics.setText("装货照片（" + selectListZh.size() + "/10)");
                    break;
                case REQUEST_XH:
                    //图片选择结果回调
                    selectListXh = PictureSelector.obtainMultipleResult(data); //这里是选择照片的集合；

                    for (LocalMedia media : selectListXh) {
                        Log.i("图片-----》", media.getCompressPath());
                    }

                    // Same refresh as the loading case: new list to the adapter, then redraw and
                    // relabel.
                    adapterXh.setList(selectListXh);
                    adapterXh.notifyDataSetChanged();

                    tvXhPics.setText("卸货照片（" + selectListXh.size() + "/10)");
                    break;
                case REQUEST_HD:
                    //图片选择结果回调
                    selectListHd = PictureSelector.obtainMultipleResult(data); //这里是选择照片的集合；

                    for (LocalMedia media : selectListHd) {
                        Log.i("图片-----》", media.getCompressPath());
                    }

                    // Same refresh for the receipt section.
                    adapterHd.setList(selectListHd);
                    adapterHd.notifyDataSetChanged();

                    tvHdPics.setText("回单照片（" + selectListHd.size() + "/10)");
                    break;
            }
        }
    }


    /**
     * 获得各个地址图片的list;
     * 显示后台的图片；
     */
    private void getPicListData() {

        // Either extra may be missing, giving null; the size checks below skip a null or empty
        // list.
        List<OrderInfoBean.OrderFhcontactlistBean> zhFhcontactlist = (List<OrderInfoBean.OrderFhcontactlistBean>) getIntent().getSerializableExtra("zhPics");
        List<OrderInfoBean.OrderShcontactlistBean> xhShcontactlist = (List<OrderInfoBean.OrderShcontactlistBean>) getIntent().getSerializableExtra("xhPics");
        getIntent().getStringExtra("frecePics");

        if (zhFhcontactlist != null && zhFhcontactlist.size() > 0) {

            for (int i = 0; i < zhFhcontactlist.size(); i++) {

                //加一个头；
                OrderInfoBean.OrderFhcontactlistBean mFhcontact = zhFhcontactlist.get(i);
                // Each address first gets a header holding only the address text; the else branch
                // below may replace it.
                MyAllPicSection mFhSection = new MyAllPicSection(true, mFhcontact.getFaddress());
                mZhPicList.add(mFhSection);

                String fldpics = mFhcontact.getFldpics();
                // A null or empty picture string adds the marker "2", and exactly "1" adds the
                // marker "1"; showLargerPics leaves both markers out of the pager.
                if (fldpics == null || "".equals(fldpics)) {
                    MyAllPicSection picSection22 = new MyAllPicSection("2");
                    mZhPicList.add(picSection22);
                } else if ("1".equals(fldpics)) {
                    MyAllPicSection picSection11 = new MyAllPicSection("1");
                    mZhPicList.add(picSection11);
                } else {
                    // Anything else is read as comma-separated picture names, e.g. "a.jpg,b.jpg"
                    // gives two names.
                    String[] zhImg = fldpics.split(",");

                    // 用带图片数量的头替换原来的头；
                    mZhPicList.remove(mZhPicList.size() - 1);
                    MyAllPicSection mPicSection1 = new MyAllPicSection(true, mFhcontact.getFaddress() + "(" + zhImg.length + "/10)");
                    mZhPicList.add(mPicSection1);

                    for (String aZhImg : zhImg) {
                        String url = cosService.getUrl(aZhImg);
                        MyAllPicSection zhPicSection = new MyAllPicSection(url);
                        mZhPicList.add(zhPicSection);
                    }

                }
            }
        }

        // Notified once, after every loading address has been added.
        zhPicsAdapter.notifyDataSetChanged();

        // Same header, marker and URL rules as the loading block, using the unloading contacts'
        // getFldpics.
        if (xhShcontactlist != null && xhShcontactlist.size() > 0) {
            for (int i = 0; i < xhShcontactlist.size(); i++) {
                //加一个头；
                OrderInfoBean.OrderShcontactlistBean mXhcontact = xhShcontactlist.get(i);
                MyAllPicSection mXhSection = new MyAllPicSection(true, mXhcontact.getFaddress());
                mXhPicList.add(mXhSection);

                String fldpics = mXhcontact.getFldpics();
                if (fldpics == null || "".equals(fldpics)) {
                    MyAllPicSection picSection22 = new MyAllPicSection("2");
                    mXhPicList.add(picSection22);
                } else if ("1".equals(fldpics)) {
                    MyAllPicSection picSection11 = new MyAllPicSection("1");
                    mXhPicList.add(picSection11);
                } else {
                    String[] zhImg = fldpics.split(",");

                    // 用带图片数量的头替换原来的头；
                    mXhPicList.remove(mXhPicList.size() - 1);
                    MyAllPicSection mPicSection1 = new MyAllPicSection(true, mXhcontact.getFaddress() + "(" + zhImg.length + "/10)");
                    mXhPicList.add(mPicSection1);

                    for (String aZhImg : zhImg) {
                        String url = cosService.getUrl(aZhImg);
                        MyAllPicSection zhPicSection = new MyAllPicSection(url);
                        mXhPicList.add(zhPicSection);
                    }
                }

            }
        }

        xhPicsAdapter.notifyDataSetChanged();

        // The receipt section walks the unloading contacts again but reads getFrecepics, so
        // receipt pictures are grouped under unloading addresses.
        if (xhShcontactlist != null && xhShcontactlist.size() > 0) {
            for (int i = 0; i < xhShcontactlist.size(); i++) {
                //加一个头；
                OrderInfoBean.OrderShcontactlistBean mXhcontact = xhShcontactlist.get(i);
                MyAllPicSection mXhSection = new MyAllPicSection(true, mXhcontact.getFaddress());
                mHdPicList.add(mXhSection);

                String frecepics = mXhcontact.getFrecepics();
                if (frecepics == null || "".equals(frecepics)) {
                    MyAllPicSection picSection22 = new MyAllPicSection("2");
                    mHdPicList.add(picSection22);
                } else if ("1".equals(frecepics)) {
                    MyAllPicSection picSection11 = new MyAllPicSection("1");
                    mHdPicList.add(picSection11);
                } else {
                    String[] zhImg = frecepics.split(",");

                    // 用带图片数量的头替换原来的头；
                    mHdPicList.remove(mHdPicList.size() - 1);
                    MyAllPicSection mPicSection1 = new MyAllPicSection(true, mXhcontact.getFaddress() + "(" + zhImg.length + "/10)");
                    mHdPicList.add(mPicSection1);

                    for (String aZhImg : zhImg) {
                        String url = cosService.getUrl(aZhImg);
                        MyAllPicSection zhPicSection = new MyAllPicSection(url);
                        mHdPicList.add(zhPicSection);
                    }
                }

            }
        }

        // Refreshes the receipt grid once all addresses are added.
        hdPicsAdapter.notifyDataSetChanged();
    }


    /**
     * Each list is created before its adapter is built over it and shown in a three-column grid;
     * getPicListData later fills these same list objects.
     */
    private void initRecyPicData() {
        mZhPicList = new ArrayList<>();
        zhPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head, this, mZhPicList);
        recyZhPics.setLayoutManager(new GridLayoutManager(this, 3));
        recyZhPics.setAdapter(zhPicsAdapter);

        mXhPicList = new ArrayList<>();
        xhPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head, this, mXhPicList);
        recyXhPics.setLayoutManager(new GridLayoutManager(this, 3));
        recyXhPics.setAdapter(xhPicsAdapter);

        mHdPicList = new ArrayList<>();
        hdPicsAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head, this, mHdPicList);
        recyHdPics.setLayoutManager(new GridLayoutManager(this, 3));
        recyHdPics.setAdapter(hdPicsAdapter);


        //各个地址的点击事件；
        zhPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int adapterPosition) {
                showLargerPics(mZhPicList, adapterPosition);
            }
        });

        xhPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int adapterPosition) {
                showLargerPics(mXhPicList, adapterPosition);
            }
        });

        hdPicsAdapter.setDiyClickListener(new RecyPicsAdapter.OnDiyClickListener() {
            @Override
            public void onSlefClick(int adapterPosition) {
                showLargerPics(mHdPicList, adapterPosition);
            }
        });
    }

    /**
     * 大图查看；
     *
     * @param positon
     */
    private void showLargerPics(List<MyAllPicSection> picList, int positon) {

        //先将图片剥离出来；
        List<String> picsData = new ArrayList<>();
        // Keeps only picture entries, skipping headers and the "1" and "2" markers, so the pager
        // covers every picture of every address in the section, in list order.
        for (int i = 0; i < picList.size(); i++) {
            MyAllPicSection myAllPicSection = picList.get(i);
            if (!myAllPicSection.isHeader && !"1".equals(myAllPicSection.t) && !"2".equals(myAllPicSection.t)) {
                picsData.add(myAllPicSection.t);
            }
        }

        //判断点击的图片在哪里；
        int mPosition = 0;
        // No break, so if the same URL appears twice the last match wins; if nothing matches the
        // pager starts at 0. E.g. [header, urlA, urlB, header, "2"] tapped at position 2 gives
        // picsData [urlA, urlB] and index 1.
        for (int j = 0; j < picsData.size(); j++) {
            if (picsData.get(j).equals(picList.get(positon).t)) {
                mPosition = j;
            }
        }

        // Overlay is shown before the pager is filled; hiding it again is what back and the
        // toolbar button check for.
        linearPics.setVisibility(View.VISIBLE);

        picViewPagerAdapter = new PicsViewPagerAdapter(this, picsData);
        vpfPics.setAdapter(picViewPagerAdapter);

        vpfPics.setCurrentItem(mPosition);

        // tvWhich is looked up again inside the overlay before its text is set.
        tvWhich = linearPics.findViewById(R.id.tv_which);
        // Pre-increment turns the 0-based index into a 1-based label, e.g. index 1 of 2 shows
        // "2/2".
        tvWhich.setText(++mPosition + "/" + picsData.size());

        // Tapping the overlay outside the pager closes it.
        linearPics.setOnClickListener(v -> {
            linearPics.setVisibility(View.GONE);
        });

        vpfPics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step as the user swipes, using the same 1-based form.
                tvWhich.setText((position + 1) + "/" + picsData.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void sumbit() {

    }

    /**
     * Back first closes an open picture overlay and only leaves the screen when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (linearPics.getVisibility() == View.VISIBLE) {
            linearPics.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    private void allowPermissoins() {
        // Asks for external storage write access when the screen opens.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If granted, the picker's cache directory is cleared; if refused, a toast
                        // is shown and nothing else happens.
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(AllOrderPicsActivity.this);
                        } else {
                            ToastUtils.showToast(getString(R.string.picture_jurisdiction));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void uploadCOS(int type, String path) {

    }

    /**
     * 点击选择装货照片;
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerZh = () -> PictureSelector.create(AllOrderPicsActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .selectionMedia(selectListZh)
            .minimumCompressSize(100)
            .forResult(REQUEST_ZH);

    /**
     * 点击选择卸货照片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerXh = () -> PictureSelector.create(AllOrderPicsActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .selectionMedia(selectListXh)
            .minimumCompressSize(100)
            .forResult(REQUEST_XH);

    /**
     * 点击选择回单照片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerHd = () -> PictureSelector.create(AllOrderPicsActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .selectionMedia(selectListHd)
            .minimumCompressSize(100)
            .forResult(REQUEST_HD);


    /**
     * Shows the base class's progress dialog with the given message.
     */
    @Override
    public void showLoading(String msg) {
        this.startProgressDialog(msg);
    }

    /**
     * Dismisses the dialog opened by showLoading.
     */
    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }
}
