/*
 * Formats and converts date-time strings: relative "time ago" labels, millisecond differences from
 * now, and conversions between ISO-style strings, display text and submission strings. It also
 * builds a cascading picker of date, day period and hour from three static lists. getSelectDate
 * must run first, then getSelectAmPm, then getSelectTime, because each one reads the list the
 * previous one filled and matches it by index. A synchronized counter hands out strictly
 * increasing millisecond values.
 */
package com.bt.smart.truck_broker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间工具类
 */

public class TimeUtil {

    /**
     * Last value returned by uniqueMillis. For example, two calls in the same millisecond 1000
     * give 1000 and then 1001, and a clock that moves backwards still gets last + 1.
     */
    private static long lastUniqueMillis;

    /**
     * The current time in milliseconds, but at least one past the value it returned last, so
     * upload keys made within the same millisecond stay apart.
     */
    public static synchronized long uniqueMillis() {
        lastUniqueMillis = Math.max(System.currentTimeMillis(), lastUniqueMillis + 1);
        return lastUniqueMillis;
    }

    /**
     * @param date
     * @return 根据时间字符串，获取对应以前多长时间前，如刚刚，X分钟前，X小时前，1天前
     * 第一步，将date字符串转化为date，
     * 第二步，获取当前时间，
     * 第三步，获取两个时间之间的时间差，
     * 第四步，获取分钟，或者小时，或者天。
     */
    public static String getBefore(String date) {
        String beforeTime = null;
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // Input must match yyyy-MM-dd HH:mm:ss, and anything else is caught below and gives an
        // empty string.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt = s.parse(date);
            Date curDate = new Date();
            long dtPart = curDate.getTime() - dt.getTime();
            // Under one hour the label counts minutes, and zero minutes shows as "just now"; for
            // example, 150000 ms gives 2 minutes.
            if (dtPart < 3600000) {
                beforeTime = (dtPart / 1000 / 60 == 0 ? "刚刚" : (dtPart / 1000 / 60 + "分钟前"));
            } else if (dtPart > 3600000) {
                // From one hour up to a day the label shows whole hours (5400000 ms gives 1 hour),
                // and a day or more always shows as one day.
                beforeTime = (dtPart < 86400000 ? (dtPart / 1000 / 60 / 60 + "小时前") : "1天前");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return beforeTime;
    }

    /**
     * Date strings (yyyy-MM-dd) filled by getSelectDate; selectAmPm and selectTime keep one entry
     * per index of this list.
     */
    private static List<String> selectDate = new ArrayList<>();//需要选择时间的集合
    private static List<List<String>> selectAmPm = new ArrayList<>();
    private static List<List<List<String>>> selectTime = new ArrayList<>();

    /**
     * 获取时分
     * @return
     */
    public static List<List<List<String>>> getSelectTime() {
        // Rebuilt on every call, with one list of hour lists per date and one hour list per
        // period, in the same order as selectAmPm.
        selectTime = new ArrayList<>();
        for (int i = 0; i < selectDate.size(); i++) {
            List<List<String>> ressinSelectTime = new ArrayList<>();
            // For today the periods start from the current hour so that past hours are not
            // offered; for example, at 14 the afternoon list runs from 15:00 to 18:00.
            if (selectDate.get(i).equals(addDayNum(new Date(), 0))) {
                for (int j = 0; j < selectAmPm.get(i).size(); j++) {
                    String amPm = selectAmPm.get(i).get(j);//1.凌晨，2.上午，3.下午，4.晚上
                    if (amPm.equals("凌晨")) {
                        ressinSelectTime.add(getHours(getHour(), 6));
                    } else if (amPm.equals("上午")) {
                        // Up to hour 6 the whole morning from 07:00 is still ahead; later hours
                        // start the list just after the current hour.
                        if (getHour() <= 6) {
                            ressinSelectTime.add(getHours(6, 12));
                        } else {
                            ressinSelectTime.add(getHours(getHour(), 12));
                        }
                    } else if (amPm.equals("下午")) {
                        if (getHour() <= 11) {
                            ressinSelectTime.add(getHours(12, 18));
                        } else {
                            ressinSelectTime.add(getHours(getHour(), 18));
                        }

                    } else if (amPm.equals("晚上")) {
                        if (getHour() <= 17) {
                            ressinSelectTime.add(getHours(18, 23));
                        } else {
                            ressinSelectTime.add(getHours(getHour(), 23));
                        }
                    }

                }
            } else { //不是当天
                // Other days get a fixed hour list per period, and the whole-day entry offers only
                // the any-time choice.
                for (int j = 0; j < selectAmPm.get(i).size(); j++) {
                    String amPm = selectAmPm.get(i).get(j);//1.全天，2.凌晨，3.上午，4.下午,5.晚上
                    if (amPm.equals("全天")) {
                        ressinSelectTime.add(Arrays.asList("都可以"));
                    } else if (amPm.equals("凌晨")) {
                        ressinSelectTime.add(getHours(0, 6));
                    } else if (amPm.equals("上午")) {
                        ressinSelectTime.add(getHours(6, 12));
                    } else if (amPm.equals("下午")) {
                        ressinSelectTime.add(getHours(12, 18));
                    } else if (amPm.equals("晚上")) {
                        ressinSelectTime.add(getHours(18, 23));
                    }
                }
            }
            selectTime.add(ressinSelectTime);
        }
        return selectTime;
    }

    /*获取选择的凌晨上午下午等*/
    public static List<List<String>> getSelectAmPm() {
        // Each date gets the periods still reachable. For today this depends on the current hour
        // (at 10 it is morning, afternoon and evening), and later days get all five, including
        // whole day.
        selectAmPm = new ArrayList<>();
        for (int i = 0; i < selectDate.size(); i++) {
            if (selectDate.get(i).equals(addDayNum(new Date(), 0))) {
                if (getHour() < 6) {
                    selectAmPm.add(Arrays.asList("凌晨", "上午", "下午", "晚上"));
                }
                if (getHour() < 12 && getHour() >= 6) {
                    selectAmPm.add(Arrays.asList("上午", "下午", "晚上"));
                }
                if (getHour() < 18 && getHour() >= 12) {
                    selectAmPm.add(Arrays.asList("下午", "晚上"));
                }
                if (getHour() >= 18) {
                    selectAmPm.add(Arrays.asList("晚上"));
                }

            } else {
                selectAmPm.add(Arrays.asList("全天", "凌晨", "上午", "下午", "晚上"));
            }
        }
        return selectAmPm;
    }

    /*获取从今天开始的20天日期*/
    public static List<String> getSelectDate() {
        // Twenty consecutive dates starting today, so index 0 matches the today check in the other
        // two builders when they are called on the same day.
        selectDate = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            selectDate.add(addDayNum(new Date(), i));
        }
        return selectDate;
    }

