/*
 * Shows a paged list of abnormal orders for the logged-in user, filtered by the "type" argument,
 * and lets the user act on each entry. initView registers with EventBus, builds the list adapter
 * and then asks the presenter for page 1; pull-to-refresh resets the page and load-more advances
 * it. Results come back through the view callbacks: the list callback replaces or appends rows,
 * and each successful row action posts LoginEventBean(109), which this fragment's own subscriber
 * receives to reload from page 1. The row buttons shown, and the screen a row tap opens, depend on
 * the tab type and each row's exceptionStatus.
 */
package com.bt.smart.truck_broker.module.mine.kotlin

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.bt.smart.truck_broker.R
import com.bt.smart.truck_broker.base.BaseApplication
import com.bt.smart.truck_broker.base.kotlin.BaseFragmentKt
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderBean
import com.bt.smart.truck_broker.module.mine.bean.MineAbnormalOrderDataBean
import com.bt.smart.truck_broker.module.mine.kotlin.presenter.OrderExceptionPresenterKt
import com.bt.smart.truck_broker.module.mine.kotlin.view.OrderExceptionViewKt
import com.bt.smart.truck_broker.module.order.OrderNewExceptionAppealReasonActivity
import com.bt.smart.truck_broker.module.order.OrderNewExceptionDetailsActivity
import com.bt.smart.truck_broker.module.order.OrderNewExceptionFeedBackDisposeActivity
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionDetailsBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionOrderInfoBean
import com.bt.smart.truck_broker.module.order.bean.OrderExceptionTypeListBean
import com.bt.smart.truck_broker.utils.GlideLoaderUtil
import com.bt.smart.truck_broker.utils.MyTextUtils
import com.bt.smart.truck_broker.utils.ShowCallUtil
import com.bt.smart.truck_broker.utils.StringUtils
import com.bt.smart.truck_broker.utils.ToastUtils
import com.bt.smart.truck_broker.utils.networkutil.entry.UserLoginBiz
import com.bt.smart.truck_broker.utils.pop.PopWindowUtilKt
import com.bt.smart.truck_broker.widget.ComViewHolder
import com.bt.smart.truck_broker.widget.CommonAdapter
import com.bt.smart.truck_broker.widget.click.SafeClickListener
import com.bt.smart.truck_broker.widget.localddata.LoginEventBean
import com.bt.smart.truck_broker.widget.view.ScrollListView
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the fragment and the OrderExceptionViewKt the presenter reports to, so every
 * request it issues is answered through the overrides below.
 */
class MineAbnormalOrderFragmentKt : BaseFragmentKt<OrderExceptionPresenterKt>(), OrderExceptionViewKt {

    /**
     * The same list object is handed to the adapter and to upDataList, so the rows on screen and
     * this list stay one collection. Clicks index it by position.
     */
    private val listData: MutableList<MineAbnormalOrderBean> = ArrayList()//列表数组
    private var listAdapter: CommonAdapter<MineAbnormalOrderBean>? = null//列表数据适配器
    /**
     * One-based page number. It is reset to 1 on refresh and login events, incremented on
     * load-more, and rolled back by one when a list request fails.
     */
    private var page = 1
    /**
     * Fixed page size; toString() gives "10", which is sent as the page size string.
     */
    private val pageSize = AtomicInteger(10)
    /**
     * Tab filter read from the fragment arguments. It is sent with every list request and selects
     * the status icon and the button set in each row.
     */
    private var type = ""

    /**
     * Unregisters the subscription made in initView, so no LoginEventBean reaches a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新UI  登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginEventBean: LoginEventBean) {
        // Reloads only for status 124 or 109. 109 is also what this fragment posts after agree,
        // reject, platform and revocation succeed, so those actions refresh the list through this
        // path.
        if (loginEventBean.loginStatus == 124 || loginEventBean.loginStatus == 109) {
            // Resetting to page 1 makes getMineAbnormalOrderSuc clear the old rows before adding
            // the new ones, instead of appending duplicates.
            page = 1;
            initInterFace()
        }
    }

    override fun getViewResId(): Int {
        return R.layout.frag_mine_abnormal_order
    }

    /**
     * Each call builds a new presenter bound to this view. initInterFace and the row click
     * handlers all call this, so each request goes through its own instance.
     */
    override fun getGetPresenter(): OrderExceptionPresenterKt {
        return OrderExceptionPresenterKt(this)
    }

