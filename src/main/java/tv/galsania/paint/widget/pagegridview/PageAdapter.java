package tv.galsania.paint.widget.pagegridview;

/**
 * Marker interface checked for the adapter of a GridPageFragment
 */
public interface PageAdapter {
}
