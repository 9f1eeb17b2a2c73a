/*
 * Static factories for the design-screen tabs. Each wraps a lambda that fills the tab's parent
 * view through a ListenerDispatcher. The integer passed to ContainerFragment is kept as written:
 * background, colourBackground and chip all use 0, and the two layout tabs share 3. Providers
 * combine these results into the arrays they return. The lambdas run when ContainerFragment
 * invokes them, so anything read inside them is read at that point.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The tabs the editors' previews share, built as the present providers build them.
 */
public class PreviewTabs {

    /** 背景: colour, alpha, and the two rows of AppUtils.addTwoViews. */
    public static ContainerFragment background(Context context) {
        // Fills in order: the colour row, the alpha row, then the two rows that addTwoViews
        // appends, with the dispatcher passed as both its first and third argument.
        return ContainerFragment.createNamed(context, 0, "背景", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            // buildWithTitle gives this row its own heading, whereas bubble() adds the same class
            // through createView with no title.
            parent.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
            parent.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
            AppUtils.addTwoViews(dispatcher, parent, dispatcher);
        });
    }

    /** 背景 of the kinds that draw no background image: colour, alpha and corner radius. */
    public static ContainerFragment colourBackground(Context context) {
        // Same first two rows as background(), but it ends with the corner radius control instead
        // of the two extra rows.
        return ContainerFragment.createNamed(context, 0, "背景", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            parent.addView(new BubbleColorTab(dispatcher).buildWithTitle("选取背景颜色"));
            parent.addView(new BubbleAlphaTab(dispatcher).buildWithTitle("背景颜色透明度"));
            parent.addView(new RoundRadiusController(dispatcher).createView());
        });
    }

    /** 字体: colour and alpha. */
    public static ContainerFragment font(Context context) {
        // Adds no views itself; addTwoViewsWithText adds both rows, each under the heading given
        // for it.
        return ContainerFragment.createNamed(context, 1, "字体", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) ->
                AppUtils.addTwoViewsWithText(dispatcher, "选取字体颜色", parent, dispatcher, "字体颜色透明度"));
    }

    /** The bubble kinds' first tab: colour, alpha and corner radius. */
    public static ContainerFragment bubble(Context context) {
        // Rows are added through createView with no heading text, unlike the titled rows of
        // background().
        return ContainerFragment.create(context, 29, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            parent.addView(new BubbleColorTab(dispatcher).createView());
            parent.addView(new BubbleAlphaTab(dispatcher).createView());
            parent.addView(new BubbleRadiusTab(dispatcher).createView());
        });
    }

    /** The chip kinds' first tab: colour and alpha. */
    public static ContainerFragment chip(Context context) {
        // Rows are added through getView, whereas bubble() builds the same classes with
        // createView.
        return ContainerFragment.create(context, 0, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            parent.addView(new BubbleColorTab(dispatcher).getView());
            parent.addView(new BubbleAlphaTab(dispatcher).getView());
        });
    }

    /** 排版 of the chip kinds: direction and vertical gravity. */
    public static ContainerFragment chipLayout(Context context) {
        // Both rows go through getView; bubbleLayout builds the same classes with createView.
        return ContainerFragment.createNamed(context, 3, "排版", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            parent.addView(new DirectionItem(dispatcher).getView());
            parent.addView(new GravityButtonsPanel(dispatcher).getView());
        });
    }

    /** 排版 of the bubble kinds: direction and vertical gravity. */
    public static ContainerFragment bubbleLayout(Context context) {
        // Same rows and id as chipLayout, but built through createView instead of getView.
        return ContainerFragment.createNamed(context, 3, "排版", (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            parent.addView(new DirectionItem(dispatcher).createView());
            parent.addView(new GravityButtonsPanel(dispatcher).createView());
        });
    }

    /** The tap target of the whole widget. */
    public static ContainerFragment click(Context context, String title) {
        // The caller's title is passed to the row; nothing else is added to this tab.
        return ContainerFragment.create(context, 16, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) ->
                parent.addView(new ClickTargetAppItem(dispatcher).withTitle(title)));
    }

    /** Background image, shape and size. */
    public static ContainerFragment backgroundList(Context context) {
        // BackgroundUtils adds every row, with the dispatcher passed as both its first and third
        // argument.
        return ContainerFragment.create(context, 27, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) ->
                BackgroundUtils.addBackgroundItems(dispatcher, parent, dispatcher));
    }

    /** The type's description, or the default text when it has none. */
    public static ContainerFragment description(Context context) {
        return ContainerFragment.create(context, 15, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
            // Inflated with a null parent, so the layout's root parameters are dropped, and
            // addView gives the view the parent's default ones.
            View view = View.inflate(dispatcher.getContext(), R.layout.feature_entry, null);
            TextView textView = view.findViewById(R.id.add_text);
            // The type is looked up from the widget being edited when the lambda runs, not when
            // the factory is called.
            int titleRes = WidgetType.fromId(WidgetDesignActivity.currentWidget.getAppWidgetType()).titleRes;
            // 0 is treated as no resource, because Android never assigns 0 as a resource id, so
            // R.string.card_padding is shown instead.
            textView.setText(titleRes == 0 ? R.string.card_padding : titleRes);
            parent.addView(view);
        });
    }
}
