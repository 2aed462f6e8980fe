/*
 * Shows the detail screen for one video, whose id and playlist come from the launching intent.
 * loadIntent points a single StructDetail at that id, and refreshView redraws the screen from the
 * struct's state, issuing a request when the struct is lazy. onCreate finds all views and
 * registers the struct's result listener before the first loadIntent. onNewIntent reuses the same
 * struct and views for a new id, so views and struct must exist before loadIntent runs.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tv.galsania.paint.R;
import tv.galsania.paint.data.favorite.FavoriteManager;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructDetail;
import tv.galsania.paint.util.ImageLoader;
import tv.galsania.paint.util.LoadingUtils;
import tv.galsania.paint.util.ViewUtils;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class DetailActivity extends BaseActivity {

    /**
     * Wraps the data view; refreshView sets the data view's visibility through getDataView()
     * alongside each state change.
     */
    protected SimpleViewWithLoadingState loadingView;
    private View headerView;
    private View backgroundView;
    private ImageView posterView;
    private TextView titleView;
    private TextView sceneView;
    private TextView durationView;
    private TextView scoreView;


    TextView playButton;
    CheckedTextView favouriteButton;
    private RelativeVideoAdapter adapter;
    RecyclerView listView;

    /**
     * Taken from the "id" extra; it is the id the struct requests and the key checked in
     * FavoriteManager.
     */
    String videoId;
    /**
     * Read from the "list" extra through a raw ArrayList cast, and null when the intent has no
     * such extra.
     */
    ArrayList<EpisodeInfo> playlist;
    
    

    /**
     * Created once in onCreate and reused for every intent; setId and reset retarget it to another
     * video.
     */
    StructDetail detailStruct;

    private View.OnClickListener clickListener = new DetailClickListener(this);

    private ResultListener resultListener = new DetailStructListener(this);
    private View.OnFocusChangeListener focusListener = new DetailFocusListener(this);

    /**
     * Checks state in a fixed order: lazy, then error, then new. A lazy struct starts its request
     * with the data view hidden, and new data fills the header. A struct in none of these states
     * leaves the screen as it is.
     */
    final void refreshView() {
        if (this.detailStruct.isLazy()) {
            this.loadingView.a();
            this.loadingView.getDataView().setVisibility(View.INVISIBLE);
            this.detailStruct.request();
        } else if (this.detailStruct.isError()) {
            this.loadingView.c();
        } else if (this.detailStruct.isNew()) {
            this.loadingView.b();
            this.loadingView.getDataView().setVisibility(View.VISIBLE);
            this.titleView.setText(this.detailStruct.mBean.info.name);
            ImageLoader.loadImage(this.posterView, this.detailStruct.mBean.info.picture, null);
            
            
            // Only the first key of scene_to_id is shown, because the loop breaks after one pass.
            // An empty map leaves the scene text unchanged, and which key comes first depends on
            // the map's iteration order.
            for(String scene:this.detailStruct.mBean.scene_to_id.keySet()){
            	this.sceneView.setText(scene);
            	break;
            }

            this.durationView.setText(this.detailStruct.mBean.info.duration);
            this.scoreView.setText(this.detailStruct.mBean.info.score);
            this.adapter.notifyDataSetChanged();
            // Focus lands on the play button after every data load.
            this.playButton.requestFocus();
            // The checked state and label are rebuilt from FavoriteManager on each load, so they
            // follow the stored favourites for videoId.
            if (FavoriteManager.getInstance(this).contains(this.videoId)) {
                this.favouriteButton.setChecked(true);
                this.favouriteButton.setText(R.string.favourite_remove);
            } else {
                this.favouriteButton.setChecked(false);
                this.favouriteButton.setText(R.string.favourite_add);
            }
        }
    }

    /**
     * Shared by onCreate and onNewIntent. setId comes before reset and refreshView so that any
     * request made in refreshView targets the new id.
     */
    private void loadIntent(Intent intent) {
        this.videoId = intent.getStringExtra("id");
        this.playlist = (ArrayList) intent.getSerializableExtra("list");
        this.detailStruct.setId(this.videoId);
        this.detailStruct.reset();
        refreshView();
        com.umeng.a.g.a(this, "VideoDetail", this.videoId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        this.loadingView = (SimpleViewWithLoadingState) findViewById(R.id.loading_view);
        this.headerView = findViewById(R.id.content_view);
        this.backgroundView = findViewById(R.id.root_view);
        this.posterView = (ImageView) findViewById(R.id.poster_view);
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.sceneView = (TextView) findViewById(R.id.id_tv_scene_type);
        this.durationView = (TextView) findViewById(R.id.id_tv_duration);
        this.scoreView = (TextView) findViewById(R.id.score_view);

        this.playButton = (TextView) findViewById(R.id.play_button);
        this.favouriteButton = (CheckedTextView) findViewById(R.id.action_button);
        this.listView = (RecyclerView) findViewById(R.id.list_view);

        this.titleView.setSelected(true);

        LoadingUtils.setup(this.loadingView);
        ViewUtils.setBackground(this.backgroundView, R.drawable.bg_main);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.listView.setLayoutManager(layoutManager);

        this.adapter = new RelativeVideoAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnFocusChangeListener(this.focusListener);
        this.playButton.setOnClickListener(this.clickListener);
        this.favouriteButton.setOnClickListener(this.clickListener);

        // Set up after every view is found, because loadIntent calls refreshView, which writes to
        // those views.
        this.detailStruct = new StructDetail();
        this.detailStruct.addOnResultListener(this.resultListener);
        loadIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Removing the listener first means later results are no longer delivered to this
        // activity.
        this.detailStruct.removeOnResultListener(this.resultListener);
        super.onDestroy();
        ViewUtils.releaseBackground(this.headerView);
        ViewUtils.releaseBackground(this.backgroundView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntent(intent);
    }
}
