/*
 * Holds a styleable attribute id array and the index constants that locate each attribute within
 * it.
 */
package unnamed;

public final class CircleImageViewAttrs {
    public static final int[] CircleImageView;
    /**
     * Each index constant matches the slot the static block fills, from 0 to 4, so the two must
     * change together.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_fill_color = 4;

    static {
        int[] attrs = new int[5];
        attrs[0] = 2130968762;
        attrs[1] = 2130968763;
        attrs[2] = 2130968764;
        attrs[3] = 2130968765;
        attrs[4] = 2130968766;
        CircleImageView = attrs;
    }
}
