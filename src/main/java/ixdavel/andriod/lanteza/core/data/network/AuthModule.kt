/*
 * Supplies the authentication singletons: the shared FirebaseAuth and FirebaseFirestore instances,
 * and a GoogleSignInClient built from default sign-in options. Each call to
 * provideGoogleSignInClient builds a new client for the given context.
 */
package ixdavel.andriod.lanteza.core.data.network

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

object AuthModule {

    fun provideFirebaseAuthInstance(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    fun provideFirebaseFirestoreInstance(): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

    fun provideGoogleSignInClient(context: Context): GoogleSignInClient {
        val webClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

        // Asks for an ID token issued for the web client id plus the account email, on top of the
        // default sign-in scope.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(context, gso)
    }
}
