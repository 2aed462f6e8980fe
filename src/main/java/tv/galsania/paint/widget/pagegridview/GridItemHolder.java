/*
 * Plain mutable holder; adapters write all three fields and read them back when a cell is reused.
 */
package tv.galsania.paint.widget.pagegridview;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one grid cell, kept as the cell's tag; position is the adapter index it shows.
 */
public class GridItemHolder {
    public int position;
    public ImageView thumbnail;
    public TextView title;
}
