package unnamed;

/**
 * Asks the service of the owning y51 for the maximum number of user properties.
 */
public final class PropertiesCallback extends y51.a {
    public final y51 outer;
    public final String tag;
    public final w31 callback;

    public PropertiesCallback(final y51 outer, String tag, w31 callback) {
        outer.super();
        this.outer = outer;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void a() {
        // Hands the stored tag and callback to the owning y51's service.
        y51.a_5(outer).getMaxUserProperties(this.tag, this.callback);
    }

    @Override
    public final void b() {
        // This path gives the callback null instead of a result.
        callback.b(null);
    }
}
