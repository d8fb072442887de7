/*
 * Maps each BaseFormFragment hook onto an order-named method, so order screens override only the
 * order names: the entity name, request, validation, submission, success and activity-result hooks
 * all forward here. By default there is no name or order and input passes validation; submit()
 * runs performAction(0), which calls submitRequest(0), and a success reaches clearForm, which
 * falls back to the base onSuccess.
 */
package unnamed;

import android.content.Intent;
import android.widget.EditText;

/** Base of the order forms that name their hooks as orders: the form base under those names. */
public abstract class BaseOrderFragment<T> extends BaseFormFragment<T> {

    public String getOrderName() { return null; }
    public T buildOrder() { return null; }
    public boolean validate() { return true; }
    public void submit() { performAction(0); }
    public void clearForm(String response, String target) { super.onSuccess(response, target); }
    public void handleActivityResult(int requestCode, int resultCode, Intent data) { }
    public void performAction(int opType) { submitRequest(opType); }
    public double getNumericValue(EditText field) { return parseAmount(field); }

    @Override public String getEntityName() { return getOrderName(); }
    @Override public Object buildRequest() { return buildOrder(); }
    @Override public boolean validateInput() { return validate(); }
    @Override public void onSubmit() { submit(); }
    @Override public void onSuccess(String response, String target) { clearForm(response, target); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }
}
