package tv.galsania.paint.struct.base;

import java.util.ArrayList;

/**
 * Holds a Status and a list of listeners. setStatus() notifies nobody; the on* methods do the
 * notifying.
 */
public abstract class ObservableStruct {

    private Status mStatus = Status.Status_Init;
    /**
     * Duplicates are allowed, and listeners are called in the order they were added.
     */
    private ArrayList<ResultListener> mListeners = new ArrayList<ResultListener>();

    public void addOnResultListener(ResultListener listener) {
        mListeners.add(listener);
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * is empty
     */
    public boolean isEmpty() {
        return mStatus == Status.Status_Empty;
    }

    /**
     * request failed or server error
     */
    public boolean isError() {
        return mStatus == Status.Status_RequestFailure || mStatus == Status.Status_ResultError;
    }

    /**
     * is fetching
     */
    public boolean isFetching() {
        return mStatus == Status.Status_Fetching;
    }

    /**
     * has not fetching yet
     */
    public boolean isLazy() {
        return mStatus == Status.Status_Init;
    }

    /**
     * is the latest data
     */
    public boolean isNew() {
        return mStatus == Status.Status_Success;
    }

    /**
     * lazy or old data
     */
    public boolean isNotNew() {
        return mStatus == Status.Status_Init || mStatus == Status.Status_Old;
    }

    /**
     * client request failed
     */
    public boolean isRequestFailure() {
        return mStatus == Status.Status_RequestFailure;
    }

    /**
     * server returned an error or an unparsable result
     */
    public boolean isResultError() {
        return mStatus == Status.Status_ResultError;
    }

    /**
     * the server has answered
     */
    public boolean isReturned() {
        // RequestFailure is not counted as an answer, but ResultError and Empty are.
        return mStatus == Status.Status_Success || mStatus == Status.Status_ResultError || mStatus == Status.Status_Empty;
    }

    /**
     * is need to refresh
     */
    public boolean needRefresh() {
        // True for every state except Success and Fetching, including both error states, Old and
        // Init.
        return mStatus != Status.Status_Success && mStatus != Status.Status_Fetching;
    }

    protected void onResultEmpty() {
        for (ResultListener listener : mListeners) {

        }
    }

    protected void onResultError() {
        onResultError(null);
    }

    protected void onResultError(String msg) {
        for (ResultListener listener : mListeners) {
            listener.onResultError(this);
        }
    }

    protected void onResultSuccess() {
        for (ResultListener listener : mListeners) {
            listener.onResultSuccess(this);
        }
    }

    public void removeOnResultListener(ResultListener listener) {
        // Removes only the first matching entry.
        mListeners.remove(listener);
    }

    public void reset() {
        // Only the status goes back to Init; listeners stay registered.
        mStatus = Status.Status_Init;
    }

    protected void setStatus(Status status) {
        mStatus = status;
    }
}
