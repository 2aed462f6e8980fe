package tv.galsania.paint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.galsania.paint.R;
import tv.galsania.paint.util.ViewUtils;

/**
 * Non-cancelable dialog that runs a countdown ticker, posted on its root view, while it is shown.
 */
public final class UpdateDialog extends Dialog {

    TextView textView;
    View rootView;

    int countdown;

    private Runnable ticker = new CountdownTask(this);
    
    public UpdateDialog(Context context) {
        super(context);
    }

    /**
     * Copies the asset assetName to path and replaces any existing file there. Returns true
     * only when the whole copy finished, and false after any IOException.
     */
    static boolean copyApkFromAssets(Context context, String assetName, String path) {
      boolean copyIsFinish = false;
      try (InputStream is = context.getAssets().open(assetName)) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Parent directories are created first so that createNewFile does not fail on a fresh
        // path.
        dir.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        // Both streams are closed on every path, a failed read or write included.
        try (FileOutputStream fos = new FileOutputStream(file)) {
          byte[] temp = new byte[1024];
          int i = 0;
          while ((i = is.read(temp)) > 0) {
            fos.write(temp, 0, i);
          }
        }
        copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }

    // Copies the bundled APK to the app's own files directory and opens the package installer for it.
    static void installBundledApk(UpdateDialog dialog) {
        File apkFile = new File(dialog.getContext().getFilesDir(), "paint.apk");
        String path = apkFile.getAbsolutePath();
        if (copyApkFromAssets(dialog.getContext(), "ArtTV_paint.apk", path)) {
            apkFile.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
            dialog.getContext().startActivity(intent);
        }
    }

    @Override
    public final void dismiss() {
        // The ticker is removed before dismissing so it cannot fire on a dismissed dialog.
        // rootView is only set in onCreate, so dismiss needs a prior show.
        this.rootView.removeCallbacks(this.ticker);
        super.dismiss();
        ViewUtils.releaseBackground(this.rootView);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        this.rootView = findViewById(R.id.root_view);
        this.textView = (TextView) findViewById(R.id.text_view);
        ViewUtils.setBackground(this.rootView, R.drawable.bg_confirm_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The transparent window background leaves the drawable on the root view to draw the dialog.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void show() {
        super.show();
        // super.show() must run first: on the first show it triggers onCreate, which assigns
        // rootView. The countdown restarts at 5 on every show.
        this.countdown = 5;
        this.rootView.post(this.ticker);
    }
}
