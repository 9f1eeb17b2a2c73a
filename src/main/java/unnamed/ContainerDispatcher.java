package unnamed;

import java.util.List;

/**
 * The tab dispatcher under the name some items cast to; items is the listener list.
 */
public class ContainerDispatcher extends SettingPanels.ListenerDispatcher {
    public final List<ChangeListener> items = listeners;
}
