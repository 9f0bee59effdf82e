/*
 * Shows two bar charts of daily counts over a chosen date range, with one bar and one MM-dd label
 * per day. The range is kept in beginDate and endDate as yyyy-MM-dd strings. The 7-day and 30-day
 * toggles or the two date pickers set it, and each accepted change goes through loadWebData. That
 * calls setDataOrder, which rebuilds xData via getXData and attaches new zero-valued data sets to
 * both charts before they are redrawn. The x-axis formatter from initViewSetting reads the shared
 * xData list, and initView must set both dates before the first setDataOrder because getXData
 * parses beginDate.
 */
package com.bt.smart.truck_broker.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.base.BaseActivitys;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.viewmodel.CustomDatePicker;
import com.bt.smart.truck_broker.widget.click.SafeClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MineStatisticalActivity extends BaseActivitys {


    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.chart_order)

    BarChart mBarChartOrder;
    @BindView(R.id.chart_deal)
    BarChart mBarCharDeal;
    @BindView(R.id.lastDay7)
    TextView lastDay7;
    @BindView(R.id.lastDay30)
    TextView lastDay30;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_order_number_label)
    TextView tvOrderNumberLabel;
    @BindView(R.id.tv_deal_number_label)
    TextView tvDealNumberLabel;
    @BindView(R.id.ll_table)
    LinearLayout llTable;

    /**
     * Shared by getXData, the toggles and initView. With the yyyy-MM-dd pattern, comparing two of
     * these strings as text gives the same order as comparing the dates, which showPickerDate
     * relies on.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private String beginDate;
    private String endDate;
    private BarDataSet dataSetOrder;
    private BarDataSet dataSetDeal;
    /**
     * Holds one entry per day from beginDate to endDate inclusive. Bar index i in both charts maps
     * to xData.get(i), which the axis formatter depends on.
     */
    List<String> xData = new ArrayList<>();

    /**
     * Records which range toggle is active: 7, 30, or 0 when neither is. It starts at 7 to match
     * the seven-day range set in initView, and the date pickers do not change it.
     */
    private int selected = 7;

    @Override
    protected void initWindowLoaded() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle("数据统计");
        lastDay7.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Tapping the active toggle only deselects it and keeps the current range and
                // chart data. Tapping it while inactive applies the last-seven-days range and
                // reloads.
                if (selected == 7) {
                    selectButtonStyle(lastDay7, false);
                    selected = 0;
                } else {
                    selected = 7;
                    selectButtonStyle(lastDay7, true);
                    // Six days back plus today spans seven days, so getXData produces seven
                    // labels.
                    beginDate = simpleDateFormat.format(getAddDate(-6));
                    endDate = simpleDateFormat.format(new Date());
                    tvBeginDate.setText(beginDate);
                    tvEndDate.setText(endDate);
                    loadWebData();
                }
            }
        });

        lastDay30.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (selected == 30) {
                    selectButtonStyle(lastDay30, false);
                    selected = 0;
                } else {
                    selected = 30;
                    selectButtonStyle(lastDay30, true);
                    // This subtracts 30 rather than 29, so the span including today is 31 days and
                    // getXData produces 31 labels.
                    beginDate = simpleDateFormat.format(getAddDate(-30));
                    endDate = simpleDateFormat.format(new Date());
                    tvBeginDate.setText(beginDate);
                    tvEndDate.setText(endDate);
                    loadWebData();
                }
            }
        });

        tvBeginDate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showPickerDate(tvBeginDate);
            }
        });

        tvEndDate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showPickerDate(tvEndDate);
            }
        });

        // The dates must be set before setDataOrder because it parses beginDate. This default
        // range matches selected = 7.
        beginDate = simpleDateFormat.format(getAddDate(-6));
        endDate = simpleDateFormat.format(new Date());
        tvBeginDate.setText(beginDate);
        tvEndDate.setText(endDate);
        // Data is attached before the charts are styled; loadWebData below rebuilds it and redraws
        // both charts.
        setDataOrder();
        initViewSetting(mBarChartOrder);
        initViewSetting(mBarCharDeal);
        loadWebData();
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter: the chart data is built locally from the date range.
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_statistical;
    }

    /**
     * Rebuilds xData from the current range, then gives each chart a new BarDataSet with one
     * zero-height bar per day at x = day index. For example, a seven-day range gives entries x =
     * 0..6, all with y = 0. Each chart gets its own entry list and data set.
     */
    private void setDataOrder() {
        getXData();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (int i = 0; i < xData.size(); i++) {
            yValues.add(new BarEntry(i, 0));
        }
        // The data set starts empty and is filled by setValues. Its label is not visible because
        // initViewSetting disables the legend.
        dataSetOrder = new BarDataSet(new ArrayList<BarEntry>(), "aaa");
        dataSetOrder.setValues(yValues);
        dataSetOrder.setColor(Color.parseColor("#18C349"));

        BarData dData = new BarData(dataSetOrder);
        mBarChartOrder.setData(dData);

        ArrayList<BarEntry> yValues2 = new ArrayList<>();
        for (int i = 0; i < xData.size(); i++) {
            yValues2.add(new BarEntry(i, 0));
        }
        dataSetDeal = new BarDataSet(new ArrayList<BarEntry>(), "aaa");
        dataSetDeal.setValues(yValues2);
        dataSetDeal.setColor(Color.parseColor("#18C349"));

        BarData dData2 = new BarData(dataSetDeal);
        mBarCharDeal.setData(dData2);
    }

    /**
     * Rebuilds xData and both charts so the axis labels and bars follow the current beginDate and
     * endDate.
     */
    private void loadWebData() {
        setDataOrder();
        mBarChartOrder.invalidate();
        mBarCharDeal.invalidate();
    }

    /**
     * 选择button的样式
     */
    private void selectButtonStyle(TextView textView, boolean select) {
        // Styles both buttons together so at most one looks selected. The tapped button picks the
        // branch, and deselecting either one leaves both in the outline style.
        if (textView == lastDay7) {
            if (select) {
                lastDay7.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics));
                lastDay7.setTextColor(Color.WHITE);

                lastDay30.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line));
                lastDay30.setTextColor(getResources().getColor(R.color.black_33));
            } else {
                lastDay7.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line2));
                lastDay7.setTextColor(getResources().getColor(R.color.black_33));
                lastDay30.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line));
                lastDay30.setTextColor(getResources().getColor(R.color.black_33));
            }
        } else {
            if (select) {
                lastDay30.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics2));
                lastDay30.setTextColor(Color.WHITE);
                lastDay7.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line2));
                lastDay7.setTextColor(getResources().getColor(R.color.black_33));
            } else {
                lastDay30.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line));
                lastDay30.setTextColor(getResources().getColor(R.color.black_33));

                lastDay7.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line2));
                lastDay7.setTextColor(getResources().getColor(R.color.black_33));
            }
        }
    }

    private void showPickerDate(TextView tv) {
        // The picker works in yyyy-MM-dd HH:mm, so its bounds are formatted that way and the
        // chosen value is cut at the space to keep only the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Thirty days ago and now, in the picker's format, are passed to the picker together with
        // the callback; the first is also the time given to show.
        String time = format.format(getAddDate(-30));
        CustomDatePicker datePicker = new CustomDatePicker(MineStatisticalActivity.this, (selectedTime) -> {
            if (tv == tvBeginDate) {
                beginDate = selectedTime.split(" ")[0];
            } else {
                endDate = selectedTime.split(" ")[0];
            }
            tv.setText(
                    selectedTime.split(" ")[0]
            );
            // The tapped field is updated even when the range is reversed, but the charts are
            // rebuilt only when beginDate is on or before endDate. Comparing the strings works
            // here because yyyy-MM-dd text sorts in date order. This also keeps getXData from
            // being asked to walk from a later day to an earlier one.
            if (beginDate.compareTo(endDate) <= 0) {
                loadWebData();
            }
        }, time, format.format(new Date()));
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.show(time);
        // Preselects the date already shown in the tapped field.
        datePicker.setSelectedTime(tv.getText().toString());
    }

    /**
     * Moves today's date by the given number of days and keeps the current time of day. Negative
     * values go back, and Calendar carries over month and year boundaries.
     */
    private Date getAddDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Walks forward one day at a time from beginDate, adding each formatted day, and stops after
     * the day equal to endDate, so both ends are included. For example, a range from six days back
     * to today gives seven entries. If beginDate fails to parse, xData stays empty and the charts
     * get no bars.
     */
    private void getXData() {
        xData.clear();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(beginDate));
            // Steps back one day so the loop's first pass, which adds a day before recording it,
            // lands on beginDate itself.
            calendar.add(Calendar.DATE, -1); // minus number would decrement the days
            while (true) {
                calendar.add(Calendar.DATE, +1);
                xData.add(simpleDateFormat.format(calendar.getTime()));
                // Compares formatted strings rather than Date objects, so the time of day does not
                // affect when the walk stops.
                if (endDate.equals(simpleDateFormat.format(calendar.getTime()))) {
                    break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void initViewSetting(BarChart mBarChart) {
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);

        mBarChart.setPinchZoom(false);

        //Y轴
        mBarChart.getAxisRight().setEnabled(false);
        //X轴
        mBarChart.getXAxis().setDrawAxisLine(false);
        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Draws dashed horizontal grid lines with dash length 40, gap 22 and phase 0.
        mBarChart.getAxisLeft().enableGridDashedLine(40, 22, 0);
        mBarChart.getAxisLeft().setGridColor(getResources().getColor(R.color.gray_11));
        mBarChart.getAxisLeft().setGridLineWidth(1);
        mBarChart.getXAxis().setDrawGridLines(false);
        mBarChart.getXAxis().setAxisMinimum(0);
        //Y轴
        mBarChart.getAxisLeft().setAxisMinimum(0);
        mBarChart.getAxisLeft().setAxisMaximum(10);
        mBarChart.setScaleYEnabled(false);

        // Granularity 1 keeps one x label per day index and whole-number y labels, which the int
        // cast in the formatter assumes.
        mBarChart.getXAxis().setGranularity(1f);
        mBarChart.getAxisLeft().setGranularity(1f);

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns an axis position back into a day index. Positions past the end of xData,
                // or any position when the list is empty, get a blank label. substring(5) drops
                // the year and its dash from yyyy-MM-dd, leaving MM-dd.
                int index = (int) value;
                if (xData.size() == 0) {
                    return "";
                }
                if (index >= xData.size()) {
                    return "";
                } else {
                    return xData.get(index).substring(5);
                }
            };
        };
        mBarChart.getXAxis().setValueFormatter(formatter);
    }

    /**
     * Holds one day's date and its two counts, both starting at 0.
     */
    class Cell {
        private String date;
        private int orderNumber = 0;
        private int dealNumber = 0;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getDealNumber() {
            return dealNumber;
        }

        public void setDealNumber(int dealNumber) {
            this.dealNumber = dealNumber;
        }
    }

    /**
     * Inflates one table row from view_table_cell and fills in the date and both counts. It gives
     * the row full-width, wrap-content params so it can go into a vertical LinearLayout such as
     * llTable. These params must be set here because inflating with a null parent applies none
     * from the layout file.
     */
    private View cellItem(String date, String orderNumber, String dealNumber) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(this).inflate(R.layout.view_table_cell, null);
        view.setBackgroundResource(R.color.white);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvOrderNumber = view.findViewById(R.id.tv_order_number);
        TextView tvDealNumber = view.findViewById(R.id.tv_deal_number);
        tvDate.setText(date);
        tvOrderNumber.setText(orderNumber);
        tvDealNumber.setText(dealNumber);
        view.setLayoutParams(params1);
        return view;
    }
}
