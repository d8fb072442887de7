package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.math.BigDecimal;

/** Stand-in for BetterPickers' NumberPickerBuilder (not served): a dialog with a decimal number field. */
public class DecimalPickerBuilder {

    public FragmentManager manager;
    public int styleResId;
    public BigDecimal minNumber;
    public AmountPicker.OnAmountSetListener handler;

    public DecimalPickerBuilder setFragmentManager(FragmentManager manager) { this.manager = manager; return this; }
    public DecimalPickerBuilder setStyleResId(int styleResId) { this.styleResId = styleResId; return this; }
    public DecimalPickerBuilder setMinNumber(BigDecimal minNumber) { this.minNumber = minNumber; return this; }
    public DecimalPickerBuilder addNumberSetHandler(AmountPicker.OnAmountSetListener handler) { this.handler = handler; return this; }

    public void show() {
        PickerDialog.show(manager, context -> {
            EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            return new AlertDialog.Builder(context).setView(input).setPositiveButton(android.R.string.ok, (d, w) -> {
                try {
                    BigDecimal number = new BigDecimal(input.getText().toString().trim());
                    if (minNumber != null && number.signum() >= 0 && number.compareTo(minNumber) < 0) return;
                    if (handler != null) handler.onAmountChanged(0, number.toBigInteger(), number.remainder(BigDecimal.ONE).doubleValue(),
                            number.signum() < 0, number.abs());
                } catch (NumberFormatException ignored) {
                }
            }).setNegativeButton(android.R.string.cancel, null).create();
        });
    }
}
