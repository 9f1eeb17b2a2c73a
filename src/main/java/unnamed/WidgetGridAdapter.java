/*
 * Loads live views of saved widgets the way PreviewLoader loads samples. The superclass receives
 * one widget type per position, so it can map each position to an editor class. buildPreview
 * creates that editor by reflection and asks it for the view of the widget at the same index, so
 * widgets and items must stay aligned one to one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Live views of stored widgets, each made by its kind's editor from the widget's own style and
 * feature; built like PreviewLoader's samples.
 */
public class WidgetGridAdapter extends PreviewLoader {
    public final List<AppWidget> widgets;
    public final int itemCount;

    public WidgetGridAdapter(Context context, int batch, RecyclerView recyclerView, LinearLayoutManager layoutManager, List<AppWidget> widgets) {
        super(context, batch, recyclerView, typesOf(widgets));
        this.widgets = widgets;
        // itemCount takes the superclass's count as it stands once the superclass constructor has
        // run on the types list.
        this.itemCount = count;
    }

    static List<WidgetType> typesOf(List<AppWidget> widgets) {
        List<WidgetType> types = new ArrayList<>();
        // Adds one type per widget in list order, so index i of the types matches index i of
        // widgets.
        for (AppWidget widget : widgets) types.add(WidgetType.fromId(widget.getAppWidgetType()));
        return types;
    }

    public View getWidgetView(int i) {
        return getPreview(i);
    }

    @Override
    public View buildPreview(int i) throws Exception {
        // newInstance needs a no-argument constructor on the editor class, and the cast needs the
        // class to implement ViewFactory. Each call builds a new editor.
        WidgetFactory.ViewFactory factory = (WidgetFactory.ViewFactory) items.get(i).editorClass.newInstance();
        return factory.createView(context, widgets.get(i));
    }
}
