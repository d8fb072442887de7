package unnamed;

import com.valrodex.payment.entities.CrudData;

import java.util.List;

/**
 * Receives QueryThread's rows, each a list of field/value pairs, or the error that stopped it.
 */
public interface QueryCallback {
    void onResult(List<List<CrudData>> rows);

    void onError(Throwable error);
}
