/*
 * Shows long toasts and writes boxed logcat reports for map search result codes. showerror turns
 * each code it knows into an AMapException that carries a readable message and catches it at once,
 * so one catch block toasts and logs every known code. Codes it does not know fall to the switch
 * default, which toasts a generic failure text with the code. Both paths end in logError, which
 * writes a fixed banner at info level through print, framed by LINE.
 */
package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

/**
 * 高德地图错误码的 Toast 提示与 logcat 输出工具类
 */
public class AmapToastUtil {

    /**
     * Rules are LENGTH copies of LINE_CHAR, and boxed rows are LENGTH characters wide with
     * BOARD_CHAR at each edge.
     */
    static final String LINE_CHAR = "=";
    static final String BOARD_CHAR = "|";
    static final int LENGTH = 80;
    static String LINE;

    public static final String TAG = "AMAP_ERROR";

    static {
        // Built once when the class initializes, before any method can use LINE; with LENGTH 80 it
        // is 80 '=' characters.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(LINE_CHAR);
        }
        LINE = sb.toString();
    }

    /**
     * Toast 文字内容
     */
    public static void show(Context context, String str) {
        // Uses the application context rather than the one passed in, so context must not be null.
        Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Toast 文字内容
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 用于检查和调试的 Toast 提示框
     */
    public static void showerror(Context context, int rCode) {
        // Known codes are reported by throwing and catching, so their message reaches the catch as
        // e.getMessage(). The catch takes every Exception, so none escapes this method.
        try {
            // Each branch of this chain throws, so the switch below only sees codes other than
            // 2100, 2101, 4000 and 4001.
            if(rCode == 2100) {
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            }else if(rCode == 2101) {
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            } else if(rCode == 4000) {
                throw new AMapException("短串分享认证失败");
            } else if(rCode == 4001) {
                throw new AMapException("短串请求失败");
            }
            // Every case throws at once, so no case falls through. Example: rCode 1002 throws with
            // the invalid-or-expired-key message, and the catch toasts that text and logs it with
            // code 1002.
            switch (rCode){ case 1001: throw new AMapException
                    ("用户签名未通过"); case 1002: throw new AMapException
                    ("用户key不正确或过期"); case 1003: throw new AMapException
                    ("请求服务不存在"); case 1004: throw new AMapException
                    ("访问已超出日访问量"); case 1005: throw new AMapException
                    ("用户访问过于频繁"); case 1006: throw new AMapException
                    ("用户IP无效"); case 1007: throw new AMapException
                    ("用户域名无效"); case 1008: throw new AMapException
                    ("用户MD5安全码未通过"); case 1009: throw new AMapException
                    ("请求key与绑定平台不符"); case 1010: throw new AMapException
                    ("IP访问超限"); case 1011: throw new AMapException
                    ("服务不支持https请求"); case 1012: throw new AMapException
                    ("权限不足，服务请求被拒绝"); case 1013: throw new AMapException
                    ("开发者删除了key，key被删除后无法正常使用"); case 1100: throw new AMapException
                    ("请求服务响应错误"); case 1101: throw new AMapException
                    ("引擎返回数据异常"); case 1102: throw new AMapException
                    ("服务端请求链接超时"); case 1103: throw new AMapException
                    ("读取服务结果超时"); case 1200: throw new AMapException
                    ("请求参数非法"); case 1201: throw new AMapException
                    ("缺少必填参数"); case 1202: throw new AMapException
                    ("请求协议非法"); case 1203: throw new AMapException
                    ("其他未知错误"); case 1800: throw new AMapException
                    ("没有对应的错误"); case 1801: throw new AMapException
                    ("协议解析错误 - ProtocolException"); case 1806: throw new AMapException
                    ("http或socket连接失败 - ConnectionException"); case 2001: throw new AMapException
                    ("ID不存在"); case 2002: throw new AMapException
                    ("服务器维护中"); case 2003: throw new AMapException
                    ("key对应的tableID不存在"); case 2200: throw new AMapException
                    ("已开启自动上传"); case 2201: throw new AMapException
                    ("USERID非法"); case 2202: throw new AMapException
                    ("NearbyInfo对象为空"); case 2203: throw new AMapException
                    ("两次单次上传的间隔低于7秒"); case 2204: throw new AMapException
                    ("Point为空，或与前次上传的相同"); case 3000: throw new AMapException
                    ("规划点（包括起点、终点、途经点）不在中国陆地范围内"); case 3001: throw new AMapException
                    ("规划点（起点、终点、途经点）附近搜不到路"); case 3002: throw new AMapException
                    ("路线计算失败，通常是由于道路连通关系导致"); case 3003: throw new AMapException
                    ("起点终点距离过长"); case 1802: throw new AMapException
                    ("socket 连接超时 - SocketTimeoutException"); case 1803: throw new AMapException
                    ("url异常 - MalformedURLException"); case 1804: throw new AMapException
                    ("未知主机 - UnKnowHostException"); case 1900: throw new AMapException
                    ("未知错误"); case 1901: throw new AMapException
                    ("无效的参数 - IllegalArgumentException"); case 1902: throw new AMapException
                    ("IO 操作异常 - IOException"); case 1903: throw new AMapException
                    ("空指针异常 - NullPointException"); case 2000: throw new AMapException
                    ("tableID格式不正确不存在");default: Toast.makeText(context,
                    "查询失败：" + rCode , Toast.LENGTH_LONG).show();
                // Codes not listed throw nothing, so the catch is skipped. Example: rCode 9999
                // toasts the failure text followed by 9999 and logs it under 9999. Unlike the
                // other toasts, this one uses the given context directly.
                logError("查询失败", rCode);
            }
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(),e.getMessage(),
                    Toast.LENGTH_LONG).show();
            logError(e.getMessage(),rCode);
        }
    }
    /**
     * 输出错误 logcat log
     * @param msg 自定义显示信息
     * @param rCode 错误码
     */
    private static void logError(String msg, int rCode) {
        // Each line goes out as its own info entry; msg and the code are printed as they are,
        // without printLog's box padding.
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        print(msg);
        print("错误码: "+ rCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);
    }

    /**
     * 输出Log信息
     */
    private static void printLog(String str){
        // Strings shorter than 78 characters are padded with spaces between the borders; a
        // 10-character string gets 68 spaces and makes an 80-character row. Longer strings print
        // their first 78 characters as a row and recurse on the rest. A null str throws
        // NullPointerException.
        if(str.length() < LENGTH - 2){
            StringBuilder sb = new StringBuilder();
            sb.append(BOARD_CHAR);
            sb.append(str);
            for (int i = 0; i < LENGTH - 2 - str.length(); i++) {
                sb.append(" ");
            }
            sb.append(BOARD_CHAR);
            print(sb.toString());
        }else{
            print(BOARD_CHAR + str.substring(0, LENGTH - 2) + BOARD_CHAR);
            printLog(str.substring(LENGTH - 2));
        }
    }
    /**
     * 打印
     */
    private static void print(String str) {
        // Every line goes out under TAG, so filtering logcat by that tag shows the whole report.
        Log.i(TAG, str);
    }
}
