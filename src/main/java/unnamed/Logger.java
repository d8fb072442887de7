/*
 * Declares logging calls: a level-based log, per-level helpers with and without a Throwable, and
 * isLoggable to test a tag and level.
 */
package unnamed;

public interface Logger {

	void log(int level, String tag, String message);

	void debug(String tag, String message);

	void error(String tag, String message, Throwable t);

	boolean isLoggable(String tag, int level);

	void info(String tag, String message);

	void warn(String tag, String message, Throwable t);

	void warn(String tag, String message);

	void debug(String tag, String message, Throwable t);

	void error(String tag, String message);

	void verbose(String tag, String message);
}
