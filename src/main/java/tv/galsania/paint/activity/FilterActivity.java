package tv.galsania.paint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructFilter;

/**
 * Shows videos of the type named by the "type" extra in a paged grid backed by a StructFilter.
 * refreshContent is the state-driven redraw. loadMore asks for the next request only when none is
 * running. The struct's listener is added in onCreate before the first refreshContent and removed
 * in onDestroy.
 */
public class FilterActivity extends PagedGridActivity {
    StructFilter filterStruct;

    private ResultListener resultListener = new FilterStructListener(this);

    final void refreshContent() {
        if (this.filterStruct.isLazy()) {
            this.loadingView.a();
            this.loadingView.getDataView().setVisibility(View.INVISIBLE);
            this.filterStruct.request();
        } else if (this.filterStruct.isError()) {
            // An error after items were loaded keeps the current grid; only an error with an empty
            // list changes the loading view.
            if (this.filterStruct.mList.size() == 0) {
                this.loadingView.c();
            }
        } else if (this.filterStruct.isNew()) {
            if (this.filterStruct.isEmpty()) {
                this.loadingView.d();
            } else {
                this.loadingView.b();
                this.loadingView.getDataView().setVisibility(View.VISIBLE);
            }
            this.gridPager.refresh();
            updateIndicator();
            // The title's number is the struct's total count, formatted through filter_title.
            setTitleText(getString(R.string.filter_title, this.filterStruct.getTotalCount()));
        } else if (this.filterStruct.isEmpty()) {
            this.loadingView.d();
        }
    }

    @Override
    protected final PagedGridAdapter createAdapter() {
        return new FilterGridAdapter(this, this.gridPager);
    }

    @Override
    protected final void loadMore() {
        // The isFetching check stops repeated paging calls from stacking duplicate requests.
        if (!this.filterStruct.isFetching()) {
            this.filterStruct.request();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initViews();
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_view)).setText(getIntent().getStringExtra("title"));
        this.filterStruct = new StructFilter(type);
        this.filterStruct.addOnResultListener(this.resultListener);
        refreshContent();
    }

    @Override
    protected void onDestroy() {
        this.filterStruct.removeOnResultListener(this.resultListener);
        super.onDestroy();
    }
}
