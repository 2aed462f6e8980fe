/*
 * Refreshes the main screen when its shared data finishes loading, with success and error handled
 * alike. The types data triggers a full layout update, and the home data refreshes the rank
 * adapter. Other data sets are ignored.
 */
package tv.galsania.paint.activity;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;

final class MainStructListener extends ResultListener {

    final MainActivity mainActivity;

    MainStructListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onResultSuccess(ObservableStruct struct) {
        if (struct == mainActivity.typesStruct) {
            mainActivity.updateLayout();
        } else if (struct == mainActivity.homeStruct) {
            mainActivity.rankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResultError(ObservableStruct struct) {
        if (struct == mainActivity.typesStruct) {
            mainActivity.updateLayout();
        } else if (struct == mainActivity.homeStruct) {
            mainActivity.rankAdapter.notifyDataSetChanged();
        }
    }
}
