package unnamed;

/**
 * The components glide loads with: glide's Registry.
 */
public class ComponentRegistry extends com.bumptech.glide.Registry {
}
