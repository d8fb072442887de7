/*
 * Shows a printable receipt for one remittance passed in the intent under "transfer" and lets the
 * user print it as a PDF. initViews, an override from the base receipt activity, reads the extra,
 * fills the labels through fillReceipt, requests landscape and hooks the floating button to
 * printPDF. The title and signature line change with the remittance Type. The footer shows the
 * current session's user name, party name and address.
 */
package com.valrodex.payment.ui.receipts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.print.PrintManager;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.RemittanceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BaseReceiptActivity;
import unnamed.NumberFormatter;
import unnamed.SessionManager;
import unnamed.ViewPdfPrintAdapter;
import unnamed.ViewUtils;

@SuppressLint("Registered")
public class RemittanceInReceipt extends BaseReceiptActivity
{
    public RemittanceInfo transfer;
    public FloatingActionButton fab;

    @Override
    public int getLayoutId()
    {
        // Supplies receipt_remittance_in as the layout for the base receipt activity.
        return R.layout.receipt_remittance_in;
    }

    public final void fillReceipt(RemittanceInfo model)
    {
        try
        {
            // Type 0 is shown as a sending receipt signed by the sender. Any other Type value gets
            // the handover title and a beneficiary signature.
            if (model.Type == 0)
            {
                setTextById(R.id.tvReceiptTitle, "سند أرسال حوالة");
                setTextById(R.id.tvSigner, "توقيع المرسل :" );
            }
            else
            {
                setTextById(R.id.tvSigner, "توقيع المستفيد :" );
                setTextById(R.id.tvReceiptTitle, "سند تسليم حوالة");
            }
            setTextById(R.id.tvTransferNumber, " رقم الحوالة : " + String.valueOf(model.RemittanceNumber));
            // Keeps only the text before the first "T", so a timestamp of a date, a T and a time
            // shows just the date; a string with no T is shown whole. A null Date throws, and the
            // outer catch then skips every later field.
            setTextById(R.id.tvDate," التاريخ "  + model.Date.split("T")[0]);
            setTextById(R.id.tvAmount, " مبلغ الحوالة : " + model.Amount);
            setTextById(R.id.tvCurrencyName, " عملة الحوالة : " + model.CurrencyName);

            try
            {
                // Thousands separators are removed first, so "1,250" is passed as "1250". A
                // NumberFormatException only drops the amount-in-words line; the fields below are
                // still filled.
                String amountInArabic = NumberFormatter.toWords(model.Amount.replace(",", ""));
                ViewUtils.logDebug("amountInArabic " + amountInArabic);

                setTextById(R.id.tvAmountWords," مبلغ الحوالة كتابة : " + amountInArabic + " " + model.CurrencyName);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }

            setTextById(R.id.tvTarget, " جهة الحوالة :  " + model.TargetName);
            setTextById(R.id.tvBeneficairyName, " المستفيد : " + model.BeneficiaryName);
            // Phone numbers and the note are optional and show as empty text when absent.
            setTextById(R.id.tvBeneficairyPhone," رقم الهاتف : " + ViewUtils.valueOrDefault(model.BeneficiaryPhone, ""));

            setTextById(R.id.tvSenderName, " المرسل : " + model.SenderName);
            setTextById(R.id.tvSenderPhone, " رقم الهاتف : " + ViewUtils.valueOrDefault(model.SenderPhone, ""));

            setTextById(R.id.tvNote, " ملاحظات : " + ViewUtils.valueOrDefault(model.Note, ""));
            // Reads from the current session. An exception here lands in the outer catch, which
            // leaves the user, party name and address lines unfilled.
            setTextById(R.id.tvUsername, " المستخدم : " + SessionManager.getSession().User.Name);

            setTextById(R.id.tvContactInfo, SessionManager.getSession().Party.Name);
            setTextById(R.id.tvCompnayAddress, SessionManager.getSession().Party.Address);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initViews()
    {
        try
        {
            fab = findViewById(R.id.fab);

            getIntent();
            new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

            // Both checks are needed: the extras must exist, and the instanceof test rejects a
            // missing or differently typed "transfer". In either case a toast saying the
            // remittance could not be fetched appears and the receipt stays empty.
            if (getIntent().getExtras() != null
                    && getIntent().getSerializableExtra("transfer") instanceof RemittanceInfo)
            {
                transfer = (RemittanceInfo) getIntent().getSerializableExtra("transfer");
                fillReceipt(transfer);
            }
            else
            {
                showToast("لم يتمكن من جلب الحوالة");
            }
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fab.setOnClickListener(view -> {
                // The button is hidden before the view is captured so it does not appear in the
                // print. It is never shown again afterwards.
                fab.setVisibility(View.GONE);
                Log.i("printview", "fab clicked");

                printPDF(findViewById(R.id.main));
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void printPDF(View presentView)
    {
        try
        {
            // The print framework needs API 19 (KitKat); on older devices a tap only hides the
            // button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                String jobName = "valrodex_pdf";
                // Sends the receipt root view to ViewPdfPrintAdapter with 1 as its third argument.
                // Null attributes let the system print dialog pick its defaults.
                printManager.print(jobName, new ViewPdfPrintAdapter(this, presentView, 1), null);
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }
}
