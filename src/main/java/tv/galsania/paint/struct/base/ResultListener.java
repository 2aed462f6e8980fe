package tv.galsania.paint.struct.base;

/**
 * Both callbacks do nothing, so a subclass overrides only the one it needs.
 */
public class ResultListener {

	public void onResultError(ObservableStruct struct) {
	}

	public void onResultSuccess(ObservableStruct struct) {
	}
}
