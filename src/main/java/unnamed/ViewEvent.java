package unnamed;

/** An event a view handler receives. */
public class ViewEvent {
}
