package unnamed;

/**
 * The widget's shape (S.shape), as ShapeItem.
 */
public class AvatarShapeItem extends ShapeItem {

    public AvatarShapeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
