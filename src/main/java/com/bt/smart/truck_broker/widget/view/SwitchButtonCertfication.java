/*
 * Switch with the same drawing and click behaviour as SwitchButton, but its listener receives this
 * subclass. The setter wraps the given listener in a base listener that passes this view along.
 */
package com.bt.smart.truck_broker.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 认证页的开关按钮（是否挂车）：同SwitchButton，监听回调的是本类
 */
public class SwitchButtonCertfication extends SwitchButton {

    public SwitchButtonCertfication(Context context) {
        this(context, null);
    }

    public SwitchButtonCertfication(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButtonCertfication view, boolean isChecked);
    }

    /**
     * This overloads the base setter because the parameter type differs. Passing null clears the
     * base listener.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                listener.onCheckedChanged(SwitchButtonCertfication.this, isChecked);
            }
        });
    }
}
