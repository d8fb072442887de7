/*
 * Gives each size category a scaling multiplier: 0.5, 1 and 1.5.
 */
package unnamed;

public enum SizeCategory {

    LOW(0.5f),

    NORMAL(1f),

    HIGH(1.5f);

    public final float multiplier;

    SizeCategory(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }

}
