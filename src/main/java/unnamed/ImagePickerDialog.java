/*
 * Shows a photo picker with camera, gallery and save buttons. The camera intent uses request code
 * 1 and the gallery intent uses code 2. onActivityResult decodes whichever image comes back into
 * the preview ImageView. save() then reads the preview's drawable back as bytes for the callback,
 * so the preview is the only record of the choice.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrodex.benateef.R;

/** A photo from the camera or the gallery: shown, then handed to the callback as JPEG bytes on save. */
public class ImagePickerDialog extends PickerDialogFragment {

    public ImageCallback callback;
    public boolean fromGallery;
    public ImageView preview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_picker, container, false);
        preview = view.findViewById(R.id.ivImage);
        view.findViewById(R.id.btnCamera).setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1));
        view.findViewById(R.id.btnGallery).setOnClickListener(v -> pickFromGallery());
        view.findViewById(R.id.btnSave).setOnClickListener(v -> save());
        // Opening the gallery at once happens only on first creation, so a dialog restored with
        // saved state does not launch it again.
        if (fromGallery && savedInstanceState == null) pickFromGallery();
        return view;
    }

    public void pickFromGallery() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or one without an Intent leaves the current preview unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        try {
            // A gallery pick returns a content Uri that is decoded from its stream; a camera
            // capture without an output Uri returns its thumbnail Bitmap under the "data" extra.
            Bitmap image = data.getData() != null
                    ? BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData()))
                    : (Bitmap) data.getExtras().get("data");
            preview.setImageBitmap(image);
        } catch (Exception e) {
            ErrorReporter.report(getActivity(), "تعذر قراءة الصورة");
        }
    }

    public void save() {
        // An empty preview means nothing was picked, so the dialog reports it and stays open.
        if (preview.getDrawable() == null) {
            ErrorReporter.report(getActivity(), "الرجاء قم بأختيار صورة");
            return;
        }
        // callback must be set before save runs; the dialog is dismissed only after the bytes are
        // handed over.
        callback.onImage(UiUtils.drawableToBytes(getActivity(), preview.getDrawable()));
        dismiss();
    }
}
