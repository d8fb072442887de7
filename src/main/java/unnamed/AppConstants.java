package unnamed;

public class AppConstants {

    /**
     * Set once, when the class loads, from SessionManager.getBaseUrl().
     */
    public static String baseUrl = SessionManager.getBaseUrl();

}
