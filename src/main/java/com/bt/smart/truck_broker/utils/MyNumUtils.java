/*
 * Parses and formats numbers with two decimals, turning any unparsable input, null included, into
 * zero. The parsing methods store their result in the shared static num before returning it.
 */
package com.bt.smart.truck_broker.utils;

import java.text.DecimalFormat;

public class MyNumUtils {
    static double num;
    public static double getDoubleNum2P(String num_str){
        DecimalFormat df = null;
        try {
            double num_d=Double.parseDouble(num_str);
            df= new DecimalFormat("0.00");
            // Rounds by formatting and then parsing again, e.g. "3.456" becomes "3.46" and then
            // 3.46.
            num=Double.parseDouble(df.format(num_d));
        }catch (Exception e){
            num=0.00;
        }
        return num;
    }
    public static double getDoubleNum(String num_str){
        try {
            num=Double.parseDouble(num_str);
            // Negative zero compares equal to 0, so this turns -0.0 into 0.0.
            if (num==0){
                num=0.00;
            }
        }catch (Exception e){
            num=0.00;
        }
        return num;
    }
    public static String getDoubleStr2P(double num_d){
        String num_s="0.00";
        DecimalFormat df = null;
        try {
            df= new DecimalFormat("0.00");
            num_s=df.format(num_d);
        }catch (Exception e){
            num_s="0.00";
        }
        return num_s;
    }
    public static String getDoubleStr2P(String num_s){
        DecimalFormat df = null;
        try {
            df= new DecimalFormat("0.00");
            num_s=df.format(getDoubleNum(num_s));
        }catch (Exception e){
            num_s="0.00";
        }
        return num_s;
    }
    public static int getRan4Num(){
            // Math.random() is in [0,1), so the scaled value is in [1000,10000) and the cast
            // yields 1000 to 9999, always four digits.
            return (int)((Math.random()*9+1)*1000);
    }
}
