/*
 * Gathers the app's device-side services into one helper built around a Context and a single
 * DatabaseInterface. Local changes queued in the sync table are pushed to the server one row per
 * request through Volley: sendDataToServer either starts sendDataToCloudUsingVolley at once or
 * defers it to a job or a connectivity receiver, and each accepted reply deletes its row and
 * starts the next request until the queue reports no more work, when the processing flag is reset
 * to 0. After login or sign-up, an AsyncTask downloads the organisation's data as a keyed JSON
 * array, writes it into the database in a fixed order, sets reminder alarms and then starts
 * background image downloads. The remaining methods move files to and from Amazon S3, decode,
 * rotate and shrink photos, build PDFs, resolve URIs to files, schedule daily alarms and
 * notifications, geocode trip locations and apply the subscription grace period.
 */
package ixdavel.andriod.lanteza;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import androidx.core.app.NotificationCompat;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import java.util.List;
import android.content.ContentValues;

public class LanteZaEngine {
    private final static String TAG = "LanteZaEngine";
    /**
     * Context used for resources, system services, preferences, toasts and dialogs. Several paths
     * cast it to a concrete Activity (MainActivity, LogIn, SignIn) or use it to show a
     * ProgressDialog or start activities, so the engine must be built with an Activity context
     * whenever those paths can run. The Volley callbacks and AsyncTasks below keep using it after
     * the calling method returns.
     */
    private Context ctx;
    /**
     * The one database gateway for this engine, created in the constructor and shared by every
     * method, Volley callback and inner AsyncTask here. Because the sync queue, the processing
     * flag and all records go through it, the reply handlers and the background download see the
     * same data the caller does.
     */
    private DatabaseInterface dbInter;
    /**
     * Request codes for the three daily broadcast alarms. setDTSAlarm and setSEMAlarm pass the
     * same numbers as literals (777, 888 and 999), so any code that rebuilds one of those
     * PendingIntents from these constants in order to cancel or replace it only matches the live
     * alarm while the literals and the constants stay equal.
     */
    static final int report_alarm = 777;
    static final int sm_alarm = 888;
    static final int em_alarm = 999;

    /**
     * Each engine opens its own DatabaseInterface on the given context and holds the context for
     * its whole life, including callbacks that arrive after the creating screen has moved on.
     */
    LanteZaEngine(Context context) {
        ctx = context;
        dbInter = new DatabaseInterface(ctx);
    }

