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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Helper for syncing data, S3 transfers, image decoding and file copying, bound to one Context and
 * its DatabaseInterface.
 */
public class LanteZaEngine {
    private final static String TAG = "LanteZaEngine";
    private Context ctx;
    private DatabaseInterface dbInter;
    static final int report_alarm = 777;
    static final int sm_alarm = 888;
    static final int em_alarm = 999;

    LanteZaEngine(Context context) {
        ctx = context;
        dbInter = new DatabaseInterface(ctx);
    }

    void sendDataToServer() {

        // Offline data is not dropped. Sending is put off until connectivity returns, using a job
        // on API 21 and up and a manifest receiver below that.
        if (isConnectingToInternet())
            sendDataToCloudUsingVolley();
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scheduleJob(1);
            } else {
                // Enable the receiver so the data is sent once the connection comes back
                ComponentName receiver = new ComponentName(ctx, InternetStateChangeReceiver.class);
                PackageManager pm = ctx.getPackageManager();

                pm.setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }

    boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // True as soon as any network reports CONNECTED, whatever its type.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    long uploadToS3(final String bucketName, final String filename, final String filePath) {
        File file = new File(filePath);
        long bytesTransfered = 0;
        if (file.exists()) {
            // The network loss handler has to exist before TransferUtility starts a transfer.
            TransferNetworkLossHandler.getInstance(ctx);
            TransferUtility transferUtility = new Util().getTransferUtility(ctx);

            // TransferUtility runs the upload in the background, so this reads the progress at the
            // moment of the call, not the final size. A missing file gives 0.
            bytesTransfered = transferUtility.upload(bucketName, filename, file).getBytesTransferred();
        }
        return bytesTransfered;
    }

    long downloadFromS3(final String bucketName, final String filename, final String filePath) {
        long bytesDownloaded = 0;
        try {
            TransferUtility transferUtility = new Util().getTransferUtility(ctx);
            bytesDownloaded = transferUtility.download(bucketName, filename, new File(filePath)).getBytesTransferred();
        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a failure to start, as opposed to 0 bytes moved so far.
            bytesDownloaded = -1;
        }
        return bytesDownloaded;
    }

    void deleteAllFilesFromS3Folder(String folderName, String pattern) {
        ListObjectsRequest listObjectsRequest = new
                ListObjectsRequest().withBucketName(ctx.getString(R.string.s3_bucket_name)).withPrefix(folderName);
        AmazonS3 s3Client = new Util().getS3Client(ctx);
        ObjectListing objectListing = s3Client.listObjects(listObjectsRequest);

        while (true) {
            for (S3ObjectSummary objectSummary :
                    objectListing.getObjectSummaries()) {
                // Keys that contain the pattern are kept; every other key under the prefix is
                // deleted.
                if (!objectSummary.getKey().contains(pattern))
                    s3Client.deleteObject(ctx.getString(R.string.s3_bucket_name), objectSummary.getKey());
            }
            // S3 returns listings in pages, so keep fetching until the listing is no longer
            // truncated or later keys are never seen.
            if (!objectListing.isTruncated())
                return;
            objectListing = s3Client.listNextBatchOfObjects(objectListing);
        }
    }

    void deleteFromS3(String filename) {
        try {
            AmazonS3 s3Client = new Util().getS3Client(ctx);
            s3Client.deleteObject(ctx.getString(R.string.s3_bucket_name), filename);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, ctx.getString(R.string.failed_to_del_img_from_s3), Toast.LENGTH_LONG).show();
        }
    }

    Bitmap thumbnailBitmap(final String photoPath) {
        BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
        bmfOptions.inDither = false;                     /* Disable Dithering mode */
        bmfOptions.inPurgeable = true;                   /* Tell to gc that whether it needs free memory, the Bitmap can be cleared */
        bmfOptions.inJustDecodeBounds = false;          /* Decode bitmap with inSampleSize set */
        // The sample size comes from the size stored in the database, not from the file on disk.
        // Example: 800000 bytes gives 4, so each side is a quarter. Anything up to 300000 decodes
        // at full size.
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
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            //Loading image according to orientation
            Bitmap bmp;
            Matrix matrix = new Matrix();
            // Only EXIF orientations 6, 3 and 8 are rotated. A missing tag reads as 1, and
            // mirrored values are left as they are.
            if (orientation == 6)
                matrix.postRotate(90);
            else if (orientation == 3)
                matrix.postRotate(180);
            else if (orientation == 8)
                matrix.postRotate(270);
            bmp = BitmapFactory.decodeFile(photoPath, bmfOptions);
            // If decoding fails, bmp is null and this throws, so the catch returns null.
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }


    Bitmap resizeBitmap(final String photoPath) {
        BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
        bmfOptions.inDither = false;                     /* Disable Dithering mode */
        bmfOptions.inPurgeable = true;                   /* Tell to gc that whether it needs free memory, the Bitmap can be cleared */
        bmfOptions.inJustDecodeBounds = false;          /* Decode bitmap with inSampleSize set */
        long sizeInBytes = dbInter.getImageSize(photoPath);
        // Coarser than the thumbnail steps. Files up to 500000 bytes are decoded at full size.
        if (sizeInBytes > 1000000)
            bmfOptions.inSampleSize = 4;
        else if (sizeInBytes > 700000)
            bmfOptions.inSampleSize = 3;
        else if (sizeInBytes > 500000)
            bmfOptions.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmfOptions);
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
            FileOutputStream fOut = null;
            try {
                // Overwrites the source image in place with the downsampled copy. If decoding
                // fails, the file is left untouched and null is returned.
                fOut = new FileOutputStream(photoPath);
                // The format is picked by these substrings anywhere in the path, not only the
                // extension. Quality 100 has no effect for PNG.
                if (photoPath.contains("jpg") || photoPath.contains("jpeg") || photoPath.contains("JPG") || photoPath.contains("JPEG")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        }
        // Returned even when writing the file failed.
        return bitmap;
    }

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
            bmp = BitmapFactory.decodeFile(f.getAbsolutePath(), bmfOptions);
            bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = ctx.getResources().getDisplayMetrics().density;

        // Multiplies by density and rounds half up. 10.3 at density 1.5 gives 15.45 + 0.5,
        // truncated to 15.
        return (int) (pixels * scale + 0.5f);
    }

    void copyFile(String src, String dst) {
        try {
            File in = new File(src);
            File out = new File(dst);
            // A missing source makes this a silent no-op. An existing destination is truncated and
            // replaced.
            if (!in.exists())
                return;
            FileChannel inChannel = new FileInputStream(in).getChannel();
            FileChannel outChannel = new FileOutputStream(out).getChannel();
            if (outChannel != null && inChannel != null)
                outChannel.transferFrom(inChannel, 0, inChannel.size());
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        } catch (Exception e) {
            // Any failure is only logged, and channels opened before it are not closed.
            e.printStackTrace();
        }
    }

}
