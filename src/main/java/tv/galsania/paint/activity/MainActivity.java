/*
 * Home screen with a horizontal row of categories from a StructTypes and a four-column grid from a
 * StructHome, both taken from MvApplication. One data listener is added to both structs in
 * onCreate and removed in onDestroy, which also nulls the application's references to them.
 * updateLayout redraws the categories when typesStruct is new, and updateNavArrows keeps the prev
 * and next arrows in step with focus. Back opens an exit confirmation; its dismiss listener
 * reaches the default back handling through finishBack.
 */
package tv.galsania.paint.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import tv.galsania.paint.MvApplication;
import tv.galsania.paint.R;
import tv.galsania.paint.dialog.ConfirmDialog;
import tv.galsania.paint.init.AppInit;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructHome;
import tv.galsania.paint.struct.impl.StructTypes;
import tv.galsania.paint.util.ViewUtils;

public class MainActivity extends Activity {

    private View rootView;
    private View footerView;
    RecyclerView categoryList;
    private RecyclerView rankList;
    private ImageView prevButton;
    private ImageView nextButton;
    ImageView historyButton;
    ImageView favouriteButton;
    ImageView searchButton;
    private CategoryAdapter categoryAdapter;
    NewVideoAdapter rankAdapter;
    StructTypes typesStruct;
    StructHome homeStruct;
    /**
     * Pixel width computed once in onCreate from the display width.
     */
    int itemWidth;
    /**
     * Starts at -1, and resetSelectedIndex sets it to 0.
     */
    int selectedIndex = -1;
    private View.OnClickListener clickListener = new MainNavClickListener(this);
    private RecyclerView.OnScrollListener scrollListener = new MainRefreshListener(this);
    private View.OnFocusChangeListener focusListener = new MainFocusListener(this);
    private ResultListener dataListener = new MainStructListener(this);

    View.OnClickListener itemClickListener = new CategoryClickListener(this);
    View.OnFocusChangeListener itemFocusListener = new FocusSelectListener(this);

    final void updateLayout() {
        if (this.typesStruct.isNew()) {
            this.categoryAdapter.notifyDataSetChanged();
            updateNavArrows();
            // Posting defers the focus request until after the current UI-thread work returns.
            this.categoryList.post(new RequestFocusRunnable(this));
        }
    }

    // Shows the scroll arrows only while categories lie beyond the visible ones.
    final void updateNavArrows() {
        int count = this.categoryList.getChildCount();
        if (count > 0) {
            View focusedChild = this.categoryList.getFocusedChild();
            // With nothing focused, or with every category already a child, the else branch hides
            // prev and shows next only when the list holds more items than children.
            if (focusedChild != null && count != this.categoryAdapter.getItemCount()) {
                int childPosition = this.categoryList.getChildAdapterPosition(focusedChild);
                int visibleIndex = this.categoryList.indexOfChild(focusedChild);
                // prev shows when the focused child is first on screen but is not item 0, or last
                // on screen with childPosition at least count - 1. Example: 5 children, with focus
                // at index 0 on item 3, shows prev.
                this.prevButton.setVisibility(visibleIndex == 0 && childPosition != 0
                        || visibleIndex == count - 1 && childPosition + 1 - count >= 0 ? View.VISIBLE : View.GONE);
                // --count turns count into the last child index before the comparison. Example: 12
                // items and 5 children, with focus at index 4 on item 7: 4 equals count and 7 <
                // 11, so next is VISIBLE.
                this.nextButton.setVisibility((visibleIndex != 0 || childPosition + count - 1 >= this.categoryAdapter.getItemCount())
                        && (visibleIndex != --count || childPosition >= this.categoryAdapter.getItemCount() - 1) ? View.GONE : View.VISIBLE);
            } else {
                this.prevButton.setVisibility(View.GONE);
                this.nextButton.setVisibility(count >= this.categoryAdapter.getItemCount() ? View.GONE : View.VISIBLE);
            }
        } else if (this.categoryAdapter.getItemCount() > 8) {
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static helpers let the listener classes set selectedIndex and call the hidden super back
     * handler.
     */
    static void resetSelectedIndex(MainActivity activity) {
        activity.selectedIndex = 0;
    }

    static void finishBack(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The byte argument selects the ConfirmDialog constructor with the double-button layout;
        // its value is not read.
        ConfirmDialog exitConfirm = new ConfirmDialog(this, getString(R.string.confirm_exit), (byte) 0);
        exitConfirm.setOnDismissListener(new ExitDialogDismissListener(this));
        exitConfirm.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppInit.start(this);
        // Both structs belong to the application, so data fetched earlier can already be present
        // when this activity starts.
        this.typesStruct = ((MvApplication) getApplication()).getTypesStruct();
        this.homeStruct = ((MvApplication) getApplication()).getHomeStruct();
        this.typesStruct.addOnResultListener(this.dataListener);
        this.homeStruct.addOnResultListener(this.dataListener);
        this.rootView = findViewById(R.id.root_view);
        this.footerView = findViewById(R.id.content_view);
        this.categoryList = (RecyclerView) findViewById(R.id.list_view);
        this.rankList = (RecyclerView) findViewById(R.id.grid_view);
        this.prevButton = (ImageView) findViewById(R.id.prev_button);
        this.nextButton = (ImageView) findViewById(R.id.next_button);
        // The search, history and favourite buttons use the back_button, action_button and
        // menu_button ids respectively.
        this.searchButton = (ImageView) findViewById(R.id.back_button);
        this.historyButton = (ImageView) findViewById(R.id.action_button);
        this.favouriteButton = (ImageView) findViewById(R.id.menu_button);

        this.searchButton.setOnClickListener(this.clickListener);
        this.historyButton.setOnClickListener(this.clickListener);
        this.favouriteButton.setOnClickListener(this.clickListener);

        // Subtracts both horizontal paddings from the display width, splits the rest into four,
        // then divides by 1.653. Example: 1920 pixels with 60 pixels of padding gives (1920 - 120)
        // / 4 = 450, and 450 / 1.653 ≈ 272.2 truncates to 272.
        this.itemWidth = (int) ((((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                - getResources().getDimensionPixelSize(R.dimen.content_padding_horizontal) * 2) / 4 / 1.653);
        ViewUtils.setBackground(this.rootView, R.drawable.bg_main);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.categoryAdapter = new CategoryAdapter(this);
        this.categoryList.setLayoutManager(layoutManager);
        this.categoryList.setHasFixedSize(true);
        this.categoryList.setAdapter(this.categoryAdapter);
        this.categoryList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        this.categoryList.setOnFocusChangeListener(this.focusListener);
        this.categoryList.setOnScrollListener(this.scrollListener);

        this.rankAdapter = new NewVideoAdapter(this);
        this.rankList.setLayoutManager(new android.support.v7.widget.GridLayoutManager(this, 4));
        this.rankList.setAdapter(this.rankAdapter);

        // Draws the categories immediately if the shared typesStruct already holds new data;
        // otherwise nothing is redrawn here.
        updateLayout();
    }

    @Override
    protected void onDestroy() {
        this.typesStruct.removeOnResultListener(this.dataListener);
        this.homeStruct.removeOnResultListener(this.dataListener);
        super.onDestroy();
        ViewUtils.releaseBackground(this.rootView);
        ViewUtils.releaseBackground(this.footerView);
        MvApplication application = (MvApplication) getApplication();
        application.typesStruct = null;
        application.homeStruct = null;
    }

    /**
     * Wraps super.onBackPressed because onBackPressed here is replaced by the exit dialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
