package unnamed;

import com.valrodex.payment.entities.TransferOrder;

/** A transfer order row's print button. */
public interface OnPrintListener {
    void onPrint(TransferOrder order);
}
