package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.OnResultListener;
import tv.galsania.paint.struct.base.StructData;

/**
 * Success and failure take the same path, so the views redraw with whatever the struct holds, even
 * after a failed request.
 */
final class MainStructListener extends OnResultListener {

    final MainActivity mainActivity;

    MainStructListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onSuccess(StructData struct) {
        // Structs are matched by reference because one listener serves both.
        if (struct == mainActivity.typesStruct) {
            mainActivity.updateLayout();
        } else if (struct == mainActivity.homeStruct) {
            mainActivity.rankAdapter.a.a();
        }
    }

    @Override
    public final void onFailure(StructData struct) {
        if (struct == mainActivity.typesStruct) {
            mainActivity.updateLayout();
        } else if (struct == mainActivity.homeStruct) {
            mainActivity.rankAdapter.a.a();
        }
    }
}
