/*
 * get builds a new instance on each call, holding WidgetType.fromId(type).titleRes; whatever
 * fromId does on an unknown id reaches the caller.
 */
package unnamed;

/**
 * The description of a widget type, as the counter tabs read it: its WidgetType's titleRes.
 */
public class WidgetTypeRegistry {
    public final int descriptionRes;

    public WidgetTypeRegistry(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    public static WidgetTypeRegistry get(int type) {
        return new WidgetTypeRegistry(WidgetType.fromId(type).titleRes);
    }
}
