/*
 * Lets callers register and unregister ChangeListener instances with an implementing manager.
 */
package unnamed;

/**
 * 描述：监听器管理注册器
 */
public interface ListenerRegistry {
    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);
}
