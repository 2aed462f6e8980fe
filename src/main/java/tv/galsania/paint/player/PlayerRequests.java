/*
 * Holds the state of one stream lookup. The lookup is a chain of five requests: detail, then vid,
 * then either the youku pair (info, then URL) or the direct URL. The ids found along the way are
 * stored here in that order. All five share a single RequestChainListener, which tells them apart
 * by identity and reports the final URL or a failure to the ResultCallback.
 */
package tv.galsania.paint.player;

import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructDetail;
import tv.galsania.paint.struct.impl.StructPlayerVid;
import tv.galsania.paint.struct.impl.StructPlayerYouku;
import tv.galsania.paint.struct.impl.StructPlayerYoukuUrl;
import tv.galsania.paint.struct.impl.StructUrlDirect;

public final class PlayerRequests {
    /**
     * Set by PlayerCallback before the detail request starts; sceneId and vid are filled in later
     * by RequestChainListener.
     */
    String videoId;
    String sceneId;
    String vid;
    ResultCallback callback;
    StructDetail detailRequest = new StructDetail();
    StructPlayerVid vidRequest = new StructPlayerVid();
    StructPlayerYouku youkuRequest = new StructPlayerYouku();
    StructPlayerYoukuUrl youkuUrlRequest = new StructPlayerYoukuUrl();
    StructUrlDirect directUrlRequest = new StructUrlDirect();
    /**
     * Initialized before the constructor body runs, so callback is still null here. The listener
     * only reads it once a result arrives.
     */
    private ResultListener resultListener = new RequestChainListener(this);

    public PlayerRequests(ResultCallback callbackInstance) {
        this.callback = callbackInstance;
        detailRequest.addOnResultListener(resultListener);
        vidRequest.addOnResultListener(resultListener);
        youkuRequest.addOnResultListener(resultListener);
        youkuUrlRequest.addOnResultListener(resultListener);
        directUrlRequest.addOnResultListener(resultListener);
    }
}
