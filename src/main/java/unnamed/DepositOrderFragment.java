/*
 * Form screen for a cash deposit request with an amount, a currency, a note and a receipt photo.
 * The photo button opens a source dialog that leads to the camera or the gallery, and the results
 * come back through onActivityResult. There PhotoManager processes them and the image is loaded
 * into photoView. Submitting first shows a confirmation with the amount and currency, and only
 * onConfirm calls submitRequest(0). buildRequest fills a DepositOrder and, as a side effect,
 * stores the displayed photo as the "receipt" attachment. onSuccess clears every field and the
 * photo.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.DepositOrder;
import com.valrodex.payment.ui.activities.MainActivity;

import java.io.File;

public class DepositOrderFragment extends BaseFormFragment<DepositOrder> implements View.OnClickListener {

    /**
     * These codes tell camera results from gallery results in onActivityResult; both fields are
     * static and non-final, so a change applies to every instance.
     */
    public static int cameraRequestCode = 64;
    public static int galleryRequestCode = 74;
    public PhotoManager photoManager;
    public EditText amountInput;
    /**
     * Set by openCamera and passed both to photoManager and to the camera intent, so both refer to
     * the same output location.
     */
    public Uri photoUri;

    public EditText noteInput;
    public Spinner currencySpinner;
    public ImageView photoView;

    @Override
    public void onSubmit() {
        confirmSubmit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying one of the two request codes are handled; a cancelled
        // pick leaves the previous photo in place.
        if ((requestCode == cameraRequestCode || requestCode == galleryRequestCode)
                && resultCode == Activity.RESULT_OK) {
            PhotoManager.Result result = photoManager.processResult(requestCode, resultCode, data);
            // The old image is removed before the new one loads, so the view does not keep showing
            // the previous receipt.
            photoView.setImageDrawable(null);
            loadImage(result.getUri(), photoView);
        }
    }

    /**
     * Casts the host to MainActivity to set pendingResult, so any other host activity throws
     * ClassCastException before the try block.
     */
    public void openCamera() {
        ((MainActivity) getActivity()).pendingResult = true;
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Always the same file in the external storage root, so each capture overwrites the
            // previous one.
            File photo = new File(Environment.getExternalStorageDirectory(), "temp1.jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on the camera needs a content:// URI from the FileProvider; before that a file:// URI is used.
                photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext()
                    .getPackageName() + ".com.valrodex.payment.provider", photo);
            } else {
                photoUri = Uri.fromFile(photo);

            }
            // The camera writes the full-size image to EXTRA_OUTPUT, and photoManager is given the
            // same URI so it can read the result back.
            photoManager.outputUri = photoUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, cameraRequestCode);
        } catch (Exception e) {
            showToast("لم يتمكن من فتح الكيمرة");
        }

    }

    public void showImageSourceDialog() {
        final CharSequence[] options = {"", "", ""};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("أضافة صوره");

        // The tapped item is matched by its label text, not by its index.
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("")) {
                    openCamera();
                } else if (options[item].equals("معرض الصور")) {
                    pickFromGallery();
                } else if (options[item].equals("")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    public void pickFromGallery() {
        ((MainActivity) getActivity()).pendingResult = true;
        // ACTION_PICK over the external images collection; the pick comes back to onActivityResult
        // under galleryRequestCode.
        Intent pickPhotoFromGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoFromGalleryIntent, galleryRequestCode);
    }

    public final void confirmSubmit() {
        // The summary takes the raw amount text and the currency label exactly as shown in the
        // spinner.
        String message = "سوف يتم ارسال طلب إيداع نقدي: " + UiUtils.getDoubleLineSeparator()

            + getTextOrEmpty(amountInput) + " " +

            currencySpinner.getSelectedItem().toString() + UiUtils.getDoubleLineSeparator() + "   هل انت متأكد من أجراء هذه العملية ";

        showConfirm(message);
    }

    @Override
    public DepositOrder buildRequest() {
        DepositOrder payment = new DepositOrder();

        // The currency label is mapped back to a code, and the service id is looked up by the key
        // "Deposit".
        payment.Amount = parseAmount(amountInput);
        payment.AccountID = super.session.Party.AccountID;
        payment.CurrencyID = CurrencyCodes.currencyNameToCode(currencySpinner.getSelectedItem().toString());
        payment.ServiceID = new ServiceRepository().getIdByKeyName("Deposit", true);
        payment.Channel = "Mobile";
        payment.ImageName = "";
        payment.Note = noteInput.getText().toString();

        // Building the request also updates attachments; the returned value is discarded.
        putReceiptAttachment();

        return payment;
    }

    public final FileUpload putReceiptAttachment() {
        // Converts whatever drawable photoView currently shows into bytes labelled image/jpeg;
        // validateInput rejects the form when that drawable is null.
        return attachments.put("receipt", new FileUpload("receipt_cover.jpg",
            UiUtils.drawableToBytes(getActivity(), photoView.getDrawable()), "image/jpeg"));
    }


    @Override
    public String getTitle() {
        return "طلب أيداع نقدي";
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تم ارسال الطلب بنجاح");
        showMessage("تم ارسال الطلب بنجاح");
        // Resetting the inputs and removing the photo means the next request must supply a new
        // receipt before validateInput passes.
        ViewUtils.clear(amountInput, noteInput);
        ViewUtils.clear(currencySpinner);
        photoView.setImageDrawable(null);
    }

    @Override
    public String getEntityName() {
        return "DepositOrder";
    }

    @Override
    public void onViewCreated(View view) {
        // initializing is set before the base setup runs, and initialized only once photoManager
        // exists.
        initializing = true;
        super.onViewCreated(view);
        photoManager = new PhotoManager(getActivity());
        initialized = true;

        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        currencySpinner = (Spinner) findViewById(view, R.id.spnCurrency);
        photoView = view.findViewById(R.id.ivTakenPhoto);
        Button getPhotoButton = view.findViewById(R.id.btnPicPhoto);
        getPhotoButton.setOnClickListener(this);
        // The spinner shows Defaults.CURRENCIES labels, which buildRequest turns back into codes.
        UiUtils.setupSpinner(getActivity(), currencySpinner, Defaults.CURRENCIES);
        InputFieldHelper.setupAmountInput(getActivity(), amountInput);

        LinearLayout progress = view.findViewById(R.id.progressLoadingIndicator);
    }

    public void showConfirm(String message) {
        DialogHelper.showConfirmDialog(getActivity(), " اشعار ايداع نقدي", message,
            new ConfirmCallback() {

                @Override
                public void onConfirm() {
                    // The request goes out only after the user confirms.
                    submitRequest(0);
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit_order;
    }

    @Override
    public boolean validateInput() {
        // The photo is checked before the amount, so a missing receipt is reported first.
        if (photoView.getDrawable() == null) {
            ViewUtils.displayMessage(getActivity(), "الرجاء بأضافة السند ");
            return false;
        }

        return FormValidator.validateAmount(getActivity(), amountInput);
    }


    @Override
    public void onClick(View v) {
        // Only btnPicPhoto has this listener; any exception while showing the dialog becomes a
        // toast.
        if (v.getId() == R.id.btnPicPhoto) {
            try {
                showImageSourceDialog();
            } catch (Exception e) {
                showToast("لم يتمكن من فتح الكيمره");
            }
        }
    }

}
