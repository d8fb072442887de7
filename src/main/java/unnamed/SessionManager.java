package unnamed;

/** The session store under the name the main screen uses. */
public class SessionManager extends SessionStore2 {
}
