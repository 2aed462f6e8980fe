/*
 * Advances the player's request chain each time one of its requests succeeds. Detail yields a
 * scene id for the vid request. A vid of type youku goes on through the youku info and URL
 * requests; any other type goes to the direct URL request. Either final step reports success with
 * the URL. Any error result, or any exception while reading a response, reports failure with a
 * null URL.
 */
package tv.galsania.paint.player;

import tv.galsania.paint.struct.base.ObservableStruct;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructDetail;

final class RequestChainListener extends ResultListener {
    final PlayerRequests requests;

    RequestChainListener(PlayerRequests requestsInstance) {
        requests = requestsInstance;
    }

    @Override
    public final void onResultSuccess(ObservableStruct struct) {
        try {
            // Requests are matched by identity, because all five share this one listener.
            if (struct == requests.detailRequest) {
                // first item of the first scene
                StructDetail.StructBean.ItemBean item = requests.detailRequest.mBean.scene_to_id
                        .entrySet().iterator().next().getValue().entrySet().iterator().next().getValue();
                requests.sceneId = item.id;
                requests.vidRequest.setId(requests.sceneId);
                requests.vidRequest.request();
            } else if (struct == requests.vidRequest) {
                // The type is compared case-insensitively, so YOUKU and Youku also take this
                // branch.
                if (requests.vidRequest.mBean.type.toLowerCase().equals("youku")) {
                    requests.vid = requests.vidRequest.mBean.src_vid;
                    requests.youkuRequest.setId(requests.vid);
                    requests.youkuRequest.request();
                } else {
                    // The direct URL lookup is keyed by the scene id, not the source vid.
                    requests.directUrlRequest.setVid(requests.sceneId);
                    requests.directUrlRequest.request();
                }
            } else if (struct == requests.youkuRequest) {
                // The URL request needs the scene id, the source vid and the ip and ep values from
                // the youku response.
                requests.youkuUrlRequest.setParameters(
                        requests.sceneId,
                        requests.vid,
                        requests.youkuRequest.mBean.ip,
                        requests.youkuRequest.mBean.ep);
                requests.youkuUrlRequest.request();
            } else if (struct == requests.youkuUrlRequest) {
                requests.callback.onResult(true, requests.youkuUrlRequest.mUrl);
            } else if (struct == requests.directUrlRequest) {
                // Uses the value of the first URL entry; an empty map lands in the catch as a
                // failure.
                String value = requests.directUrlRequest.mUrl.entrySet().iterator().next().getValue();
                requests.callback.onResult(true, value);
            }
        } catch (Exception e) {
            requests.callback.onResult(false, null);
        }
    }

    @Override
    public final void onResultError(ObservableStruct struct) {
        requests.callback.onResult(false, null);
    }
}
