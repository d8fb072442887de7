package unnamed;

import com.valrodex.payment.entities.RemittanceInfo;

/** A remittance row's print and express-number buttons. */
public interface RemittanceActionListener {
    void onPrintClicked(RemittanceInfo info);

    void onExpressClicked(RemittanceInfo info);
}
