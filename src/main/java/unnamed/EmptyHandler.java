/*
 * Accepts a ViewEvent in handle and does nothing with it.
 */
package unnamed;

public class EmptyHandler {

	public void handle(ViewEvent ev)
	{
	}

}
