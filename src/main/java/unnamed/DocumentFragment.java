/*
 * Uploads an identity document: its type, an optional note and a photo picked from the gallery.
 * The pick button flags the host activity and starts the gallery with request code 65. The result
 * goes through PhotoManager and the chosen image is shown in photoView. That image is the only
 * thing validation checks, and buildRequest sends it as a JPEG attachment with the
 * AccountDocument. After a successful upload, the attachment, photo and note are cleared for the
 * next document.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.AccountDocument;
import com.valrodex.payment.ui.activities.MainActivity;

import java.util.Arrays;

/** Uploads the identity documents: the document's type and note, with its photo picked from the gallery. */
public class DocumentFragment extends BaseFormFragment<AccountDocument> {
    /**
     * Ties the gallery pick to the check in onActivityResult.
     */
    public static final int galleryRequestCode = 65;
    public Spinner typeSpinner;
    public EditText noteInput;
    public ImageView photoView;
    public PhotoManager photoManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document;
    }

    @Override
    public String getTitle() {
        return "وثائقي";
    }

    @Override
    public String getEntityName() {
        return "AccountDocument";
    }

    @Override
    public void onViewCreated(View view) {
        photoManager = new PhotoManager(getActivity());
        typeSpinner = view.findViewById(R.id.spnType);
        noteInput = view.findViewById(R.id.etNote);
        photoView = view.findViewById(R.id.ivTakenPhoto);
        // The spinner starts on its first entry, so a type is always selected.
        SpinnerUtils.setupSpinner(getActivity(), typeSpinner, Arrays.asList("بطاقة شخصية", "جواز سفر", "سجل تجاري"));
        view.findViewById(R.id.btnPicPhoto).setOnClickListener(v -> {
            ((MainActivity) getActivity()).pendingResult = true;
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoManager gets every result, before this method checks which request it answers.
        PhotoManager.Result result = photoManager.processResult(requestCode, resultCode, data);
        // Loads the image only for this request code, a successful pick and a non-null result. A
        // cancelled pick leaves the earlier image in place.
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && result != null)
            loadImage(result.getUri(), photoView);
    }

    @Override
    public boolean validateInput() {
        // An empty photoView is the only blocker. The type always has a value and the note may be
        // empty.
        if (photoView.getDrawable() == null) {
            showError("الرجاء أختيار صورة الوثيقة");
            return false;
        }
        return true;
    }

    @Override
    public AccountDocument buildRequest() {
        AccountDocument document = new AccountDocument();
        document.AccountID = session.Party.AccountID;
        document.Type = getSpinnerText(typeSpinner);
        document.Note = getTextOrEmpty(noteInput);
        // The image on screen is turned into bytes at submit time, so the photo shown is what gets
        // sent.
        attachments.put("document", new FileUpload("document.jpg", UiUtils.drawableToBytes(getActivity(), photoView.getDrawable()), "image/jpeg"));
        return document;
    }

    @Override
    public void onSuccess(String response, String target) {
        // Clearing the photo means the next submit fails validation until a new image is picked.
        // The type spinner keeps its choice.
        attachments.clear();
        photoView.setImageDrawable(null);
        noteInput.setText("");
        showMessage("تم ارسال الوثيقة بنجاح");
    }
}
