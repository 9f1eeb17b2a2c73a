/*
 * Converts a cached value of resource type Z into a cached value of type R, guided by the given
 * options.
 */
package unnamed;

public interface ResourceTranscoder<Z, R> {

    CacheValue<R> transcode(CacheValue<Z> toTranscode, OptionMap options);

}
