/*
 * Holds an episode's id, which is loaded for playback, and its title, which is shown while
 * loading.
 */
package tv.galsania.paint.player;

import java.io.Serializable;

public final class EpisodeInfo implements Serializable {
    public String id;
    public String title;
}