    /**
     * Entry point for pushing the sync queue. With a connected network it processes the queue
     * immediately; without one it only arranges a later attempt and returns, leaving every queued
     * row and the processing flag as they are.
     */
    void sendDataToServer() {

        if (isConnectingToInternet())
            sendDataToCloudUsingVolley();
        else {
            // JobScheduler exists from Lollipop on, so newer devices get a deferred job with id 1;
            // scheduleJob constrains it to run only once a network is available, and scheduling
            // the same id again replaces a pending job rather than adding a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scheduleJob(1);
            } else {
                // Enable the receiver so the data is sent once the connection comes back
                ComponentName receiver = new ComponentName(ctx, InternetStateChangeReceiver.class);
                // Older devices have no JobScheduler, so the receiver component is switched on
                // instead; the state change persists across restarts until something disables the
                // component again.
                PackageManager pm = ctx.getPackageManager();

                // DONT_KILL_APP asks the package manager not to kill the running app process while
                // it applies the new component state.
                pm.setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }

    /**
     * Returns true as soon as any network that ConnectivityManager lists is in the CONNECTED
     * state, and false when the service or the list is null or no entry is connected. It only
     * reports that a link is up, not that a given server can be reached.
     */
    boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    /**
     * Starts an S3 upload of the file at filePath under the object name filename. Callers pass a
     * folder built from s3_root_img_dir, the org and the record as the first argument. When the
     * local file does not exist nothing is sent and 0 is returned. TransferUtility performs the
     * transfer in the background, so the count returned is whatever the observer reports at the
     * moment upload() returns, not the final size of the file.
     */
    long uploadToS3(final String bucketName, final String filename, final String filePath) {
        File file = new File(filePath);
        long bytesTransfered = 0;
        if (file.exists()) {
            // The network loss handler is set up before the transfer utility is used, since the
            // utility relies on it to pause and resume transfers when connectivity changes;
            // repeated calls reuse the same handler.
            TransferNetworkLossHandler.getInstance(ctx);
            TransferUtility transferUtility = new Util().getTransferUtility(ctx);

            bytesTransfered = transferUtility.upload(bucketName, filename, file).getBytesTransferred();
        }
        return bytesTransfered;
    }

    /**
     * Starts a download of filename from the given S3 folder into the local filePath. Any
     * exception while setting up the transfer is printed and turned into -1, which callers can
     * tell apart from a 0 count. As with uploads, the count is read from the observer straight
     * away while the transfer continues in the background.
     */
    long downloadFromS3(final String bucketName, final String filename, final String filePath) {
        long bytesDownloaded = 0;
        try {
            TransferUtility transferUtility = new Util().getTransferUtility(ctx);
            bytesDownloaded = transferUtility.download(bucketName, filename, new File(filePath)).getBytesTransferred();
        } catch (Exception e) {
            e.printStackTrace();
            bytesDownloaded = -1;
        }
        return bytesDownloaded;
    }

    /**
     * Deletes every object under folderName in the configured bucket except those whose key
     * contains pattern, so pattern names what to keep. For example, with folderName
     * "<root>/org_5/vehicle_9" and pattern "front", a key ending in "front.jpg" stays and one
     * ending in "old.jpg" is deleted. Listing and deleting are blocking S3 client calls, and
     * Android rejects network calls on the main thread, so this must run on a worker thread.
     */
    void deleteAllFilesFromS3Folder(String folderName, String pattern) {
        ListObjectsRequest listObjectsRequest = new
                ListObjectsRequest().withBucketName(ctx.getString(R.string.s3_bucket_name)).withPrefix(folderName);
        AmazonS3 s3Client = new Util().getS3Client(ctx);
        ObjectListing objectListing = s3Client.listObjects(listObjectsRequest);

        // S3 returns listings in pages; isTruncated reports whether more keys remain, and
        // listNextBatchOfObjects fetches the page after the current one, so the loop returns only
        // after the last page has been scanned and filtered.
        while (true) {
            for (S3ObjectSummary objectSummary :
                    objectListing.getObjectSummaries()) {
                if (!objectSummary.getKey().contains(pattern))
                    s3Client.deleteObject(ctx.getString(R.string.s3_bucket_name), objectSummary.getKey());
            }
            if (!objectListing.isTruncated())
                return;
            objectListing = s3Client.listNextBatchOfObjects(objectListing);
        }
    }

    /**
     * Removes one object by its full key from the configured bucket. Any failure is printed and
     * reported to the user with a long toast rather than thrown, so callers always continue.
     */
    void deleteFromS3(String filename) {
        try {
            AmazonS3 s3Client = new Util().getS3Client(ctx);
            s3Client.deleteObject(ctx.getString(R.string.s3_bucket_name), filename);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, ctx.getString(R.string.failed_to_del_img_from_s3), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Produces a downsampled, upright bitmap for small previews. The sample size comes from the
     * value dbInter.getImageSize returns for the path: above 900,000 gives 5, above 700,000 gives
     * 4, above 500,000 gives 3, above 300,000 gives 2, and anything smaller decodes at full
     * resolution. For example 800,000 gives 4, so width and height are divided by about four. Any
     * failure, including an unreadable file, returns null.
     */
    Bitmap thumbnailBitmap(final String photoPath) {
        BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
        bmfOptions.inDither = false;                     /* Disable Dithering mode */
        bmfOptions.inPurgeable = true;                   /* Tell to gc that whether it needs free memory, the Bitmap can be cleared */
        bmfOptions.inJustDecodeBounds = false;          /* Decode bitmap with inSampleSize set */
        long sizeInBytes = dbInter.getImageSize(photoPath);
        if (sizeInBytes > 900000)
            bmfOptions.inSampleSize = 5;
        else if (sizeInBytes > 700000)
            bmfOptions.inSampleSize = 4;
        else if (sizeInBytes > 500000)
            bmfOptions.inSampleSize = 3;
        else if (sizeInBytes > 300000)
            bmfOptions.inSampleSize = 2;
        Bitmap bitmap;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            // A photo without an orientation tag reads as 1, which leaves the matrix as the
            // identity and the image unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            //Loading image according to orientation
            Bitmap bmp;
            // The rotation is collected in a matrix and applied while copying the decoded bitmap,
            // so only one extra bitmap is created whatever the angle.
            Matrix matrix = new Matrix();
            // Only the three pure rotations are handled: EXIF orientation 6 needs 90 degrees, 3
            // needs 180 and 8 needs 270. Every other value, including the mirrored orientations,
            // leaves the image as decoded.
            if (orientation == 6)
                matrix.postRotate(90);
            else if (orientation == 3)
                matrix.postRotate(180);
            else if (orientation == 8)
                matrix.postRotate(270);
            // decodeFile returns null for a file it cannot decode; bmp.getWidth then throws a
            // NullPointerException, which the catch below turns into a null result.
            bmp = BitmapFactory.decodeFile(photoPath, bmfOptions);
            // With filter set to true the copy is resampled smoothly; for 90 and 270 degrees the
            // output's width and height are swapped relative to the decoded image.
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }


    /**
     * Shrinks a photo in place: it decodes the file at a reduced sample size, writes the result
     * back over the same path at quality 100 and returns the decoded bitmap. The thresholds on the
     * reported size are above 1,000,000 → 4, above 700,000 → 3 and above 500,000 → 2; smaller
     * images are rewritten at full resolution. Because the source file is overwritten, calling it
     * again on the same path shrinks the image again whenever getImageSize still reports a value
     * above a threshold.
     */
    Bitmap resizeBitmap(final String photoPath) {
        BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
        bmfOptions.inDither = false;                     /* Disable Dithering mode */
        bmfOptions.inPurgeable = true;                   /* Tell to gc that whether it needs free memory, the Bitmap can be cleared */
        bmfOptions.inJustDecodeBounds = false;          /* Decode bitmap with inSampleSize set */
        long sizeInBytes = dbInter.getImageSize(photoPath);
        if (sizeInBytes > 1000000)
            bmfOptions.inSampleSize = 4;
        else if (sizeInBytes > 700000)
            bmfOptions.inSampleSize = 3;
        else if (sizeInBytes > 500000)
            bmfOptions.inSampleSize = 2;
        // A null decode, for a missing or unreadable file, skips the rewrite entirely, leaves the
        // file untouched and makes the method return null.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmfOptions);
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(photoPath);
                // The output format is chosen by substring anywhere in the whole path, in the four
                // spellings listed, so a path containing jpg or jpeg is re-encoded as JPEG and
                // every other path, BMP files included, as PNG.
                if (photoPath.contains("jpg") || photoPath.contains("jpeg") || photoPath.contains("JPG") || photoPath.contains("JPEG")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                } else {
                    // PNG is lossless, so the quality argument has no effect here; it only matters
                    // for the JPEG branch.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally so a failed compress does not leave the file
                // handle open; a failure while closing is only printed and the bitmap is still
                // returned.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        }
        // The returned bitmap is the one that was encoded, not a reread of the file, so it matches
        // what was written only as closely as the encoder allows.
        return bitmap;
    }

    /**
     * Decodes the photo at full resolution and rotates it upright from its EXIF orientation, with
     * the same orientation rules as thumbnailBitmap but without sampling. It returns null when the
     * file cannot be read or decoded. A full decode holds every pixel in memory at four bytes each
     * in the default ARGB_8888 format, so a 4000 × 3000 photo needs about 48,000,000 bytes, and
     * the rotated copy needs the same again while both exist.
     */
    Bitmap convertFileToBitmap(String photoPath) {
        BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
        bmfOptions.inDither = false;                     /* Disable Dithering mode */
        bmfOptions.inPurgeable = true;                   /* Tell to gc that whether it needs free memory, the Bitmap can be cleared */
        bmfOptions.inJustDecodeBounds = false;          /* Decode bitmap with inSampleSize set */
        Bitmap bitmap;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            //Loading image according to orientation
            Bitmap bmp;
            Matrix matrix = new Matrix();
            if (orientation == 6)
                matrix.postRotate(90);
            else if (orientation == 3)
                matrix.postRotate(180);
            else if (orientation == 8)
                matrix.postRotate(270);

            File f = new File(photoPath);
            // A null decode makes bmp.getWidth throw, and the catch turns it into a null result,
            // as in thumbnailBitmap.
            bmp = BitmapFactory.decodeFile(f.getAbsolutePath(), bmfOptions);
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Multiplies the value by the display density and rounds to the nearest whole number by adding
     * 0.5 before the cast truncates. For example 11 at density 1.5 gives 16.5 + 0.5 = 17.0,
     * returned as 17; at density 2.0 the same input gives 22. The result therefore scales a
     * density-independent size up to physical pixels.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = ctx.getResources().getDisplayMetrics().density;

        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Copies src to dst byte for byte through NIO channels, creating dst or truncating an existing
     * one. A missing source returns silently without creating dst, and any other failure is only
     * printed, so callers can only tell success from failure by inspecting dst afterwards.
     */
    void copyFile(String src, String dst) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            File in = new File(src);
            File out = new File(dst);
            if (!in.exists())
                return;
            inChannel = new FileInputStream(in).getChannel();
            // Opening the output stream creates dst or truncates it to zero length before any
            // bytes are copied, so a failure during the transfer leaves a partial destination
            // file.
            outChannel = new FileOutputStream(out).getChannel();
            if (outChannel != null && inChannel != null)
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            // Closing here and again through closeQuietly in finally is harmless, because closing
            // a channel that is already closed has no effect.
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        } catch (Exception e) {
            // Any failure is only logged; channels opened before it are closed below.
            e.printStackTrace();
        } finally {
            closeQuietly(inChannel);
            closeQuietly(outChannel);
        }
    }

    /**
     * Null-tolerant close for finally blocks: a close failure is printed instead of being thrown,
     * so it never replaces an earlier exception or a return value that is already on its way out.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes every non-null cursor that is still open. Null entries stand for record cursors that
     * no branch opened, and the isClosed check lets a cursor that one path already closed be
     * passed again without error.
     */
    private static void closeCursors(Cursor... cursors) {
        for (Cursor cursor : cursors) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Processes the first row of the sync table. Column 0 names the local table, column 1 the
     * operation ("add", "edit" or "del"), column 2 the record id, and columns 3 and 4 carry extra
     * values that some branches read. The method marks the row as processing, builds a JSON body
     * for that table and queues a Volley request; the reply handler maps local ids to server ids,
     * deletes the row when the server accepts it and calls this method again while
     * checkRecsToBeProcessed reports more rows.
     */
    private void sendDataToCloudUsingVolley() {

        // The sync cursor is not closed here on the sending path; the reply and error callbacks
        // read its columns again to decide what to remap and delete, and they close it themselves.
        Cursor c = dbInter.getDataFromSyncTable();

        if (c.moveToFirst()) {
            // Everything from marking the row to queueing the request sits in one try block, so a
            // JSONException while building the body skips the request and lands in the outer
            // catch.
            try {
                // Update the row with the processing flag when we start processing the data
                dbInter.updateProcessing(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), 1);
                // Every table branch below must assign url and method; a row that no branch
                // handles keeps an empty url and method 0, which is Request.Method.GET.
                String url="";

                // Final and assigned once, after the JSON is complete, because the anonymous
                // request's getBody reads it when Volley sends the request.
                final String mRequestBody;

                // Get the JSON Object
                JSONObject data = new JSONObject();
                int method=0;

                // Record cursors stay open until the server response has been handled
                Cursor c_sem = null;
                // Each record cursor belongs to one table branch and stays null unless that branch
                // runs. Cursors whose branch needs them in the reply are left open until the reply
                // or error handler closes them, so the local id is still readable when the
                // server's id arrives.
                Cursor c_fillup = null;
                Cursor c_service = null;
                Cursor c_expense = null;
                Cursor c_user = null;
                Cursor c_rem = null;
                Cursor c_i = null;
                Cursor c_trip = null;
                Cursor ist_c = null;
                Cursor ifsd_c = null;
                Cursor insfsd_c = null;
                Cursor insdsd_c = null;

                //Add email in case of all operations
                data.put(ctx.getString(R.string.php_email),dbInter.getUserEmail());

                // Only "add" and "edit" count as writes. Any other operation, "del" included, goes
                // to the delete branch further down, unless the row belongs to the SEM table,
                // whose branch comes first and handles add, edit and delete itself. SEM requests
                // also carry no operation key; their querystring alone selects insert, update or
                // delete.
                boolean addOrEdit = c.getString(1).equals("add") || c.getString(1).equals("edit");

                // For adds and edits of everything but SEM, send the operation type
                if (!c.getString(0).equals(DatabaseHelper.semTable) && addOrEdit) {
                    if (c.getString(1).equals("add")) {
                        data.put(ctx.getString(R.string.php_operation), "create");
                    } else {
                        data.put(ctx.getString(R.string.php_operation), "update");
                    }
                }

                // Handle SEM
                if (c.getString(0).equals(DatabaseHelper.semTable)) {
                    // Retrieve the SEM data from the db for the specified ID
                    c_sem = dbInter.fetchRowFromSEM(Integer.parseInt(c.getString(2)));
                    // Column 2 is parsed with Integer.parseInt, so a SEM row must carry a numeric
                    // id; a NumberFormatException from it is not a JSONException and escapes this
                    // method. If the SEM record is gone, the body holds only the email and url
                    // stays empty.
                    if(c_sem.moveToFirst()) {
                        // The literal text "null" counts as a missing value, so no user id key is
                        // added in that case.
                        if (c_sem.getString(2) != null && !c_sem.getString(2).isEmpty() && !c_sem.getString(2).equals("null")) {
                            data.put(ctx.getString(R.string.php_mileage_user_id), c_sem.getString(2));
                        }
                        // Odometer readings go out as floats read from columns 3 and 4 of the SEM
                        // record.
                        data.put(ctx.getString(R.string.php_starting_odo), c_sem.getFloat(3));
                        data.put(ctx.getString(R.string.php_ending_odo), c_sem.getFloat(4));
                        // Stored timestamps are milliseconds and the server receives seconds;
                        // integer division drops the remainder, so 90,500 ms becomes 90.
                        data.put(ctx.getString(R.string.php_timestamp), c_sem.getLong(6) / 1000);
                        data.put(ctx.getString(R.string.php_mileage_veh_id), c_sem.getString(5));
                        data.put(ctx.getString(R.string.php_comments), c_sem.getString(8));

                        // Edits and deletes also send the local row's id; after an accepted add,
                        // the reply handler replaces that id with the server's, so later edits and
                        // deletes refer to the server record.
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "insert_mileage");
                        } else if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_mileage_id), c_sem.getInt(0));
                            data.put(ctx.getString(R.string.php_querystring), "update_mileage_v2");
                            // Only the SEM edit sends an explicit action value of 2 alongside its
                            // id.
                            data.put(ctx.getString(R.string.php_action), 2);
                        } else { // Delete
                            data.put(ctx.getString(R.string.php_mileage_id), c_sem.getInt(0));
                            data.put(ctx.getString(R.string.php_querystring), "delete_mileage");
                        }

                        // All three SEM operations share the same endpoint and method; only the
                        // querystring differs.
                        url = ctx.getString(R.string.url_sem);
                        method = Request.Method.POST;
                    }

                }

                // Handle deletes; other operations send nothing
                else if (!addOrEdit) {
                    // Only "del" builds a request here; any other operation that is not a write
                    // keeps the initial url and method. Daily time sheets and vehicles are checked
                    // in one chain and services and expenses in a second one, and since a row has
                    // a single table name at most one match applies. Deletes for other tables also
                    // keep the initial url and method.
                    if (c.getString(1).equals("del")) {
                        if (c.getString(0).equals(DatabaseHelper.dailyTS)) {
                            data.put(ctx.getString(R.string.php_querystring),"deletedailysheet");
                            data.put(ctx.getString(R.string.php_op_id),dbInter.getUserID());
                            // For a daily time sheet the record id in column 2 is the sheet's date
                            // in milliseconds and is sent as seconds; Long.valueOf throws
                            // NumberFormatException for a non-numeric id.
                            data.put(ctx.getString(R.string.php_ts_date),Long.valueOf(c.getString(2))/1000);
                            url = ctx.getString(R.string.url_daily_ts_del);
                            // Each delete pairs its own endpoint with a specific HTTP method:
                            // PATCH for daily sheets, PUT for vehicles and POST for services and
                            // expenses.
                            method = Request.Method.PATCH;
                        } else if (c.getString(0).equals(DatabaseHelper.vehicles)) {
                            // Vehicle deletes send only the table name and the id from the sync
                            // row, without reading the vehicle record.
                            data.put(ctx.getString(R.string.php_querystring), "deletevehicle");
                            data.put(ctx.getString(R.string.php_table_name), "VEHICLE");
                            data.put(ctx.getString(R.string.php_veh_id), c.getString(2));
                            url = ctx.getString(R.string.url_vehicle_add_upd);
                            method = Request.Method.PUT;
                        }

                        // Service and expense deletes likewise send only the id from column 2.
                        if (c.getString(0).equals(DatabaseHelper.servicesTable)) {
                            data.put(ctx.getString(R.string.php_querystring), "delete_service");
                            data.put(ctx.getString(R.string.php_service_id), c.getString(2));
                            url = ctx.getString(R.string.url_service_del);
                            method = Request.Method.POST;
                        } else if (c.getString(0).equals(DatabaseHelper.expensesTable)) {
                            data.put(ctx.getString(R.string.php_querystring), "delete_expense");
                            data.put(ctx.getString(R.string.php_expense_id), c.getString(2));
                            // Expense deletes use the service delete endpoint; only the
                            // querystring value and the id key differ from a service delete.
                            url = ctx.getString(R.string.url_service_del);
                            method = Request.Method.POST;
                        }
                    }
                }

                // Handle fillup record
                else if (c.getString(0).equals(DatabaseHelper.fillupTable)) {
                    // Retrieve the fillup data for the specified ID
                    c_fillup = dbInter.findFillupRecord(c.getString(2));
                    // The fillup cursor stays open for the reply handler, which reads its column 0
                    // as the local id to replace with the server's inserted_fillup_id after an
                    // add.
                    if(c_fillup.moveToFirst()) {
                        // In case of edit action, send the fillup ID, in case of an add, send a blank ID
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_fillup_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_fillup_id), c_fillup.getString(0));
                        }
                        // Column positions follow the layout that findFillupRecord returns;
                        // columns 13 and 14 are not sent. Dates go out in seconds, and odometer,
                        // quantity and cost as floats.
                        data.put(ctx.getString(R.string.php_org_id), c_fillup.getInt(1));
                        data.put(ctx.getString(R.string.php_veh_id), c_fillup.getString(2));
                        data.put(ctx.getString(R.string.php_user_id), c_fillup.getString(3));
                        data.put(ctx.getString(R.string.php_fillup_date), c_fillup.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_odo), c_fillup.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_fillup.getString(6));
                        data.put(ctx.getString(R.string.php_qty), c_fillup.getFloat(7));
                        data.put(ctx.getString(R.string.php_qty_unit), c_fillup.getString(8));
                        // The partial and missed fill flags are read as ints from columns 9 and
                        // 10.
                        data.put(ctx.getString(R.string.php_p_fill), c_fillup.getInt(9));
                        data.put(ctx.getString(R.string.php_m_fill), c_fillup.getInt(10));
                        data.put(ctx.getString(R.string.php_total_cost), c_fillup.getFloat(11));
                        data.put(ctx.getString(R.string.php_currency), c_fillup.getString(12));
                        data.put(ctx.getString(R.string.php_fuel_type), c_fillup.getString(15));
                        data.put(ctx.getString(R.string.php_octane), c_fillup.getInt(16));
                        data.put(ctx.getString(R.string.php_fuel_brand), c_fillup.getString(17));
                        data.put(ctx.getString(R.string.php_filling_station), c_fillup.getString(18));
                        data.put(ctx.getString(R.string.php_transaction_type), c_fillup.getString(19));
                        data.put(ctx.getString(R.string.php_card_number), c_fillup.getString(20));

                        // The operator id is only added when present, so an empty value leaves the
                        // key out instead of sending an empty string.
                        if (c_fillup.getString(21) != null && !c_fillup.getString(21).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_fillup.getString(21));
                        }

                        // A null latitude or longitude column is read as 0.0 by getDouble, so both
                        // keys are always present in the body.
                        data.put(ctx.getString(R.string.php_latitude), c_fillup.getDouble(22));
                        data.put(ctx.getString(R.string.php_longitude), c_fillup.getDouble(23));
                        data.put(ctx.getString(R.string.php_receipt_img_name), c_fillup.getString(24));
                        data.put(ctx.getString(R.string.php_comments), c_fillup.getString(25));
                        // The record's own action value from column 26 travels with every fillup,
                        // whichever operation queued it.
                        data.put(ctx.getString(R.string.php_action), c_fillup.getInt(26));
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_dist_fact), 1);
                        // The effective distance and volume factors are read from columns 3 and 4
                        // of the sync row, not from the fillup record, so whatever queues a fillup
                        // must store them there; the plain distance and volume factors are always
                        // sent as 1.
                        data.put(ctx.getString(R.string.php_eff_dist_fact), c.getFloat(3));
                        data.put(ctx.getString(R.string.php_eff_vol_fact), c.getFloat(4));
                        data.put(ctx.getString(R.string.php_vol_fact), 1);

                        url = ctx.getString(R.string.url_fillup);
                        method = Request.Method.POST;
                    }

                }

                //Handle services
                else if (c.getString(0).equals(DatabaseHelper.servicesTable)) {
                    // Retrieve the service data for the specified ID
                    c_service = dbInter.findServiceRecord(c.getString(2));
                    // The service cursor stays open for the reply handler, which reads its column
                    // 0 as the local id to swap for inserted_service_id after an add.
                    if(c_service.moveToFirst()) {
                        // In case of edit action, send the service ID, in case of add, send a blank ID
                        data.put(ctx.getString(R.string.php_querystring), "add_service");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_service_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_service_id), c_service.getString(0));
                        }
                        // The service date goes out in seconds; labour, parts and total cost are
                        // sent as the stored strings, while the odometer is read as a float.
                        data.put(ctx.getString(R.string.php_service_date), c_service.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_comments), c_service.getString(19));
                        data.put(ctx.getString(R.string.php_veh_id), c_service.getString(2));
                        data.put(ctx.getString(R.string.php_transaction_type), c_service.getString(13));
                        data.put(ctx.getString(R.string.php_card_number), c_service.getString(14));

                        // As with fillups, the operator id key is left out when the column is null
                        // or empty.
                        if (c_service.getString(15) != null && !c_service.getString(15).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_service.getString(15));
                        }

                        data.put(ctx.getString(R.string.php_receipt_img_name), c_service.getString(18));
                        data.put(ctx.getString(R.string.php_currency), c_service.getString(10));
                        data.put(ctx.getString(R.string.php_odo), c_service.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_service.getString(6));
                        // The service task ids are sent as the single stored string, not as a JSON
                        // array.
                        data.put(ctx.getString(R.string.php_service_task_ids), c_service.getString(12));
                        data.put(ctx.getString(R.string.php_service_station), c_service.getString(11));
                        data.put(ctx.getString(R.string.php_labor_cost), c_service.getString(7));
                        data.put(ctx.getString(R.string.php_parts_cost), c_service.getString(8));
                        data.put(ctx.getString(R.string.php_total_cost), c_service.getString(9));

                        url = ctx.getString(R.string.url_service);
                        method = Request.Method.POST;
                    }

                }

                // Handle an expense
                else if (c.getString(0).equals(DatabaseHelper.expensesTable)) {
                    // Retrieve the expense data
                    c_expense = dbInter.findExpenseRecord(c.getString(2));
                    // Expenses mirror services: add_expense for both operations, a blank id for
                    // adds, and costs sent as stored strings; the cursor stays open for the reply
                    // handler's id swap.
                    if(c_expense.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "add_expense");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_expense_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_expense_id), c_expense.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_expense_date), c_expense.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_comments), c_expense.getString(18));
                        data.put(ctx.getString(R.string.php_veh_id), c_expense.getString(2));
                        data.put(ctx.getString(R.string.php_transaction_type), c_expense.getString(12));
                        data.put(ctx.getString(R.string.php_card_number), c_expense.getString(13));

                        // The operator id key is added only when the column holds a non-empty
                        // value.
                        if (c_expense.getString(14) != null && !c_expense.getString(14).isEmpty()) {
                            data.put(ctx.getString(R.string.php_operator_user_id), c_expense.getString(14));

                        }

                        data.put(ctx.getString(R.string.php_receipt_img_name), c_expense.getString(17));
                        data.put(ctx.getString(R.string.php_currency), c_expense.getString(9));
                        data.put(ctx.getString(R.string.php_odo), c_expense.getFloat(5));
                        data.put(ctx.getString(R.string.php_odo_unit), c_expense.getString(6));
                        data.put(ctx.getString(R.string.php_expense_task_ids), c_expense.getString(11));
                        data.put(ctx.getString(R.string.php_vendor), c_expense.getString(10));
                        data.put(ctx.getString(R.string.php_cost), c_expense.getString(7));
                        data.put(ctx.getString(R.string.php_total_cost), c_expense.getString(8));

                        url = ctx.getString(R.string.url_expense);
                        method = Request.Method.POST;
                    }

                }

                // Handle service tasks
                else if (c.getString(0).equals(DatabaseHelper.serviceTasksTable)) {
                    // Retrieve the service task data
                    Cursor c_st = dbInter.fetchServiceTask(c.getString(2));
                    // The service task cursor is closed right after the body is built because the
                    // reply handler has no step for service tasks. Service tasks are also outside
                    // the list of tables whose rejected rows continue the chain, so a rejection
                    // stops processing.
                    if(c_st.moveToFirst()) {
                        // Use the add_service_task query for an add and update_servicetask for an edit
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "add_service_task");
                        } else {
                            data.put(ctx.getString(R.string.php_querystring), "update_servicetask");
                        }

                        data.put(ctx.getString(R.string.php_source), "mobile");
                        // The task id is sent for adds as well as edits, so the server receives
                        // the locally stored id either way; only the querystring tells the two
                        // operations apart.
                        data.put(ctx.getString(R.string.php_service_task_id), c_st.getString(0));
                        data.put(ctx.getString(R.string.php_service_task_name), c_st.getString(2));
                        // Recurring and action are sent as ints from columns 4 and 6.
                        data.put(ctx.getString(R.string.php_recurring), c_st.getInt(4));
                        data.put(ctx.getString(R.string.php_service_task_vehid), c_st.getString(3));
                        data.put(ctx.getString(R.string.php_comments), c_st.getString(5));
                        data.put(ctx.getString(R.string.php_action), c_st.getInt(6));

                        url = ctx.getString(R.string.url_service_task);
                        method = Request.Method.POST;
                    }
                    c_st.close();

                }

                // Handle expense tasks
                else if (c.getString(0).equals(DatabaseHelper.expenseTasksTable)) {
                    // Retrieve the expense task data
                    Cursor c_et = dbInter.fetchExpenseTask(c.getString(2));
                    // Expense tasks mirror service tasks: the id is sent for both operations, the
                    // querystring selects add or update, and the cursor is closed before the
                    // request.
                    if(c_et.moveToFirst()) {
                        // Use the add_expense_task query for an add and update_expensetask for an edit
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_querystring), "add_expense_task");
                        } else {
                            data.put(ctx.getString(R.string.php_querystring), "update_expensetask");
                        }

                        data.put(ctx.getString(R.string.php_source), "mobile");
                        data.put(ctx.getString(R.string.php_expense_task_id), c_et.getString(0));
                        data.put(ctx.getString(R.string.php_expense_task_name), c_et.getString(2));
                        data.put(ctx.getString(R.string.php_recurring), c_et.getInt(4));
                        data.put(ctx.getString(R.string.php_expense_task_vehid), c_et.getString(3));
                        data.put(ctx.getString(R.string.php_comments), c_et.getString(5));
                        data.put(ctx.getString(R.string.php_action), c_et.getInt(6));

                        url = ctx.getString(R.string.url_expense_task);
                        method = Request.Method.POST;
                    }
                    c_et.close();

                }

                // Handle vehicle operations
                else if (c.getString(0).equals(DatabaseHelper.vehicles)) {
                    // Retrieve the vehicle data
                    Cursor c_veh = dbInter.fetchVehicleFromIDIncludingDeleted(c.getString(2));
                    // Vehicle adds and edits both POST the full row, including the action value
                    // from column 28; the reply handler has no vehicle step, so nothing here needs
                    // the cursor later.
                    if (c_veh.moveToFirst()) {
                        // Prepare the vehicles endpoint
                        data.put(ctx.getString(R.string.php_veh_name), c_veh.getString(1));
                        // Most specifications are sent as stored strings; only the active flag,
                        // year and action are ints, and the starting odometer and tyre pressures
                        // floats.
                        data.put(ctx.getString(R.string.php_make), c_veh.getString(2));
                        data.put(ctx.getString(R.string.php_model), c_veh.getString(3));
                        data.put(ctx.getString(R.string.php_veh_type), c_veh.getString(4));
                        data.put(ctx.getString(R.string.php_veh_active), c_veh.getInt(5));
                        data.put(ctx.getString(R.string.php_year), c_veh.getInt(6));
                        data.put(ctx.getString(R.string.php_lic_no), c_veh.getString(7));
                        data.put(ctx.getString(R.string.php_vin_no), c_veh.getString(8));
                        data.put(ctx.getString(R.string.php_veh_img), c_veh.getString(9));
                        data.put(ctx.getString(R.string.php_starting_odo), c_veh.getFloat(10));
                        data.put(ctx.getString(R.string.php_primary_meter), c_veh.getString(11));
                        // Custom specs come from column 27 and additional documents from column
                        // 29, out of order with the surrounding columns.
                        data.put(ctx.getString(R.string.php_custom_specs), c_veh.getString(27));
                        data.put(ctx.getString(R.string.php_width), c_veh.getString(12));
                        data.put(ctx.getString(R.string.php_length), c_veh.getString(13));
                        data.put(ctx.getString(R.string.php_height), c_veh.getString(14));
                        data.put(ctx.getString(R.string.php_weight), c_veh.getString(15));
                        data.put(ctx.getString(R.string.php_cargo_value), c_veh.getString(16));
                        data.put(ctx.getString(R.string.php_max_payload), c_veh.getString(17));
                        data.put(ctx.getString(R.string.php_front_tyre_info), c_veh.getString(18));
                        data.put(ctx.getString(R.string.php_front_tyre_psi), c_veh.getFloat(19));
                        data.put(ctx.getString(R.string.php_rear_tyre_info), c_veh.getString(20));
                        data.put(ctx.getString(R.string.php_rear_tyre_psi), c_veh.getFloat(21));
                        data.put(ctx.getString(R.string.php_fuel_type), c_veh.getString(22));
                        data.put(ctx.getString(R.string.php_fuel_quality), c_veh.getString(23));
                        data.put(ctx.getString(R.string.php_oil), c_veh.getString(24));
                        data.put(ctx.getString(R.string.php_oil_capacity), c_veh.getString(25));
                        data.put(ctx.getString(R.string.php_fuel_tank_capacity), c_veh.getString(26));
                        data.put(ctx.getString(R.string.php_veh_id), c_veh.getString(0));
                        data.put(ctx.getString(R.string.php_action), c_veh.getInt(28));
                        data.put(ctx.getString(R.string.php_additional_docs), c_veh.getString(29));

                        url = ctx.getString(R.string.url_vehicle_add_upd);
                        if (c_veh != null) {
                            c_veh.close();
                        }
                        method = Request.Method.POST;
                    }
                    // closeCursors accepts the cursor even when the branch above already closed
                    // it, so the vehicle cursor is closed whether or not its row was found.
                    closeCursors(c_veh);

                }

                // Handle vehicle operator operations
                else if (c.getString(0).equals(DatabaseHelper.operatorVehicle)) {
                    // Operator-vehicle rows carry no record id: column 3 holds the id the link is
                    // about and column 4 says which side it is. A column 4 containing "ops" means
                    // column 3 is a vehicle id and that vehicle's complete operator list is sent;
                    // any other value means column 3 is an operator id and that operator's
                    // complete vehicle list is sent.
                    data.put(ctx.getString(R.string.php_edit_user_email),"");

                    // The row is for a vehicle
                    if(c.getString(4).contains("ops")) {
                        // The list is rebuilt from the local table, so the array holds the full
                        // current assignment, and a vehicle with no operators sends an empty
                        // array.
                        ArrayList<String> opsForAVeh = dbInter.fetchOpsForAVeh(c.getString(3));
                        JSONArray ops_array = new JSONArray();
                        String op = "";
                        for (int i = 0; i < opsForAVeh.size(); i++) {
                            op = opsForAVeh.get(i);
                            ops_array.put(op);
                        }
                        data.put(ctx.getString(R.string.php_op_id), ops_array);
                        data.put(ctx.getString(R.string.php_querystring), "vehicle_operator_update");
                        data.put(ctx.getString(R.string.php_veh_id), c.getString(3));
                        // Both directions send action 2 and use the same update endpoint; no
                        // record cursor is opened, so the reply handler has nothing to remap here.
                        data.put(ctx.getString(R.string.php_action), 2);
                    }
                    else // it's an op id
                    {
                        ArrayList<String> vehsForAnOp = dbInter.fetchVehsForAOp(c.getString(3));
                        JSONArray vehs_array = new JSONArray();
                        String veh = "";
                        for (int i = 0; i < vehsForAnOp.size(); i++) {
                            veh = vehsForAnOp.get(i);
                            vehs_array.put(veh);
                        }

                        // Note the key differs from the veh_id key used elsewhere: the operator
                        // direction sends its vehicle array under php_vehicle_id.
                        data.put(ctx.getString(R.string.php_vehicle_id), vehs_array);
                        data.put(ctx.getString(R.string.php_querystring), "operator_vehicle_update");
                        data.put(ctx.getString(R.string.php_op_id), c.getString(3));
                        data.put(ctx.getString(R.string.php_action), 2);

                    }
                    url = ctx.getString(R.string.url_veh_op_upd);
                    method = Request.Method.POST;
                }

                //Handle users here
                else if (c.getString(0).equals(DatabaseHelper.userTable) || c.getString(0).equals(DatabaseHelper.allUsersTable)) {

                    // If the entry was sent to the user table
                    if (c.getString(0).equals(DatabaseHelper.userTable)) {
                        // Retrieve the user data
                        c_user = dbInter.fetchAllFromUser();
                    } else { // Data was sent from the all_users table, so use the ID in the sync table row to get the user
                        // For the user table the signed-in user's row comes from fetchAllFromUser;
                        // for all_users column 2 of the sync row is the local id of the user to
                        // send.
                        c_user = dbInter.fetchAllUserDataFromUserID(c.getString(2));
                    }
                    // Both sources are read with the same column indexes, and the cursor stays
                    // open because the reply handler reads its id, name, email, role and image
                    // columns for new users.
                    if(c_user.moveToFirst()) {
                        // Prepare the mobile endpoint
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        // The user request always carries the mobile_v2 querystring and the mobile
                        // source, for adds and edits alike.
                        data.put(ctx.getString(R.string.php_querystring), "mobile_v2");
                        data.put(ctx.getString(R.string.php_user_email), c_user.getString(2));
                        data.put(ctx.getString(R.string.php_fname), c_user.getString(1));
                        data.put(ctx.getString(R.string.php_user_img), c_user.getString(12));
                        data.put(ctx.getString(R.string.php_user_phone), c_user.getString(4));
                        data.put(ctx.getString(R.string.php_user_address), c_user.getString(5));
                        data.put(ctx.getString(R.string.php_role_id), c_user.getString(6));
                        data.put(ctx.getString(R.string.php_manager_name), c_user.getString(8));
                        data.put(ctx.getString(R.string.php_manager_id), c_user.getString(19));
                        // The joining date is sent as stored, without the millisecond-to-second
                        // division applied to other dates.
                        data.put(ctx.getString(R.string.php_jdate), c_user.getLong(10));
                        data.put(ctx.getString(R.string.php_user_active), c_user.getInt(7));
                        data.put(ctx.getString(R.string.php_comments), c_user.getString(11));
                        data.put(ctx.getString(R.string.php_dot_card_info), c_user.getString(13));
                        data.put(ctx.getString(R.string.php_dot_card_img), c_user.getString(14));
                        data.put(ctx.getString(R.string.php_license_info), c_user.getString(15));
                        data.put(ctx.getString(R.string.php_license_img), c_user.getString(16));
                        data.put(ctx.getString(R.string.php_document_object), c_user.getString(17));

                        // Action is sent as a string: "2" for edits and "1" for any other
                        // operation, including adds.
                        if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_action), "2");
                        } else {
                            data.put(ctx.getString(R.string.php_action), "1");
                        }

                        url = ctx.getString(R.string.url_fetch_user);
                        // User changes go out as PUT, unlike most other records.
                        method = Request.Method.PUT;
                    }

                }

                // Handle daily time sheet
                else if (c.getString(0).equals(DatabaseHelper.dailyTS)) {
                    // Add the timesheet data
                    data.put("veh_id", c.getString(3));
                    // Daily time sheets need no lookup: vehicle id, image name and date come from
                    // columns 3, 4 and 2 of the sync row, with the date read as a long in
                    // milliseconds and sent in seconds.
                    data.put(ctx.getString(R.string.php_ts_image), c.getString(4));
                    data.put(ctx.getString(R.string.php_ts_date), c.getLong(2) / 1000);
                    data.put(ctx.getString(R.string.php_querystring), "insert_daily_sheet");
                    url = ctx.getString(R.string.url_daily_ts);
                    method = Request.Method.POST;
                }

                // Handle notification
                else if (c.getString(0).equals(ctx.getString(R.string.noti_table))) {
                    // The notification table is matched by a string resource rather than a
                    // DatabaseHelper constant; column 2 is the recipient user id, 3 the message
                    // and 4 the page it came from.
                    data.put(ctx.getString(R.string.php_querystring),"insert_notification");
                    data.put(ctx.getString(R.string.php_msg_user_id),c.getString(2));
                    data.put(ctx.getString(R.string.php_noti_read),0);
                    // Current time for read timestamp
                    data.put(ctx.getString(R.string.php_noti_ts),getCurrentTimeInUTC()/1000);
                    // The timestamp is the sending time rather than a stored one, taken from
                    // getCurrentTimeInUTC and divided down to seconds.
                    data.put(ctx.getString(R.string.php_msg),c.getString(3));
                    data.put(ctx.getString(R.string.php_page_source),c.getString(4));

                    url = ctx.getString(R.string.url_notification);
                    method = Request.Method.POST;
                }

                // Handle reminder
                else if (c.getString(0).equals(DatabaseHelper.remindersTable)) {
                    // Retrieve the reminder data
                    c_rem = dbInter.fetchReminderWithID(c.getString(2));
                    // The reminder cursor stays open for the reply handler, which swaps its column
                    // 0 for inserted_reminder_id after an add.
                    if(c_rem.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_source), "mobile");
                        // The server takes vehicle lists and last-service values as arrays, so the
                        // single stored vehicle id, date and odometer are each wrapped in a
                        // one-element JSONArray.
                        JSONArray jsA = new JSONArray().put(c_rem.getString(4));
                        data.put(ctx.getString(R.string.php_veh_list_array), jsA);
                        // The thresholds go out under two key pairs with the same values:
                        // timethreshold and odothreshold here, days_threshold and odo_threshold
                        // further down.
                        data.put(ctx.getString(R.string.php_timethreshold), c_rem.getInt(10));
                        data.put(ctx.getString(R.string.php_odothreshold), c_rem.getFloat(12));
                        data.put(ctx.getString(R.string.php_querystring), "add_reminder");

                        // The operation key was already set for adds and edits near the top;
                        // setting it again writes the same value. The reminder id is blank for
                        // adds and the local row's id for edits.
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_operation), "create");
                            data.put(ctx.getString(R.string.php_reminder_id), "");
                        } else if (c.getString(1).equals("edit")) {
                            data.put(ctx.getString(R.string.php_operation), "update");
                            data.put(ctx.getString(R.string.php_reminder_id), c_rem.getString(0));
                        }

                        // A reminder links a service task, an expense task or both; a null column
                        // leaves its key out.
                        if (c_rem.getString(2) != null) {
                            data.put(ctx.getString(R.string.php_service_task_id), c_rem.getString(2));
                        }
                        if (c_rem.getString(3) != null) {
                            data.put(ctx.getString(R.string.php_expense_task_id), c_rem.getString(3));
                        }

                        // The last service date is stored in milliseconds and sent in seconds
                        // inside its one-element array.
                        data.put(ctx.getString(R.string.php_last_date_of_service), new JSONArray().put(c_rem.getLong(5) / 1000));
                        data.put(ctx.getString(R.string.php_last_odo_of_service), new JSONArray().put(c_rem.getLong(6)));
                        data.put(ctx.getString(R.string.php_due_days), c_rem.getInt(7));
                        data.put(ctx.getString(R.string.php_due_odo), c_rem.getFloat(9));
                        data.put(ctx.getString(R.string.php_days_threshold), c_rem.getInt(10));
                        data.put(ctx.getString(R.string.php_odo_threshold), c_rem.getFloat(12));
                        data.put(ctx.getString(R.string.php_desc), c_rem.getString(13));
                        data.put(ctx.getString(R.string.php_type), c_rem.getFloat(14));
                        data.put(ctx.getString(R.string.php_action), c_rem.getFloat(15));
                        data.put(ctx.getString(R.string.php_emails_recipients), c_rem.getString(17));

                        url = ctx.getString(R.string.url_reminders);
                        method = Request.Method.POST;
                    }

                }

                // Handle an income
                else if (c.getString(0).equals(DatabaseHelper.incomeTable)) {
                    // Retrieve the income data from the db for the specified ID
                    c_i = dbInter.fetchIncomeWithID(c.getString(2));
                    // The income cursor stays open so the reply handler can read the local id and
                    // replace it with inserted_income_id.
                    if(c_i.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "insert_income");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_income_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_income_id), c_i.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_income_vehid), c_i.getString(2));
                        data.put(ctx.getString(R.string.php_income_date), c_i.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_income_desc), c_i.getString(5));
                        data.put(ctx.getString(R.string.php_income_invoice), c_i.getString(6));
                        data.put(ctx.getString(R.string.php_income_bill_to), c_i.getString(7));
                        // The amount is sent as a float and the paid flag as an int.
                        data.put(ctx.getString(R.string.php_income_amt), c_i.getFloat(8));
                        data.put(ctx.getString(R.string.php_income_paid), c_i.getInt(9));
                        data.put(ctx.getString(R.string.php_income_user), c_i.getString(3));
                        data.put(ctx.getString(R.string.php_action), c_i.getInt(10));

                        url = ctx.getString(R.string.url_income);
                        method = Request.Method.POST;
                    }

                }

                //Handle Trip
                else if (c.getString(0).equals(DatabaseHelper.tripTable)) {
                    // Retrieve the trip data from the db for the specified ID
                    c_trip = dbInter.fetchTripFromTripID(c.getString(2));
                    // The trip cursor stays open for the reply handler's id swap after an add.
                    if(c_trip.moveToFirst()) {
                        data.put(ctx.getString(R.string.php_querystring), "insert_trip");
                        // If it's an add, send a blank trip id else send the true trip ID
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_trip_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_trip_id), c_trip.getString(0));
                        }
                        //Add all trip data
                        data.put(ctx.getString(R.string.php_trip_veh_id), c_trip.getString(2));
                        data.put(ctx.getString(R.string.php_trip_user_id), c_trip.getString(3));
                        // Departure and arrival dates go out in seconds; a null arrival date
                        // column reads as 0 and is sent as 0.
                        data.put(ctx.getString(R.string.php_trip_dep_date), c_trip.getLong(4) / 1000);
                        data.put(ctx.getString(R.string.php_trip_dep_odo), c_trip.getFloat(5));
                        //Add non mandatory data if it's not null, else add a blank string
                        if (c_trip.getString(6) != null && !c_trip.getString(6).isEmpty()) {
                            // Optional text fields are always sent, with "" in place of a null or
                            // empty column, because putting a null value into a JSONObject removes
                            // the key instead of sending it.
                            data.put(ctx.getString(R.string.php_trip_dep_loc), c_trip.getString(6));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_dep_loc), "");
                        }
                        data.put(ctx.getString(R.string.php_trip_arr_date), c_trip.getLong(7) / 1000);
                        data.put(ctx.getString(R.string.php_trip_arr_odo), c_trip.getFloat(8));
                        if (c_trip.getString(9) != null && !c_trip.getString(9).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_arr_loc), c_trip.getString(9));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_arr_loc), "");
                        }
                        data.put(ctx.getString(R.string.php_trip_odo_unit), c_trip.getString(10));
                        data.put(ctx.getString(R.string.php_trip_dist), c_trip.getFloat(11));
                        // The trip time is sent as the stored long, without conversion.
                        data.put(ctx.getString(R.string.php_trip_time), c_trip.getLong(12));
                        if (c_trip.getString(13) != null && !c_trip.getString(13).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_fillups), c_trip.getString(13));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_fillups), "");
                        }
                        if (c_trip.getString(14) != null && !c_trip.getString(14).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_exps), c_trip.getString(14));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_exps), "");
                        }
                        if (c_trip.getString(15) != null && !c_trip.getString(15).isEmpty()) {
                            data.put(ctx.getString(R.string.php_trip_income), c_trip.getString(15));
                        } else {
                            data.put(ctx.getString(R.string.php_trip_income), "");
                        }

                        data.put(ctx.getString(R.string.php_trip_curr), c_trip.getString(16));
                        data.put(ctx.getString(R.string.php_trip_by), c_trip.getString(17));
                        data.put(ctx.getString(R.string.php_trip_by), c_trip.getString(17));
                        // Departure and arrival coordinates are sent as the stored strings.
                        data.put(ctx.getString(R.string.php_dep_latitude), c_trip.getString(18));
                        data.put(ctx.getString(R.string.php_dep_longtitude), c_trip.getString(19));
                        data.put(ctx.getString(R.string.php_arr_latitude), c_trip.getString(20));
                        data.put(ctx.getString(R.string.php_arr_longtitude), c_trip.getString(21));
                        data.put(ctx.getString(R.string.php_trip_receipt_name), c_trip.getString(22));
                        data.put(ctx.getString(R.string.php_trip_comments), c_trip.getString(23));
                        // The trip's action and average flag come from columns 24 and 25.
                        data.put(ctx.getString(R.string.php_trip_action), c_trip.getInt(24));
                        data.put(ctx.getString(R.string.php_avg_trip), c_trip.getInt(25));

                        url = ctx.getString(R.string.url_trip);
                        method = Request.Method.POST;
                    }
                }

                // Handle organisation
                else if (c.getString(0).equals(DatabaseHelper.orgTable)) {
                    // The organisation row is read whole from getOrgData, independent of the sync
                    // row's id, and its cursor is closed once the body is built because the reply
                    // handler has no organisation step.
                    Cursor c_org = dbInter.getOrgData();
                    if(c_org.moveToFirst()) {
                        // Prepare the organisation endpoint
                        data.put(ctx.getString(R.string.php_querystring), "update_org_settings");

                        // The organisation name, country, units, currency, addresses, logo name
                        // and reminder settings are all sent as stored strings.
                        data.put(ctx.getString(R.string.php_org_name_with_org), c_org.getString(1));
                        data.put(ctx.getString(R.string.php_org_country), c_org.getString(6));
                        data.put(ctx.getString(R.string.php_org_dist), c_org.getString(3));
                        data.put(ctx.getString(R.string.php_org_vol), c_org.getString(4));
                        data.put(ctx.getString(R.string.php_org_consumption), c_org.getString(5));
                        data.put(ctx.getString(R.string.php_org_curr), c_org.getString(7));
                        data.put(ctx.getString(R.string.php_org_addressone), c_org.getString(17));
                        data.put(ctx.getString(R.string.php_org_addresstwo), c_org.getString(18));
                        data.put(ctx.getString(R.string.php_org_img_name), c_org.getString(2));
                        data.put(ctx.getString(R.string.php_hr_mac_req), c_org.getString(19));
                        data.put(ctx.getString(R.string.php_hr_cons), c_org.getString(20));
                        data.put(ctx.getString(R.string.php_org_dts_req), c_org.getString(9));
                        data.put(ctx.getString(R.string.php_org_dts_time), c_org.getString(10));
                        data.put(ctx.getString(R.string.php_org_sem_req), c_org.getString(11));
                        data.put(ctx.getString(R.string.php_org_sm_time), c_org.getString(12));
                        data.put(ctx.getString(R.string.php_org_em_time), c_org.getString(13));
                        // The timestamp is the moment of sending, in seconds, rather than a stored
                        // value.
                        data.put(ctx.getString(R.string.php_org_timestamp), System.currentTimeMillis() / 1000);

                        url = ctx.getString(R.string.url_org_edit);
                        method = Request.Method.POST;
                    }
                    c_org.close();

                }

                // handle Inspection task
                else if (c.getString(0).equals(DatabaseHelper.inspection_tasks_table)) {

                    // Retrieve the inspection task data for the specified ID
                    ist_c = dbInter.fetchInspectionTaskdetails(c.getString(2));
                    // The inspection task cursor stays open because, after an add, the reply
                    // handler reads its local id and rewrites it in forms and details.
                    if (ist_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditInspectionTask");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_task_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_task_id), ist_c.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_inspection_task_name), ist_c.getString(1));
                        data.put(ctx.getString(R.string.php_description), ist_c.getString(2));
                        // Pass/fail and action are sent as ints; values and the image flag as
                        // stored strings.
                        data.put(ctx.getString(R.string.php_pass_fail), ist_c.getInt(3));
                        data.put(ctx.getString(R.string.php_values), ist_c.getString(4));
                        data.put(ctx.getString(R.string.php_imgcaptured), ist_c.getString(5));
                        data.put(ctx.getString(R.string.php_action), ist_c.getInt(6));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // handle inspection Form
                else if (c.getString(0).equals(DatabaseHelper.inspection_forms_table)) {

                    // Retrieve the inspection form data for the specified ID
                    ifsd_c = dbInter.fetchInspectionFormdetails(c.getString(2));
                    // The inspection form cursor stays open for the reply handler, which rewrites
                    // inspections that still point at the local form id.
                    if (ifsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditDalvoVo");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_form_id), "");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_form_id), ifsd_c.getString(0));
                        }
                        data.put(ctx.getString(R.string.php_inspection_form_name), ifsd_c.getString(1));
                        data.put(ctx.getString(R.string.php_description), ifsd_c.getString(2));
                        // The form's task ids are sent as the stored ":::"-joined string.
                        data.put(ctx.getString(R.string.php_inspection_task_ids), ifsd_c.getString(3));
                        data.put(ctx.getString(R.string.php_action), ifsd_c.getInt(4));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // Handle inspection submission
                else if (c.getString(0).equals(DatabaseHelper.inspections_table)) {
                    // Retrieve the inspection data
                    insfsd_c = dbInter.fetchInspectionSubmissionForm(c.getString(2));
                    // The submission cursor stays open for the reply handler, which moves the
                    // submission and its details to the server's inspection id.
                    if (insfsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditRenviTo");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_inspection_id), "");
                            data.put(ctx.getString(R.string.php_operation), "create");
                        } else {
                            data.put(ctx.getString(R.string.php_inspection_id), insfsd_c.getString(0));
                            data.put(ctx.getString(R.string.php_operation), "update");
                        }
                        data.put(ctx.getString(R.string.php_veh_id), insfsd_c.getString(1));
                        // Column 2 holds the submission date as text, so Long.valueOf parses it
                        // before the division to seconds; a non-numeric value throws
                        // NumberFormatException, which is not a JSONException.
                        data.put(ctx.getString(R.string.php_ins_sub_date), Long.valueOf(insfsd_c.getString(2)) / 1000);
                        data.put(ctx.getString(R.string.php_form_id), insfsd_c.getString(3));
                        data.put(ctx.getString(R.string.php_inspection_by), insfsd_c.getString(4));
                        data.put(ctx.getString(R.string.php_comments), insfsd_c.getString(5));
                        data.put(ctx.getString(R.string.php_action), insfsd_c.getInt(6));

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }

                // Handle inspection Details submission
                else if (c.getString(0).equals(DatabaseHelper.inspection_details_table)) {
                    // Retrieve the inspection data
                    insdsd_c = dbInter.fetchInspectionSubmissiondetailsForm(c.getString(2));
                    // The details cursor stays open because the reply handler reads its inspection
                    // id and image names to upload the captured images.
                    if (insdsd_c.moveToFirst()) {
                        //Add all fields in JSON
                        data.put(ctx.getString(R.string.php_querystring), "addEditInspectionDetails");
                        if (c.getString(1).equals("add")) {
                            data.put(ctx.getString(R.string.php_operation), "create");
                        } else {
                            data.put(ctx.getString(R.string.php_operation), "update");
                        }

                        // A details row is sent as a one-element array under "inspection_detail",
                        // each entry carrying its own ids, results, image names and action.
                        JSONArray jsonArray = new JSONArray();
                        JSONObject innerJSONdata = new JSONObject();
                        innerJSONdata.put(ctx.getString(R.string.php_inspection_details_id), insdsd_c.getString(0));
                        innerJSONdata.put(ctx.getString(R.string.php_inspection_id), insdsd_c.getString(1));
                        innerJSONdata.put(ctx.getString(R.string.php_task_id), insdsd_c.getString(2));
                        innerJSONdata.put(ctx.getString(R.string.php_pass), insdsd_c.getString(3));
                        innerJSONdata.put(ctx.getString(R.string.php_value), insdsd_c.getString(4));
                        innerJSONdata.put(ctx.getString(R.string.php_imgcaptur), insdsd_c.getString(5));
                        innerJSONdata.put(ctx.getString(R.string.php_comments), insdsd_c.getString(6));
                        innerJSONdata.put(ctx.getString(R.string.php_action), insdsd_c.getInt(7));

                        jsonArray.put(innerJSONdata);
                        data.put("inspection_detail", jsonArray);

                        url = ctx.getString(R.string.url_inspection_submission);
                        method = Request.Method.POST;
                    }
                }
                // The body is serialised here, so nothing added to data afterwards reaches the
                // request.
                mRequestBody = data.toString();

                // The record cursors are used again once the server has replied
                final Cursor finalFillup_c = c_fillup;
                // The request callbacks are anonymous classes, which can only capture effectively
                // final locals; these copies hand them the cursors that the branches above
                // assigned.
                final Cursor finalService_c = c_service;
                final Cursor finalExpense_c = c_expense;
                final Cursor finalR_c = c_rem;
                final Cursor finalSem_c = c_sem;
                final Cursor finalUser_c = c_user;
                final Cursor finalIncome_c = c_i;
                final Cursor finalTrip_c = c_trip;
                final Cursor finalIst_c = ist_c;
                final Cursor finalIft_c = ifsd_c;
                final Cursor finalInspc_s = insfsd_c;
                final Cursor finalInspc_d = insdsd_c;

                // With Volley's default delivery both callbacks run on the main thread, so the
                // reply handler can replace fragments and show toasts directly. Whichever callback
                // runs is responsible for closing c and the record cursors.
                StringRequest request = new StringRequest(method, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // A null or empty reply skips parsing and goes to the final
                                    // else branch below.
                                    if (response != null && !response.isEmpty()) {
                                        // Check if data was successfully imported in the cloud and then delete it from the sync table
                                        JSONArray jsonArray = new JSONArray(response);
                                        // The reply is expected to be a JSON array whose first
                                        // element holds a "value" object with an integer
                                        // "success"; any other shape throws JSONException and
                                        // lands in the catch at the end.
                                        JSONObject jo = jsonArray.getJSONObject(0);
                                        jo = jo.getJSONObject("value");
                                        // 1 is the only accepted value; any other number takes the
                                        // rejection branch further down.
                                        if (jo.getInt("success") == 1) {

                                            // Update the fillup ID of the list card here
                                            if (c.getString(0).equals(DatabaseHelper.fillupTable) && c.getString(1).equals("add")) {
                                                // If it's an add for fillup, update the fillup ID in the database
                                                // and update the card and fillup view if they are visible
                                                JSONObject jo1 = jo.getJSONArray("fillup_data").getJSONObject(0);
                                                String realfillupID = jo1.getString("inserted_fillup_id");

                                                // An empty id leaves the local record and screens
                                                // untouched, but the sync row is still deleted
                                                // below.
                                                if (!realfillupID.isEmpty()) {
                                                    // Column 0 of the kept fillup cursor is the local id
                                                    // that was stored before the server assigned its
                                                    // own.
                                                    dbInter.updateFillupID(finalFillup_c.getString(0), realfillupID);
                                                    // If fillup list is open, refresh the list
                                                    if (FillupList.isVisible) {
                                                        // Replacing the list with a fresh fragment makes it
                                                        // reload from the database; commitAllowingStateLoss
                                                        // lets the change go through even when the reply
                                                        // arrives after the activity has saved its state.
                                                        FragmentTransaction ft = FillupList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new FillupList(), "FillupList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                    // if the add/edit trip screen is visible and holds the local fillup ID, change it to the real ID
                                                    else if (AddTrip.isVisible && AddTrip.fillups.contains(finalFillup_c.getString(0))) {
                                                        // The open trip editor keeps in-memory lists of
                                                        // linked record ids; replacing the local id in place
                                                        // keeps its position, so the trip refers to the
                                                        // server id when it is saved.
                                                        AddTrip.fillups.set(AddTrip.fillups.indexOf(finalFillup_c.getString(0)), realfillupID);
                                                    }

                                                }

                                            // Update the service ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.servicesTable) && c.getString(1).equals("add")) {
                                                // Service and expense replies carry the new id
                                                // directly in "value", not in a nested array.
                                                String realServiceID = jo.getString("inserted_service_id");

                                                if (!realServiceID.isEmpty()) {
                                                    // Column 0 of the kept service cursor is the local
                                                    // id to be replaced.
                                                    dbInter.updateServiceID(finalService_c.getString(0), realServiceID);
                                                    // If service list is open, refresh the list
                                                    if (ServiceList.isVisible) {
                                                        FragmentTransaction ft = ServiceList.frag.getFragmentManager()
                                                                .beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new ServiceList(), "ServiceList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }

                                            // Update the expense ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.expensesTable) && c.getString(1).equals("add")) {
                                                String realExpenseID = jo.getString("inserted_expense_id");

                                                if (!realExpenseID.isEmpty()) {
                                                    dbInter.updateExpenseID(finalExpense_c.getString(0), realExpenseID);
                                                    // If expense list is open, refresh the list
                                                    if (ExpenseList.isVisible) {
                                                        FragmentTransaction ft = ExpenseList.frag.getFragmentManager()
                                                                .beginTransaction();

                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new ExpenseList(), "ExpenseList");
                                                        ft.commitAllowingStateLoss();

                                                    }
                                                    // if the add/edit trip screen is visible and holds the local expense ID, change it to the real ID
                                                    else if (AddTrip.isVisible && AddTrip.expenses.contains(finalExpense_c.getString(0))) {
                                                        // As with fillups, an expense linked in the open
                                                        // trip editor has its local id swapped in place for
                                                        // the server id.
                                                        AddTrip.expenses.set(AddTrip.expenses.indexOf(finalExpense_c.getString(0)), realExpenseID);
                                                    }

                                                }
                                            // Update the reminder ID of the list card here
                                            } else if (c.getString(0).equals(DatabaseHelper.remindersTable) && c.getString(1).equals("add")) {
                                                // The reminder's new id is written to the database;
                                                // there is no trip list to update for reminders.
                                                String realReminderID = jo.getString("inserted_reminder_id");

                                                if (!realReminderID.isEmpty()) {
                                                    dbInter.updateReminderID(finalR_c.getString(0), realReminderID);
                                                    // If reminder list is open, refresh the list
                                                    if (RemindersList.isVisible) {
                                                        FragmentTransaction ft = RemindersList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new RemindersList(), "RemindersList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }

                                            // Update the SEM ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.semTable) && c.getString(1).equals("add")) {

                                                // SEM replies carry the new id as "_id" and it is
                                                // parsed as an int, so a non-numeric value throws
                                                // NumberFormatException, which the JSONException
                                                // catch does not handle.
                                                String new_starting_SEMID = jo.getString("_id");
                                                if (!new_starting_SEMID.isEmpty()) {
                                                    // The local and server ids are both ints here,
                                                    // unlike the string ids of other tables.
                                                    dbInter.updateIDInSEM(finalSem_c.getInt(0), Integer.parseInt(new_starting_SEMID));

                                                    SharedPreferences sp1 = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                                                    // The preference holds the id of the last starting
                                                    // SEM record; when it still holds the local id just
                                                    // replaced, it is moved to the server id so it keeps
                                                    // pointing at the same row. A preference that was
                                                    // never set reads as 0.
                                                    int lastSEM = sp1.getInt(ctx.getString(R.string.SPCLastStartingSEMID), 0);
                                                    if (lastSEM == finalSem_c.getInt(0)) {
                                                        SharedPreferences.Editor edit = sp1.edit();
                                                        edit.putInt(ctx.getString(R.string.SPCLastStartingSEMID), Integer.parseInt(new_starting_SEMID));
                                                        edit.apply();
                                                    }

                                                    // If mileage list is open, refresh the list
                                                    if (SEMList.isVisible) {
                                                        FragmentTransaction ft = SEMList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new SEMList(), "SEMList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Handle user/driver here
                                            else if (c.getString(0).equals(DatabaseHelper.allUsersTable) && c.getString(1).equals("add")) {
                                                // Replace the local user ID with the one returned by the server

                                                String new_user_id = jsonArray.getJSONObject(1).getString("inserted_user_id");

                                                // For new users the server id comes from the second
                                                // element of the reply array, not from "value", so a
                                                // one-element reply throws JSONException here.
                                                // rowsAffected tells whether the all_users row was
                                                // still present; only then are its operator-vehicle
                                                // links moved to the new id and queued for sync.
                                                int rowsAffected = dbInter.updateUserIDInAllUsers(finalUser_c.getString(0), new_user_id);
                                                // Get the orgID here for S3
                                                int orgID = dbInter.getOrgID();

                                                // Register the new user
                                                String e = finalUser_c.getString(2);
                                                // Columns 1, 2 and 6 of the user cursor hold the
                                                // name, email and role id, the same positions the
                                                // request body used.
                                                String name = finalUser_c.getString(1);
                                                name=name.replace(" ","");
                                                name=name.toLowerCase();
                                                String password =  name + "@lanteza";

                                                // createNewUser completes asynchronously and only
                                                // reports its own failure, so the steps below go
                                                // ahead whether or not the account was created.
                                                createNewUser(e,password,finalUser_c.getString(1));

                                                // Update the user ID in the operator_vehicle table
                                                if(rowsAffected>0) {
                                                    // The queued row puts the new user id in column 3
                                                    // and "updated vehs" in column 4; since that text
                                                    // does not contain "ops", the operator-vehicle
                                                    // branch will send this user's full vehicle list
                                                    // when the row comes up in this chain.
                                                    dbInter.updateOpVeh(finalUser_c.getString(0), new_user_id);
                                                    // Queue the user's updated vehicles for sync
                                                    dbInter.addToSyncTable(DatabaseHelper.operatorVehicle,"edit","",new_user_id,"updated vehs");
                                                }

                                                // Send welcome email here
                                                sendWelcomeEmailToUser(e,finalUser_c.getString(6),finalUser_c.getString(1));

                                                // Upload each row as an individual doc
                                                String dir = ctx.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + new_user_id + "/Documents";
                                                for (int i = 0; i < UserDocs.img_name.size(); i++) {
                                                    uploadToS3(dir, UserDocs.img_name.get(i) + ".txt", UserDocs.img_path.get(i));
                                                }

                                                // Refresh the user list here
                                                if(DriverList.isVisible)
                                                {
                                                    // The driver list is rebuilt from the database only
                                                    // if it is on screen; the tag "UserList" is the one
                                                    // used by every rebuild of that list here.
                                                    FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                    ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                    ft.commitAllowingStateLoss();
                                                }
                                                // Upload the user profile pic here if the field is not null
                                                if(finalUser_c.getString(12)!=null && !finalUser_c.getString(12).isEmpty()) {
                                                    // When column 12 names a profile image, the upload
                                                    // reads a fixed-name temporary file rather than a
                                                    // path stored in the record, so that file must still
                                                    // exist when the reply arrives.
                                                    String profileDir = ctx.getString(R.string.s3_root_img_dir) + "/org_" + orgID + "/user_" + new_user_id + "/profile";
                                                    String rel_path = ctx.getExternalFilesDir(null) + ctx.getString(R.string.img_storage_temp_dir) + ctx.getString(R.string.s3_user_profile_image_name) + ".jpg";
                                                    uploadToS3(profileDir, ctx.getString(R.string.s3_user_profile_image_name) + ".jpg", rel_path);
                                                }


                                            }
                                            // Update the income ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.incomeTable) && c.getString(1).equals("add")) {
                                                // Incomes have no list fragment to refresh here;
                                                // only the database and the open trip editor's
                                                // income list are updated.
                                                String new_income_id = jo.getString("inserted_income_id");

                                                if (!new_income_id.isEmpty()) {
                                                    // Column 0 of the kept income cursor is the local id
                                                    // being replaced.
                                                    dbInter.updateIncomeID(finalIncome_c.getString(0), new_income_id);

                                                    // if the edit trip activity is visible and the current income ID is there, change it to the real ID
                                                    if (AddTrip.isVisible && AddTrip.incomes.contains(finalIncome_c.getString(0))) {
                                                        AddTrip.incomes.set(AddTrip.incomes.indexOf(finalIncome_c.getString(0)), new_income_id);
                                                    }
                                                }
                                            }
                                            //Update Trip ID of the list card here
                                            else if (c.getString(0).equals(DatabaseHelper.tripTable) && c.getString(1).equals("add")) {
                                                // The trip's new id replaces the local one in the
                                                // database before the trip list, if visible, is
                                                // rebuilt.
                                                String new_trip_id = jo.getString("inserted_trip_id"); //Get the new trip id
                                                if (!new_trip_id.isEmpty()) {
                                                    // Replace the local trip id with the server side trip id
                                                    dbInter.updateTripID(finalTrip_c.getString(0), new_trip_id);
                                                    // If trip list is open, refresh the list
                                                    if (TripList.isVisible) {
                                                        FragmentTransaction ft = TripList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.main_frame, new TripList(), "TripList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Update Inspection task Id list of the card
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_tasks_table) && c.getString(1).equals("add"))
                                            {
                                                // The new task id is written to the task row first;
                                                // forms and details still hold the local id, and the
                                                // loops below rewrite those references when the
                                                // server id is not empty.
                                                String new_row_rask_id = jo.getString("inspection_task_id"); //Get the new task id
                                                dbInter.updateInspectionTaskID(finalIst_c.getString(0), new_row_rask_id);
                                                if (!new_row_rask_id.isEmpty()) {


                                                    String taskIdArray = "";
                                                    String newtaskID = new_row_rask_id; //Get the new task id
                                                    // Each form row's column 3 holds its task ids joined
                                                    // by ":::"; when one of them equals the local id in
                                                    // sync column 2, the whole string is rewritten with
                                                    // the server id and passed together with its old
                                                    // value to updateTaskIDsInFormTable. For example
                                                    // "7:::t2" with local id "t2" and server id "44"
                                                    // becomes "7:::44".
                                                    Cursor taskid_cursor = dbInter.getDummyInspectionFormID(); //get form
                                                    if (taskid_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            taskIdArray = taskid_cursor.getString(3);
                                                            String[] values = taskIdArray.split(":::");
                                                            ArrayList<String> converttaskidArray = new ArrayList<>();
                                                            for (int i = 0; i < values.length; i++)
                                                            {
                                                                converttaskidArray.add(values[i]);
                                                                if (c.getString(2).equals(converttaskidArray.get(i)))
                                                                {
                                                                    String replaced = taskIdArray.replace(converttaskidArray.get(i), newtaskID);
                                                                    dbInter.updateTaskIDsInFormTable(taskIdArray, replaced);
                                                                }
                                                            }
                                                        }
                                                        while (taskid_cursor.moveToNext());
                                                    }
                                                    // The form cursor is closed whether or not it had
                                                    // rows; the details cursor below is handled the same
                                                    // way.
                                                    if (taskid_cursor != null) {
                                                        taskid_cursor.close();
                                                    }

                                                    //Update the task id in the inspection details
                                                    String taskId = new_row_rask_id;
                                                    // Column 2 of each details row is its task id; rows
                                                    // still holding the local id are updated through
                                                    // updateTaskIdInInspectionDetailsTable, which
                                                    // receives the old and the new value.
                                                    Cursor taskID_cursor = dbInter.getDummyInspectionDetailsID();
                                                    if (taskID_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            String Oldtaskid = taskID_cursor.getString(2);
                                                            if (c.getString(2).equals(Oldtaskid))
                                                            {
                                                                Oldtaskid = Oldtaskid.replace(Oldtaskid, taskId);
                                                                dbInter.updateTaskIdInInspectionDetailsTable(taskID_cursor.getString(2), Oldtaskid);
                                                            }
                                                        }
                                                        while (taskID_cursor.moveToNext());
                                                    }
                                                    if (taskID_cursor != null) {
                                                        taskID_cursor.close();
                                                    }

                                                    if (InspectionTaskList.isVisible) {
                                                        FragmentTransaction ft = InspectionTaskList.frag.getFragmentManager().beginTransaction();
                                                        // The task list fragment receives the "mainactivity"
                                                        // flag argument and is placed in the inspection-task
                                                        // root frame rather than main_frame.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("flag","mainactivity");
                                                        Fragment fragment = new InspectionTaskList();
                                                        fragment.setArguments(bundle);
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        ft.replace(R.id.root_frame_inspection_task, fragment, "InspectionTaskList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Inspection form list get id
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_forms_table) && c.getString(1).equals("add")) {
                                                // The new form id is written to the form row first;
                                                // inspections that still refer to the local id are
                                                // rewritten below when the server id is not empty.
                                                String new_row_rask_id = jo.getString("inspection_form_id"); //Get the new form id
                                                dbInter.updateInspectionFormkID(finalIft_c.getString(0), new_row_rask_id);
                                                if (!new_row_rask_id.isEmpty()) {

                                                    String formId = new_row_rask_id;
                                                    // Inspection rows keep their form id in column 3;
                                                    // each one equal to the local form id from sync
                                                    // column 2 is moved to the server id.
                                                    Cursor formID_cursor = dbInter.getDummyInspectionID();
                                                    if (formID_cursor.moveToFirst())
                                                    {
                                                        do {
                                                            String OldformID = formID_cursor.getString(3);
                                                            if (c.getString(2).equals(OldformID))
                                                            {
                                                                OldformID = OldformID.replace(OldformID, formId);
                                                                dbInter.updateFormIdInInspectionTable(formID_cursor.getString(3), OldformID);
                                                            }
                                                        }
                                                        while (formID_cursor.moveToNext());
                                                    }
                                                    if (formID_cursor != null) {
                                                        formID_cursor.close();
                                                    }

                                                    if (InspectionFormList.isVisible) {
                                                        FragmentTransaction ft = InspectionFormList.frag.getFragmentManager().beginTransaction();
                                                        ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                        // The form list is rebuilt in its own root frame
                                                        // under the tag "DalvoVoList", as elsewhere in the
                                                        // app that tag is used to find it.
                                                        ft.replace(R.id.root_frame_inspection_form, new InspectionFormList(), "DalvoVoList");
                                                        ft.commitAllowingStateLoss();
                                                    }
                                                }
                                            }
                                            // Update inspection submission form
                                            else if (c.getString(0).equals(DatabaseHelper.inspections_table)) {
                                                // Submissions are handled for adds and edits alike,
                                                // so the inspection id is read from the reply for
                                                // both; an edit's reply must carry it too, because
                                                // the details are fetched by that id.
                                                String insSubID = jo.getString("inspection_id"); //Get id

                                                if (c.getString(1).equals("add"))
                                                {
                                                    if (insSubID != null && !insSubID.isEmpty()) {
                                                        // On an add, the submission row and then its details
                                                        // are moved to the server id; details are queued
                                                        // only when both updates changed at least one row.
                                                        int insertUpdateRow = dbInter.updateInspectionSubmissionID(finalInspc_s.getString(0), insSubID);
                                                        if (insertUpdateRow > 0 && dbInter.updateInspectionDetail(c.getString(2), insSubID) > 0) {
                                                            //Add on sync table for details
                                                            Cursor inspdetailID = dbInter.fetchInspectionsubmissiontaskdeatils(insSubID);
                                                            // The cursor starts before the first row, so
                                                            // moveToNext lands on it. Detail rows whose id
                                                            // contains "dummy" are not queued; every other
                                                            // detail of the submission becomes its own sync row
                                                            // with the same operation and is sent later in this
                                                            // chain.
                                                            if (inspdetailID.moveToNext()) {
                                                                do {
                                                                    //Avoid dummy id to add sync
                                                                    if (inspdetailID.getString(0).contains("dummy") == false)
                                                                        dbInter.addToSyncTable(DatabaseHelper.inspection_details_table, c.getString(1), inspdetailID.getString(0),null,null);
                                                                }
                                                                while (inspdetailID.moveToNext());
                                                                if (inspdetailID != null) {
                                                                    inspdetailID.close();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else if (c.getString(1).equals("edit"))
                                                {
                                                    // For edits the details are queued again by the id
                                                    // the reply returned, without any remapping of ids.
                                                    Cursor inspdetailID = dbInter.fetchInspectionsubmissiontaskdeatils(insSubID);
                                                    if (inspdetailID.moveToNext())
                                                    {
                                                        do {
                                                            //Avoid dummy id to add sync
                                                            if (inspdetailID.getString(0).contains("dummy") == false)
                                                                dbInter.addToSyncTable(DatabaseHelper.inspection_details_table, c.getString(1), inspdetailID.getString(0),null,null);
                                                        }
                                                        while (inspdetailID.moveToNext());
                                                        if (inspdetailID != null) {
                                                            inspdetailID.close();
                                                        }
                                                    }
                                                }

                                                // Land on inspection submission list after successful submission
                                                if (InspectionSubmissionList.isVisible) {
                                                    // SPCShowPrintDialog is set to true only when the
                                                    // submission list is on screen; otherwise the reply
                                                    // changes no preference and no screen.
                                                    SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    editor.putBoolean(ctx.getString(R.string.SPCShowPrintDialog), true);
                                                    editor.apply();
                                                    FragmentTransaction ft = InspectionSubmissionList.frag.getFragmentManager().beginTransaction();
                                                    InspectionSubmissionList inspectionSubmissionList = new InspectionSubmissionList();
                                                    ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                    ft.replace(R.id.root_frame_inspection_submission, inspectionSubmissionList, "RenviToList");
                                                    ft.commitAllowingStateLoss();
                                                }
                                            }
                                            // upload images captured for inspection details to s3
                                            else if (c.getString(0).equals(DatabaseHelper.inspection_details_table) && jo.getString("success").equals("1")) {
                                                // success is checked again as a string here;
                                                // getString turns the integer 1 into "1", so the
                                                // check holds whenever the outer one passed. Column
                                                // 5 holds the captured image names joined by ":::"
                                                // and column 1 the inspection id, which together
                                                // shape the upload paths.
                                                if (finalInspc_d.getString(5) != null && !finalInspc_d.getString(5).isEmpty() && !finalInspc_d.getString(5).equals("-1000"))
                                                {
                                                    uploadInspectionDetailsImagetos3(finalInspc_d.getString(1),finalInspc_d.getString(5));

                                                }
                                            }

                                            // Delete the row from the sync table here
                                            dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));

                                            // Check if there are any more recs to be processed
                                            if (dbInter.checkRecsToBeProcessed()) {
                                                // The processed row is deleted just above, after
                                                // every table-specific step, so a JSONException in
                                                // those steps leaves it queued. The next row is then
                                                // sent from inside this callback; since each call
                                                // returns before its reply arrives, the queue drains
                                                // one request at a time without growing the call
                                                // stack.
                                                sendDataToCloudUsingVolley();
                                            } else {
                                                // With no rows left, the processing flag set at the
                                                // start of the chain is cleared.
                                                dbInter.updateprocessingWithZero(0);
                                            }

                                        } else {
                                            // On a rejected reply, deletes and notification rows
                                            // are dropped from the queue below, while rows of
                                            // other tables follow the per-table rules in this
                                            // branch.
                                            if (!(c.getString(1).equals("del") || c.getString(0).equals(ctx.getString(R.string.noti_table)))) {
                                                // A rejected all_users row, add or edit alike, is
                                                // removed both from the queue and from the local
                                                // all_users table; the server's user_data text only
                                                // picks the message shown.
                                                if (c.getString(0).equals(DatabaseHelper.allUsersTable)) {
                                                    // Check the user_data field and handle the error appropriately
                                                    String user_err_data = jo.getString("user_data");
                                                    // "allready_in_org" and "otherdb" select their own
                                                    // message strings; any other user_data text uses the
                                                    // general error message.
                                                    if (user_err_data != null && user_err_data.equals("allready_in_org")) {  // Delete the record from sync table, all_users table, show msg and back to user list
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        // With the driver list on screen the list is rebuilt
                                                        // and a PopUp shows the message; otherwise a long
                                                        // toast carries the same text.
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_in_org));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_in_org), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    } else if (user_err_data != null && user_err_data.equals("otherdb")) { // Delete the record from sync table, all_users table, show msg and back to user list
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_in_another_org));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_in_another_org), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    } else { // Delete the record, show msg and back to user list screen
                                                        dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                        dbInter.deleteUserInAllUsers(finalUser_c.getString(0));
                                                        if (DriverList.isVisible) {
                                                            FragmentTransaction ft = DriverList.frag.getFragmentManager().beginTransaction();
                                                            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment);
                                                            ft.replace(R.id.main_frame, new DriverList(), "UserList");
                                                            ft.commitAllowingStateLoss();
                                                            PopUp p = new PopUp("standard", ctx.getString(R.string.user_err_title),
                                                                    ctx.getString(R.string.user_general_err));
                                                            p.show(DriverList.frag.getFragmentManager(), "user sync err");
                                                        } else {
                                                            Toast.makeText(ctx, ctx.getString(R.string.user_general_err), Toast.LENGTH_LONG).show();
                                                        }
                                                        // Check if there are any more recs to be processed
                                                        if (dbInter.checkRecsToBeProcessed()) {
                                                            sendDataToCloudUsingVolley();
                                                        } else {
                                                            dbInter.updateprocessingWithZero(0);
                                                        }
                                                    }

                                                } else if (c.getString(0).equals(DatabaseHelper.fillupTable) ||
                                                        c.getString(0).equals(DatabaseHelper.servicesTable) ||
                                                        c.getString(0).equals(DatabaseHelper.expensesTable) ||
                                                        c.getString(0).equals(DatabaseHelper.remindersTable) ||
                                                        c.getString(0).equals(DatabaseHelper.semTable) ||
                                                        c.getString(0).equals(DatabaseHelper.dailyTS) ||
                                                        c.getString(0).equals(DatabaseHelper.operatorVehicle) ||
                                                        c.getString(0).equals(DatabaseHelper.inspections_table) ||
                                                        c.getString(0).equals(DatabaseHelper.inspection_details_table) ||
                                                        c.getString(0).equals(DatabaseHelper.orgTable) ||
                                                        c.getString(0).equals(DatabaseHelper.tripTable) ||
                                                        c.getString(0).equals(DatabaseHelper.incomeTable)) {

                                                    // For the tables listed, the rejected row stays in
                                                    // the sync table with its processing flag set, and
                                                    // the chain calls this method again while
                                                    // checkRecsToBeProcessed reports rows.
                                                    if (dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                        sendDataToCloudUsingVolley();     // Send to cloud
                                                    } else {
                                                        dbInter.updateprocessingWithZero(0); // Reset processing flag
                                                    }
                                                } else {
                                                    // Any other table, such as service tasks, expense
                                                    // tasks, vehicles, the user table or inspection
                                                    // tasks and forms, stops the chain here and resets
                                                    // the flag.
                                                    dbInter.updateprocessingWithZero(0);
                                                }

                                            } else {
                                                // Delete the row and proceed or reset the processing flag
                                                dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                                // Rejected deletes and notifications are not
                                                // retried: their rows are removed before the chain
                                                // goes on.
                                                if (dbInter.checkRecsToBeProcessed()) {
                                                    sendDataToCloudUsingVolley();
                                                } else {
                                                    dbInter.updateprocessingWithZero(0);
                                                }
                                            }
                                        }
                                    } else {
                                        // An empty or null reply is treated like a rejection
                                        // without any parsing, with the same split between dropped
                                        // deletes and notifications and kept rows of the listed
                                        // tables.
                                        if (!(c.getString(1).equals("del") || c.getString(0).equals(ctx.getString(R.string.noti_table)))) {
                                            if (c.getString(0).equals(DatabaseHelper.fillupTable) ||
                                                    c.getString(0).equals(DatabaseHelper.servicesTable) ||
                                                    c.getString(0).equals(DatabaseHelper.expensesTable) ||
                                                    c.getString(0).equals(DatabaseHelper.remindersTable) ||
                                                    c.getString(0).equals(DatabaseHelper.semTable) ||
                                                    c.getString(0).equals(DatabaseHelper.dailyTS) ||
                                                    c.getString(0).equals(DatabaseHelper.operatorVehicle) ||
                                                    c.getString(0).equals(DatabaseHelper.inspections_table) ||
                                                    c.getString(0).equals(DatabaseHelper.inspection_details_table) ||
                                                    c.getString(0).equals(DatabaseHelper.orgTable) ||
                                                    c.getString(0).equals(DatabaseHelper.tripTable)||
                                                    c.getString(0).equals(DatabaseHelper.incomeTable)) {

                                                if (dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                    sendDataToCloudUsingVolley();     // Send to cloud
                                                } else {
                                                    dbInter.updateprocessingWithZero(0); // Reset processing flag
                                                }
                                            } else {
                                                dbInter.updateprocessingWithZero(0);
                                            }
                                        } else {
                                            // Delete the row and proceed or update the processing flag and quit
                                            long numofrowsdeleted = dbInter.deleteFromSyncTable(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                                            // Here the chain only continues when the delete
                                            // actually removed a row; if nothing matched, the flag
                                            // is reset instead.
                                            if(numofrowsdeleted>0 && dbInter.checkRecsToBeProcessed()) { // If there are any remaining records to be processed
                                                sendDataToCloudUsingVolley();     // Send to cloud
                                            }else{
                                                dbInter.updateprocessingWithZero(0); // Reset processing flag
                                            }
                                        }

                                    }
                                } catch (JSONException e) {
                                    // A malformed reply shows the sync error toast; the catch does
                                    // not return, so the cursor cleanup below still runs.
                                    e.printStackTrace();
                                    Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();

                                }
                                // All record cursors and the sync cursor are closed once the reply
                                // has been handled, whichever branch ran; the null checks skip
                                // cursors that no branch opened.
                                if (finalFillup_c != null) {
                                    finalFillup_c.close();
                                }
                                if (finalService_c != null) {
                                    finalService_c.close();
                                }
                                if (finalExpense_c != null) {
                                    finalExpense_c.close();
                                }
                                if (finalIft_c != null) {
                                    finalIft_c.close();
                                }
                                if (finalIncome_c != null) {
                                    finalIncome_c.close();
                                }
                                if (finalIst_c != null) {
                                    finalIst_c.close();
                                }
                                if (finalInspc_d != null) {
                                    finalInspc_d.close();
                                }
                                if (finalInspc_s != null) {
                                    finalInspc_s.close();
                                }
                                if (finalSem_c != null) {
                                    finalSem_c.close();
                                }
                                if (finalTrip_c != null) {
                                    finalTrip_c.close();
                                }
                                if (finalR_c != null) {
                                    finalR_c.close();
                                }
                                if (finalUser_c != null) {
                                    finalUser_c.close();
                                }
                                c.close();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP error ends the chain: the row is not deleted, the
                        // processing flag is reset and every cursor is closed.
                        Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();
                        dbInter.updateprocessingWithZero(0);
                        closeCursors(c, finalFillup_c, finalService_c, finalExpense_c, finalR_c, finalSem_c, finalUser_c,
                                finalIncome_c, finalTrip_c, finalIst_c, finalIft_c, finalInspc_s, finalInspc_d);
                    }
                }) {
                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        try {
                            // The JSON body is sent as UTF-8 bytes, matching the charset declared
                            // in getBodyContentType.
                            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            // UTF-8 is a charset every Java platform must support, so this catch
                            // is a formality required by the getBytes signature.
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                            return null;
                        }
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        if (response != null) {
                            String statusCode = String.valueOf(response.statusCode);
                        }
                        // Parsing is handed unchanged to StringRequest, which decodes the body
                        // using the charset from the response headers.
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public String getBodyContentType() {
                        // Overrides the form-encoded content type that Volley requests declare by
                        // default, because getBody returns JSON text.
                        return "application/json;charset=UTF-8";
                    }


                };

                // The shared queue from VolleyRequestSingleton performs the request on its own
                // threads and later calls one of the listeners above.
                VolleyRequestSingleton.getInstance(ctx).addToRequestQueue(request);
            } catch (JSONException e) {
                // A JSONException while building the body shows the sync error and closes the sync
                // cursor; no request is queued for this row.
                e.printStackTrace();
                Toast.makeText(ctx, ctx.getString(R.string.sync_err), Toast.LENGTH_LONG).show();
                c.close();
            }
        } else {
            // An empty sync table closes the cursor and returns without sending anything and
            // without touching the processing flag.
            c.close();
        }
    }


    // *****************************************************************
    // Upload inspection images to s3
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void uploadInspectionDetailsImagetos3(String inspectionId, String imgNames) {
        // Splits the ":::"-joined names and starts one upload per name, from the inspection image
        // folder into <root>/org_<orgID>/inspections/<inspectionId>. For example "a.jpg:::b.jpg"
        // starts two uploads keyed a.jpg and b.jpg; a name whose local file is missing is skipped
        // by uploadToS3, and an exception for one name is printed while the loop continues.
        int orgID = dbInter.getOrgID();
        String[] imgPathsArr = imgNames.split(":::");
        for (int i = 0; i < imgPathsArr.length; i++) {
            File file = new File(ctx.getExternalFilesDir(null) + ctx.getString(R.string.img_storage_inspection_dir), imgPathsArr[i]);
            try {
                uploadToS3(ctx.getString(R.string.s3_root_img_dir)
                        + "/org_" + orgID
                        + "/inspections/" + inspectionId
                        , imgPathsArr[i], file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // *****************************************************************
    // Send welcome email to user in the background
    private void sendWelcomeEmailToUser(String email, String subject, String text) {


        // Runs on AsyncTask's shared thread pool so the network call never blocks the reply
        // callback that starts it; the three arguments reach doInBackground as email, role type
        // and name, in that order, whatever this method calls its parameters.
        new sendWelcomeEmailToUser().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, subject, text);

    }


    // ****************************************************************
    // Clear all shared prefs files
    void clearAllSPs() {

        // Wipes the settings, timestamp, PDF image, app count and inspection-task timestamp
        // preference files. apply updates the in-memory preferences at once and writes to disk
        // later, so a read right after this call already sees empty values.
        SharedPreferences.Editor prefsEdit = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit1 = ctx.getSharedPreferences(ctx.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit2 = ctx.getSharedPreferences(ctx.getString(R.string.SPPDFImages), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit3 = ctx.getSharedPreferences(ctx.getString(R.string.SPAppCount), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit4 = ctx.getSharedPreferences(ctx.getString(R.string.SPInspectionTaskTS), Context.MODE_PRIVATE).edit();


        prefsEdit.clear();
        prefsEdit.apply();
        prefsEdit1.clear();
        prefsEdit1.apply();
        prefsEdit2.clear();
        prefsEdit2.apply();
        prefsEdit3.clear();
        prefsEdit3.apply();
        prefsEdit4.clear();
        prefsEdit4.apply();
    }

    // ****************************************************************
    // Create a PDF from images and PDF files
    @SuppressWarnings("deprecation")
    File generatePDF(String m_imgPDFPaths, String pdfPath) {

        // Builds one PDF from a ":::"-joined list of paths: each image becomes one page the size
        // of its bitmap, each PDF contributes all of its pages rendered to bitmaps, and any other
        // entry is skipped. For "a.jpg:::b.pdf" with b having three pages the output has four
        // pages. It returns the written file, or null when no page was added, on any read or write
        // error, or when the Android version lacks the needed API.
        PdfDocument pdfDocument = null;
        PdfDocument.PageInfo myPageInfo;
        PdfDocument.Page currentPage;

        // PdfDocument needs KitKat; older devices get a short toast and no file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pdfDocument = new PdfDocument();
        } else {
            Toast.makeText(ctx, ctx.getString(R.string.version_pdf_issue), Toast.LENGTH_SHORT).show(); // version info
            return null;
        }

        // Entries are classified by substring anywhere in the path, in the spellings listed, so a
        // folder name containing "pdf" makes an image path count as a PDF only if no image
        // spelling matched first.
        String[] imagePaths = m_imgPDFPaths.split(":::");
        for (int i = 0; i < imagePaths.length; i++) {

            if (imagePaths[i].contains("jpeg") ||
                    imagePaths[i].contains("JPEG") ||
                    imagePaths[i].contains("JPG") ||
                    imagePaths[i].contains("jpg") ||
                    imagePaths[i].contains("png") ||
                    imagePaths[i].contains("PNG") ||
                    imagePaths[i].contains("bmp") ||
                    imagePaths[i].contains("BMP")) {

                // Images are decoded through resizeBitmap, so every image included is also
                // rewritten on disk at the reduced size before it is drawn into the PDF.
                Bitmap bm = resizeBitmap(imagePaths[i]);
                // An image that cannot be decoded is skipped without adding a page.
                if (bm == null) continue;
                // The page size in PDF points equals the bitmap's pixel size, so a 1000 × 750
                // bitmap gives a 1000 × 750-point page drawn at the origin without scaling; the
                // page number passed is the entry's position in the list plus one.
                myPageInfo = new PdfDocument.PageInfo.Builder(bm.getWidth(), bm.getHeight(), (i + 1)).create();

                currentPage = pdfDocument.startPage(myPageInfo);
                if (currentPage != null) {
                    currentPage.getCanvas().drawBitmap(bm, 0, 0, null);
                    pdfDocument.finishPage(currentPage);
                }

            } else if (imagePaths[i].contains("pdf") ||
                    imagePaths[i].contains("PDF")) {

                // PdfRenderer needs Lollipop; before that, any PDF entry aborts the whole document
                // with a toast and a null result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    ParcelFileDescriptor fileDescriptor = null;
                    try {
                        File file = new File(imagePaths[i]);
                        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

                        if (fileDescriptor == null) {
                            continue;
                        }

                        // Each source page is rendered into an ARGB_8888 bitmap at its own point
                        // size and copied onto a new output page of the same size; a page is
                        // closed before the next one is opened, as PdfRenderer allows only one
                        // open page at a time.
                        PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
                        int allPages = pdfRenderer.getPageCount();
                        Bitmap[] buffer = new Bitmap[allPages];
                        for (int j = 0; j < allPages; j++) {
                            PdfRenderer.Page page = pdfRenderer.openPage(j);

                            buffer[j] = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            page.render(buffer[j], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();


                            // Pages from a PDF are numbered from 1 within that source file,
                            // independent of the entries before it.
                            myPageInfo = new PdfDocument.PageInfo.Builder(buffer[j].getWidth(), buffer[j].getHeight(), (j + 1)).create();

                            currentPage = pdfDocument.startPage(myPageInfo);
                            if (currentPage != null) {
                                currentPage.getCanvas().drawBitmap(buffer[j], 0, 0, null);
                                pdfDocument.finishPage(currentPage);
                            }
                        }
                        // The renderer is closed once all its pages are copied; the descriptor is
                        // closed in finally.
                        pdfRenderer.close();
                    } catch (Exception e) {
                        // A failure in any PDF entry discards the whole output, closes the
                        // document and returns null; finally still closes the descriptor.
                        e.printStackTrace();
                        pdfDocument.close();
                        return null;
                    } finally {
                        closeQuietly(fileDescriptor);
                    }
                } else {
                    Toast.makeText(ctx, ctx.getString(R.string.version_pdf_upload_issue), Toast.LENGTH_SHORT).show(); // version info
                    return null;
                }
            }
        }
        // Nothing is written when every entry was skipped or undecodable, and null is returned.
        if (pdfDocument.getPages().size() > 0) {
            File file = new File(pdfPath);
            try {
                // Opening the stream creates the file or truncates an existing one at pdfPath.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    pdfDocument.writeTo(fos);
                } finally {
                    // The stream is closed even when writeTo throws, and the document is closed on
                    // both the success and the failure path.
                    fos.close();
                }
                pdfDocument.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                pdfDocument.close();
                return null;
            }
        }
        return null;
    }


    // ****************************************************************
    // Returns the file path for a URI, some code is deprecated
    @SuppressWarnings("deprecation")
    String returnImagePathFromUri(Uri uri) {

        // Resolves a content URI to the file path stored in MediaStore's DATA column. Document
        // URIs are turned into an image row id and looked up in the external images table, other
        // content URIs are queried directly, and before KitKat a CursorLoader runs the query. It
        // returns the path, "" when no cursor or no row comes back, and "error" when anything
        // throws, so callers have to check for both markers.
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            CursorLoader loader;
            Cursor cursor;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (checkDocumentExtractFromUri(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // A document id has the form type:id, for example "image:1234", and the part
                    // after the colon is the MediaStore row id; an id without a colon throws
                    // ArrayIndexOutOfBoundsException, which ends as "error".
                    String id = documentId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=?";
                    String[] selectionArgs = {id};
                    cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                } else {
                    cursor = ctx.getContentResolver().query(uri, projection, null, null, null);
                }
            } else {
                loader = new CursorLoader(ctx, uri, projection, null, null, null);
                // loadInBackground runs the query synchronously on the calling thread despite its
                // name.
                cursor = loader.loadInBackground();
            }

            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 if the DATA column is absent, and reading index -1
                // throws, which also ends as "error".
                int column_index = cursor.getColumnIndex(projection[0]);
                String result = cursor.getString(column_index);
                cursor.close();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
        return "";
    }


    // ****************************************************************
    // Copy the content of a URI to a file named with its extension
    @SuppressWarnings("ResultOfMethodCallIgnored")
    String copyFromUri(Uri uri, String pathTocopy) {
        // Copies the content behind uri to pathTocopy plus a dot and the extension from
        // getMimeType, and returns the new file's absolute path, or null on any failure. For
        // example pathTocopy "/x/doc" with a content type of application/pdf produces
        // "/x/doc.pdf". Both streams are closed in finally whether or not the copy succeeded.
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = ctx.getContentResolver().openInputStream(uri);
            // The content is copied in chunks until the end of the stream.
            byte[] buffer = new byte[8192];

            // The extension is resolved before the output file is created, so its name is fixed
            // before any bytes are read.
            String fileExt = getMimeType(uri);

            File destinationFile = new File(pathTocopy + "." + fileExt);
            fos = new FileOutputStream(destinationFile);
            int len;
            // read returns -1 only at the end of the stream; each chunk writes exactly the len
            // bytes read, because the last chunk is usually shorter than the 8192-byte buffer.
            while ((len = in.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            return destinationFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(fos);
        }
        return null;
    }


    // ****************************************************************
    // Checks whether the URI is a document URI
    private boolean checkDocumentExtractFromUri(Uri uri) {
        // getDocumentId throws for URIs that are not document URIs; the catch turns that into
        // false, and a successful call, whose value is discarded, into true.
        boolean value = false;
        try {
            DocumentsContract.getDocumentId(uri);
            value = true;
        } catch (Exception ignored) {
        }
        return value;
    }


    // ****************************************************************
    // Job scheduler with network constraint
    void scheduleJob(int jobSchedID) {

        // Builds a job for JobSchedulerService under the given id. Scheduling an id that is
        // already pending replaces the earlier job, so repeated offline calls with the same id
        // leave a single retry.
        ComponentName serviceComponent = new ComponentName(ctx, JobSchedulerService.class);
        JobInfo.Builder builder = new JobInfo.Builder(jobSchedID, serviceComponent);

        // run after at least two minutes, once any network is available
        builder.setMinimumLatency(2 * 60 * 1000);
        // The two-minute latency, 120,000 ms, is only a minimum: the job runs some time after it,
        // and only once a network of any type is available.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        jobScheduler.schedule(builder.build());
    }


    // ************************************************************************
    // Set an alarm that will fire daily reminding users about DTS.
    void setDTSAlarm() {

        // Schedules a daily RTC_WAKEUP broadcast to AlarmReceiver with the DTS extra, first firing
        // tomorrow at the organisation's reminder time. Request code 777 keeps this PendingIntent
        // apart from the SM and EM alarms, since PendingIntent matching ignores extras, and
        // FLAG_UPDATE_CURRENT makes a repeat call reuse it, so the alarm is replaced rather than
        // duplicated.
        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.putExtra(ctx.getString(R.string.intent_show_dts_noti), true);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, 777, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String dts = dbInter.getOrgDTSReminderTime(); // starts with hh:mm
        // The stored time must start with two-digit hours and minutes separated by one character:
        // "07:30" yields hour 7 and minute 30. A shorter string throws
        // StringIndexOutOfBoundsException and non-digits NumberFormatException, and neither is
        // caught here.
        int hour = Integer.valueOf(dts.substring(0, 2));
        int min = Integer.valueOf(dts.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        // Seconds and milliseconds keep the current values, and one day is added unconditionally,
        // so even a time still ahead today first fires tomorrow: at 06:00 with "07:30", the first
        // alarm comes tomorrow at 07:30, not ninety minutes later.
        calendar.add(Calendar.DATE, 1);

        // After the first alarm, AlarmManager repeats it at about one-day intervals; RTC_WAKEUP
        // wakes the device for it.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }


    // ****************************************************************
    // Set daily alarms for the SM and EM reminder notifications
    void setSEMAlarm() {

        // SM reminder
        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // Sets two independent daily alarms, start and end reminders, with the same time parsing
        // and next-day rule as setDTSAlarm; request codes 888 and 999 keep them from replacing
        // each other or the DTS alarm.
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.putExtra(ctx.getString(R.string.intent_show_sm_noti), true);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, 888, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String sem = dbInter.getOrgSMReminderTime(); // starts with hh:mm
        // The start reminder time needs the same two-digit "hh:mm" prefix as the DTS time, with
        // the same exceptions for anything shorter or non-numeric.
        int semHour = Integer.valueOf(sem.substring(0, 2));
        int semMin = Integer.valueOf(sem.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar semHourCal = Calendar.getInstance(TimeZone.getDefault());
        semHourCal.set(Calendar.HOUR_OF_DAY, semHour);
        semHourCal.set(Calendar.MINUTE, semMin);
        semHourCal.add(Calendar.DATE, 1);


        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, semHourCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);


        // EM reminder
        AlarmManager alarmMgr1 = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The second alarm uses a new intent with the end-reminder extra; only its request code
        // keeps it separate from the first one.
        Intent intent1 = new Intent(ctx, AlarmReceiver.class);
        intent1.putExtra(ctx.getString(R.string.intent_show_em_noti), true);
        PendingIntent alarmIntent1 = PendingIntent.getBroadcast(ctx, 999, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String eem = dbInter.getOrgEMReminderTime(); // starts with hh:mm
        // The end reminder time is parsed the same way and also first fires tomorrow.
        int eemHour = Integer.valueOf(eem.substring(0, 2));
        int eemMin = Integer.valueOf(eem.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar eemHourCal = Calendar.getInstance(TimeZone.getDefault());
        eemHourCal.set(Calendar.HOUR_OF_DAY, eemHour);
        eemHourCal.set(Calendar.MINUTE, eemMin);
        eemHourCal.add(Calendar.DATE, 1);

        alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP, eemHourCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent1);

    }


    // ****************************************************************
    // Current time in UTC
    long getCurrentTimeInUTC() {
        // Epoch milliseconds do not depend on time zone, so this equals the current system time;
        // the UTC calendar only matters for field-based work like getCurrentDateInUTC.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis();
    }


    // ****************************************************************
    // Start of the current date in UTC
    long getCurrentDateInUTC() {
        // Truncates the current instant to midnight at the start of the current UTC day: at
        // 15:42:10.123 UTC the result is 00:00:00.000 UTC of that day. Near midnight the UTC day
        // can differ from the device's local date.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int month = mCalendar.get(Calendar.MONTH);
        int year = mCalendar.get(Calendar.YEAR);

        mCalendar.set(year, month, day, 0, 0, 0);
        // The six-argument set leaves the millisecond field untouched, so it is cleared
        // separately.
        mCalendar.set(Calendar.MILLISECOND, 0);

        return mCalendar.getTimeInMillis();
    }

    // *****************************************************
    // Sets a notification channel if required
    void createNotificationChannelIfRequired() {
        // Notification channels exist only from Android O; earlier versions need none. Checking
        // for "M_CH_ID" first means this can run before every notification, as
        // showReminderNotiForDueOdo does, without recreating an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notifMgr = ctx.getSystemService(NotificationManager.class);
            if(notifMgr.getNotificationChannel("M_CH_ID") == null){
                CharSequence name = ctx.getString(R.string.channel_name);
                String description = ctx.getString(R.string.channel_desc);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                // The channel uses default importance; its name and description come from string
                // resources.
                NotificationChannel channel = new NotificationChannel("M_CH_ID", name, importance);
                channel.setDescription(description);
                notifMgr.createNotificationChannel(channel);
            }
        }
    }

    // ****************************************************************
    // Get mime type of the file from URI and return the extension type
    public String getMimeType(Uri uri) {

        // Returns a file extension without the dot, such as "jpg", not a MIME type. content URIs
        // ask the ContentResolver for the MIME type and map it through MimeTypeMap; other schemes
        // take the extension from the path. A type that MimeTypeMap does not know gives null.
        String mimeType = "";

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = ctx.getContentResolver();
            mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
        } else {
            // The path is wrapped in a file URI so getFileExtensionFromUrl can parse it like a
            // URL.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            mimeType = fileExtension;
        }

        return mimeType;
    }


    // **************************************************************************************
    // Set a due reminder on date
    // fires daily at 8:00 starting from the due date
    void createDueDaysAlarm(String aid, long dueDate, String aName, String vid, int reminderType) { // for services it is 0 else it is 1

        // int aiid from aid
        int aiid = dbInter.fetchAIIDFromReminderID(aid);


        // Schedules a daily RTC_WAKEUP broadcast to AlarmReceiver starting at 08:00 on the due
        // date, carrying a title chosen by reminder type and a message from reminder_noti_msg in
        // which AA becomes the reminder name, BB the vehicle name and CC the formatted due date.
        // The request code is the reminder's aiid from fetchAIIDFromReminderID, which also goes in
        // the "id" extra, so each reminder has its own alarm and rescheduling one replaces it.
        DateFormat dateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // getBestDateTimePattern adapts the "d-MMM-yy" skeleton to the device locale's order
            // and separators; older versions fall back to the system's short date format.
            dateFormat = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy"));
        } else {
            dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        }


        // Hour, minute and second are set to 08:00:00 in the device's default time zone; the
        // millisecond field keeps the value from dueDate.
        Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        calendar.setTimeInMillis(dueDate);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);



        // The message shows the date after the time was moved to 08:00; since only the time of day
        // changes, the calendar date printed is the same.
        String dueDateInstr = dateFormat.format(calendar.getTimeInMillis());


        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);

        intent.putExtra("due date reminder", true);
        intent.putExtra("id", aiid);

        // Type 0 uses the service reminder title; any other value uses the renewal title.
        if (reminderType == 0)
            intent.putExtra("title", ctx.getString(R.string.service_reminder));
        else
            intent.putExtra("title", ctx.getString(R.string.renewal_reminder));

        intent.putExtra("msg", (ctx.getString(R.string.reminder_noti_msg)).replace("AA", aName).replace("BB", dbInter.getVehNameFromVehID(vid)).replace("CC", dueDateInstr));


        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, aiid, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A due date already in the past makes AlarmManager deliver the first alarm right away,
        // then it repeats daily.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                alarmIntent);
    }

    // ****************************************************************
    // Cancel the due days reminder alarm
    void deleteDueDaysAlarm(String aid) {
        // id from aid
        int aiid = dbInter.fetchAIIDFromReminderID(aid);


        // Rebuilds an intent for the same receiver with the same request code as
        // createDueDaysAlarm; PendingIntent matching ignores extras, so this finds the alarm's
        // PendingIntent. Cancelling it and cancelling it in AlarmManager remove both the intent
        // and its schedule.
        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, aiid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmIntent.cancel();
        alarmMgr.cancel(alarmIntent);
    }

    // **************************************************************************************
    // Show the due ODO reminder notification
    void showReminderNotiForDueOdo(String aid, float dueOdo, String aName, String vid, int reminderType) {

        // id from aid
        int id = dbInter.fetchAIIDFromReminderID(aid);

        // Posts a notification at once, rather than an alarm, saying a reminder is due at dueOdo.
        // The title follows reminderType as in createDueDaysAlarm, and the notification id and tap
        // PendingIntent request code are both the reminder's aiid, so a later notification for the
        // same reminder replaces the earlier one.
        String title, unit;
        if (reminderType == 0)
            title = ctx.getString(R.string.service_reminder);
        else
            title = ctx.getString(R.string.renewal_reminder);

        String prefDisUnit = dbInter.getOrgDistance();

        // unit by primary meter: hours or distance
        if (dbInter.fetchPrimaryMeter(vid).equals(ctx.getString(R.string.hours_const))) {
            // Vehicles whose primary meter equals hours_const show hours; all others show
            // kilometres or miles according to the organisation's distance setting.
            unit = ctx.getString(R.string.hr);
        } else {
            if (prefDisUnit.equals(ctx.getString(R.string.kilometers_const))) {
                unit = ctx.getString(R.string.kms_short_disp);
            } else {
                unit = ctx.getString(R.string.mi_short_disp);
            }
        }

        // CC becomes the odometer followed by the unit; a float is concatenated with its decimal
        // part, so 15000 shows as "15000.0" before the unit string.
        String msg = (ctx.getString(R.string.odo_reminder_noti_msg)).replace("AA", aName).replace("BB", dbInter.getVehNameFromVehID(vid)).replace("CC", dueOdo + " " + unit);

        // The channel must exist before notify on Android O and later, so it is ensured first.
        createNotificationChannelIfRequired();

        NotificationCompat.Builder mBuilder;
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(ctx, "M_CH_ID")
                .setSmallIcon(R.mipmap.ic_launcher);

        Intent notificationIntent = new Intent(ctx, MainActivity.class);
        notificationIntent.putExtra("due odo reminder", true);

        // FLAG_ONE_SHOT lets the tap intent be used only once, and FLAG_UPDATE_CURRENT refreshes
        // its extras if a PendingIntent with the same request code already exists.
        int mFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;

        // Tapping opens MainActivity with the "due odo reminder" extra; setAutoCancel removes the
        // notification when tapped.
        PendingIntent pi = PendingIntent.getActivity(ctx, id, notificationIntent, mFlag);

        mBuilder.setContentIntent(pi);
        mBuilder.setAutoCancel(true);

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(msg);
        mBuilder.setStyle(bigTextStyle);
        // notify with an id already showing replaces that notification rather than adding another.
        notificationManager.notify(id, mBuilder.build());
    }



    /**
     * Starts ForegroundService with the title, message, row id, trip-in-progress value and
     * location-tracking flag as extras. From API 26 a service started this way must be started
     * with startForegroundService and must then call startForeground promptly; up to API 25 a
     * plain startService is used.
     */
    void startFService(String title, String msg, int RowId,int tripinprogback,boolean Lowbatback, boolean startLocTracking) {
        Intent serviceIntent = new Intent(ctx, ForegroundService.class);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceTitle),title);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceMsg),msg);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceRowID),RowId);
        serviceIntent.putExtra("tripinprogback",tripinprogback);
        serviceIntent.putExtra(ctx.getString(R.string.BundleForegroundServiceStartLocTracking),startLocTracking);

        if(android.os.Build.VERSION.SDK_INT<=25) {
            ctx.startService(serviceIntent);
        }else{
            ctx.startForegroundService(serviceIntent);
        }
    }

    /**
     * stopService matches by component, so an intent without extras stops the running
     * ForegroundService.
     */
    void stopFService() {
        Intent serviceIntent = new Intent(ctx, ForegroundService.class);
        ctx.stopService(serviceIntent);
    }

    /**
     * Reverse-geocodes one point with the device locale, shortens the address, stores it with the
     * coordinates through addUpdateTripLoc and returns it. When saveToFile is true and a
     * sub-locality exists it is used; otherwise the first address line. With no result, or when
     * geocoding throws, nothing is stored and "" is returned. getFromLocation blocks while it
     * looks up, so this belongs on a worker thread.
     */
    String fetchAddress(double lat, double lng, boolean startLocTracking, boolean saveToFile) {
        List<Address> addresses = null;
        Geocoder geocoder;
        String address = "", strReturnedAddress = "";
        geocoder = new Geocoder(ctx, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {
            if (saveToFile && addresses.get(0).getSubLocality() != null){
                address = addresses.get(0).getSubLocality();
            }else{
                address = addresses.get(0).getAddressLine(0);
            }

            // Only addresses containing a comma are shortened; others are stored as they are.
            if (address != null && address.contains(",")){
                int index1 = -1, prevIndex1 = -1;

                // collect comma-separated parts until more than four characters are gathered
                while (strReturnedAddress.length() <= 4) {
                    // The loop gathers comma-separated parts from the start until more than four
                    // characters are collected, so a very short leading part is kept together with
                    // the next one. Each search starts one past the current length, skipping the
                    // comma that ended the previous part. For "AB, CDEF, GH" it takes "AB", then
                    // ", CDEF", giving "AB, CDEF".
                    prevIndex1 = strReturnedAddress.length() + 1;
                    index1 = address.indexOf(",", prevIndex1);
                    if (index1 > 0)
                        strReturnedAddress += address.substring(strReturnedAddress.length(), index1);
                    else
                        strReturnedAddress += address.substring(strReturnedAddress.length());
                }

                // Commas become spaces and the resulting double spaces collapse, so "AB, CDEF"
                // ends as "AB CDEF".
                strReturnedAddress = strReturnedAddress.replace(",", " ");
                strReturnedAddress = strReturnedAddress.replace("  ", " ");
            }else{
                strReturnedAddress = address;
            }
            // The shortened text, not the full address, is what gets stored with the coordinates;
            // startLocTracking is passed through unchanged.
            dbInter.addUpdateTripLoc(strReturnedAddress, lat, lng, startLocTracking);
        }
        return strReturnedAddress;
    }

    /**
     * Checks whether a paid subscription ended more than seven days ago, in seconds: 7 × 24 × 60 ×
     * 60 = 604,800. With an end date of 1,000,000 and now 1,700,000, 1,604,800 lies before now, so
     * the account is downgraded; a null status or "trial" is never downgraded here. The downgrade
     * shows a popup, sets the status to trial, marks every vehicle after the first five through
     * UpdateActiveStatusAsTwoExceptFirstFive and, for roles other than 3, reports their ids to the
     * server.
     */
    void ShowSubScriptionStatus(String activityName) {
        long curTime;
        String subscription_status;
        curTime = System.currentTimeMillis() / 1000;
        long EndDate = dbInter.getEndDate();
        subscription_status = dbInter.getPaymentStatusStatus();
        if (subscription_status != null && !subscription_status.equals("trial") && (EndDate + 7 * 24 * 60 * 60 < curTime)) {
            int role = dbInter.getUserRoleId();
            // Role 3 gets the downgrade_to_trial_op message and every other role the
            // downgrade_to_trial_admin message.
            if (role!=3) {
                // ctx is cast to MainActivity or LogIn to reach a fragment manager, so
                // activityName must match the activity ctx actually is.
                if (activityName.equals("MainActivity")) {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_admin));
                    m.show(((MainActivity) ctx).getSupportFragmentManager(), "trial over");
                } else {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_admin));
                    m.show(((LogIn) ctx).getSupportFragmentManager(), "trial over");
                }

            }else{
                if (activityName.equals("MainActivity")) {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_op));
                    m.show(((MainActivity) ctx).getSupportFragmentManager(), "trial over");
                } else {
                    GenericPopup m = new GenericPopup("Trial Err", ctx.getString(R.string.subscribe), ctx.getString(R.string.downgrade_to_trial_op));
                    m.show(((LogIn) ctx).getSupportFragmentManager(), "trial over");
                }

            }

            dbInter.updateStatusInpsTable("", "trial");
            Cursor cursor = dbInter.fetchAllVehicles();
            String vehids="";
            int cnt=0;
            // every vehicle after the first five is marked inactive
            if (cursor.moveToFirst()) {
                // The first five rows, indexes 0 to 4, are left as they are; later ones are
                // updated and their ids appended with a trailing ":::". With seven vehicles A to G
                // the list ends as "F:::G:::".
                for (; cnt < cursor.getCount(); cnt++) {
                    if(cnt>4) {
                        String vid = cursor.getString(0);
                        dbInter.UpdateActiveStatusAsTwoExceptFirstFive(vid);
                        vehids+=vid+":::";
                    }
                    cursor.moveToNext();
                }
                // The vehicle cursor is only closed when it had rows.
                cursor.close();
            }

            // Separators are trimmed from both ends, so "F:::G:::" is sent as "F:::G"; with five
            // or fewer vehicles the list stays empty.
            if(!vehids.isEmpty()) {
                if (vehids.substring(0, 3).equals(":::")) {
                    vehids = vehids.substring(3);
                }
                if (vehids.substring(vehids.length() - 3).equals(":::")) {
                    vehids = vehids.substring(0, vehids.length() - 3);
                }
            }

            if(role!=3){
                // Role 3 accounts only change local data; the server is told only for other roles.
                UpdateVehicleActiveStatusUsingVolley(vehids);
            }
        }
    }

    /**
     * Sends make_org_trial with the user's email and the ":::"-joined ids of vehicles beyond the
     * first five, which may be empty. The reply is only parsed and errors are not acted on, so all
     * local changes made by ShowSubScriptionStatus stand whatever the outcome.
     */
    private void UpdateVehicleActiveStatusUsingVolley(String  vehIds) {
        final String mRequestBody;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(ctx.getString(R.string.php_email), dbInter.getUserEmail());
            jsonBody.put(ctx.getString(R.string.php_querystring), "make_org_trial");
            jsonBody.put(ctx.getString(R.string.php_veh_ids), vehIds);
            mRequestBody = jsonBody.toString();

            // Posted to the subscription endpoint with a JSON body, as declared in
            // getBodyContentType below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, ctx.getString(R.string.url_subscription), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray array=  new JSONArray(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {

                @Override
                public String getBodyContentType() {
                    return "application/json;charset=UTF-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    String responseString = "";
                    if (response != null) {
                        responseString = String.valueOf(response.statusCode);
                    }
                    return super.parseNetworkResponse(response);
                }
            };
            VolleyRequestSingleton.getInstance(ctx).addToRequestQueue(stringRequest);
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts the login download only when a network is connected; otherwise a toast asks for a
     * connection. The task reads its first argument as source and its second as email, so callers
     * pass the source marker in the email parameter and the account email in org_id.
     */
    void callULFWrapper(String email, String org_id){
        if (isConnectingToInternet()) {
            new ulfFectchAfterLoginOrSignUp().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, org_id);
        }
        else {
            Toast.makeText(ctx, ctx.getString(R.string.internet_err), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Downloads each user's DOT card, licence and additional document files from S3 into
     * user-specific local folders in the background. Each id list is parallel to its name list, so
     * index i of an id list belongs with index i of the matching name list; the only task
     * parameter is the org id.
     */
    private class downloadUserDocImages extends AsyncTask<String, Void, Void> {
        private ArrayList<String> userIDDOTImg;
        private ArrayList<String> DOTImgName;
        private ArrayList<String> userIDDocImg;
        private ArrayList<String> userDocImgName;
        private ArrayList<String> userIDLicImg;
        private ArrayList<String> licImgName;

        /**
         * The argument order is DOT ids and names, licence ids and names, then document ids and
         * names, which differs from the field declaration order; callers must follow the argument
         * order.
         */
        public downloadUserDocImages(ArrayList<String> userIDDOTImg, ArrayList<String> DOTImgName, ArrayList<String> userIDLicImg, ArrayList<String> licImgName, ArrayList<String> userIDDocImg, ArrayList<String> userDocImgName) {
            this.userIDDOTImg = userIDDOTImg;
            this.DOTImgName = DOTImgName;
            this.userIDDocImg = userIDDocImg;
            this.userDocImgName = userDocImgName;
            this.userIDLicImg = userIDLicImg;
            this.licImgName = licImgName;
        }

        @Override
        protected Void doInBackground(String... params) {

            String org_id = params[0];
            String s3Path;
            String localPath;

            // Entries with a null or empty name are skipped, and a failed download only returns -1
            // inside downloadFromS3, so the loop always reaches the end of each list.
            if(userIDDOTImg.size()>0){
                for(int i=0;i<userIDDOTImg.size();i++){
                    // get DOT  doc
                    if (DOTImgName.get(i) != null &&
                            !DOTImgName.get(i).isEmpty()) {
                        // DOT files go to user_<id>/dot/<name> under the user document folder,
                        // from <root>/org_<org>/user_<id>/dot on S3.
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDDOTImg.get(i) + "/dot";
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "user_" + userIDDOTImg.get(i)+"/dot/"+DOTImgName.get(i);
                        downloadFromS3(s3Path, DOTImgName.get(i),localPath);
                    }
                }
            }

            if(userIDLicImg.size()>0){
                for(int i=0;i<userIDLicImg.size();i++){
                    // get oper license doc
                    if (licImgName.get(i) != null &&
                            !licImgName.get(i).isEmpty()) {
                        // Licence files are fetched from the user's "license" folder on S3 but
                        // stored locally under "lic".
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDLicImg.get(i) + "/license";
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "user_" + userIDLicImg.get(i)+"/lic/"+licImgName.get(i);
                        downloadFromS3(s3Path, licImgName.get(i),localPath);
                    }

                }
            }

            if(userIDDocImg.size()>0){
                for(int i=0;i<userIDDocImg.size();i++){
                    // get  general doc
                    if (userDocImgName.get(i) != null &&
                            !userDocImgName.get(i).isEmpty()) {
                        // Additional documents come from each user's Documents folder on S3 but
                        // all land in one shared local documents folder, named by file only.
                        s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + userIDDocImg.get(i) + "/Documents";
                        localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.user_doc_storage_dir) + "documents/"+userDocImgName.get(i);
                        downloadFromS3(s3Path, userDocImgName.get(i),localPath);
                    }

                }
            }


            return null;
        }
    }

    /**
     * Downloads one kind of image chosen by the first parameter: "org" for the logo, "user" for
     * the profile picture, and "vehicle" for every image in the parallel vehicle id and name
     * lists. The lists are only read in the vehicle case, so org and user tasks are built with
     * null lists.
     */
    private class downloadImages extends AsyncTask<String, Void, Void> {
        private ArrayList<String> vehImgID;
        private ArrayList<String> vehImgName;

        public downloadImages(ArrayList<String> vehImgID, ArrayList<String> vehImgName) {
            this.vehImgID = vehImgID;
            this.vehImgName = vehImgName;
        }

        @Override
        protected Void doInBackground(String... params) {

            // Parameters are, in order, kind, org id, user id, org image name and user image name;
            // every caller passes all five even when the kind uses fewer.
            String check = params[0];
            String org_id = params[1];
            String user_id = params[2];
            String org_img = params[3];
            String user_img = params[4];
            String s3Path;
            String localPath;

            if (check.equals("org")) {
                // get org image
                s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/logo";
                localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.org_logo_storage_dir) + org_img;
                downloadFromS3(s3Path, org_img,localPath);
            }
            else if(check.equals("user")) {
                // get user profile pic
                s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/user_" + user_id + "/profile";
                localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.profile_storage_dir) + user_img;
                downloadFromS3(s3Path, user_img,localPath);
            }
            else if(check.equals("vehicle")) {
                // Loop through the imgID and download each image
                for (int i = 0; i < vehImgID.size(); i++) {
                    // Each vehicle image comes from <root>/org_<org>/vehicle_<id> and lands in its
                    // own vehicle_<id> folder under the vehicle image directory.
                    s3Path = ctx.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/vehicle_" + vehImgID.get(i);
                    localPath = ctx.getExternalFilesDir(null) + ctx.getString(R.string.veh_img_storage_dir) + "vehicle_" + vehImgID.get(i)+"/"+vehImgName.get(i);
                    downloadFromS3(s3Path, vehImgName.get(i), localPath);
                }
            }
            return null;
        }
    }

    /**
     * Fetches the user's fleet data from the server after login or sign-up
     * and stores it in the local DB.
     */


    private class ulfFectchAfterLoginOrSignUp extends AsyncTask<String, Void, String> {
        /**
         * Shown for the whole download; a ProgressDialog needs an Activity context, so ctx must be
         * one when this task runs.
         */
        private ProgressDialog pd_google_connect;

        /**
         * Parallel id and name lists for the images to download once the data is stored;
         * doInBackground fills them and onPostExecute, which runs after it on the main thread,
         * hands them to the download tasks.
         */
        private ArrayList<String> userIDDocImg = new ArrayList<>();
        private ArrayList<String> userDocImgName = new ArrayList<>();
        private ArrayList<String> userIDDOTImg = new ArrayList<>();
        private ArrayList<String> DOTImgName = new ArrayList<>();
        private ArrayList<String> userIDLicImg = new ArrayList<>();
        private ArrayList<String> licImgName = new ArrayList<>();
        private ArrayList<String> vehImgID = new ArrayList<>();
        private ArrayList<String> vehImgName = new ArrayList<>();

        /**
         * source and email come from the task arguments; user_id, org_id and the image names are
         * captured while parsing and reused for S3 paths and image downloads in onPostExecute.
         */
        private String source = "", email = "", user_id = "", user_img = "", org_id = "", org_img = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd_google_connect = new ProgressDialog(ctx);
            pd_google_connect.setMessage(ctx.getString(R.string.pb_connecting));
            pd_google_connect.setCanceledOnTouchOutside(false);
            pd_google_connect.show();
            // The lists are recreated on the main thread just before doInBackground starts,
            // replacing the ones made with the fields.
            userIDDocImg = new ArrayList<>();
            userDocImgName = new ArrayList<>();
            userIDDOTImg = new ArrayList<>();
            DOTImgName = new ArrayList<>();
            userIDLicImg = new ArrayList<>();
            licImgName = new ArrayList<>();
            vehImgID = new ArrayList<>();
            vehImgName = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the source marker, for example "org setup" for the organisation sign-up
            // flow, and args[1] the email whose data is fetched.
            source = args[0];
            email = args[1];
            //all timestamps start at zero so that the server sends the complete data
            String last_upd = "0";
            // The mixed string and int zero values are all sent as last-update markers in the
            // request below.
            String all_users_last_upd = "0";
            String all_veh_last_upd = "0";
            String all_veh_op_last_upd = "0";
            String all_fillups_last_upd = "0";
            int all_services_last_upd = 0;
            int all_services_task_last_upd = 0;
            int all_expenses_last_upd = 0;
            int all_expense_task_last_upd = 0;
            int all_reminders_last_upd = 0;
            String all_org_last_upd = "0";
            int sem_last_upd = 0;
            int ps_last_upd = 0;
            int all_trip_last_upd =0;
            int all_income_last_upd=0;
            int all_insp_task_last_upd=0;
            int all_insp_form_last_upd=0;
            int all_inspections_last_upd=0;
            int all_inspectiondetail_last_upd=0;
            SharedPreferences settings = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            SharedPreferences timeStampSettings = ctx.getSharedPreferences(ctx.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE);
            SharedPreferences.Editor editTS = timeStampSettings.edit();

            try {
                // The start time of this download is saved in milliseconds before the request is
                // made.
                editor.putLong(ctx.getString(R.string.SPCTSForULF), System.currentTimeMillis());
                editor.apply();

            //create json
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ctx.getString(R.string.php_email), email);
                jsonObject.put(ctx.getString(R.string.php_source), "mobile");
                jsonObject.put(ctx.getString(R.string.php_last_upd), last_upd);
                jsonObject.put(ctx.getString(R.string.php_org_last_upd), all_org_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_users_last_upd), all_users_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_veh_last_upd), all_veh_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_veh_op_last_upd), all_veh_op_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_fillups_last_upd), all_fillups_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_services_last_upd), all_services_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_services_tasks_last_upd), all_services_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_expenses_last_upd), all_expenses_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_expenses_tasks_last_upd), all_expense_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_all_reminders_last_upd), all_reminders_last_upd);
                jsonObject.put(ctx.getString(R.string.php_sem_last_upd), sem_last_upd);
                jsonObject.put(ctx.getString(R.string.php_ps_last_upd), ps_last_upd);
                jsonObject.put(ctx.getString(R.string.php_trip_last_upd), all_trip_last_upd);
                jsonObject.put(ctx.getString(R.string.php_income_last_upd), all_income_last_upd);
                jsonObject.put(ctx.getString(R.string.php_allinspectiontask_last_upd),all_insp_task_last_upd);
                jsonObject.put(ctx.getString(R.string.php_Inspectiondetails_last_upd),all_inspectiondetail_last_upd);
                jsonObject.put(ctx.getString(R.string.php_dalvovo_last_upd),all_insp_form_last_upd);
                jsonObject.put(ctx.getString(R.string.php_allInspections_last_upd),all_inspections_last_upd);

                // makeJSONObjCall sends the request from this background thread, with the method
                // named by post_method, and returns the reply as a JSON array of {key, value}
                // objects, each key naming one data set.
                JSONArray dataJson = new JSONParser().makeJSONObjCall(ctx.getString(R.string.url_fetch_user), jsonObject, ctx.getString(R.string.post_method));

                // An empty reply array ends the task with "sync err".
                if (dataJson.length() > 0) {
                    ContentValues userVals = new ContentValues();
                    ContentValues orgVals = new ContentValues();

                    // These arrays hold the data sets stored only after the organisation and user
                    // rows exist; they stay empty, and their insert loops do nothing, when their
                    // key is missing or carries a status text instead of data.
                    JSONArray all_fillups_data_array = new JSONArray();
                    JSONArray all_services_task_data_array = new JSONArray();
                    JSONArray all_services_data_array = new JSONArray();
                    JSONArray all_expense_task_data_array = new JSONArray();
                    JSONArray all_expenses_data_array = new JSONArray();
                    JSONArray all_reminders_data_array = new JSONArray();
                    JSONArray all_sem_data_array = new JSONArray();
                    JSONArray all_Trips_data_array=new JSONArray();
                    JSONArray all_Incomes_data_array=new JSONArray();


                    // Keys are handled in reply order. User and organisation values are collected,
                    // while all_users, vehicles, operators, payment and inspection data are
                    // inserted as they come; an element whose key is null or empty ends the task
                    // with "sync err" and unknown keys are skipped.
                    for (int i = 0; i < dataJson.length(); i++) {
                        JSONObject c = dataJson.getJSONObject(i);
                        String key = c.getString("key");
                        JSONObject value;
                        int status;
                        if (key != null && !key.isEmpty()) {
                            if(key.equals("user")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                // Status 1 normally carries a data array; when the server instead
                                // sends a status text under user_data, getJSONArray throws and the
                                // catch reads that text, returning "user is updated" for
                                // "user_is_updated".
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("user_data");
                                        if (jsonArray.length() > 0) {
                                            JSONObject obj = jsonArray.getJSONObject(0);
                                            userVals.put(DatabaseHelper.user_id,
                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                            // user_id is kept for S3 paths, image downloads and
                                            // for skipping this user's own row among all users.
                                            user_id = obj.getString(ctx.getString(R.string.php_user_id));
                                            // org.json returns the text "null" for a JSON null, so
                                            // comparing with "null" leaves such fields out of the
                                            // ContentValues instead of storing that text.
                                            if (!obj.getString(ctx.getString(R.string.php_name)).equals("null")) {
                                                userVals.put(DatabaseHelper.name, obj.getString(ctx.getString(R.string.php_name)));
                                            }
                                            userVals.put(DatabaseHelper.email,
                                                    obj.getString(ctx.getString(R.string.php_email)));
                                            if (!obj.getString(ctx.getString(R.string.php_phone))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.phone,
                                                        obj.getString(ctx.getString(R.string.php_phone)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_address))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.address,
                                                        obj.getString(ctx.getString(R.string.php_address)));
                                            }

                                            if (!obj.getString(ctx.getString(R.string.php_role_id))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.role_id,
                                                        obj.getString(ctx.getString(R.string.php_role_id)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_joining_date))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.joining_date,
                                                        obj.getString(ctx.getString(R.string.php_joining_date)));
                                            }

                                            userVals.put(DatabaseHelper.user_active,
                                                    obj.getString(ctx.getString(R.string.php_user_active)));
                                            if (!obj.getString(ctx.getString(R.string.php_manager_name))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.manager_name,
                                                        obj.getString(ctx.getString(R.string.php_manager_name)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_manager_id))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.manager_id,
                                                        obj.getString(ctx.getString(R.string.php_manager_id)));
                                            }

                                            userVals.put(DatabaseHelper.org_id,
                                                    obj.getString(ctx.getString(R.string.php_org_id)));
                                            if (!obj.getString(ctx.getString(R.string.php_comments))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.comments,
                                                        obj.getString(ctx.getString(R.string.php_comments)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_user_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.user_img,
                                                        obj.getString(ctx.getString(R.string.php_user_img)));
                                                user_img=obj.getString(ctx.getString(R.string.php_user_img));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_dot_card_info))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.dot_card_info,
                                                        obj.getString(ctx.getString(R.string.php_dot_card_info)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_dot_card_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.dot_img,
                                                        obj.getString(ctx.getString(R.string.php_dot_card_img)));

                                                // A DOT card image name queues one download for this
                                                // user; the id and name lists grow together, keeping
                                                // their indexes aligned.
                                                userIDDOTImg.add(user_id);
                                                DOTImgName.add(
                                                        obj.getString(
                                                                ctx.getString(R.string.php_dot_card_img)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_license_info))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.lic_info,
                                                        obj.getString(ctx.getString(R.string.php_license_info)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_license_img))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.lic_img,
                                                        obj.getString(ctx.getString(R.string.php_license_img)));

                                                userIDLicImg.add(user_id);
                                                licImgName.add(obj.getString(ctx.getString(R.string.php_license_img)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_additional_docs))
                                                    .equals("null")) {
                                                userVals.put(DatabaseHelper.additional_docs,
                                                        obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                // The additional documents value is JSON of the form
                                                // {"All_Documents":[{"<name>":{...}}, ...]}; each
                                                // non-null entry's first key plus ".txt" is the file
                                                // to fetch, matching the names used when documents
                                                // are uploaded for a new user. A parse failure is
                                                // printed and the remaining user fields are still
                                                // stored.
                                                if(!obj.getString(ctx.getString(R.string.php_additional_docs)).isEmpty()) {
                                                    try {
                                                        String userDocs = obj.getString(ctx.getString(R.string.php_additional_docs));
                                                        JSONObject jsonObj = new JSONObject(userDocs);
                                                        JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                        for (int k = 0; k < dataJsonAdditioanlDoc.length(); k++) {
                                                            if((dataJsonAdditioanlDoc.get(k)!=null)&&(!dataJsonAdditioanlDoc.getString(k).equals("null"))) {
                                                                JSONObject json = dataJsonAdditioanlDoc.getJSONObject(k);
                                                                userDocImgName.add((String) json.keys().next() + ".txt");
                                                                userIDDocImg.add(user_id);
                                                            }
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    { e.printStackTrace();}
                                                }
                                            }
                                            userVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));
                                        }
                                    } catch (JSONException e) {
                                        String status_message = value.getString("user_data");
                                        if (status_message != null && status_message.equals("user_is_updated")) {
                                            return "user is updated";
                                        }
                                    }

                                } else if (status == 0) {
                                    // Status 0 with "email not found" is the sign-up case that
                                    // onPostExecute handles; any other text becomes "sync err".
                                    String status_Message = value.getString("user_data");
                                    if (status_Message.equals("email not found")) {
                                        return "email not found";
                                    } else {
                                        return "sync err";
                                    }
                                }
                            } else if(key.equals("organization")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                // Same pattern as the user key: an array under org_data on
                                // success, or the status text "org_is_updated", which ends the
                                // task with "org is updated".
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("org_data");
                                        if(jsonArray.length()>0) {
                                            JSONObject obj = jsonArray.getJSONObject(0);
                                            orgVals.put(DatabaseHelper.org_id, obj.getString(ctx.getString(R.string.php_org_id)));
                                            // org_id is kept for S3 paths in this task, the logo
                                            // download and the vehicle document downloads that
                                            // follow.
                                            org_id = obj.getString(ctx.getString(R.string.php_org_id));
                                            if (!obj.getString(ctx.getString(R.string.php_org_name))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.org_name,
                                                        obj.getString(ctx.getString(R.string.php_org_name)));
                                            }
                                            if (!obj.getString(ctx.getString(R.string.php_org_img))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.org_img,
                                                        obj.getString(ctx.getString(R.string.php_org_img)));
                                                org_img=obj.getString(ctx.getString(R.string.php_org_img));
                                            }
                                            orgVals.put(DatabaseHelper.distance,
                                                    obj.getString(ctx.getString(R.string.php_distance)));
                                            orgVals.put(DatabaseHelper.volume,
                                                    obj.getString(ctx.getString(R.string.php_volume)));
                                            orgVals.put(DatabaseHelper.hrs_machines_present,
                                                    obj.getString(ctx.getString(R.string.php_hr_mac_req)));
                                            orgVals.put(DatabaseHelper.hrs_consumption,
                                                    obj.getString(ctx.getString(R.string.php_hr_cons)));
                                            orgVals.put(DatabaseHelper.consumption,
                                                    obj.getString(ctx.getString(R.string.php_consumption)));
                                            orgVals.put(DatabaseHelper.address1,
                                                    obj.getString(ctx.getString(R.string.php_address1)));
                                            orgVals.put(DatabaseHelper.address2,
                                                    obj.getString(ctx.getString(R.string.php_address2)));
                                            orgVals.put(DatabaseHelper.country,
                                                    obj.getString(ctx.getString(R.string.php_country)));
                                            orgVals.put(DatabaseHelper.currency,
                                                    obj.getString(ctx.getString(R.string.php_currency)));

                                            if (!obj.getString(ctx.getString(R.string.php_comments))
                                                    .equals("null")) {
                                                orgVals.put(DatabaseHelper.comments, obj.getString(ctx.getString(R.string.php_comments)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_dts_req)).equals("null")) {
                                                // The DTS and SEM required flags are stored as ints
                                                // read after the "null" check.
                                                orgVals.put(DatabaseHelper.dts_required, obj.getInt(ctx.getString(R.string.php_dts_req)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_dts_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.dts_reminder_time, obj.getString(ctx.getString(R.string.php_dts_reminder_time)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_sem_req)).equals("null")) {
                                                orgVals.put(DatabaseHelper.sem_required, obj.getInt(ctx.getString(R.string.php_sem_req)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_sm_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.sm_reminder_time, obj.getString(ctx.getString(R.string.php_sm_reminder_time)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_em_reminder_time)).equals("null")) {
                                                orgVals.put(DatabaseHelper.em_reminder_time, obj.getString(ctx.getString(R.string.php_em_reminder_time)));
                                            }
                                            orgVals.put(DatabaseHelper.pro_status, obj.getString(ctx.getString(R.string.php_pro_status)));
                                            orgVals.put(DatabaseHelper.app_expires, obj.getString(ctx.getString(R.string.php_app_expires)));
                                            orgVals.put(DatabaseHelper.action, obj.getString(ctx.getString(R.string.php_action)));
                                        }
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("org_data");
                                        if (status_Message != null && status_Message.equals("org_is_updated")) {
                                            return "org is updated";
                                        }
                                    }
                                } else if (status == 0) {
                                    // Status 0 for the organisation always ends the task with
                                    // "sync err".
                                    return "sync err";
                                }
                            } else if(key.equals("allusers")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("alluser_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempUserVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // The signed-in user's own row is skipped by comparing
                                            // with user_id, which is only set if the "user" key
                                            // came earlier in the reply; every other user is
                                            // inserted at once.
                                            if (!obj.getString(ctx.getString(R.string.php_user_id)).equals(user_id)) {
                                                tempUserVals.put(DatabaseHelper.user_id,
                                                        obj.getString(ctx.getString(R.string.php_user_id)));
                                                if (!obj.getString(ctx.getString(R.string.php_name)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.name,
                                                            obj.getString(ctx.getString(R.string.php_name)));
                                                }
                                                tempUserVals.put(DatabaseHelper.email,
                                                        obj.getString(ctx.getString(R.string.php_email)));
                                                if (!obj.getString(ctx.getString(R.string.php_phone))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.phone,
                                                            obj.getString(ctx.getString(R.string.php_phone)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_address)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.address,
                                                            obj.getString(ctx.getString(R.string.php_address)));
                                                }

                                                if (!obj.getString(ctx.getString(R.string.php_role_id)).equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.role_id,
                                                            obj.getString(ctx.getString(R.string.php_role_id)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_joining_date))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.joining_date,
                                                            obj.getString(ctx.getString(R.string.php_joining_date)));
                                                }

                                                tempUserVals.put(DatabaseHelper.user_active,
                                                        obj.getString(ctx.getString(R.string.php_user_active)));
                                                if (!obj.getString(ctx.getString(R.string.php_manager_name))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.manager_name,
                                                            obj.getString(ctx.getString(R.string.php_manager_name)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_manager_id))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.manager_id,
                                                            obj.getString(ctx.getString(R.string.php_manager_id)));
                                                }

                                                tempUserVals.put(DatabaseHelper.org_id,
                                                        obj.getString(ctx.getString(R.string.php_org_id)));
                                                if (!obj.getString(ctx.getString(R.string.php_comments))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.comments,
                                                            obj.getString(ctx.getString(R.string.php_comments)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_user_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.user_img,
                                                            obj.getString(ctx.getString(R.string.php_user_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_dot_card_info))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.dot_card_info,
                                                            obj.getString(ctx.getString(R.string.php_dot_card_info)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_dot_card_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.dot_img,
                                                            obj.getString(ctx.getString(R.string.php_dot_card_img)));

                                                    // DOT and licence images of other users are queued
                                                    // for download the same way as the signed-in user's.
                                                    userIDDOTImg.add(obj.getString(ctx.getString(R.string.php_user_id)));
                                                    DOTImgName.add(
                                                            obj.getString(
                                                                    ctx.getString(R.string.php_dot_card_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_license_info))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.lic_info,
                                                            obj.getString(ctx.getString(R.string.php_license_info)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_license_img))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.lic_img,
                                                            obj.getString(ctx.getString(R.string.php_license_img)));

                                                    userIDLicImg.add(obj.getString(ctx.getString(R.string.php_user_id)));
                                                    licImgName.add(
                                                            obj.getString(ctx.getString(R.string.php_license_img)));
                                                }
                                                if (!obj.getString(ctx.getString(R.string.php_additional_docs))
                                                        .equals("null")) {
                                                    tempUserVals.put(DatabaseHelper.additional_docs,
                                                            obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                    if(!obj.getString(ctx.getString(R.string.php_additional_docs)).isEmpty()) {
                                                        try {
                                                            String userDocs = obj.getString(
                                                                    ctx.getString(R.string.php_additional_docs));
                                                            JSONObject jsonObj = new JSONObject(userDocs);
                                                            JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                            for (int j = 0; j < dataJsonAdditioanlDoc.length(); j++) {
                                                        if((dataJsonAdditioanlDoc.get(j)!=null)&&(!dataJsonAdditioanlDoc.getString(j).equals("null"))) {
                                                            JSONObject json = dataJsonAdditioanlDoc.getJSONObject(j);
                                                            userDocImgName.add((String) json.keys().next() + ".txt");
                                                            userIDDocImg.add(
                                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                                        }
                                        }
                                                        }
                                                        catch (Exception e)
                                                        { e.printStackTrace();}
                                                    }
                                                }
                                                tempUserVals.put(DatabaseHelper.action,
                                                        obj.getString(ctx.getString(R.string.php_action)));

                                                // One row is inserted per user in the array, before
                                                // the organisation row exists.
                                                dbInter.insertIntoAllUsers(tempUserVals);
                                            }
                                        }
                                        // The all-users timestamp is written in seconds only when
                                        // the array was read; the status-text path in the catch
                                        // leaves it unchanged.
                                        editTS.putLong(ctx.getString(R.string.SPCAllUsersTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("alluser_data");
                                        if (status_Message != null && !status_Message.equals("all_users_are_updated")) {
                                            if (status_Message.equals("all_users_not_available")) {
                                                //There are no users
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    return "sync err";
                                }
                            } else if(key.equals("all_vehicle")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("allvehicle_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempVehVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // Vehicles are inserted one by one as they are read;
                                            // an image name that is neither empty nor "null"
                                            // queues a download into the vehicle's own folder.
                                            tempVehVals.put(DatabaseHelper.veh_id, obj.getString(ctx.getString(R.string.php_veh_id)));
                                            tempVehVals.put(DatabaseHelper.name, obj.getString(ctx.getString(R.string.php_name)));
                                            tempVehVals.put(DatabaseHelper.make, obj.getString(ctx.getString(R.string.php_make)));
                                            tempVehVals.put(DatabaseHelper.model, obj.getString(ctx.getString(R.string.php_model)));
                                            tempVehVals.put(DatabaseHelper.type, obj.getString(ctx.getString(R.string.php_veh_type)));
                                            tempVehVals.put(DatabaseHelper.veh_active, obj.getString(ctx.getString(R.string.php_veh_active)));
                                            if(!obj.getString(ctx.getString(R.string.php_year)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.year, obj.getString(ctx.getString(R.string.php_year)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_lic_no)).equals("null")) {
                                            tempVehVals.put(DatabaseHelper.license_no, obj.getString(ctx.getString(R.string.php_lic_no)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_vin_no)).equals("null")) {
                                            tempVehVals.put(DatabaseHelper.vin_no, obj.getString(ctx.getString(R.string.php_vin_no)));
                                            }
                                            if((!obj.getString(ctx.getString(R.string.php_veh_img)).equals("null"))&&(!obj.getString(ctx.getString(R.string.php_veh_img)).isEmpty())) {
                                                tempVehVals.put(DatabaseHelper.veh_img, obj.getString(ctx.getString(R.string.php_veh_img)));
                                                vehImgID.add(obj.getString(ctx.getString(R.string.php_veh_id)));
                                                vehImgName.add(
                                                        obj.getString(
                                                                ctx.getString(R.string.php_veh_img)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_starting_odo)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.starting_odo, obj.getString(ctx.getString(R.string.php_starting_odo)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_primary_meter)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.primary_meter, obj.getString(ctx.getString(R.string.php_primary_meter)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_width)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.width, obj.getString(ctx.getString(R.string.php_width)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_length)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.length, obj.getString(ctx.getString(R.string.php_length)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_height)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.height, obj.getString(ctx.getString(R.string.php_height)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_weight)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.weight, obj.getString(ctx.getString(R.string.php_weight)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_cargo_value)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.cargo_value, obj.getString(ctx.getString(R.string.php_cargo_value)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_max_payload)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.max_payload, obj.getString(ctx.getString(R.string.php_max_payload)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_front_tyre_info)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.front_tyre_info, obj.getString(ctx.getString(R.string.php_front_tyre_info)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_front_tyre_psi)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.front_tyre_psi, obj.getString(ctx.getString(R.string.php_front_tyre_psi)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_rear_tyre_info)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.rear_tyre_info, obj.getString(ctx.getString(R.string.php_rear_tyre_info)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_rear_tyre_psi)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.rear_tyre_psi, obj.getString(ctx.getString(R.string.php_rear_tyre_psi)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_type)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_type, obj.getString(ctx.getString(R.string.php_fuel_type)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_quality)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_quality, obj.getString(ctx.getString(R.string.php_fuel_quality)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_oil)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.oil, obj.getString(ctx.getString(R.string.php_oil)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_oil_capacity)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.oil_capacity, obj.getString(ctx.getString(R.string.php_oil_capacity)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_fuel_tank_capacity)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.fuel_tank_capacity, obj.getString(ctx.getString(R.string.php_fuel_tank_capacity)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_custom_specs)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.custom_specs, obj.getString(ctx.getString(R.string.php_custom_specs)));
                                            }
                                            if(!obj.getString(ctx.getString(R.string.php_additional_docs)).equals("null")) {
                                                tempVehVals.put(DatabaseHelper.additional_docs, obj.getString(ctx.getString(R.string.php_additional_docs)));
                                                // Vehicle documents are fetched right here on this
                                                // thread, unlike user documents: each All_Documents
                                                // entry's "image" field gives the file name, only
                                                // .pdf, .jpg, .jpeg and .png names are downloaded,
                                                // and nothing is fetched when the vehicle's action
                                                // is "3". For "policy.pdf", doc_name is "policy" and
                                                // the file goes to vehicle_<id>/documents/policy.pdf
                                                // under the vehicle document folder.
                                                try {
                                                    String userDocs = obj.getString(ctx.getString(R.string.php_additional_docs));
                                                    String action_value = obj.getString(ctx.getString(R.string.php_action));
                                                    String VehId = obj.getString(ctx.getString(R.string.php_veh_id));
                                                    if(!action_value.equals("3"))
                                                    if(userDocs!=null) {
                                                        if(!userDocs.isEmpty()) {
                                                            JSONObject jsonObj = new JSONObject(userDocs);
                                                            JSONArray dataJsonAdditioanlDoc = jsonObj.getJSONArray("All_Documents");
                                                            for (int j = 0; j < dataJsonAdditioanlDoc.length(); j++) {
                                                                if((dataJsonAdditioanlDoc.get(j)!=null)&&(!dataJsonAdditioanlDoc.getString(j).equals("null"))) {
                                                                    JSONObject json = dataJsonAdditioanlDoc.getJSONObject(j);
                                                                    String tempstr = (String) json
                                                                            .keys().next();
                                                                    String path_add_doc = json.getJSONObject(tempstr).getString("image");
                                                                    if (path_add_doc.trim().contains(".")) {
                                                                        // The extension is taken from the last dot, so
                                                                        // "scan.v2.jpg" gives ".jpg" and the name "scan.v2";
                                                                        // the comparisons are case-sensitive, so ".PDF" is
                                                                        // not downloaded.
                                                                        String str = path_add_doc.trim().substring(path_add_doc.trim().lastIndexOf("."), path_add_doc.length());
                                                                        String doc_name = path_add_doc.substring(0, path_add_doc.lastIndexOf("."));
                                                                        String doc_dir = ctx.getExternalFilesDir(null) + ctx.getString(R.string.vehicle_doc_storage_dir);
                                                                        if (str.equals(".pdf")) {
                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) + ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".pdf";
                                                                            // isInsideDir checks that the resolved local path
                                                                            // stays within the vehicle document folder before
                                                                            // anything is written there.
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".pdf", loc_path);
                                                                            }
                                                                        } else if (str.equals(".jpg")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".jpg";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".jpg", loc_path);
                                                                            }

                                                                        }else if (str.equals(".jpeg")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".jpeg";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".jpeg", loc_path);
                                                                            }
                                                                        }else if (str.equals(".png")) {

                                                                            String old_path = ctx.getString(R.string.s3_root_img_dir)
                                                                                    + "/org_" + org_id +
                                                                                    "/vehicle_" + VehId + "/vehicle_doc";
                                                                            String loc_path = ctx.getExternalFilesDir(null) +
                                                                                    ctx.getString(R.string.vehicle_doc_storage_dir)
                                                                                    + "vehicle_" + VehId + "/documents/" + doc_name + ".png";
                                                                            if (isInsideDir(doc_dir, loc_path)) {
                                                                                downloadFromS3(old_path, doc_name + ".png", loc_path);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                catch (Exception e)
                                                { e.printStackTrace();}
                                            }
                                            tempVehVals.put(DatabaseHelper.action,obj.getString(ctx.getString(R.string.php_action)));

                                            // The vehicle row is inserted whether or not its
                                            // document handling above threw, since that block
                                            // catches every exception itself.
                                            dbInter.insertIntoVehicle(tempVehVals);

                                            // The first vehicle in the reply becomes the active
                                            // vehicle in settings if its action is not "3"; later
                                            // vehicles never change it.
                                            if (k == 0 && !obj.getString(ctx.getString(R.string.php_action)).equals("3")) {
                                                editor.putString(ctx.getString(R.string.SPCActiveVeh), obj.getString(ctx.getString(R.string.php_veh_id)));
                                                editor.apply();
                                            }
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCVehiclesTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allvehicle_data");
                                        if (status_Message != null && !status_Message.equals("all_vehicles_are_updated")) {
                                            if (status_Message.equals("all_vehicles_not_available")) {
                                                //There are no vehicles
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    // Status 0 for vehicles ends the task with "sync err".
                                    return "sync err";
                                }
                            } else if(key.equals("all_operators")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("alloperators_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues tempOpVal = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            tempOpVal.put(DatabaseHelper.user_id,
                                                    obj.getString(ctx.getString(R.string.php_user_id)));
                                            tempOpVal.put(DatabaseHelper.veh_id,
                                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                                            tempOpVal.put(DatabaseHelper.assigned_by_id,
                                                    obj.getString(ctx.getString(R.string.php_assigned_by)));
                                            tempOpVal.put(DatabaseHelper.assigned_date,
                                                    obj.getString(ctx.getString(R.string.php_last_upd_at)));
                                            tempOpVal.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));
                                            // Each operator-vehicle link stores the server's last
                                            // update time as its assigned date.
                                            dbInter.insertIntoOpVeh(tempOpVal);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCOpVehTS), (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("alloperators_data");
                                        if (status_Message != null && !status_Message.equals("all_operators_are_updated")) {
                                            if (status_Message.equals("all_operators_not_available")) {
                                                //operator data not available
                                            }
                                        }
                                    }

                                } else if (status == 0) {
                                    return "sync err";
                                }
                            } else if(key.equals("all_fillups")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        // Fillups are only captured here and stored after the
                                        // organisation row; the same holds for service tasks,
                                        // services, expense tasks, expenses, reminders, mileage,
                                        // trips and incomes.
                                        all_fillups_data_array = value.getJSONArray("allfillups_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allfillups_data");
                                        if (status_Message != null && !status_Message.equals("all_fillups_are_updated")) {
                                            if (status_Message.equals("all_fillups_not_available")) {
                                                //No more fillups to be added
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_servicetasks")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_services_task_data_array = value.getJSONArray("allservicetasks_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allservicetasks_data");
                                        if (status_Message != null && !status_Message.equals("all_servicetasks_are_updated")) {
                                            if (status_Message.equals("all_servicestasks_not_available")) {
                                                //no more data in service tasks
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_services")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_services_data_array = value.getJSONArray("allservice_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allservice_data");
                                        if (status_Message != null && !status_Message.equals("all_services_are_updated")) {
                                            if (status_Message.equals("all_services_not_available")) {
                                                //no more data in services
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_expensetasks")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_expense_task_data_array = value.getJSONArray("allexpensetasks_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allexpensetasks_data");
                                        if (status_Message != null && !status_Message.equals("all_expensetasks_are_updated")) {
                                            if (status_Message.equals("all_expensestasks_not_available")) {
                                                //no more expense tasks
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_expenses")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_expenses_data_array = value.getJSONArray("allexpense_data");
                                    } catch (JSONException e) {
                                        String status_Message = value.getString("allexpense_data");
                                        if (status_Message != null && !status_Message.equals("all_expenses_are_updated")) {
                                            if (status_Message.equals("all_expenses_not_available")) {
                                                //no more expenses
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_reminders")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_reminders_data_array = value.getJSONArray("all_remindersdata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_remindersdata");
                                        if (status_Message != null && !status_Message.equals("all_reminders_are_updated")) {
                                            if (status_Message.equals("all_reminders_not_available")) {
                                                //no more reminders
                                            }
                                        }
                                    }
                                } else if (status == 0) {
                                    // Among the deferred data sets only reminders end the task on
                                    // status 0; a 0 for the others leaves their array empty and
                                    // the download continues.
                                    return "sync err";
                                }
                            } else if(key.equals("all_mileage")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_sem_data_array = value.getJSONArray("allmileage_data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("allmileage_data");
                                        if (status_Message != null && !status_Message.equals("all_mileage_are_updated")) {
                                            if (status_Message.equals("all_mileage_not_available")) {
                                                //no more mileage
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_payment")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        // Only the first payment entry is stored; an empty array
                                        // throws, which is printed without ending the task.
                                        JSONArray jsonArray = value.getJSONArray("all_payment_data");
                                        ContentValues psVals = new ContentValues();
                                        JSONObject obj = jsonArray.getJSONObject(0);
                                        if (!obj.getString(ctx.getString(R.string.php_my_prod_id)).equals("null")) {
                                            psVals.put(DatabaseHelper.my_prod_id, obj.getString(ctx.getString(R.string.php_my_prod_id)));
                                        }
                                        psVals.put(DatabaseHelper.status,obj.getString(ctx.getString(R.string.php_status)));
                                        psVals.put(DatabaseHelper.end_date, obj.getString(ctx.getString(R.string.php_end_date)));
                                        if(!obj.getString(ctx.getString(R.string.php_ios_transaction_id)).equals("null")) {
                                            psVals.put(DatabaseHelper.ios_transaction_id, obj.getString(ctx.getString(R.string.php_ios_transaction_id)));
                                        }
                                        if(!obj.getString(ctx.getString(R.string.php_android_purchase_token)).equals("null")) {
                                            psVals.put(DatabaseHelper.android_purchase_token, obj.getString(ctx.getString(R.string.php_android_purchase_token)));
                                        }

                                        dbInter.insertIntoPaymentStatus(psVals);
                                        editTS.putLong(ctx.getString(R.string.SPCPaymentStatusTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if(key.equals("all_trips")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_Trips_data_array = value.getJSONArray("all_tripsdata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_tripsdata");
                                        if (status_Message != null && !status_Message.equals("all_trips_are_updated")) {
                                            if (status_Message.equals("all_trips_not_available")) {
                                                //no more trips
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_incomes")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        all_Incomes_data_array = value.getJSONArray("all_incomedata");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_incomedata");
                                        if (status_Message != null && !status_Message.equals("all_incomes_are_updated")) {
                                            if (status_Message.equals("all_incomes_not_available")) {
                                                //no more incomes
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspection_task")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspection_task_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InspTaskVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            // Inspection tasks, forms, inspections and details are
                                            // written immediately with insert-or-update calls,
                                            // each set followed by its own timestamp.
                                            InspTaskVals.put(DatabaseHelper.task_id,
                                                    obj.getString(ctx.getString(R.string.php_task_id)));
                                            InspTaskVals.put(DatabaseHelper.desc,
                                                    obj.getString(ctx.getString(R.string.php_description)));
                                            if(!(obj.getString(ctx.getString(R.string.php_task_name)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.task_name,
                                                        obj.getString(ctx.getString(R.string.php_task_name)));
                                            }
                                            InspTaskVals.put(DatabaseHelper.pass_required,
                                                    obj.getString(ctx.getString(R.string.php_pass_fail)));
                                            if(!(obj.getString(ctx.getString(R.string.php_values)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.value_required,
                                                        obj.getString(ctx.getString(R.string.php_values)));
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_imgcaptured)).equals("null"))) {
                                                InspTaskVals.put(DatabaseHelper.image_required,
                                                        obj.getString(ctx.getString(R.string.php_imgcaptured)));
                                            }
                                            InspTaskVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionTaskTable(InspTaskVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPInspectionTaskTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspection_task_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_inspection_task_not_available")) {
                                                //no more Inspection Task
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspectionforms")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_dalvovo_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InspFormVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InspFormVals.put(DatabaseHelper.form_id,
                                                    obj.getString(ctx.getString(R.string.php_form_id)));
                                            InspFormVals.put(DatabaseHelper.desc,
                                                    obj.getString(ctx.getString(R.string.php_description)));
                                            if(!(obj.getString(ctx.getString(R.string.php_form_name)).equals("null"))) {
                                                InspFormVals.put(DatabaseHelper.form_name,
                                                        obj.getString(ctx.getString(R.string.php_form_name)));
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_inspection_task_ids)).equals("null"))) {
                                                InspFormVals.put(DatabaseHelper.task_ids,
                                                        obj.getString(ctx.getString(R.string.php_inspection_task_ids)));
                                            }
                                            InspFormVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionFormTable(InspFormVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionFormsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_dalvovo_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_dalvovo_not_available")) {
                                                //no more Inspection Form
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspections")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspections_data");
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InsVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InsVals.put(DatabaseHelper.inspection_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_id)));
                                            InsVals.put(DatabaseHelper.veh_id,
                                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                                            InsVals.put(DatabaseHelper.form_id,
                                                    obj.getString(ctx.getString(R.string.php_form_id)));
                                            InsVals.put(DatabaseHelper.comments,
                                                    obj.getString(ctx.getString(R.string.php_comments)));
                                            if(!(obj.getString(ctx.getString(R.string.php_inspec_date)).equals("null"))) {
                                                // Inspection dates arrive in seconds and are stored
                                                // in milliseconds.
                                                InsVals.put(DatabaseHelper.date,
                                                        obj.getLong(ctx.getString(R.string.php_inspec_date))*1000);
                                            }
                                            if(!(obj.getString(ctx.getString(R.string.php_inspection_by)).equals("null"))) {
                                                InsVals.put(DatabaseHelper.inspection_by,
                                                        obj.getString(ctx.getString(R.string.php_inspection_by)));
                                            }
                                            InsVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            dbInter.insertOrUpdateIntoInspectionsTable(InsVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspections_data");
                                        if (status_Message != null && !status_Message.equals("all_inspection_task_are_updated")) {
                                            if (status_Message.equals("all_inspections_not_available")) {
                                                //no more Inspection
                                            }
                                        }
                                    }
                                }
                            } else if(key.equals("all_inspectiondetails")) {
                                value = c.getJSONObject("value");
                                status = value.getInt("success");
                                if (status == 1) {
                                    try {
                                        JSONArray jsonArray = value.getJSONArray("all_inspectiondetails_data");

                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            ContentValues InsDetVals = new ContentValues();
                                            JSONObject obj = jsonArray.getJSONObject(k);
                                            InsDetVals.put(DatabaseHelper.inspection_detail_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_details_id)));
                                            InsDetVals.put(DatabaseHelper.inspection_id,
                                                    obj.getString(ctx.getString(R.string.php_inspection_id)));
                                            InsDetVals.put(DatabaseHelper.task_id,
                                                    obj.getString(ctx.getString(R.string.php_task_id)));
                                            InsDetVals.put(DatabaseHelper.comments,
                                                    obj.getString(ctx.getString(R.string.php_comments)));
                                            InsDetVals.put(DatabaseHelper.pass,
                                                    obj.getString(ctx.getString(R.string.php_pass)));
                                            InsDetVals.put(DatabaseHelper.value,
                                                    obj.getString(ctx.getString(R.string.php_value)));
                                            InsDetVals.put(DatabaseHelper.image,
                                                    obj.getString(ctx.getString(R.string.php_imgcaptur)));
                                            InsDetVals.put(DatabaseHelper.action,
                                                    obj.getString(ctx.getString(R.string.php_action)));

                                            // Each details row goes in as received, with its pass,
                                            // value and image fields as strings.
                                            dbInter.insertOrUpdateIntoInspectionsDetailsable(InsDetVals);
                                        }
                                        editTS.putLong(ctx.getString(R.string.SPCInspectionDetailsTS),
                                                (System.currentTimeMillis() / 1000));
                                        editTS.apply();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        String status_Message = value.getString("all_inspectiondetails_data");
                                        if (status_Message != null && !status_Message.equals("all_inspectiondetails_are_updated")) {
                                            if (status_Message.equals("all_inspectiondetails_not_available")) {
                                                //no more Inspection details
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            return "sync err";
                        }
                    } // outer for loop for key and value from top

                    //without organisation data nothing else is stored
                    if (!orgVals.containsKey(DatabaseHelper.org_id)) {
                        // This still reports "pass", so onPostExecute opens MainActivity although
                        // only the rows inserted immediately above were stored.
                        return "pass";
                    }
                    // The organisation is stored first; insertIntoOrg returns -1 on a failed
                    // insert, which ends the task before the user and the deferred data sets are
                    // written.
                    if (dbInter.insertIntoOrg(orgVals) == -1) {
                        return "sync err";
                    }
                    editTS.putLong(ctx.getString(R.string.SPCOrgTS),
                            (System.currentTimeMillis() / 1000));
                    editTS.apply();
                    // The user row follows the organisation; a failed insert ends the task the
                    // same way.
                    if (dbInter.insertIntoUser(userVals) == -1) {
                        return "sync err";
                    }
                    editTS.putLong(ctx.getString(R.string.SPCUserTS),
                            (System.currentTimeMillis() / 1000));
                    editTS.apply();
                    // role_id was put as a string; getAsInteger converts it and returns null when
                    // it cannot, and calling equals on the constant keeps that case false instead
                    // of throwing. For role 3 the SEM and DTS daily alarms are set when the
                    // organisation requires them.
                    if (Integer.valueOf(3).equals(userVals.getAsInteger(DatabaseHelper.role_id))) {
                        if (dbInter.getOrgSEMRequired()) {
                            setSEMAlarm();
                        }
                        if (dbInter.getOrgDTSRequired()) {
                            setDTSAlarm();
                        }
                    }

                    try {
                        // Each deferred data set is stored in its own try block; the first failure
                        // returns its own error code, and onPostExecute then wipes all tables and
                        // preferences, discarding the data sets already stored as well.
                        for (int k = 0; k < all_fillups_data_array.length(); k++) {
                            FillupRecord droidFillupRec = new FillupRecord();
                            JSONObject obj = all_fillups_data_array.getJSONObject(k);
                            droidFillupRec.setFillupID(
                                    obj.getString(ctx.getString(R.string.php_fillup_id)));
                            droidFillupRec.setOrgID(
                                    obj.getInt(ctx.getString(R.string.php_org_id)));
                            droidFillupRec.setVehId(
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            droidFillupRec.setUserId(
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // Server dates are seconds and local records use milliseconds, hence
                            // the multiplication by 1000 here and in the other data sets.
                            droidFillupRec.setFillupDate(
                                    obj.getLong(ctx.getString(R.string.php_fillup_date)) * 1000);
                            if (!obj.getString(ctx.getString(R.string.php_odo))
                                    .equals(("null"))) {
                                // Numeric fields are parsed from their string form with
                                // Float.valueOf, so a value sent either as a number or as numeric
                                // text works.
                                droidFillupRec.setOdo(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_odo))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_odo_unit))
                                    .equals(("null"))) {
                                droidFillupRec.setOdoUnt(
                                        obj.getString(ctx.getString(R.string.php_odo_unit)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_qty))
                                    .equals(("null"))) {
                                droidFillupRec.setQty(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_qty))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_qty_unit))
                                    .equals(("null"))) {
                                droidFillupRec.setQtyUnt(
                                        obj.getString(ctx.getString(R.string.php_qty_unit)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_p_fill))
                                    .equals(("null"))) {
                                droidFillupRec.setPFill(
                                        obj.getInt(ctx.getString(R.string.php_p_fill)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_m_fill))
                                    .equals(("null"))) {
                                droidFillupRec.setMFill(
                                        obj.getInt(ctx.getString(R.string.php_m_fill)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_total_cost))
                                    .equals(("null"))) {
                                droidFillupRec.setTotalCost(
                                        Float.valueOf(obj.getString(ctx.getString(R.string.php_total_cost))));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals(("null"))) {
                                droidFillupRec.setCurr(
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_fuel_type))
                                    .equals(("null"))) {
                                droidFillupRec.setFuelType(
                                        obj.getString(ctx.getString(R.string.php_fuel_type)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_octane))
                                    .equals(("null"))) {
                                droidFillupRec.setOctane(
                                        obj.getInt(ctx.getString(R.string.php_octane)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_fuel_brand))
                                    .equals(("null"))) {
                                droidFillupRec.setFuelBrand(
                                        obj.getString(ctx.getString(R.string.php_fuel_brand)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_filling_station))
                                    .equals(("null"))) {
                                droidFillupRec.setFillStation(
                                        obj.getString(ctx.getString(R.string.php_filling_station)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_transaction_type))
                                    .equals(("null"))) {
                                droidFillupRec.setTransactionType(
                                        obj.getString(ctx.getString(R.string.php_transaction_type)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals(("null"))) {
                                droidFillupRec.setCardNumber(
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_filled_by))
                                    .equals(("null"))) {
                                droidFillupRec.setFilledBy(
                                        obj.getString(ctx.getString(R.string.php_filled_by)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals(("null"))) {
                                droidFillupRec.setLatitude(
                                        obj.getDouble(ctx.getString(R.string.php_latitude)));
                            }
                            if (!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals(("null"))) {
                                droidFillupRec.setLongitude(
                                        obj.getDouble(ctx.getString(R.string.php_longitude)));
                            }
                            droidFillupRec.setComments(
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            droidFillupRec.setReceiptImgName(
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            droidFillupRec.setAction(
                                    obj.getInt(ctx.getString(R.string.php_action)));

                            // Each fillup record is added with the odometer resource string as the
                            // second argument.
                            dbInter.addFillupRec(droidFillupRec, ctx.getString(R.string.odometer));

                        }
                        editTS.putLong(ctx.getString(R.string.SPCFillupsTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "fillup err";
                    }

                    try {
                        for (int k = 0; k < all_services_task_data_array.length(); k++) {
                            JSONObject obj = all_services_task_data_array.getJSONObject(k);
                            ContentValues tempServiceTaskVals = new ContentValues();
                            tempServiceTaskVals.put(DatabaseHelper.service_task_id,
                                    obj.getString(ctx.getString(R.string.php_service_task_id)));
                            tempServiceTaskVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempServiceTaskVals.put(DatabaseHelper.service_task_name,
                                    obj.getString(ctx.getString(R.string.php_service_task_name)));
                            tempServiceTaskVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));

                            tempServiceTaskVals.put(DatabaseHelper.recurring,
                                    obj.getString(ctx.getString(R.string.php_recurring)));
                            tempServiceTaskVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempServiceTaskVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertServiceTask(tempServiceTaskVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCServiceTasksTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        // Service task failures return their error code without printing the
                        // exception; the service and expense blocks below do the same.
                        return "service task err";
                    }

                    try {
                        for (int k = 0; k < all_services_data_array.length(); k++) {
                            JSONObject obj = all_services_data_array.getJSONObject(k);
                            ContentValues tempServiceVals = new ContentValues();
                            tempServiceVals.put(DatabaseHelper.service_id,
                                    obj.getString(ctx.getString(R.string.php_service_id)));
                            tempServiceVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempServiceVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempServiceVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // The service date is stored in milliseconds; other numeric fields go
                            // in as the strings received.
                            tempServiceVals.put(DatabaseHelper.service_date,
                                    obj.getLong(ctx.getString(R.string.php_service_date)) * 1000);
                            tempServiceVals.put(DatabaseHelper.odo,
                                    obj.getString(ctx.getString(R.string.php_odo)));
                            tempServiceVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempServiceVals.put(DatabaseHelper.labor_cost,
                                    obj.getString(ctx.getString(R.string.php_labor_cost)));
                            tempServiceVals.put(DatabaseHelper.parts_cost,
                                    obj.getString(ctx.getString(R.string.php_parts_cost)));
                            tempServiceVals.put(DatabaseHelper.total_cost,
                                    obj.getString(ctx.getString(R.string.php_total_cost)));
                            if(!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.currency,
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            tempServiceVals.put(DatabaseHelper.service_station,
                                    obj.getString(ctx.getString(R.string.php_service_station)));
                            tempServiceVals.put(DatabaseHelper.service_task_ids,
                                    obj.getString(ctx.getString(R.string.php_service_task_ids)));
                            tempServiceVals.put(DatabaseHelper.transaction_type,
                                    obj.getString(ctx.getString(R.string.php_transaction_type)));
                            if(!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.card_number,
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_serviced_by))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.serviced_by,
                                        obj.getString(ctx.getString(R.string.php_serviced_by)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.latitude,
                                        obj.getString(ctx.getString(R.string.php_latitude)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals("null")) {
                                tempServiceVals.put(DatabaseHelper.longitude,
                                        obj.getString(ctx.getString(R.string.php_longitude)));
                            }
                            tempServiceVals.put(DatabaseHelper.receipt_img_name,
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            tempServiceVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempServiceVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertService(tempServiceVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCServicesTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "service err";
                    }

                    try {
                        for (int k = 0; k < all_expense_task_data_array.length(); k++) {
                            JSONObject obj = all_expense_task_data_array.getJSONObject(k);
                            ContentValues tempExpenseTaskVals = new ContentValues();
                            tempExpenseTaskVals.put(DatabaseHelper.expense_task_id,
                                    obj.getString(ctx.getString(R.string.php_expense_task_id)));
                            tempExpenseTaskVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempExpenseTaskVals.put(DatabaseHelper.expense_task_name,
                                    obj.getString(ctx.getString(R.string.php_expense_task_name)));
                            tempExpenseTaskVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));

                            tempExpenseTaskVals.put(DatabaseHelper.recurring,
                                    obj.getString(ctx.getString(R.string.php_recurring)));
                            tempExpenseTaskVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempExpenseTaskVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertExpenseTask(tempExpenseTaskVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCExpenseTasksTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "expense task err";
                    }

                    try {
                        for (int k = 0; k < all_expenses_data_array.length(); k++) {
                            JSONObject obj = all_expenses_data_array.getJSONObject(k);
                            ContentValues tempExpenseVals = new ContentValues();
                            tempExpenseVals.put(DatabaseHelper.expense_id,
                                    obj.getString(ctx.getString(R.string.php_expense_id)));
                            tempExpenseVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempExpenseVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempExpenseVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            // The expense date is converted to milliseconds like the service date.
                            tempExpenseVals.put(DatabaseHelper.expense_date,
                                    obj.getLong(ctx.getString(R.string.php_expense_date)) * 1000);
                            tempExpenseVals.put(DatabaseHelper.odo,
                                    obj.getString(ctx.getString(R.string.php_odo)));
                            tempExpenseVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempExpenseVals.put(DatabaseHelper.cost,
                                    obj.getString(ctx.getString(R.string.php_cost)));
                            tempExpenseVals.put(DatabaseHelper.total_cost,
                                    obj.getString(ctx.getString(R.string.php_total_cost)));
                            if(!obj.getString(ctx.getString(R.string.php_currency))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.currency,
                                        obj.getString(ctx.getString(R.string.php_currency)));
                            }
                            tempExpenseVals.put(DatabaseHelper.vendor,
                                    obj.getString(ctx.getString(R.string.php_vendor)));
                            tempExpenseVals.put(DatabaseHelper.expense_task_ids,
                                    obj.getString(ctx.getString(R.string.php_expense_task_ids)));
                            tempExpenseVals.put(DatabaseHelper.transaction_type,
                                    obj.getString(ctx.getString(R.string.php_transaction_type)));
                            if(!obj.getString(ctx.getString(R.string.php_card_number))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.card_number,
                                        obj.getString(ctx.getString(R.string.php_card_number)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_expense_by))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.expense_by,
                                        obj.getString(ctx.getString(R.string.php_expense_by)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_latitude))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.latitude,
                                        obj.getString(ctx.getString(R.string.php_latitude)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_longitude))
                                    .equals("null")) {
                                tempExpenseVals.put(DatabaseHelper.longitude,
                                        obj.getString(ctx.getString(R.string.php_longitude)));
                            }
                            tempExpenseVals.put(DatabaseHelper.receipt_img_name,
                                    obj.getString(ctx.getString(R.string.php_receipt_img_name)));
                            tempExpenseVals.put(DatabaseHelper.comments,
                                    obj.getString(ctx.getString(R.string.php_comments)));
                            tempExpenseVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.updateOrInsertExpense(tempExpenseVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCExpensesTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "expense err";
                    }

                    try {
                        for (int k = 0; k < all_reminders_data_array.length(); k++) {
                            JSONObject obj = all_reminders_data_array.getJSONObject(k);
                            ContentValues tempReminderVals = new ContentValues();
                            // due_days and action are read as ints up front because, after the row
                            // is stored, they decide whether an alarm is created.
                            int due_days = obj.getInt(ctx.getString(R.string.php_due_days));
                            int action = obj.getInt(ctx.getString(R.string.php_action));
                            String reminderId = obj.getString(ctx.getString(R.string.php_reminder_id));
                            tempReminderVals.put(DatabaseHelper.reminder_id, reminderId);
                            tempReminderVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            if(!obj.getString(ctx.getString(R.string.php_service_task_id))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.service_task_id,
                                        obj.getString(ctx.getString(R.string.php_service_task_id)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_expense_task_id))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.expense_task_id,
                                        obj.getString(ctx.getString(R.string.php_expense_task_id)));
                            }
                            tempReminderVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            if(!obj.getString(ctx.getString(R.string.php_last_date_of_service))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.last_date_of_service,
                                        obj.getLong(ctx.getString(R.string.php_last_date_of_service)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_last_odo_of_service))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.last_odo_of_service,
                                        obj.getString(ctx.getString(R.string.php_last_odo_of_service)));
                            }
                            tempReminderVals.put(DatabaseHelper.due_days,
                                    due_days);
                            tempReminderVals.put(DatabaseHelper.due_odo,
                                    obj.getString(ctx.getString(R.string.php_due_odo)));
                            tempReminderVals.put(DatabaseHelper.days_threshold,
                                    obj.getString(ctx.getString(R.string.php_days_threshold)));
                            tempReminderVals.put(DatabaseHelper.odo_threshold,
                                    obj.getString(ctx.getString(R.string.php_odo_threshold)));
                            if(!obj.getString(ctx.getString(R.string.php_description))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.comments,
                                        obj.getString(ctx.getString(R.string.php_description)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_emails_recipients))
                                    .equals("null")) {
                                tempReminderVals.put(DatabaseHelper.email_recipients,
                                        obj.getString(ctx.getString(R.string.php_emails_recipients)));
                            }
                            tempReminderVals.put(DatabaseHelper.type,
                                    obj.getString(ctx.getString(R.string.php_type)));
                            tempReminderVals.put(DatabaseHelper.action,
                                    action);

                            // The reminder row is written before its alarm, so the aiid that
                            // createDueDaysAlarm looks up exists.
                            dbInter.updateOrInsertReminders(tempReminderVals);

                            //set the new alarm
                            if (due_days > 0 && action != 3) {
                                // An alarm is set only for reminders with a positive due_days, an
                                // action other than 3 and a known last service date. The fire date
                                // is the last service date plus due_days days minus days_threshold
                                // days: with due_days 30 and days_threshold 5, the alarm starts 25
                                // days after the last service, at 08:00 that day.
                                if (!obj.getString(ctx.getString(R.string.php_last_date_of_service))
                                        .equals("null")) {
                                    Long reminderDate = obj.getLong(ctx.getString(R.string.php_last_date_of_service)) * 1000;
                                    //24 hours have milliseconds = (24 *60*60*1000)
                                    reminderDate = reminderDate + due_days * 1000L * 60 * 60 * 24;
                                    //days threshold is given in days
                                    reminderDate = reminderDate - (obj.getLong(ctx.getString(R.string.php_days_threshold)) * 1000 * 60 * 60 * 24);
                                    String service_task_id = obj.getString(ctx.getString(R.string.php_service_task_id));
                                    // The alarm text uses the service task's name and is always
                                    // created with type 0, the service reminder title.
                                    String service_name = dbInter.fetchServiceNameFromTaskID(service_task_id);
                                    createDueDaysAlarm(reminderId, reminderDate, service_name,
                                            obj.getString(ctx.getString(R.string.php_veh_id)), 0);
                                }
                            }
                        }
                        editTS.putLong(ctx.getString(R.string.SPCRemindersTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "reminder err";
                    }

                    try {
                        for (int k = 0; k < all_sem_data_array.length(); k++) {
                            JSONObject obj = all_sem_data_array.getJSONObject(k);
                            // JSON nulls become an empty user id, empty comments and a zero
                            // odometer, because insertOrUpdateIntoSEM takes plain values.
                            String user_Id = obj.getString(ctx.getString(R.string.php_user_id)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_user_id));
                            String comments = obj.getString(ctx.getString(R.string.php_comments)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_comments));
                            float startOdo = obj.getString(ctx.getString(R.string.php_starting_odo)).equals("null") ? 0 : (float)obj.getDouble(ctx.getString(R.string.php_starting_odo));
                            float endOdo = obj.getString(ctx.getString(R.string.php_ending_odo)).equals("null") ? 0 : (float)obj.getDouble(ctx.getString(R.string.php_ending_odo));
                            // Mileage ids and org ids are read as ints and the timestamp is
                            // converted to milliseconds.
                            dbInter.insertOrUpdateIntoSEM(obj.getInt(ctx.getString(R.string.php_id)),
                                    obj.getInt(ctx.getString(R.string.php_org_id)),
                                    user_Id,
                                    startOdo,
                                    endOdo,
                                    obj.getString(ctx.getString(R.string.php_veh_id)),
                                    obj.getLong(ctx.getString(R.string.php_timestamp)) * 1000,
                                    comments,
                                    obj.getInt(ctx.getString(R.string.php_action)));
                        }
                        editTS.putLong(ctx.getString(R.string.SPCSEMTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        return "sem err";
                    }

                    try {
                        for (int k = 0; k < all_Trips_data_array.length(); k++) {
                            JSONObject obj = all_Trips_data_array.getJSONObject(k);
                            ContentValues tempTripVals = new ContentValues();
                            // The download reads trip fields through the *_ulf resource keys,
                            // which differ from those used when trips are uploaded.
                            tempTripVals.put(DatabaseHelper.trip_id,
                                    obj.getString(ctx.getString(R.string.php_trip_id_ulf)));
                            tempTripVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempTripVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempTripVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            tempTripVals.put(DatabaseHelper.dep_date,
                                    obj.getLong(ctx.getString(R.string.php_dep_date_ulf)) * 1000);
                            tempTripVals.put(DatabaseHelper.dep_odo,
                                    obj.getString(ctx.getString(R.string.php_dep_odo_ulf)));
                            // Locations, linked record lists, trip author, receipt name and
                            // comments are stored as "" when null, so those columns never hold the
                            // text "null".
                            String dep_loc = obj.getString(ctx.getString(R.string.php_dep_loc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_dep_loc_ulf));
                            tempTripVals.put(DatabaseHelper.dep_loc, dep_loc);
                            if(!obj.getString(ctx.getString(R.string.php_arr_date_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_date,
                                        obj.getLong(ctx.getString(R.string.php_arr_date_ulf)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_odo_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_odo,
                                        obj.getString(ctx.getString(R.string.php_arr_odo_ulf)));
                            }
                            String arr_loc = obj.getString(ctx.getString(R.string.php_arr_loc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_arr_loc_ulf));
                            tempTripVals.put(DatabaseHelper.arr_loc, arr_loc);
                            tempTripVals.put(DatabaseHelper.odo_unit,
                                    obj.getString(ctx.getString(R.string.php_odo_unit)));
                            tempTripVals.put(DatabaseHelper.trip_distance,
                                    obj.getString(ctx.getString(R.string.php_trip_dist_ulf)));
                            tempTripVals.put(DatabaseHelper.trip_time,
                                    obj.getString(ctx.getString(R.string.php_trip_time_ulf)));
                            String trip_fillups = obj.getString(ctx.getString(R.string.php_trip_fillups_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_fillups_ulf));
                            tempTripVals.put(DatabaseHelper.trip_fillups, trip_fillups);
                            String trip_expenses = obj.getString(ctx.getString(R.string.php_trip_exp_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_exp_ulf));
                            tempTripVals.put(DatabaseHelper.trip_expenses, trip_expenses);
                            String trip_income = obj.getString(ctx.getString(R.string.php_trip_inc_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_inc_ulf));
                            tempTripVals.put(DatabaseHelper.trip_income, trip_income);
                            String trip_by = obj.getString(ctx.getString(R.string.php_trip_by_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_by_ulf));
                            tempTripVals.put(DatabaseHelper.trip_by, trip_by);
                            if(!obj.getString(ctx.getString(R.string.php_dep_lat_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.dep_latitude,
                                        obj.getString(ctx.getString(R.string.php_dep_lat_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_dep_longi_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.dep_longitude,
                                        obj.getString(ctx.getString(R.string.php_dep_longi_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_lat_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_latitude,
                                        obj.getString(ctx.getString(R.string.php_arr_lat_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_arr_longi_ulf))
                                    .equals("null")) {
                                tempTripVals.put(DatabaseHelper.arr_longitude,
                                        obj.getString(ctx.getString(R.string.php_arr_longi_ulf)));
                            }
                            String receipt_img_name = obj.getString(ctx.getString(R.string.php_trip_receipt_img_name_ulf)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_trip_receipt_img_name_ulf));
                            tempTripVals.put(DatabaseHelper.receipt_img_name, receipt_img_name);
                            String comments = obj.getString(ctx.getString(R.string.php_comments)).equals("null") ? "" : obj.getString(ctx.getString(R.string.php_comments));
                            tempTripVals.put(DatabaseHelper.comments, comments);
                            tempTripVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.insertOrUpdateIntoTrip(tempTripVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCTripsTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "trip err";
                    }

                    try {
                        for (int k = 0; k < all_Incomes_data_array.length(); k++) {
                            JSONObject obj = all_Incomes_data_array.getJSONObject(k);
                            ContentValues tempIncomeVals = new ContentValues();
                            tempIncomeVals.put(DatabaseHelper.income_id,
                                    obj.getString(ctx.getString(R.string.php_income_id_ulf)));
                            tempIncomeVals.put(DatabaseHelper.org_id,
                                    obj.getString(ctx.getString(R.string.php_org_id)));
                            tempIncomeVals.put(DatabaseHelper.veh_id,
                                    obj.getString(ctx.getString(R.string.php_veh_id)));
                            tempIncomeVals.put(DatabaseHelper.user_id,
                                    obj.getString(ctx.getString(R.string.php_user_id)));
                            if(!obj.getString(ctx.getString(R.string.php_income_date_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_date,
                                        obj.getLong(ctx.getString(R.string.php_income_date_ulf)) * 1000);
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_desc_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_desc,
                                        obj.getString(ctx.getString(R.string.php_income_desc_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_invoice_number_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.invoice_number,
                                        obj.getString(ctx.getString(R.string.php_invoice_number_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_billed_to_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.billed_to,
                                        obj.getString(ctx.getString(R.string.php_billed_to_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_amount_ulf))
                                    .equals("null")) {
                                // The income amount is stored as a double.
                                tempIncomeVals.put(DatabaseHelper.income_amt,
                                        obj.getDouble(ctx.getString(R.string.php_income_amount_ulf)));
                            }
                            if(!obj.getString(ctx.getString(R.string.php_income_paid_ulf))
                                    .equals("null")) {
                                tempIncomeVals.put(DatabaseHelper.income_paid,
                                        obj.getString(ctx.getString(R.string.php_income_paid_ulf)));
                            }
                            tempIncomeVals.put(DatabaseHelper.action,
                                    obj.getString(ctx.getString(R.string.php_action)));

                            dbInter.insertOrUpdateIntoIncome(tempIncomeVals);
                        }
                        editTS.putLong(ctx.getString(R.string.SPCIncomeTS),
                                (System.currentTimeMillis() / 1000));
                        editTS.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "income err";
                    }
                } else {
                    return "sync err";
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return "sync err";
            }
            // Reaching this point means every data set was stored.
            return "pass";
        }

        /**
         * Compares canonical paths, which resolve "." and ".." segments and symbolic links, and
         * requires the target to start with the base plus a separator: base /a/docs accepts
         * /a/docs/x/y.pdf but rejects /a/docs itself and /a/docs2/y.pdf. An IOException while
         * resolving counts as outside.
         */
        private boolean isInsideDir(String baseDir, String path) {
            try {
                String base = new File(baseDir).getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the download; the dialog is dismissed first whatever
            // the result. Each error code wipes the local tables and reminders and clears the
            // preferences, so a failed load leaves no partial data; only the toast text differs
            // between codes.
            if (pd_google_connect != null && pd_google_connect.isShowing()) { pd_google_connect.dismiss(); }
            if (result != null && !result.isEmpty()) {
                if (result.equals("email not found")) {
                    ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("first_sign_up", "success");
                    // An email the server does not know is treated as a first sign-up: after the
                    // same wipe, the user is sent to PreSignIn on a new, cleared task.
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                    Intent back_intent_to_start_act = new Intent(ctx, PreSignIn.class);
                    back_intent_to_start_act.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(back_intent_to_start_act);
                } else if (result.equals("sync err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("fillup err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.fillup_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("service task err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.service_task_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("service err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.service_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("expense task err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.expense_task_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("expense err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.expense_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("reminder err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.reminder_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("sem err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.sem_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("trip err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.trip_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("income err")) {
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.income_err_sync), Toast.LENGTH_LONG).show();
                } else if (result.equals("pass")) {
                    // On success the subscription check runs with "LogIn", so ctx is cast to LogIn
                    // if a downgrade popup has to be shown.
                    ShowSubScriptionStatus("LogIn");
                    SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE);
                    SharedPreferences.Editor spe = sp.edit();

                    // The email is saved as the signed-in account, applied before MainActivity
                    // starts.
                    spe.putString(ctx.getString(R.string.SPCEmail), email); // set cur email. It will helps to know which user is signed in

                    spe.apply();
                    // start main activity here, do not wait for downloading images
                    if (source.equals("org setup")) {
                        // After organisation setup, ctx must be the SignIn activity for this
                        // lookup; the logo chosen in the sign-up fragment is uploaded to
                        // <root>/org_<id>/logo when the fragment is still visible.
                        OrgSetupSignUp os_fragment = (OrgSetupSignUp) ((SignIn) ctx).getSupportFragmentManager().findFragmentByTag("org setup");
                        if (os_fragment != null && os_fragment.isVisible() && os_fragment.org_img_file != null) {
                            Context context = ctx;
                            String os_img_url = context.getString(R.string.s3_root_img_dir) + "/org_" + org_id + "/logo";
                            uploadToS3(os_img_url, os_fragment.org_img_file.getName(), os_fragment.org_img_file.getAbsolutePath());
                        }
                        // MainActivity opens on a new, cleared task with the flag that shows the
                        // user profile on start.
                        Intent start_act_with_profile = new Intent(ctx, MainActivity.class);
                        start_act_with_profile.putExtra(ctx.getString(R.string.intent_show_user_profile), true); // show the user profile on start
                        start_act_with_profile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ctx.startActivity(start_act_with_profile);
                        ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("first_sign_up", "success");
                    } else {
                        // Existing users get their logo, profile picture, vehicle images and user
                        // documents in parallel background tasks on the shared pool, and
                        // MainActivity starts without waiting for them.
                        if (org_img != null && !org_img.isEmpty()) new downloadImages(null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"org", org_id, user_id, org_img, user_img});
                        if (user_img != null && !user_img.isEmpty()) new downloadImages(null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"user", org_id, user_id, org_img, user_img});
                        if (vehImgID.size() > 0) new downloadImages(vehImgID, vehImgName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"vehicle", org_id, user_id, org_img, user_img});
                        new downloadUserDocImages(userIDDOTImg, DOTImgName, userIDLicImg, licImgName, userIDDocImg, userDocImgName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{org_id});
                        Intent back_intent_to_start_act = new Intent(ctx, MainActivity.class);
                        back_intent_to_start_act.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ctx.startActivity(back_intent_to_start_act);
                        ((LanteZaApplication) ctx.getApplicationContext()).sendEvent("existing_user_sign_in", "success");
                    }
                } else {
                    // Any other result, including "user is updated" and "org is updated", takes
                    // the same wipe-and-toast path as a sync error.
                    dbInter.deleteAllTablesAndReminders();
                    clearAllSPs();
                    Toast.makeText(ctx, ctx.getString(R.string.err_sync), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Creates a Firebase Authentication account for the email and password; completion arrives
     * later through the listener, on the main thread. On success the display name is set on
     * FirebaseAuth's current user, and the profile update is not awaited; on failure only a toast
     * is shown, since the caller has already moved on.
     */
    private void createNewUser(String Email, String Password, String user_Name){
        FirebaseAuth mAuth;
        mAuth = FirebaseAuth.getInstance();
        mAuth.createUserWithEmailAndPassword(Email, Password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // User created, set the display name
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user != null) {
                                UserProfileChangeRequest.Builder profileChangeRequest = new UserProfileChangeRequest.Builder();
                                profileChangeRequest.setDisplayName(user_Name);
                                user.updateProfile(profileChangeRequest.build());
                            }
                        } else {
                            // If sign up fails, display a message to the user.
                            Toast.makeText(ctx, ctx.getString(R.string.user_err_firebase),Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

    /**
     * Posts send_operator_email with the new user's email, the sender's email from dbInter, the
     * role type, the name and the organisation name. The call runs on the AsyncTask's thread, and
     * any exception, network or JSON, is printed and otherwise ignored.
     */
    private class sendWelcomeEmailToUser extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                JSONParser parser = new JSONParser();
                JSONObject param_json = new JSONObject();
                String user_email = params[0];
                String role_type  = params[1];
                String name  = params[2];
                param_json.put(ctx.getString(R.string.php_user_email), user_email);
                param_json.put(ctx.getString(R.string.php_email), dbInter.getUserEmail());
                param_json.put(ctx.getString(R.string.php_role_type), role_type);
                param_json.put(ctx.getString(R.string.php_querystring), "send_operator_email");
                param_json.put(ctx.getString(R.string.php_name), name);
                param_json.put(ctx.getString(R.string.php_org_name_string), dbInter.getOrgName());
                // The reply is not read, so nothing in the app depends on whether the email was
                // sent.
                parser.makeJSONObjCall(ctx.getString(R.string.url_send_user_welcome_email), param_json, "POST");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

}
