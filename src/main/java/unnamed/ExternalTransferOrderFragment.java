/*
 * Extends the transfer order form with sender and receiver photos. Once the view exists it loads
 * the exchangers and wires two buttons that open image pickers. When a request is built, the base
 * form's order is made first and then any images held are added as JPEG attachments. Party details
 * fill the sender or receiver fields by the isSending flag.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.TransferOrder;

/** The external transfer order: the transfer order form on the external exchangers, with the sender and receiver photos. */
public class ExternalTransferOrderFragment extends TransferOrderFragment  {


	
	public ExternalTransferOrderFragment() {
	}
	
	
	

	public static ExternalTransferOrderFragment newInstance(boolean isSending)
	{

		ExternalTransferOrderFragment fragment = new ExternalTransferOrderFragment();
		Bundle args = new Bundle();
		// The flag also goes into the arguments bundle under IsSending.
		args.putBoolean("IsSending", isSending);

		fragment.isSending=true;
		
		fragment.setArguments(args);
		return fragment;
	}
	


	
	
	@Override
	public void addCardImages() {
		if (receiverImage != null) {
			attachments.put("receiver",
					new FileUpload("reciever.jpg", receiverImage, "image/jpeg"));
		}
		if (senderImage != null) {
			attachments.put("sender",
					new FileUpload("sender.jpg", senderImage, "image/jpeg"));
		}
		

	}
	
	@Override
	public void bindPartyInfo() {
		// Any failure while filling the party fields is printed and skipped, so the commission
		// setup below still runs.
		try {
			if (isSending) {
				hideTransferNumber();
				senderNameField.setText(session.Party.Name);
				senderMobileField.setText(session.Party.PhoneNumber);
	
	
			} else {
	
				receiverNameField.setText(session.Party.Name);
				receiverMobileField.setText(session.Party.PhoneNumber);
	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (!commissionEnabled) {
			ViewUtils.hide(findView(R.id.rowCommissionFields));
		} else {
			
			// With commission on, the row stays and the calc button computes it on tap.
			findView(R.id.btnCalc).setOnClickListener(view -> calculateCommission());
		}


	}
	
	@Override
	public TransferOrder buildRequest() {
	
		TransferOrder transferOrder = super.buildRequest();

		// Runs after the base request is built, so the images join the attachments for this order.
		addCardImages();
		
		return transferOrder;
	}
	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		
		initialized = true;
		loadExchangers(true);
		
		setupImageButtons(view);

	}
	
	public void setupImageButtons(View form) {
		ViewUtils.setEnabled(true, new View[]{
				findView(R.id.btnReceiverImage),
				findView(R.id.btnSenderImage)});
		
		form.findViewById(
				R.id.btnReceiverImage).setOnClickListener((v) -> {


			PickerDialogFragment imageFragment = DialogFactory
					.create(new ReceiverImageCallback(this), false);
			// A null dialog from the factory is skipped.
			if (imageFragment != null)
				imageFragment.show(getHostActivity().getSupportFragmentManager(),
						"filterDialogFragment");
		});

		form.findViewById(
				R.id.btnSenderImage).setOnClickListener((v) ->
		{

			PickerDialogFragment imageFragment = DialogFactory
					.create(new SenderImageCallback(this), false);
			if (imageFragment != null)
				imageFragment.show(getHostActivity().getSupportFragmentManager(),
						"filterDialogFragment");
		});
	}
}
