/*
 * Offers the screen shown before sign-in, with four entry actions. Log in opens LogIn with extra
 * from=login, and start trial opens SignIn with from=trial. Contact us opens an email chooser
 * addressed from a string resource. Request demo shows ReqDemoDialogFragment, which checks the
 * entered email and reports name, email and organisation as a "req_demo" event. Each step reports
 * an event through LanteZaApplication.sendEvent, and the screen reports "presignin_shown" once it
 * is created.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class PreSignIn extends FragmentActivity {
    /**
     * This activity itself, used by the anonymous listeners and read by the demo dialog through
     * psi.mainActivity to reach the application object.
     */
    Activity mainActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pre_sign_in);

        mainActivity = this;
        Button btnLogin = findViewById(R.id.btnLogin);
        Button btnStartTrial = findViewById(R.id.btnStartTrial);
        TextView tvContactUs = findViewById(R.id.tvContactUs);
        TextView tvReqDemo = findViewById(R.id.tvReqDemo);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("login_click", "success");
                Intent intent = new Intent(mainActivity, LogIn.class);
                // The "from" extra tells the target activity which button opened it; the trial
                // path sends "trial" instead.
                intent.putExtra("from", "login");
                mainActivity.startActivity(intent);
            }
        });

        btnStartTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LanteZaApplication) mainActivity.getApplication()).sendEvent("free_trial_clicked", "success");
                Intent intent = new Intent(mainActivity, SignIn.class);
                intent.putExtra("from", "trial");
                mainActivity.startActivity(intent);
            }
        });

        tvContactUs.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI limits the handlers to email apps, and
                // createChooser always lets the user pick one.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.sf_email)));
                intent.putExtra(Intent.EXTRA_EMAIL, getString(R.string.sf_email));
                mainActivity.startActivity(Intent.createChooser(intent, getString(R.string.email)));
            }
        }));
        tvReqDemo.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed in directly; if the framework re-creates the dialog, it
                // uses the no-arg constructor, and onCreateDialog recovers the activity.
                DialogFragment dialog = new ReqDemoDialogFragment((PreSignIn)mainActivity);
                // The show overload that takes a transaction commits it itself, under the tag
                // "demo".
                dialog.show(getSupportFragmentManager().beginTransaction(), "demo");
            }
        }));

        ((LanteZaApplication) mainActivity.getApplication()).sendEvent("presignin_shown","success");

    }

    /**
     * Static, so the fragment framework can create it through the public no-arg constructor when
     * restoring state.
     */
    public static class ReqDemoDialogFragment extends DialogFragment{
        PreSignIn psi;

        /**
         * No-arg constructor, used by the fragment framework when it recreates the dialog. psi is
         * then taken from the host activity in onCreateDialog.
         */
        public ReqDemoDialogFragment() {
        }
        public ReqDemoDialogFragment(PreSignIn psi) {
           this.psi = psi;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // psi is null only after re-creation through the no-arg constructor; the host activity
            // is then a PreSignIn.
            if (psi == null) {
                psi = (PreSignIn) getActivity();
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // Inflated with a null parent because the AlertDialog supplies the container once
            // setView is called.
            View view = inflater.inflate(R.layout.request_demo,null);
            final EditText ed_name = view.findViewById(R.id.editTextName);
            final EditText ed_email = view.findViewById(R.id.editTextEmail);
            final EditText ed_org = view.findViewById(R.id.editTextOrg);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnSendReq = view.findViewById(R.id.btn_sendReq);
            // From API 21, removing the state list animators drops the default raise-on-press
            // elevation animation from both buttons.
            if(Build.VERSION.SDK_INT >= 21){
                btnSendReq.setStateListAnimator(null);
                btnCancel.setStateListAnimator(null);
            }
            builder.setView(view);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog without sending anything.
                    getDialog().dismiss();
                }
            });
            btnSendReq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty field gets the same invalid-email toast as a malformed one; in both
                    // failure cases the dialog stays open so the user can correct it.
                    if (ed_email.getText().toString().isEmpty()){
                        Toast.makeText(psi,psi.getString(R.string.invalid_email),Toast.LENGTH_LONG).show();

                    }else {
                        String email = ed_email.getText().toString();
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                            ((LanteZaApplication) psi.mainActivity.getApplication()).sendEvent("req_demo", ed_name.getText().toString() + " " + ed_email.getText().toString() + " " + ed_org.getText().toString());
                            // The confirmation toast and the dismissal happen only on this success
                            // path, after the event carrying the space-joined name, email and
                            // organisation has been sent.
                            Toast.makeText(psi,psi.getString(R.string.request_sent),Toast.LENGTH_LONG).show();
                            getDialog().dismiss();
                        }else {
                            Toast.makeText(psi,psi.getString(R.string.invalid_email),Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            return builder.create();
        }
    }
}
