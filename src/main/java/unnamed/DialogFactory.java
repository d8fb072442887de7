/*
 * Builds the picker dialogs for the order forms. The image picker is created directly and its
 * callback and gallery flag are set on it. The card dialog comes from CardInfoDialog.newInstance.
 */
package unnamed;

import com.valrodex.payment.entities.CardInfo;

/** The photo and identity card dialogs of the order forms. */
public class DialogFactory {
    public static PickerDialogFragment create(ImageCallback callback, boolean fromGallery) {
        ImagePickerDialog dialog = new ImagePickerDialog();
        dialog.callback = callback;
        // The flag picks gallery over camera for this dialog instance.
        dialog.fromGallery = fromGallery;
        return dialog;
    }

    public static PickerDialogFragment create(CardInfo cardInfo, CardSelectListener callback) {
        return CardInfoDialog.newInstance(cardInfo, callback);
    }
}
