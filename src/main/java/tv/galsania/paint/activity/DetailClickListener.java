/*
 * Handles the detail screen's play and favourite buttons. Play builds an episode list with the
 * current video first, hands it to the player screen and then makes a play event call. Favourite
 * toggles the button's checked state and text and adds the video to the favourites store or
 * removes it. It then shows a toast, and also makes an event call when adding.
 */
package tv.galsania.paint.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import tv.galsania.paint.R;
import tv.galsania.paint.data.favorite.FavoriteManager;
import tv.galsania.paint.data.history.HistoryInfo;
import tv.galsania.paint.player.EpisodeInfo;
import tv.galsania.paint.player.PlayerActivity;

final class DetailClickListener implements View.OnClickListener {

    final DetailActivity activity;

    DetailClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v == activity.playButton) {
            ArrayList<EpisodeInfo> playList = new ArrayList<EpisodeInfo>();
            // playList is a new list, so reordering it leaves the activity's playlist order
            // untouched.
            if (activity.playlist != null) {
                playList.addAll(activity.playlist);
                int currentPos = -1;
                // Linear search for the entry whose id equals the current video id; -1 means there
                // is no match.
                for (int i = 0; i < activity.playlist.size(); i++) {
                    if (activity.playlist.get(i).id.equals(activity.videoId)) {
                        currentPos = i;
                        break;
                    }
                }
                // Moving the match to the front keeps the rest in order: ids [a, b, c] with
                // current b give [b, a, c].
                if (currentPos != -1) {
                    // 如果当前有播放的剧集，那么它会被放到playList的第一个
                    playList.add(0, playList.remove(currentPos));
                } else {
                    // 没有播放的剧集，那么构建一个EpisodeInfo放到第一个
                    EpisodeInfo it = new EpisodeInfo();
                    it.id = activity.videoId;
                    it.title = activity.detailStruct.mBean.info.name;
                    playList.add(0, it);
                }
            } else {
                // 没有播放列表
                EpisodeInfo it = new EpisodeInfo();
                it.id = activity.videoId;
                it.title = activity.detailStruct.mBean.info.name;
                playList.add(it);
            }
            // The player gets the list under the key "list", in every branch with the current
            // video as its first entry.
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("list", playList);
            activity.startActivity(intent);
            // Parameters for the static event call below; the episode id entry is always null.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("VideoSerialId", activity.videoId);
            map.put("VideoEpisodeId", null);
            map.put("VideoTitle", activity.detailStruct.mBean.info.name);
            com.umeng.a.g.a(activity, "VideoPlayOnline", map);
        } else if (v == activity.favouriteButton) {
            // The checked state before the click decides the action: unchecked means add and
            // checked means remove. The button is then flipped by hand.
            if (!activity.favouriteButton.isChecked()) {
                // 點擊後為選中狀態，則收藏之
                activity.favouriteButton.setChecked(true);
                activity.favouriteButton.setText(R.string.unfavourite);
                // The favourite record has empty strings for its third and fourth fields and the
                // current time in milliseconds.
                FavoriteManager.getInstance(activity).add(
                        new HistoryInfo(activity.videoId,
                                activity.detailStruct.mBean.info.name, "", "",
                                activity.detailStruct.mBean.info.picture,
                                System.currentTimeMillis()));
                Toast.makeText(activity, R.string.favourite_successful,
                        Toast.LENGTH_SHORT).show();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("VideoSerialId", activity.videoId);
                map.put("VideoEpisodeId", null);
                map.put("VideoTitle", activity.detailStruct.mBean.info.name);
                com.umeng.a.g.a(activity, "InterestSingle", map);
            } else {
                // 點擊後為未選中狀態，則取消收藏之
                activity.favouriteButton.setChecked(false);
                activity.favouriteButton.setText(R.string.favourite);
                // Removal goes by video id alone.
                FavoriteManager.getInstance(activity).remove(activity.videoId);
                Toast.makeText(activity, R.string.unfavourite_successful,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