    /**
     * Order matters: the subscription and the type must be set before the first request, and
     * initListView must run before initInterFace so the adapter exists when results arrive.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        assert(arguments != null)
        type = arguments!!.getString("type")

        initListView()//初始化百转换成列表

        initInterFace()
        // Looks up the refresh layout on each use; view must be non-null, which holds during
        // initView.
        view!!.findViewById<SmartRefreshLayout>(R.id.abnormal_order_refresh).setEnableLoadMore(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.abnormal_order_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Ends the pull animation at once, before the request completes; progress is
                // reported through showLoading and stopLoading.
                view!!.findViewById<SmartRefreshLayout>(R.id.abnormal_order_refresh).finishRefresh()
                page = 1;
                initInterFace();
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                view!!.findViewById<SmartRefreshLayout>(R.id.abnormal_order_refresh).finishLoadMore()
                // Advances to the next page before requesting it. If it fails,
                // getMineAbnormalOrderFail steps back, so page 2 failing leaves page at 1 and the
                // next load-more asks for 2 again.
                page++
                initInterFace();
            }
        })
    }

    private fun initInterFace() {
        // Sends the stored user id, the tab type, and the page and size as strings, for example
        // "1" and "10" on the first load. The reply arrives in getMineAbnormalOrderSuc or
        // getMineAbnormalOrderFail.
        getGetPresenter().getMineAbnormalOrderDate(UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId, type, "" + page.toString(), "" + pageSize.toString())
    }

    /**
     * 初始化的百转换成listView
     */
    private fun initListView() {
        // convert runs for each visible row and rebinds every view and click listener to that
        // row's bean, so the handlers below act on the right exceptionId and orderId.
        listAdapter = object : CommonAdapter<MineAbnormalOrderBean>(activity, listData, R.layout.item_frag_mine_abnormal_order) {
            override fun convert(helper: ComViewHolder, datas: MineAbnormalOrderBean) {
                val tv_abnormal_order_number = helper.getView(R.id.tv_abnormal_order_number) as TextView
                val iv_abnormal_order_status = helper.getView(R.id.iv_abnormal_order_status) as ImageView
                val tv_abnormal_order_fh = helper.getView(R.id.tv_abnormal_order_fh) as TextView
                val tv_abnormal_order_fh_time = helper.getView(R.id.tv_abnormal_order_fh_time) as TextView
                val tv_abnormal_order_fh_address = helper.getView(R.id.tv_abnormal_order_fh_address) as TextView
                val tv_abnormal_order_xh = helper.getView(R.id.tv_abnormal_order_xh) as TextView
                val tv_abnormal_order_xh_time = helper.getView(R.id.tv_abnormal_order_xh_time) as TextView
                val tv_abnormal_order_xh_address = helper.getView(R.id.tv_abnormal_order_xh_address) as TextView

                val iv_abnormal_order_driver = helper.getView(R.id.iv_abnormal_order_driver) as RoundedImageView
                val iv_shipments_head_member = helper.getView(R.id.iv_shipments_head_member) as ImageView
                val tv_abnormal_order_name = helper.getView(R.id.tv_abnormal_order_name) as TextView
                val tv_abnormal_order_carModel = helper.getView(R.id.tv_abnormal_order_carModel) as TextView
                val tv_abnormal_order_car_length = helper.getView(R.id.tv_abnormal_order_car_length) as TextView
                val tv_abnormal_order_goodsname = helper.getView(R.id.tv_abnormal_order_goodsname) as TextView

                val tv_abnormal_order_useCarType = helper.getView(R.id.tv_abnormal_order_useCarType) as TextView
                val tv_abnormal_order_zxType = helper.getView(R.id.tv_abnormal_order_zxType) as TextView
                val tv_abnormal_order_weight = helper.getView(R.id.tv_abnormal_order_weight) as TextView
                val tv_abnormal_order_bottom_cxyc = helper.getView(R.id.tv_abnormal_order_bottom_cxyc) as TextView
                val tv_abnormal_order_bottom_call = helper.getView(R.id.tv_abnormal_order_bottom_call) as TextView
                val tv_abnormal_order_bottom_sqptjr = helper.getView(R.id.tv_abnormal_order_bottom_sqptjr) as TextView
                val tv_abnormal_order_bottom_details = helper.getView(R.id.tv_abnormal_order_bottom_details) as TextView
                val tv_abnormal_order_bottom_jj = helper.getView(R.id.tv_abnormal_order_bottom_jj) as TextView
                val tv_abnormal_order_bottom_xgsq = helper.getView(R.id.tv_abnormal_order_bottom_xgsq) as TextView
                val tv_abnormal_order_bottom_cxsq = helper.getView(R.id.tv_abnormal_order_bottom_cxsq) as TextView
                val tv_abnormal_order_bottom_agree = helper.getView(R.id.tv_abnormal_order_bottom_agree) as TextView

                // The order number, send region and receive region are written only when
                // non-empty. The times, vehicle fields and name are assigned unconditionally.
                if (!StringUtils.isEmpty(datas.exceptionNo)) {
                    tv_abnormal_order_number.text = "异常订单号：" + datas.exceptionNo
                }
                // Types "1" and "2" share one status image and "3" uses the other. Any other type
                // leaves the image as the layout or reused row had it.
                when (type) {
                    "1" -> {
                        iv_abnormal_order_status.setImageResource(R.mipmap.abnormal_order_status)
                    }
                    "2" -> {
                        iv_abnormal_order_status.setImageResource(R.mipmap.abnormal_order_status)
                    }
                    "3" -> {
                        iv_abnormal_order_status.setImageResource(R.mipmap.abnormal_order_status_ycx)
                    }
                }
                if (!StringUtils.isEmpty(datas.sendRegion)) {
                    tv_abnormal_order_fh.text = datas.sendRegion
                }
                if (!StringUtils.isEmpty(datas.receiveRegion)) {
                    tv_abnormal_order_xh.text = datas.receiveRegion
                }
                tv_abnormal_order_fh_time.text = datas.sendTime
                tv_abnormal_order_xh_time.text = datas.receiveTime

                // consignorInfo is dereferenced directly, so every row bean must carry a non-null
                // consignorInfo.
                tv_abnormal_order_carModel.text = datas.consignorInfo.carType
                tv_abnormal_order_car_length.text = datas.consignorInfo.carLength
                tv_abnormal_order_goodsname.text = datas.consignorInfo.cargoName

                tv_abnormal_order_name.text = datas.consignorInfo.name

                // The detailed address is filled only when the place string derived from the
                // region has no "/". Otherwise the address view is left as it was.
                val fhRegioncxStrs = MyTextUtils.getPlace(datas.sendRegion)
                if (!fhRegioncxStrs.contains("/")) {
                    tv_abnormal_order_fh_address.text = datas.sendAddress
                }
                val xhRegioncxStrs = MyTextUtils.getPlace(datas.receiveRegion)
                if (!xhRegioncxStrs.contains("/")) {
                    tv_abnormal_order_xh_address.text = datas.receiveAddress
                }

                tv_abnormal_order_zxType.text = datas.loadTimes
                tv_abnormal_order_weight.text = datas.consignorInfo.weight


                // Made visible first so a reused row that was hidden earlier can show again.
                // loadingType "1" gets the green 整车 badge, "2" the 零担 badge with white text, and
                // anything else hides it.
                tv_abnormal_order_useCarType.visibility = View.VISIBLE
                if ("1" == datas.loadingType) {
                    tv_abnormal_order_useCarType.background = ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_nomal)
                    tv_abnormal_order_useCarType.text = "整车"
                    tv_abnormal_order_useCarType.setTextColor(Color.parseColor("#18C349"))
                } else if ("2" == datas.loadingType) {
                    tv_abnormal_order_useCarType.background = ContextCompat.getDrawable(mContext, R.drawable.bg_order_list_pc)
                    tv_abnormal_order_useCarType.text = "零担"
                    tv_abnormal_order_useCarType.setTextColor(Color.WHITE)
                } else {
                    tv_abnormal_order_useCarType.visibility = View.GONE
                }

                GlideLoaderUtil.showImgWithIcon(mContext, datas.consignorInfo.avatar, R.mipmap.ic_default_head, R.mipmap.ic_default_head, iv_abnormal_order_driver)
                //发货方会员标识
                if (!StringUtils.isEmpty(datas.consignorType)) {
                    if ("1" == datas.consignorType) {
                        iv_shipments_head_member.visibility = View.VISIBLE
                    } else {
                        iv_shipments_head_member.visibility = View.INVISIBLE
                    }
                }
                // The call button dials the consignor's phone from this row's bean. Whether it is
                // reachable depends on the visibility rules below.
                tv_abnormal_order_bottom_call.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        ShowCallUtil.showCallDialog(mContext, datas.consignorInfo.phone)
                    }
                })

                // Every action button is hidden first and then only the ones allowed for this type
                // and status are shown. Without this, a recycled row would keep buttons from the
                // bean it showed before.
                tv_abnormal_order_bottom_cxyc.visibility = View.GONE//撤销运输异常
                tv_abnormal_order_bottom_call.visibility = View.GONE//拨打电话
                tv_abnormal_order_bottom_sqptjr.visibility = View.GONE//申请平台介入
                tv_abnormal_order_bottom_details.visibility = View.GONE//查看详情
                tv_abnormal_order_bottom_jj.visibility = View.GONE//拒绝
                tv_abnormal_order_bottom_xgsq.visibility = View.GONE//修改异常申请
                tv_abnormal_order_bottom_cxsq.visibility = View.GONE//撤销异常申请
                tv_abnormal_order_bottom_agree.visibility = View.GONE//同意
                when (type) {
                    "1" -> {

                        when (datas.exceptionStatus) {
                            "1" -> {
                                tv_abnormal_order_bottom_sqptjr.visibility = View.VISIBLE//申请平台介入
                                tv_abnormal_order_bottom_xgsq.visibility = View.VISIBLE//修改异常申请
                                tv_abnormal_order_bottom_cxsq.visibility = View.VISIBLE//撤销异常申请
                                tv_abnormal_order_bottom_cxsq.visibility = View.VISIBLE//撤销异常申请
                            }
                            "2" -> {
                                tv_abnormal_order_bottom_cxsq.visibility = View.VISIBLE//撤销异常申请
                            }
                            "3", "4" -> {
                                tv_abnormal_order_bottom_details.visibility = View.VISIBLE//查看详情
                            }
                            "5" -> {
                                tv_abnormal_order_bottom_call.visibility = View.VISIBLE//拨打电话
                            }
                        }

                    }
                    "2" -> {
                        when (datas.exceptionStatus) {
                            "1" -> {
                                tv_abnormal_order_bottom_sqptjr.visibility = View.VISIBLE//申请平台介入
                                tv_abnormal_order_bottom_agree.visibility = View.VISIBLE//同意

                            }
                            "2" -> {

                            }
                            "3", "4" -> {
                                tv_abnormal_order_bottom_details.visibility = View.VISIBLE//查看详情
                            }
                            "5" -> {
                                tv_abnormal_order_bottom_call.visibility = View.VISIBLE//拨打电话

                            }
                        }
                        tv_abnormal_order_bottom_call.visibility = View.VISIBLE//拨打电话
                    }
                    "3" -> {
                        tv_abnormal_order_bottom_call.visibility = View.VISIBLE//拨打电话
                    }
                }

                //申请平台介入
                tv_abnormal_order_bottom_sqptjr.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        getGetPresenter().getApplyPlatformDate(datas.exceptionId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
                    }
                })
                //查看详情
                tv_abnormal_order_bottom_details.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        // Request code 1000 is used for every screen this fragment opens.
                        var intent = Intent(mContext, OrderNewExceptionDetailsActivity::class.java)
                        intent.putExtra("orderId", datas.orderId);
                        startActivityForResult(intent, 1000)
                    }
                })
                //拒绝
                tv_abnormal_order_bottom_jj.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {

                        getGetPresenter().getRejectExceptionDate(datas.exceptionId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)

                    }
                })
                //修改异常申请
                tv_abnormal_order_bottom_xgsq.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        // Opens the appeal screen in "update" mode with the row's orderId,
                        // exception type and its description, each forced to a string by the "" +
                        // prefix.
                        val intent = Intent(mContext, OrderNewExceptionAppealReasonActivity::class.java)
                        intent.putExtra("exceptionType", "update");//修改
                        intent.putExtra("orderId", "" + datas.orderId);//订单id
                        intent.putExtra("exceptionValue", "" + datas.exType);//异常类型
                        intent.putExtra("exceptionTitle", "" + datas.exTypeDesc);//异常类型描述
                        startActivityForResult(intent, 1000);
                    }
                })

                //撤销异常申请
                tv_abnormal_order_bottom_cxsq.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        // Asks for confirmation first. Only the confirm button sends the
                        // revocation request, and both buttons dismiss the popup. The reply comes
                        // to getRevocationExceptionSuc or getRevocationExceptionFail.
                        PopWindowUtilKt.getInstance().showPopupWindowTitleInfoLeftRight(
                                mContext, "撤销异常", "确定要撤销异常反馈申请？", "C", "取消", "#9E9E9E",
                                "确认", "#18C349",
                                2, 14,
                                object : PopWindowUtilKt.OnPopupWindowTitleInfoLeftRightCountersignListener {
                                    override fun cancelersign(popupwindow: PopupWindow) {
                                        popupwindow.dismiss();
                                    }

                                    override fun countersign(popupwindow: PopupWindow) {
                                        getGetPresenter().getRevocationExceptionDate(datas.exceptionId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
                                        popupwindow.dismiss()
                                    }
                                }
                        )
                    }
                })
                //同意
                tv_abnormal_order_bottom_agree.setOnClickListener(object : SafeClickListener() {
                    override fun safeClick(v: View?) {
                        // Same confirm-popup pattern as revocation. Confirming sends the agree
                        // request and the result comes to getAgreeExceptionSuc or
                        // getAgreeExceptionFail.
                        PopWindowUtilKt.getInstance().showPopupWindowTitleInfoLeftRight(mContext, "异常处理同意确认", "如经核实，异常反馈属实，同意后签约时约定的保证金将通过平台打入到对方账户，请确认同意!!!", "L", "取消", "#9E9E9E",
                                "确认", "#18C349",
                                2, 14,
                                object : PopWindowUtilKt.OnPopupWindowTitleInfoLeftRightCountersignListener {
                                    override fun cancelersign(popupwindow: PopupWindow) {
                                        popupwindow.dismiss();
                                    }

                                    override fun countersign(popupwindow: PopupWindow) {
                                        getGetPresenter().getAgreeExceptionDate(datas.exceptionId, UserLoginBiz.getInstance(BaseApplication.getContext()).readUserInfo().userId)
                                        popupwindow.dismiss()
                                    }
                                })
                    }
                })
            }
        }
        // Attaches the adapter built above to the list view. Later data changes reach it through
        // upDataList.
        view!!.findViewById<ScrollListView>(R.id.list_abnormal_order).setAdapter(listAdapter)
        view!!.findViewById<ScrollListView>(R.id.list_abnormal_order).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Tapping a row picks a screen by exceptionStatus. "1" and "2" open the dispose
                // screen with orderId and exceptionId, "3" and "4" open the details screen with
                // orderId only, and "5" opens the dispose screen with intentType "cancel". Any
                // other status does nothing.
                when (listData.get(position).exceptionStatus) {
                    "1" -> {
                        //查看详情  操作
                        var intent = Intent(mContext, OrderNewExceptionFeedBackDisposeActivity::class.java)
                        intent.putExtra("orderId", listData.get(position).orderId)
                        intent.putExtra("exceptionId", listData.get(position).exceptionId)
                        startActivityForResult(intent, 1000);
                    }
                    "2" -> {
                        //查看详情  操作
                        var intent = Intent(mContext, OrderNewExceptionFeedBackDisposeActivity::class.java)
                        intent.putExtra("orderId", listData.get(position).orderId)
                        intent.putExtra("exceptionId", listData.get(position).exceptionId)
                        startActivityForResult(intent, 1000);
                    }
                    "3" -> {
                        //查看详情
                        var intent = Intent(mContext, OrderNewExceptionDetailsActivity::class.java)
                        intent.putExtra("orderId", listData.get(position).orderId);
                        startActivityForResult(intent, 1000)
                    }
                    "4" -> {
                        //查看详情
                        var intent = Intent(mContext, OrderNewExceptionDetailsActivity::class.java)
                        intent.putExtra("orderId", listData.get(position).orderId);
                        startActivityForResult(intent, 1000)
                    }
                    "5" -> {
                        var intent = Intent(mContext, OrderNewExceptionFeedBackDisposeActivity::class.java)
                        intent.putExtra("orderId", listData.get(position).orderId);
                        intent.putExtra("exceptionId", listData.get(position).exceptionId);
                        intent.putExtra("intentType", "cancel");//撤销操作
                        startActivityForResult(intent, 1000);
                    }
                }
            }
        })
    }

    /**
     * 同意异常
     */
    override fun getAgreeExceptionSuc(data: String) {
        // Shows the server's message only when it is non-empty, then posts 109 so
        // onEventMainThread reloads page 1 with the changed status.
        if (!StringUtils.isEmpty(data)) {
            ToastUtils.showToast(data)
        }
        EventBus.getDefault().post(LoginEventBean(109))
    }

    /**
     * Failure only shows the message and leaves the list and page as they were.
     */
    override fun getAgreeExceptionFail(msg: String) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * 拒绝异常
     */
    override fun getRejectExceptionSuc(data: String) {
        if (!StringUtils.isEmpty(data)) {
            ToastUtils.showToast(data)
        }
        // Posting 109 on success reaches this fragment's subscriber and any other LoginEventBean
        // subscriber, so all of them reload.
        EventBus.getDefault().post(LoginEventBean(109))
    }

    override fun getRejectExceptionFail(msg: String) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * 申请平台介入
     */
    override fun getApplyPlatformSuc(data: String) {
        if (!StringUtils.isEmpty(data)) {
            ToastUtils.showToast(data)
        }
        EventBus.getDefault().post(LoginEventBean(109))
    }

    /**
     * Failure of the platform request only shows a message; the row keeps its current buttons.
     */
    override fun getApplyPlatformFail(msg: String) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * 撤销异常
     */
    override fun getRevocationExceptionSuc(info: String) {
        if (!StringUtils.isEmpty(info)) {
            ToastUtils.showToast(info)
        }
        // Revocation success follows the same toast-then-reload path as the other row actions.
        EventBus.getDefault().post(LoginEventBean(109))

    }

    override fun getRevocationExceptionFail(msg: String) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }


    /***
     * 异常订单列表
     */
    override fun getMineAbnormalOrderSuc(mineAbnormalOrderBean: MineAbnormalOrderDataBean) {
        // Only a first-page result clears the list and decides between the list and the empty
        // placeholder. Later pages only append, so an empty later page leaves the current rows
        // visible.
        if (page == 1) {
            listData.clear()
            if (mineAbnormalOrderBean.data.size < 1) {
                view!!.findViewById<ScrollListView>(R.id.list_abnormal_order).visibility = View.GONE;
                view!!.findViewById<LinearLayout>(R.id.ll_null_abnormal_order).visibility = View.VISIBLE;
            } else {
                view!!.findViewById<ScrollListView>(R.id.list_abnormal_order).visibility = View.VISIBLE;
                view!!.findViewById<LinearLayout>(R.id.ll_null_abnormal_order).visibility = View.GONE;
            }
        }
        // Appends the fetched rows and hands the same list back to the adapter to redraw. For
        // example, page 2 with 10 rows grows a 10-row list to 20.
        listData.addAll(mineAbnormalOrderBean.data);
        listAdapter?.upDataList(listData);
    }

    override fun getMineAbnormalOrderFail(msg: String) {
        // Undoes the load-more increment so a failed page is requested again next time; page 1 is
        // never taken below 1.
        if (page > 1) page--
        showToast(msg)
    }

    /**
     * Loading hooks that the presenter calls around requests, mapped to the base fragment's
     * progress dialog.
     */
    override fun showLoading(msg: String) {
        startProgressDialog(msg)
    }

    override fun stopLoading() {
        stopProgressDialog()
    }

    /**
     * Callbacks of the shared view interface that this list does not act on; they are left as
     * no-ops.
     */
    override fun getSubmitOrderExceptionSuc(info: OrderExceptionBean) {

    }

    override fun getSubmitOrderExceptionFail(msg: String) {

    }

    override fun getNewSubmitOrderExceptionSuc(info: String) {

    }

    override fun getNewSubmitOrderExceptionFail(msg: String) {

    }

    /**
     * The details and order-info callbacks are also no-ops here; this fragment opens other screens
     * to show details instead.
     */
    override fun getOrderExceptionDetailsSuc(info: OrderExceptionDetailsBean) {

    }

    override fun getOrderExceptionDetailsFail(msg: String) {

    }

    override fun getOrderExceptionOrderInfoSuc(info: OrderExceptionOrderInfoBean) {

    }

    override fun getOrderExceptionOrderInfoFail(msg: String) {

    }

    /**
     * The exception-type list result is ignored too; the type passed on when modifying a row comes
     * from the row bean itself.
     */
    override fun getOrderExceptionTypeSuc(info: List<OrderExceptionTypeListBean>) {

    }

    override fun getOrderExceptionTypeFail(msg: String) {

    }
}
