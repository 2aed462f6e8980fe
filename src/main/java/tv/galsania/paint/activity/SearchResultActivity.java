package tv.galsania.paint.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructSearch;

/**
 * Shows search results for the "key" extra in a paged grid backed by a StructSearch. It uses the
 * same lazy, error and new redraw order and the same isFetching-guarded paging as the filter
 * screen. Each new result set refreshes the grid and writes a title built from result_title with
 * the keyword highlighted.
 */
public class SearchResultActivity extends PagedGridActivity {
    StructSearch searchStruct;
    private String keyword;
    private ResultListener resultListener = new ResultStructListener(this);

    final void refreshContent() {
        if (this.searchStruct.isLazy()) {
            this.loadingView.a();
            this.loadingView.getDataView().setVisibility(View.INVISIBLE);
            this.searchStruct.request();
        } else if (this.searchStruct.isError()) {
            // An error that arrives after results are loaded leaves those results on screen.
            if (this.searchStruct.isEmpty()) {
                this.loadingView.c();
            }
        } else if (this.searchStruct.isNew()) {
            if (this.searchStruct.isEmpty()) {
                this.loadingView.d();
            } else {
                this.loadingView.b();
                this.loadingView.getDataView().setVisibility(View.VISIBLE);
            }
            this.gridPager.refresh();
            updateIndicator();
            // Formats the keyword and the struct's total count into result_title.
            String data = getString(R.string.result_title, this.keyword, this.searchStruct.getTotalCount());
            // Example: the keyword "cat" gives a highlighted range from 3 to 6. Text inserted at
            // either edge is not coloured.
            SpannableString ss = new SpannableString(data);
            // Highlights the keyword, which follows a three-character prefix in the title.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 3, this.keyword.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTitleText(ss);
        } else if (this.searchStruct.isEmpty()) {
            this.loadingView.d();
        }
    }

    @Override
    protected final PagedGridAdapter createAdapter() {
        return new ResultGridAdapter(this, this.gridPager);
    }

    @Override
    protected final void loadMore() {
        // Skipped while a request is running, so repeated calls do not stack duplicate requests.
        if (!this.searchStruct.isFetching()) {
            this.searchStruct.request();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);
        initViews();
        // The title highlight calls keyword.length(), so this extra has to be non-null.
        this.keyword = getIntent().getStringExtra("key");
        this.searchStruct = new StructSearch(this.keyword);
        this.searchStruct.addOnResultListener(this.resultListener);
        refreshContent();
    }

    @Override
    protected void onDestroy() {
        this.searchStruct.removeOnResultListener(this.resultListener);
        super.onDestroy();
    }
}
