/*
 * A form screen for a manual payment order. onViewCreated binds the inputs, fills the service
 * spinner with names from category 1, and wires the contact and gallery pickers. Picker results
 * come back through onActivityResult and fill in the number or the receipt photo. validateInput
 * checks the selected service, the number and the amount. onSubmit shows a confirmation that
 * repeats them, and buildRequest turns the inputs into a TopupOrder, with the photo as an
 * attachment. onSuccess clears the form.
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
import com.valrodex.payment.db.repositories.ServiceRepository;
import com.valrodex.payment.entities.TopupOrder;
import com.valrodex.payment.ui.activities.MainActivity;

/**
 * Manual payment request (TopupOrder): a top-up or bill service, the subscriber number, the amount, a note and an
 * optional photo of the receipt, sent as the "receipt" part.
 */
public class ManualPayFragment extends BaseFormFragment<TopupOrder> {

    /**
     * Request code for the gallery pick; onActivityResult recognises contact results by code 1.
     */
    public static final int galleryRequestCode = 74;
    public Spinner serviceSpinner;
    public EditText numberInput, amountInput, noteInput;
    public ImageView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manual_pay;
    }

    @Override
    public String getTitle() {
        return "طلب سداد يدوي";
    }

    @Override
    public String getEntityName() {
        return "TopupOrder";
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        serviceSpinner = view.findViewById(R.id.spnService);
        numberInput = view.findViewById(R.id.etNumber);
        amountInput = view.findViewById(R.id.etAmount);
        noteInput = view.findViewById(R.id.etNote);
        photoView = view.findViewById(R.id.ivTakenPhoto);
        SpinnerUtils.setupSpinner(getActivity(), serviceSpinner, new ServiceRepository().getNamesByCategoryId(1));
        InputFieldHelper.setupAmountInput(getActivity(), amountInput);
        InputFieldHelper.setupContactPicker(getActivity(), view.findViewById(R.id.ivChooseContact));
        view.findViewById(R.id.btnPicPhoto).setOnClickListener(v -> {
            ((MainActivity) getActivity()).pendingResult = true;
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result needs a non-null Intent to read the image URI from. A code-1 result
        // reads the contact number from data.
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null)
            loadImage(data.getData(), photoView);
        else if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            numberInput.setText(ContactPicker.getNumber(getActivity(), data));
    }

    @Override
    public boolean validateInput() {
        // A null selection, for example when no services were loaded into the spinner, stops here
        // with a message, before the number and amount are checked.
        if (serviceSpinner.getSelectedItem() == null) {
            showMessage("هذه الخدمة لم يتم مزامنتها");
            return false;
        }
        // The number is validated against the selected service's name. Because of &&, the amount
        // check runs only if the number passes.
        return FormValidator.validateNumber(getActivity(), numberInput, getSpinnerText(serviceSpinner))
                && FormValidator.validateAmount(getActivity(), amountInput);
    }

    @Override
    public void onSubmit() {
        showConfirmDialog(getTitle(), "سوف يتم ارسال طلب سداد " + getSpinnerText(serviceSpinner) + UiUtils.getDoubleLineSeparator()
                + "للرقم: " + getTextOrEmpty(numberInput) + UiUtils.getDoubleLineSeparator()
                + "بمبلغ: " + getTextOrEmpty(amountInput) + UiUtils.getDoubleLineSeparator() + "   هل انت متأكد من أجراء هذه العملية ");
    }

    @Override
    public TopupOrder buildRequest() {
        TopupOrder order = new TopupOrder();
        order.AccountID = session.Party.AccountID;
        // The service id is looked up again by the spinner's display name, so it depends on names
        // being unique in the repository.
        order.ServiceID = new ServiceRepository().getIdByName(getSpinnerText(serviceSpinner));
        order.SubscriberNumber = getTextOrEmpty(numberInput);
        order.Amount = parseAmount(amountInput);
        order.Channel = "Mobile";
        order.Note = getTextOrEmpty(noteInput);
        order.ImageName = "";
        // Cleared first, so a request built again after the photo is removed carries no earlier
        // receipt.
        attachments.clear();
        // A photo is attached only when the image view holds a drawable. In that case ImageName
        // and the upload file name are both receipt.jpg, sent under the part key receipt.
        if (photoView.getDrawable() != null) {
            order.ImageName = "receipt.jpg";
            attachments.put("receipt", new FileUpload(order.ImageName, UiUtils.drawableToBytes(getActivity(), photoView.getDrawable()), "image/jpeg"));
        }
        return order;
    }

    @Override
    public void onSuccess(String response, String target) {
        DialogHelper.showMessage(getActivity(), getTitle(), "تم ارسال الطلب بنجاح");
        ViewUtils.clear(numberInput, amountInput, noteInput);
        // Removing the drawable means the next buildRequest sends no receipt.
        photoView.setImageDrawable(null);
    }
}
