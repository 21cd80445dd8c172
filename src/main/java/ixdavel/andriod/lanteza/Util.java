/*
 * Builds Amazon S3 access for the app using Cognito identity credentials in the US East 2 region.
 * getS3Client wraps a fresh credentials provider in a new client on every call. getTransferUtility
 * builds a transfer utility once per Util instance, using such a client and a default bucket, and
 * reuses it afterward.
 */
package ixdavel.andriod.lanteza;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

public class Util {
    private AmazonS3Client sS3Client;
    private CognitoCachingCredentialsProvider sCredProvider;
    private TransferUtility sTransferUtility;

    /**
     * Creates a new provider on each call and overwrites sCredProvider. It uses the application
     * context so no activity is held.
     */
    private CognitoCachingCredentialsProvider getCredProvider(Context context) {
        sCredProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(),
                "YOUR_IDENTITY_POOL_ID", // Identity pool ID
                Regions.US_EAST_2 // Region
        );
        return sCredProvider;
    }

    public AmazonS3 getS3Client(Context context) {
        sS3Client = new AmazonS3Client(getCredProvider(context.getApplicationContext()), Region.getRegion(Regions.US_EAST_2));
        return sS3Client;
    }

    public TransferUtility getTransferUtility(Context context) {
        // Built only on the first call. Later calls return the same utility, including its first
        // S3 client, even if they pass a different context.
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client(context))
                    .defaultBucket("storage.example")
                    .build();
        }

        return sTransferUtility;
    }
}
