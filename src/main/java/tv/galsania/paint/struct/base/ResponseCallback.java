package tv.galsania.paint.struct.base;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class ResponseCallback extends AsyncHttpResponseHandler {
	final StructBase owner;

	ResponseCallback(StructBase owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Decoded with the platform default charset.
		String respString = new String(responseBody);
		owner.onResponse(respString);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Network or HTTP failure: the status becomes RequestFailure, not ResultError, before
		// error listeners run.
		owner.setStatus(Status.Status_RequestFailure);
		owner.onResultError();
	}

}
