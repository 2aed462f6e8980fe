/*
 * Shows the splash screen while the app's shared home and category data load. onCreate initializes
 * the app, writes device and build details to preferences, registers one listener on both data
 * sets, starts both requests and posts a timeout. The main screen opens when the timeout has
 * passed and both data sets are fresh, whichever happens last; the timeout runnable and the data
 * listener each check the other condition through timeUp and isNew. A request error closes the
 * splash instead.
 */
package tv.galsania.paint.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import tv.galsania.paint.MvApplication;
import tv.galsania.paint.R;
import tv.galsania.paint.init.AppInit;
import tv.galsania.paint.util.AppPrefs;
import tv.galsania.paint.util.DeviceUtils;
import tv.galsania.paint.util.ViewUtils;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructHome;
import tv.galsania.paint.struct.impl.StructTypes;

public class StartActivity extends BaseActivity {

    /**
     * 开机动画的显示时间
     */
    private static int splashDelay = 2000;

    StructTypes typesStruct;

    StructHome homeStruct;

    private View splashView;

    /**
     * Set only by the timeout runnable. The data listener reads it, so the main screen never opens
     * before the splash time has passed.
     */
    boolean timeUp = false;

    private ResultListener dataListener = new StartStructListener(this);

    private Runnable openMainRunnable = new OpenMainRunnable(this);

    /**
     * Returns 0 if the package lookup fails.
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 友盟统计集成
        com.umeng.a.g.b();
        com.umeng.a.g.a();
        // 1.初始化
        AppInit.init(this);
        // 2.记录mac地址
        if (AppPrefs.getInstance().prefs.getString("mac", null) == null) {
            // The mac address is written only once; later starts keep the first value stored.
            AppPrefs.getInstance().prefs.edit().putString("mac", DeviceUtils.getMacAddress()).commit();
        }
        // 3.记录当前版本
        AppPrefs.getInstance().prefs.edit().putInt("version", getVersionCode()).commit();
        AppPrefs.getInstance().prefs.edit().putString("channel", getString(R.string.yusi_channel))
                .commit();

        typesStruct = ((MvApplication) getApplication()).getTypesStruct();
        homeStruct = ((MvApplication) getApplication()).getHomeStruct();
        // The listeners are attached before request is called, so a result delivered during
        // request still reaches them.
        typesStruct.addOnResultListener(dataListener);
        homeStruct.addOnResultListener(dataListener);
        typesStruct.request();
        homeStruct.request();
        setContentView(R.layout.activity_start);
        splashView = findViewById(R.id.background);
        if (getString(R.string.yusi_channel).equals("shafa")) {
            ViewUtils.setBackground(splashView, R.drawable.splash_shafa);
        } else {
            ViewUtils.setBackground(splashView, R.drawable.splash);
        }
        // Posting on the splash view runs the timeout after splashDelay, 2000 ms.
        splashView.postDelayed(new SplashTimeoutRunnable(this), splashDelay);
    }

    /**
     * Opens MainActivity and closes the splash.
     */
    void startActivity() {
        openMainRunnable.run();
    }

    /**
     * Back is ignored while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The data sets come from the application and outlive this screen, so the listener is
        // removed to stop callbacks into a destroyed activity.
        typesStruct.removeOnResultListener(dataListener);
        homeStruct.removeOnResultListener(dataListener);
        ViewUtils.releaseBackground(splashView);
    }
}
