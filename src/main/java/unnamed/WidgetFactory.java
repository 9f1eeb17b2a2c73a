/*
 * Turns a stored or sample widget into an ordinary View by building its RemoteViews and applying
 * them on the main thread. ViewFactory's default methods form two chains that both end in inflate:
 * one for a given widget, and one for a sample that first makes an unsaved widget through
 * createWidget, which finds the type by the factory's class. An implementer overrides any link to
 * take over from that point down. Callers off the main thread block in apply until the view
 * exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Builds in-app views of widgets for previews.
 * <p>
 * A ViewFactory is asked with createView(Context, AppWidget) for a stored widget and
 * createPreview(Context) for the sample; the other names below lead to the one an implementer
 * writes. The statics: inflate(Context, AppWidget) builds a widget's view; createWidget(ViewFactory)
 * makes an unsaved widget of the factory's type.
 */
public class WidgetFactory {

    /** Editor of a widget type (WidgetType.editorClass): its live view and its sample. */
    public interface ViewFactory {

        /**
         * Chain for a stored widget: createView → renderView → inflateView → createWidgetView →
         * createPreview(context, widget) → inflate. The sample chain also ends by calling this
         * method, so overriding it changes samples as well.
         */
        default View createView(Context context, AppWidget widget) {
            return renderView(context, widget);
        }

        default View renderView(Context context, AppWidget widget) {
            return inflateView(context, widget);
        }

        default View inflateView(Context context, AppWidget widget) {
            return createWidgetView(context, widget);
        }

        default View createWidgetView(Context context, AppWidget widget) {
            return createPreview(context, widget);
        }

        default View createPreview(Context context, AppWidget widget) {
            return inflate(context, widget);
        }

        /**
         * Chain for a sample: createPreview(context) → createPreviewView → createDefaultView →
         * createView(context) → createSampleView, which joins the stored-widget chain with a fresh
         * widget. WeatherEditor overrides both entry points, so it skips every middle link.
         */
        default View createPreview(Context context) {
            return createPreviewView(context);
        }

        default View createPreviewView(Context context) {
            return createDefaultView(context);
        }

        default View createDefaultView(Context context) {
            return createView(context);
        }

        default View createView(Context context) {
            return createSampleView(context);
        }

        default View createSampleView(Context context) {
            return createView(context, createWidget(this));
        }
    }

    /** The type's RemoteViews with views, adapter and data set, applied to an in-app view. */
    public static View inflate(Context context, AppWidget widget) {
        // The widget's own setup steps always run in this same order before the result is applied.
        BaseCollectionWidget views = FrameWorkWidget.createWidget(context, widget);
        views.onInitView();
        views.onInitAdapter();
        views.onLoadData();
        return apply(context, views);
    }

    /**
     * The views applied to an in-app view on the main thread; previews are built off it
     * (PreviewRefreshTask, PreviewLoader) and wait here for the applied view.
     */
    public static View apply(Context context, RemoteViews views) {
        // The views are applied with the application context, but the parent FrameLayout is made
        // from the context that was passed in.
        FutureTask<View> apply = new FutureTask<>(() -> views.apply(context.getApplicationContext(), new FrameLayout(context)));
        // On the main thread the task runs inline; posting it and then waiting in get would never
        // return. On any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run();
        else new Handler(Looper.getMainLooper()).post(apply);
        try {
            // Blocks the calling thread until the main thread has applied the views. A failure
            // inside apply comes back wrapped in ExecutionException and is rethrown as a
            // RuntimeException.
            return apply.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /** An unsaved widget, with default style and feature, of the type the factory edits. */
    public static AppWidget createWidget(ViewFactory factory) {
        AppWidget widget = new AppWidget();
        // Classes are compared exactly and the first match wins. An editor class that matches no
        // WidgetType leaves the widget with no type set here.
        for (WidgetType type : WidgetType.values()) {
            if (type.editorClass == factory.getClass()) {
                widget.setAppWidgetType(type.id);
                break;
            }
        }
        return widget;
    }

    /** Shown while a preview is built: a small light grey image. */
    public static Bitmap loadingBitmap(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // "#20808080" is mid grey at alpha 32, so it shows only faintly over any background.
        bitmap.eraseColor(Color.parseColor("#20808080"));
        return bitmap;
    }

    public static void applyStyle(View view, int id, int drawable) {
        // The id must exist inside view, since the result of findViewById is used without a check.
        view.findViewById(id).setBackgroundResource(drawable);
    }

    public static void setImage(View view, int id, int drawable) {
        ((ImageView) view.findViewById(id)).setImageResource(drawable);
    }

    /** An ImageView shows the icon; a TextView shows it before its text. */
    public static void setViewIcon(View view, int id, int drawable) {
        // Views that are neither an ImageView nor a TextView, and ids that are not found, are left
        // unchanged.
        View target = view.findViewById(id);
        if (target instanceof ImageView) {
            ((ImageView) target).setImageResource(drawable);
        } else if (target instanceof TextView) {
            ((TextView) target).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
        }
    }
}
