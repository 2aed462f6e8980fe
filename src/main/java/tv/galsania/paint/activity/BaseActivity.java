/*
 * Every subclass screen passes its concrete class name and then itself to static helpers on pause
 * and on resume, each time after the superclass call.
 */
package tv.galsania.paint.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.g.b(getClass().getName());
        com.umeng.a.g.a(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.g.a(getClass().getName());
        com.umeng.a.g.b(this);

    }
}
