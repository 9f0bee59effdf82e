/*
 * Formats freight load ranges for display. getWeight and getVolume turn min/max strings into a
 * "min-max" text with two decimals, dropping any bound that parses to zero or fails to parse.
 * getWeightVolume then joins the two results with their unit suffixes and a slash.
 */
package com.bt.smart.truck_broker.utils;

public class LabelUtil {
    public static String getVolume(String volume_min,String volume_max){
        String volume="";
        if (MyNumUtils.getDoubleNum(volume_min)==0){
            volume="";
        }else {
            // The trailing dash stays only if a max follows: min "1", max "3" gives "1.00-3.00";
            // min "1", max "0" gives "1.00"; min "0", max "3" gives "3.00"; both zero gives "".
            volume=MyNumUtils.getDoubleStr2P(volume_min)+"-";
        }
        if (MyNumUtils.getDoubleNum(volume_max)==0){
            if (!"".equals(volume)){
                volume=volume.substring(0,volume.length()-1);
            }

        }else {
            volume=volume+MyNumUtils.getDoubleStr2P(volume_max);
        }
        return volume;
    }
    /**
     * Same rules as getVolume, applied to the weight bounds.
     */
    public static String getWeight(String weight_min,String weight_max){
        String weight="";
        if (MyNumUtils.getDoubleNum(weight_min)==0){
            weight="";
        }else {
            weight=MyNumUtils.getDoubleStr2P(weight_min)+"-";
        }
        if (MyNumUtils.getDoubleNum(weight_max)==0){
            if (!"".equals(weight)){
                weight=weight.substring(0,weight.length()-1);
            }
        }else {
            weight=weight+MyNumUtils.getDoubleStr2P(weight_max);
        }
        return weight;
    }

    /**
     * 去掉 车长中的米
     */
    public static String getCarLength(String length){
        if (length==null ||length.equals("")||length.toUpperCase().equals("NULL")||"0.00".equals(length)){
            return "";
        }else {
            // Every existing meter suffix is removed before one is appended, so "4.2" and "4.2米"
            // both end up with exactly one.
            return length.replace("米","")+"米";
        }

    }
    public static String getWeightVolume(String weight_min,String weight_max,String volume_min,String volume_max){
        String weight= LabelUtil.getWeight(weight_min, weight_max);
        String volume=LabelUtil.getVolume(volume_min,volume_max);
        String weigthVolume="";
        if (!"".equals(weight)){
            weigthVolume=weight+"吨";
        }
        if (!"".equals(volume)){
            // With no weight part, the volume stands alone without the slash.
            if ("".equals(weigthVolume)){
                weigthVolume=weigthVolume+volume+"方";
            }else {
                weigthVolume=weigthVolume+"/"+volume+"方";
            }
        }
        return weigthVolume;
    }
}
