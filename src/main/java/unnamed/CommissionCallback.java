/*
 * Callback interface that receives a Commission through onCommission.
 */
package unnamed;

import com.valrodex.payment.entities.Commission;

public interface CommissionCallback {
    void onCommission(Commission commission);
}
