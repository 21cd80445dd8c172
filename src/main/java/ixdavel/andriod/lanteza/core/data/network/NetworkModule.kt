/*
 * Builds the networking objects: a Moshi instance with the project's qualifier factories and
 * adapters, an OkHttp client, a Retrofit instance built from those two, and an S3 client with a
 * TransferUtility for uploads. Retrofit takes the client and Moshi as arguments, and
 * TransferUtility takes the S3 client, so those are created first. Two Java system properties
 * change where traffic goes: one redirects the AI chat request, the other points the S3 client at
 * another endpoint.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.content.Context
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.BuildConfig
import ixdavel.andriod.lanteza.core.data.network.networkHandler.BasicAuthInterceptor
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ResultCallAdapterFactory
import ixdavel.andriod.lanteza.core.data.sfAI.AIService
import ixdavel.andriod.lanteza.core.data.user.model.JsonAdapterUserDocumentAnnotation
import ixdavel.andriod.lanteza.core.data.vehicle.model.JsonAdapterVehicleDocumentAnnotation
import ixdavel.andriod.lanteza.core.data.vehicle.model.JsonAdapterVehicleDocumentItemAnnotation
import ixdavel.andriod.lanteza.core.data.vehicle.model.StringOrListAdapterAnnotation
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    fun provideMoshi(): Moshi {
        // Moshi consults added factories in the order they are added. Each qualifier factory
        // returns null when its annotation is absent, so plain types fall through to
        // KotlinJsonAdapterFactory, placed last so the reflective class adapter applies only when
        // nothing earlier matched.
        return Moshi.Builder()
                .add(IgnoreJsonArrayErrorAnnotation.Companion.Factory)
                .add(EnforceNonEmptyObjectAnnotation.Companion.Factory)
                .add(JsonAdapterUserDocumentAnnotation.Companion.Factory)
                .add(JsonAdapterVehicleDocumentAnnotation.Companion.Factory)
                .add(JsonAdapterVehicleDocumentItemAnnotation.Companion.Factory)
                .add(StringOrListAdapterAnnotation.Companion.Factory)
                .add(DefaultLongValueAnnotation.Companion.Factory)
                .add(DefaultBigDecimalStringValue.Companion.Factory)
                .add(StringToBigDecimalAdapter)
                .add(DoubleToBigDecimalAdapter)
                .add(ReceiptStringToArrayAnnotation.Companion.Factory)
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    /**
     * Application interceptors run in the order added. The URL rewrite therefore comes first, and
     * the logger, set to BODY so it prints headers and bodies, sees the request as it stands
     * before BasicAuthInterceptor runs. Connect, read and write each time out after 30 seconds.
     */
    fun provideClient(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        return OkHttpClient.Builder()
                // Setting: the Java system property lanteza.aiUrl (such as the AI service's stand-in)
                // takes the place of the chat-completions address that AIService names.
                .addInterceptor { chain ->
                    val aiUrl = System.getProperty("lanteza.aiUrl")
                    val request = chain.request()
                    // The property is read on every request, and the match is exact string
                    // equality with the full URL, so a different query string or trailing slash
                    // means no rewrite.
                    chain.proceed(if (aiUrl != null && request.url.toString() == AIService.CHAT_COMPLETIONS_URL)
                        request.newBuilder().url(aiUrl).build() else request)
                }
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(BasicAuthInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

    }


    fun getInstanceV2(client: OkHttpClient, moshi: Moshi): Retrofit =
            Retrofit.Builder()
                    .client(client)
                    .baseUrl(BuildConfig.BASE_URL + "/")
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(ResultCallAdapterFactory.create())
                    .build()


    fun provideS3Client(context: Context): AmazonS3Client {
        // The region is fixed and is used both for the Cognito provider and for the client's
        // region.
        val region = Regions.US_EAST_2

        val credentialsProvider = CognitoCachingCredentialsProvider(
                context,
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                region)

        // Setting: the Java system property lanteza.s3Endpoint (such as the backend stand-in's URL)
        // sends uploads and deletes there, bucket in the path and with fixed keys, in place of AWS.
        val endpoint = System.getProperty("lanteza.s3Endpoint")
        // When the property is set, the client uses fixed basic credentials and path-style access.
        // Requests then go to endpoint/bucket/key instead of a bucket subdomain.
        if (endpoint != null) {
            return AmazonS3Client(BasicAWSCredentials("stand-in", "stand-in"), Region.getRegion(region)).apply {
                setEndpoint(endpoint)
                setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
        }
        return AmazonS3Client(credentialsProvider, Region.getRegion(region))
    }

    fun provideTransferUtil(context: Context, s3Client: AmazonS3Client): TransferUtility {
        return TransferUtility.builder()
                .context(context)
                .s3Client(s3Client)
                .defaultBucket("uploads.example")
                .build()
    }
}
