/*
 * An HttpTask subclass that adds nothing of its own.
 */
package unnamed;

public class ApiRequestTask extends HttpTask {}
