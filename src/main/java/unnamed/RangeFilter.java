package unnamed;

/** A filter over a range of numbers in a unit. */
public class RangeFilter extends BaseFilter {
    private int min;
    private int max;
    private String unit;

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
