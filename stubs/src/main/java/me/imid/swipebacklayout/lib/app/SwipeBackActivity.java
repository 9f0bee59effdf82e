// Stand-in for SwipeBackLayout's SwipeBackActivity: an AppCompatActivity whose screen can be swiped away from the
// left edge (see SwipeBackLayout).
package me.imid.swipebacklayout.lib.app;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(this);
        }
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /** As the activity's, but marked non-null: the Kotlin screens built on this class use the view directly. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return getSwipeBackLayout().onTouch(ev) || super.dispatchTouchEvent(ev);
    }
}
