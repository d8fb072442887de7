package unnamed;

public class AppConstants {

    /**
     * Set once, when the class loads, from SessionStore2.getBaseUrl().
     */
    public static String baseUrl = SessionStore2.getBaseUrl();

}
