package unnamed;

/**
 * The chip's layout direction (S.direction).
 */
public class LayoutTypeItem extends AlignmentItem {

    public LayoutTypeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }
}
