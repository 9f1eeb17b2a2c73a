package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The PreviewLoader of the Home tab's strip of recommended widgets.
 */
public class CardHelper extends PreviewLoader {

    public CardHelper(Context context, int batch, RecyclerView recyclerView, ArrayList<WidgetType> items) {
        super(context, batch, recyclerView, items);
    }
}
