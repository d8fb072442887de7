/*
 * Edits one CardInfo in place and hands it to the listener on save. newInstance supplies the
 * object, or a fresh one, before the view exists; onCreateView fills the fields from it and wires
 * the buttons. The two image buttons start a gallery pick whose request code names the face, and
 * onActivityResult puts the picked picture into that face's image view, from which save copies the
 * bytes back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.CardInfo;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/** The identity card dialog: type, number, issue place and date, and the photos of both faces from the gallery. */
public class CardInfoDialog extends PickerDialogFragment {

    /**
     * The spinner's labels; a card's Type is stored as one of these strings and matched back by
     * indexOf.
     */
    public static final List<String> CARD_TYPES = Arrays.asList("بطاقة شخصية", "جواز سفر", "بطاقة عائلية");

    public CardInfo cardInfo;
    public CardSelectListener listener;
    /**
     * Kept as fields because onActivityResult, outside onCreateView, must reach them.
     */
    public ImageView frontImage, backImage;

    public static CardInfoDialog newInstance(CardInfo cardInfo, CardSelectListener listener) {
        CardInfoDialog dialog = new CardInfoDialog();
        // A null card becomes an empty one so onCreateView can read its fields without checks.
        dialog.cardInfo = cardInfo == null ? new CardInfo() : cardInfo;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_info, container, false);
        Spinner type = view.findViewById(R.id.spnCardType);
        EditText number = view.findViewById(R.id.etCardNumber), place = view.findViewById(R.id.etIssuerPlace),
                date = view.findViewById(R.id.etIssuerDate);
        frontImage = view.findViewById(R.id.ivCardImage);
        backImage = view.findViewById(R.id.ivCardImage2);
        SpinnerUtils.setupSpinner(getActivity(), type, CARD_TYPES);
        InputFieldHelper.setupDatePicker(getActivity(), date);
        // A Type not in the list gives indexOf -1, which max turns into 0, the first label.
        if (cardInfo.Type != null) type.setSelection(Math.max(CARD_TYPES.indexOf(cardInfo.Type), 0));
        number.setText(cardInfo.Number);
        place.setText(cardInfo.IssuerPlace);
        date.setText(cardInfo.IssuerDate);
        show(frontImage, cardInfo.Image);
        show(backImage, cardInfo.Image2);
        // Request codes 1 and 2 pick the front and back image views in onActivityResult.
        view.findViewById(R.id.btnCardImage).setOnClickListener(v -> pickImage(1));
        view.findViewById(R.id.btnCardImage2).setOnClickListener(v -> pickImage(2));
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            // When validation fails the dialog stays open and nothing is written to the card.
            if (!SpinnerUtils.validateFields(number, date)) return;
            cardInfo.Type = type.getSelectedItem().toString();
            cardInfo.Number = number.getText().toString().trim();
            cardInfo.IssuerPlace = place.getText().toString().trim();
            cardInfo.IssuerDate = date.getText().toString();
            // An image view without a drawable leaves the stored bytes as they were.
            if (frontImage.getDrawable() != null) cardInfo.Image = UiUtils.drawableToBytes(getActivity(), frontImage.getDrawable());
            if (backImage.getDrawable() != null) cardInfo.Image2 = UiUtils.drawableToBytes(getActivity(), backImage.getDrawable());
            // The listener gets the object newInstance stored, now changed in place.
            listener.onCardSelected(cardInfo);
            dismiss();
        });
        return view;
    }

    public static void show(ImageView view, byte[] image) {
        if (image != null) view.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    public void pickImage(int face) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), face);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI change nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        ImageView target = requestCode == 1 ? frontImage : requestCode == 2 ? backImage : null;
        if (target == null) return;
        try {
            target.setImageBitmap(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())));
        } catch (FileNotFoundException e) {
            ErrorReporter.report(getActivity(), "لم يتم العثور على الصورة");
        }
    }
}
