package unnamed;

/**
 * Declares no members of its own. All behaviour comes from TransitionFactory.
 */
public final class TranscodeBuilder<TranscodeType> extends TransitionFactory<TranscodeBuilder<TranscodeType>, TranscodeType> {
}
