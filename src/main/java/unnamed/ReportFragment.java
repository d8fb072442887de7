package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import android.print.PrintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

public class ReportFragment<T> extends BaseDialogFragment {
   public String reportTitle;
   public int iconResId;
   public DataTable dataSource;
   public int copies = 1;
   public TableLayout table;

   public static ReportFragment newInstance(String title, DataTable items) {
      ReportFragment fragment = new ReportFragment();
      fragment.dataSource = items;
      fragment.reportTitle = title;
      // The table and title live only in these fields, so the fragment is kept when the screen turns.
      fragment.setRetainInstance(true);
      return fragment;
   }

   @Override
   public int getLayoutId() {
      return LayoutIds.dialog_data_table;
   }

   @Override
   public void initViews(View view) {
      ImageView printBtn = null;
      try {
         printBtn = view.findViewById(ViewIds.ivPdf);
         if (iconResId > 0) {
            printBtn.setImageDrawable(ContextCompat.getDrawable(getHostContext(), iconResId));
         }
      } catch (Exception ex) {
         // the print button is optional
      }
      if (printBtn != null) {
         printBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               printReport(rootView.findViewById(ViewIds.container));
            }
         });
      }
      setViewText(ViewIds.tvReportTitle, reportTitle);
      table = view.findViewById(ViewIds.tblMain);
      loadTable(view);
   }

   @Override
   public void onDestroyView() {
      // The kept fragment's dialog is only hidden here; its dismiss must not remove the fragment.
      if (getDialog() != null) getDialog().setDismissMessage(null);
      super.onDestroyView();
   }

   public void loadTable(View v) {
      // A report restored after the process was gone has no table left, so it closes.
      if (dataSource == null) { dismissAllowingStateLoss(); return; }
      dataSource.attach(getHostContext(), table);
   }

   public void printReport(View content) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         PrintManager printManager = (PrintManager) getHostContext().getSystemService(Context.PRINT_SERVICE);
         printManager.print("examplesoft_pdf", new ViewPdfPrintAdapter(getHostContext(), content, copies), null);
      } else {
         showMessage("هذا الجهاز لا يدعم الطباعة");
      }
   }
}
