/*
 * Prints an on-screen View as a PDF through the Android print framework. onLayout builds a new
 * PrintedPdfDocument for the chosen print attributes and reports a page count based on the media
 * height. onWrite draws the view into a bitmap, scales it to fit centred on one page, writes the
 * document to the framework's file descriptor and then closes it. The two callbacks share the
 * pdfDocument field, so a write is valid only after a layout has created it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ViewPdfPrintAdapter extends PrintDocumentAdapter{

    public Context context;
    /**
     * Created in onLayout, then used, closed and set to null in onWrite.
     */
    public PrintedPdfDocument pdfDocument;
    public View view;



    /**
     * The view is drawn when onWrite runs, so the output shows its state at that moment, not at
     * construction.
     */
    public ViewPdfPrintAdapter(Context context, View view, int printReportType){
        this.context = context;
        this.view = view;
    }

    @Override
    public void onLayout(PrintAttributes printAttributesOld, PrintAttributes printAttributesNew, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

        // A fresh document is built on every layout pass and replaces any earlier one, which is
        // closed first. onWrite closes it and sets it to null, so every write must follow a layout.
        if (pdfDocument != null) pdfDocument.close();
        // The page size comes from the new attributes, so each layout pass follows the user's
        // latest choice of paper.
        pdfDocument = new PrintedPdfDocument(context, printAttributesNew);

        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }

        int pages = 1;
        int mediaHeight = printAttributesNew.getMediaSize().getHeightMils();

        // Heights are in mils (thousandths of an inch): A4 at 11690 and Letter at 11000 give one
        // page, while A5 at 8270 falls below 10000 and gives two.
        if (mediaHeight < 10000) {
            pages = 2;
        }

        PrintDocumentInfo info = new PrintDocumentInfo.Builder("print_output.pdf").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(pages).build();
        // true marks the content as changed, so the framework asks for a new write.
        layoutResultCallback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {


        // Only page index 0 is drawn, whatever page ranges were requested.
        PdfDocument.Page page = pdfDocument.startPage(0);

        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Rect rc = new Rect(0, 0, view.getWidth(), view.getHeight());

        Canvas pageCanvas = page.getCanvas();
        float pageWidth = pageCanvas.getWidth();
        float pageHeight = pageCanvas.getHeight();

        // The smaller ratio fits the whole view on the page and keeps its aspect ratio; for
        // example, a 595×842 page canvas and a 1080×1920 view give min(0.551, 0.4385) = 0.4385, so
        // the image is 473.6×842.
        float scale = Math.min(pageWidth / rc.width(), pageHeight / rc.height());

        // Centres the scaled image; in that example left = 297.5 − 236.8 = 60.7 and top = 421 −
        // 421 = 0, so the image fills the height with equal side margins.
        float scaledLeft = pageWidth / 2 - (rc.width() * scale) / 2;
        float scaledTop = pageHeight / 2 - (rc.height() * scale) / 2;
        float scaledRight = pageWidth / 2 + (rc.width() * scale) / 2;
        float scaledBottom = pageHeight / 2 + (rc.height() * scale) / 2;

        RectF rcf = new RectF(scaledLeft, scaledTop, scaledRight, scaledBottom);

        pageCanvas.drawBitmap(bitmap, rc, rcf, null);

        pdfDocument.finishPage(page);

        try {
            pdfDocument.writeTo(new FileOutputStream(parcelFileDescriptor.getFileDescriptor()));
        } catch (IOException e) {
            writeResultCallback.onWriteFailed(e.toString());
            return;
        } finally {
            pdfDocument.close();
            pdfDocument = null;
        }
        // Reached only when writing succeeded; it reports the single page 0 as written.
        writeResultCallback.onWriteFinished(new PageRange[]{new PageRange(0, 0)});
    }
}
