/*
 * Default transition options for any transcode type, adding nothing to TransitionFactory.
 */
package unnamed;

public final class GenericTransitionOptions<TranscodeType> extends TransitionFactory<GenericTransitionOptions<TranscodeType>, TranscodeType> {
}
