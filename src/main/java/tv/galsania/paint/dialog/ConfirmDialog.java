/*
 * Shows a message in a centred, content-sized dialog with positive and negative buttons, each
 * wired to a listener built with this dialog. The two constructors differ only in layout: the
 * three-argument one selects the double layout and never reads its byte value. selection is public
 * and is not set in this file.
 */
package tv.galsania.paint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import tv.galsania.paint.R;

public final class ConfirmDialog extends Dialog {

    /**
     * Single-button layout by default; the three-argument constructor replaces it before onCreate
     * reads it.
     */
    private int layoutId = R.layout.dialog_confirm;
    private String message;
    public int selection;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public ConfirmDialog(Context context, String message, byte isDouble) {
        super(context);
        this.message = message;
        this.layoutId = R.layout.dialog_confirm_double;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses whichever layout the constructor chose, and both layouts must contain title_view,
        // positive_button and negative_button.
        setContentView(this.layoutId);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // ColorDrawable(0) makes the window background transparent.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.title_view)).setText(this.message);
        findViewById(R.id.positive_button).setOnClickListener(new ConfirmPositiveListener(this));
        findViewById(R.id.negative_button).setOnClickListener(new ConfirmNegativeListener(this));
    }
}
