package unnamed;

/**
 * Transition options for any resource type (glide's GenericTransitionOptions).
 */
public final class ua23<TranscodeType> extends u102a<ua23<TranscodeType>, TranscodeType> {
}
