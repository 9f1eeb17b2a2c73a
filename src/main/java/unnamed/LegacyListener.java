package unnamed;

/**
 * 空接口
 */
@Deprecated
public interface LegacyListener extends GlideConfigurator, DisposableListener {
}
