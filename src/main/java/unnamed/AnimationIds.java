/*
 * Holds fixed integer identifiers for fade and slide enter and exit animations, so that callers
 * can refer to them by name.
 */
package unnamed;

public final class AnimationIds {

    public static final int fade_in_center =  2130771988;
    public static final int fade_out_center =  2130771991;
    public static final int slide_in_bottom =  2130771996;
    public static final int slide_in_top =  2130771999;
    public static final int slide_out_bottom =  2130772000;
    public static final int slide_out_top =  2130772001;
}
