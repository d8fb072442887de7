/*
 * Checked exception with a fixed message for a request cancelled because its channel is disabled.
 */
package unnamed;

public class ChannelDisabledException extends Exception {

  public ChannelDisabledException() {
    super("Request cancelled because Channel is disabled.");
  }
}
