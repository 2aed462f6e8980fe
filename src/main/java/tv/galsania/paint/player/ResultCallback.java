/*
 * Receives the end of the request chain: true with the stream URL on success, or false with null
 * on failure.
 */
package tv.galsania.paint.player;

public interface ResultCallback {
    void onResult(Boolean active, String url);
}
