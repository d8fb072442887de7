package unnamed;

/** Told the time range (ms) of the orders a row stands for. */
public interface DateRangeListener {
    void onDateRangeSelected(long fromDate, long toDate);
}
