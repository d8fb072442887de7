/*
 * Builds the outgoing remittance receipt with the same flow as the incoming one: read "transfer",
 * fill labels, print the main view as a PDF. The labels hold only the values with leading spaces,
 * and this receipt adds today's date and the source name. initViews and printPDF have no try/catch
 * here, so their exceptions reach the caller.
 */
package com.valrodex.payment.ui.receipts;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.print.PrintManager;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.valrodex.benateef.R;
import com.valrodex.payment.entities.RemittanceInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BaseReceiptActivity;
import unnamed.NumberFormatter;
import unnamed.ViewPdfPrintAdapter;
import unnamed.ViewUtils;

public class RemittanceOutReceipt extends BaseReceiptActivity
{
    public RemittanceInfo transfer;
    public FloatingActionButton fab;

    @Override
    public int getLayoutId()
    {
        return R.layout.receipt_remittance_out;
    }

    public final void fillReceipt(RemittanceInfo model)
    {
        try
        {
            setTextById(R.id.tvTransferNumber, "  " + String.valueOf(model.RemittanceNumber));
            // Shows the part of Date before the first "T"; a null Date throws into the outer catch
            // and stops the fill.
            setTextById(R.id.tvDate, "" + model.Date.split("T")[0]);
            setTextById(R.id.tvAmount, "  " + model.Amount);
            setTextById(R.id.tvCurrencyName, "  " + model.CurrencyName);

            try
            {
                // Separators are removed before conversion. A NumberFormatException skips both the
                // words line and today's date, because both sit in this try.
                String amountInArabic = NumberFormatter.toWords(model.Amount.replace(",", ""));
                ViewUtils.logDebug("amountInArabic " + amountInArabic);

                setTextById(R.id.tvAmountWords, "  : " + amountInArabic + " " + model.CurrencyName);
                // Today's date on the device, formatted as year-month-day in the default time
                // zone.
                setTextById(R.id.tvCurrentDate, "   " + new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            setTextById(R.id.tvSourceName, "   " + model.SourceName);
            setTextById(R.id.tvBeneficairyName, "  " + model.BeneficiaryName);
            setTextById(R.id.tvSenderName, "  " + model.SenderName);
            setTextById(R.id.tvNote, "  " + ViewUtils.valueOrDefault(model.Note, ""));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews()
    {
        fab = findViewById(R.id.fab);
        getIntent();
        new SimpleDateFormat("yyyy-MM-dd");
        // The toast appears only when the extras bundle is missing. If extras exist but "transfer"
        // is absent or not a RemittanceInfo, the receipt stays unfilled and no message is shown.
        if (getIntent().getExtras() != null)
        {
            if (getIntent().getSerializableExtra("transfer") instanceof RemittanceInfo)
            {
                transfer = (RemittanceInfo) getIntent().getSerializableExtra("transfer");
                fillReceipt(transfer);
            }
        }
        else
        {
            showToast("لم يتمكن من جلب الحوالة");
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fab.setOnClickListener(view -> {
            // Hidden so the button is left out of the printed view; it is not restored.
            fab.setVisibility(View.GONE);
            printPDF(findViewById(R.id.main));
        });
    }

    public void printPDF(View presentView)
    {
        // Below API 19 nothing is printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
            String jobName = "valrodex_pdf";
            printManager.print(jobName, new ViewPdfPrintAdapter(this, presentView, 1), null);
        }
    }
}
