/*
 * On resume and pause, passes this activity and its runtime class name to static methods of g, in
 * mirrored order. Every subclass is passed under its own class name.
 */
package tv.galsania.paint.activity;

import android.support.v4.app.FragmentActivity;

import com.umeng.a.g;

public class StatsActivity extends FragmentActivity {

    @Override
    protected void onPause() {
        super.onPause();
        // getClass returns the subclass, so an AppActivity passes AppActivity's name, not
        // StatsActivity's.
        g.b(getClass().getName());
        g.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        g.a(getClass().getName());
        g.b(this);
    }
}
