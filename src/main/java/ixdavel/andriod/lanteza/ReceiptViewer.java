/*
 * Shows a stored receipt file, either an image or a multi-page PDF, and lets the user delete it.
 * The path, receipt type and optional inspection id arrive as intent extras. The type sets the
 * action bar title and chooses the remote delete path. Images are decoded through LanteZaEngine,
 * while PDFs are rendered page by page into bmPDFArray, with the arrow buttons moving currImage
 * through the pages. The menu item action_save carries a delete icon and opens DeleteReceipt. On
 * confirmation it starts delReceipt on a background thread, returns the deleted file name with
 * RESULT_OK and finishes the activity.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ortiz.touchview.TouchImageView;

import java.io.File;

public class ReceiptViewer extends AppCompatActivity {
    private File receipt_file;
    private String receipt_name;
    private LanteZaEngine sfe;
    private ReceiptViewer mainActivity;
    private DatabaseInterface dbInter;
    private String type, receipt_path, inspection_id;
    private TouchImageView ivImageView;
    /**
     * One rendered bitmap per PDF page; it is only filled by displayPdf, and the arrow buttons are
     * shown only after it has been filled with more than one page.
     */
    private Bitmap[] bmPDFArray;
    private ImageButton ibLeft, ibRight;
    /**
     * Index of the page currently shown, kept within 0..bmPDFArray.length - 1 by the arrow
     * handlers.
     */
    private int currImage = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        sfe = new LanteZaEngine(this);
        dbInter = new DatabaseInterface(mainActivity);

        setContentView(R.layout.receipt_viewer);
        Bundle args = getIntent().getExtras();
        // The extras "receipt_path" and "receipt_type" must be present: new File and type.equals
        // are called on them below before any null check.
        receipt_path = args.getString("receipt_path");
        inspection_id = getIntent().getStringExtra("inspection_id");
        receipt_file = new File(receipt_path);
        receipt_name = receipt_file.getName();
        type = args.getString("receipt_type");
        ActionBar actionBar = getSupportActionBar();
        // A type other than the five listed leaves the action bar with its default title.
        if (type.equals("fillup")) {
            actionBar.setTitle(getString(R.string.fillup_receipt));
        } else if (type.equals("service")) {
            actionBar.setTitle(getString(R.string.service_receipt));
        } else if (type.equals("expense")) {
            actionBar.setTitle(getString(R.string.expense_receipt));
        } else if (type.equals("trip")) {
            actionBar.setTitle(getString(R.string.trip_receipt));
        } else if (type.equals("inspections")) {
            actionBar.setTitle(getString(R.string.inspection_receipt));
        }

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        ivImageView = findViewById(R.id.ivImage);
        ibLeft = findViewById(R.id.ibLeft);
        ibRight = findViewById(R.id.ibRight);
        if (receipt_path != null && !receipt_path.isEmpty()) {
            // The extension may appear anywhere in the name, in all-lower or all-upper case only;
            // a name such as "x.Pdf" takes the bitmap branch.
            if (receipt_name.contains(".pdf") || receipt_name.contains(".PDF")) {
                displayPdf(receipt_file);
            } else {
                Bitmap bm = sfe.convertFileToBitmap(receipt_path);
                if (bm != null) {
                    ivImageView.setImageBitmap(bm);
                    // A single image has no pages to step through, so both arrows are hidden.
                    ibLeft.setVisibility(View.INVISIBLE);
                    ibRight.setVisibility(View.INVISIBLE);
                }
            }
        }

        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last index; for example, with 3 pages and currImage at 2, a click
                // does nothing.
                if (currImage < bmPDFArray.length - 1) {
                    currImage++;
                    ivImageView.setImageBitmap(bmPDFArray[currImage]);
                }
            }
        });
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at index 0, the first page.
                if (currImage > 0) {
                    currImage--;
                    ivImageView.setImageBitmap(bmPDFArray[currImage]);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Context.getDrawable(int) exists from API 21; older devices use the deprecated
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The save item is reused as the delete action, so its icon is replaced with a delete
            // icon.
            menu.findItem(R.id.action_save).setIcon(getDrawable(R.drawable.ic_delete_white));

        } else {
            menu.findItem(R.id.action_save).setIcon(getResources().getDrawable(R.drawable.ic_delete_white));
        }
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow behaves like the back button.
            case (android.R.id.home):
                onBackPressed();
                break;
            // Opens the delete confirmation; nothing is deleted until its positive button is
            // pressed.
            case (R.id.action_save):
                DialogFragment df = new DeleteReceipt(mainActivity);
                df.show(getSupportFragmentManager(), "del receipt");
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders every page of the PDF into memory before showing one, so the arrows can switch pages
     * without reopening the file. Any failure while opening or rendering shows an error toast and
     * leaves the view empty.
     */
    private void displayPdf(File pdfFile) {
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer pdfRenderer = null;
        try {
            fileDescriptor =
                    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
                int totalPageCount = pdfRenderer.getPageCount();
                bmPDFArray = new Bitmap[totalPageCount];

                for (int i = 0; i < totalPageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    // The bitmap size equals the page size in points at one pixel each; for
                    // example, an A4 page gives a 595 x 842 ARGB_8888 bitmap.
                    bmPDFArray[i] = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bmPDFArray[i], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // PdfRenderer allows only one open page at a time, so each page must be closed
                    // before openPage is called for the next.
                    page.close();
                }
                // Display starts on the last page, and the left arrow steps back toward page 0.
                currImage = totalPageCount - 1;
                ivImageView.setImageBitmap(bmPDFArray[currImage]);
                if (bmPDFArray.length > 1) {
                    ibLeft.setVisibility(View.VISIBLE);
                    ibRight.setVisibility(View.VISIBLE);
                } else {
                    ibLeft.setVisibility(View.INVISIBLE);
                    ibRight.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mainActivity, getString(R.string.err_displaying_pdf_ts), Toast.LENGTH_LONG).show();
        } finally {
            // Each close sits in its own try so a failure closing the renderer still lets the
            // descriptor close; the bitmaps were already rendered and stay usable.
            try {
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    private void delRec() {
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new delReceipt().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class delReceipt extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The local file is removed first; the boolean result of delete is not checked.
            receipt_file.delete();
            if (!type.equals("inspections")) {
                // For every non-inspection type the key uses the fillups folder; for example, org
                // id 7 and name "a.jpg" give "<root>/org_7/fillups/a.jpg".
                String dest_s3 = mainActivity.getString(R.string.s3_only_root_img_dir) + "/org_" + dbInter.getOrgID() + "/fillups/" + receipt_name;
                sfe.deleteFromS3(dest_s3);
            }else {
                // Without an inspection id, an inspection receipt is deleted only locally and no
                // remote path is built.
                if (inspection_id != null && !inspection_id.isEmpty()) {

                    String dest_s3 = mainActivity.getString(R.string.s3_image_url_inspections) + "/org_" + dbInter.getOrgID() + "/inspections/" + inspection_id + "/" + receipt_name;
                    sfe.deleteFromS3(dest_s3);
                }
            }
            return null;
        }
    }

    /**
     * Confirmation dialog for deleting the receipt; onCreateDialog always takes the host activity
     * from getActivity, so both constructors end in the same state.
     */
    public static class DeleteReceipt extends DialogFragment {
        ReceiptViewer parentAct;

        public DeleteReceipt() {
        }

        public DeleteReceipt(Activity parentAct) {
            this.parentAct = (ReceiptViewer) parentAct;
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            parentAct = (ReceiptViewer) getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(parentAct);

            builder.setTitle(getString(R.string.del_receipt_title));
            builder.setIcon(R.drawable.ic_delete);
            // The wording depends on the receipt type: inspections get their own message.
            if (!parentAct.type.equals("inspections")) {
                builder.setMessage(getString(R.string.del_receipt_msg));
            } else {
                builder.setMessage(getString(R.string.del_inspection_msg));
            }

            builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The deletion runs on a background thread, while the result and finish()
                    // happen immediately without waiting for it.
                    parentAct.delRec();
                    Intent intent = new Intent();
                    // The caller receives the deleted file's name so it can update its own list.
                    intent.putExtra("deleted_receipt_name", parentAct.receipt_name);
                    parentAct.setResult(RESULT_OK, intent);
                    parentAct.finish();
                }
            });


            // A null listener means Cancel only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.cancel), null);

            return builder.create();
        }

    }
}
