package tv.galsania.paint.struct.base;

import com.b.a.a.h;

final class ResponseCallback extends h {
	final StructBase owner;

	ResponseCallback(StructBase owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a(byte[] responseBody) {
		// Decoded with the platform default charset.
		String respString = new String(responseBody);
		owner.onResponse(respString);
	}

	@Override
	public final void b() {
		// Network or HTTP failure: the status becomes RequestFailure, not ResultError, before
		// error listeners run.
		owner.setStatus(Status.Status_RequestFailure);
		owner.onResultError();
	}

}