    /**
     * Returns the any-time choice followed by the hours after statrHour up to endHour inclusive,
     * zero-padded. For example, (6, 12) gives 都可以, 07:00 … 12:00, and a start at or past the end
     * gives only 都可以.
     */
    private static List<String> getHours(int statrHour, int endHour) {
        List<String> tempList = new ArrayList<>();
        tempList.add("都可以");
        while (++statrHour <= endHour) {
            tempList.add(statrHour < 10 ? ("0" + statrHour + ":00") : (statrHour + ":00"));
        }
        return tempList;
    }

    /*获取当前小时*/
    private static int getHour() {
        long time = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // Hour of day from 0 to 23 in the device's default time zone.
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }

    /*添加与显示多少天*/
    private static String addDayNum(Date date, Integer dayNum) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_YEAR addition rolls across month and year ends, and the yyyy-MM-dd result is the
        // string form compared against selectDate.
        calendar.add(Calendar.DAY_OF_YEAR, dayNum);
        Date resultDate = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(resultDate);
    }


    /**
     * 获取当前时间与指定时间的时间差  单位：毫秒
     *
     * @param serviceTime
     * @return
     */
    public static long getDiffTimeByNow(String serviceTime) {
        //2017-10-10 13:22
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If the string does not parse as yyyy-MM-dd HH:mm, this stays 0 and the result is minus
        // the current time; a future time gives a positive value.
        long resultTime = 0l;
        try {
            resultTime = simpleDateFormat.parse(serviceTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultTime - System.currentTimeMillis();
    }

    /*转换为显示用的时间格式*/
    public static String changeFormatTime2ShowTime(String serviceTime) {
        if (null == serviceTime) {
            return "";
        } else if ("".equals(serviceTime)) {
            return "待定";
        }
        String resultTime = serviceTime;
        // ISO-style input such as 2017-11-16T12:30:00.000Z becomes 2017-11-16 12:30:00.
        if (resultTime.contains("T")) {
            resultTime = resultTime.replace("T", " ").replace(".000Z", "");
        }
        // These clock times are the markers getInnerTime writes for each any-time period, so they
        // map back to the date (the first 11 characters) plus the period and the any-time word.
        if (resultTime.contains("23:59")) {
            return resultTime.substring(0, 11) + "全天 都可以";
        } else if (resultTime.contains("06:30")) {
            return resultTime.substring(0, 11) + "凌晨 都可以";
        } else if (resultTime.contains("12:30")) {
            return resultTime.substring(0, 11) + "上午 都可以";
        } else if (resultTime.contains("18:30")) {
            return resultTime.substring(0, 11) + "下午 都可以";
        } else if (resultTime.contains("23:58")) {
            return resultTime.substring(0, 11) + "晚上 都可以";
        } else {
            // The hour comes from the first two characters of the time part; without a space it is
            // -1, which matches no range, so the text is returned as it is.
            String hourStr = resultTime.split(" ").length > 1 ? resultTime.split(" ")[1].substring(0, 2) : "-1";
            int hour = Integer.parseInt(hourStr.startsWith("0") ? hourStr.substring(1, 2) : hourStr);
            // Drops the seconds from on-the-hour times; for example, 2017-11-16 14:00:00 becomes
            // 2017-11-16 14:00 and then 2017-11-16 下午 14:00前.
            if (resultTime.contains(":00:00")) {
                resultTime = resultTime.substring(0, resultTime.length() - 3);
            }
            if (hour >= 0 && hour <= 6) {
                return resultTime.replace(" ", " 凌晨 ") + "前";
            } else if (hour >= 7 && hour <= 12) {
                return resultTime.replace(" ", " 上午 ") + "前";
            } else if (hour >= 13 && hour <= 18) {
                return resultTime.replace(" ", " 下午 ") + "前";
            } else if (hour >= 19 && hour <= 23) {
                return resultTime.replace(" ", " 晚上 ") + "前";
            }
            return resultTime;
        }
    }

    /*获取提交用的时间格式*/
    public static String getInnerTime(String showTime) {
        //2017-11-16 11:11:00
        if (null == showTime || "".equals(showTime)) {//没选时间
            return "";
        }

        // Expects display text made of a date, a period, and then either the any-time word or an
        // HH:mm time, separated by single spaces.
        String[] split = showTime.split(" ");
        if (showTime.contains("都可以")) {//都可以
            // Any-time choices are encoded as a fixed marker clock time for each period, which
            // changeFormatTime2ShowTime decodes back.
            if (showTime.contains("全天")) {
                return split[0] + " 23:59:00";
            } else if (showTime.contains("凌晨")) {
                return split[0] + " 06:30:00";
            } else if (showTime.contains("上午")) {
                return split[0] + " 12:30:00";
            } else if (showTime.contains("下午")) {
                return split[0] + " 18:30:00";
            } else if (showTime.contains("晚上")) {
                return split[0] + " 23:58:00";
            }
            return "";
        } else {//有时间点
            // For example, 2017-11-16 上午 09:00 becomes 2017-11-16 09:00:00.
            return split[0] + " " + split[2] + ":00";
        }
    }

    /*获取发布时间的格式*/
    public static String getOut2ServiceTime(String selectTime) {
        if (null == selectTime || "".equals(selectTime)) {
            return "";
        }
        String groupTime = selectTime.trim();
        // Every remaining space becomes T, so 2017-11-16 09:00:00 turns into
        // 2017-11-16T09:00:00.000Z.
        groupTime = groupTime.replace(" ", "T");
        return groupTime + ".000Z";
    }

}
