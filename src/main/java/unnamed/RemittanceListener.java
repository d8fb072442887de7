/*
 * Callback interface that receives one Remittance through onRemittance.
 */
package unnamed;

import com.valrodex.payment.entities.Remittance;

public interface RemittanceListener {

    void onRemittance(Remittance remittance);

}
