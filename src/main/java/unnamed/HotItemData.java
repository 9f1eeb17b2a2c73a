package unnamed;

/** One entry of a hot list, as an item adapter holds it. */
public class HotItemData {
}
