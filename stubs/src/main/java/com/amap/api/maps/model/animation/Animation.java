// Stand-in for the AMap SDK's marker Animation: duration and interpolator (nothing moves on the stand-in
// map; Marker.startAnimation reports start and end to the marker's listener).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
