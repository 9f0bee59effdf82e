/*
 * Starts a rotation animation on a view through ObjectAnimator's "rotation" property, using the
 * given duration and one or more angle values in degrees.
 */
package com.bt.smart.truck_broker.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class MyAnimationUtils {
    /**
     * 旋转动画
     * @param view
     * @param duration
     * @param values 动画的参数值的变化,如果就一个值,就是0到这个值,如果有2个,就是两个值之间变化
     */
    public static void  rotateView(View view,long duration,float... values){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",values);
        animator.setDuration(duration);
        animator.start();
    }
}
