/*
 * Opens the tutorial video page, whose address comes from a string resource, in a full-window
 * WebView with JavaScript on. A progress dialog is shown while the page loads.
 */
package ixdavel.andriod.lanteza;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Video extends Activity {
	private Activity mainActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// prevent the title bar
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the title bar cannot be removed once the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mainActivity = this; 

		setContentView(R.layout.webview);
		final WebView webView = (WebView)findViewById(R.id.webView);
		// With a WebViewClient set, links on the page load inside this WebView instead of opening
		// a separate browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		final ProgressDialog pd = new ProgressDialog(mainActivity);
		pd.setMessage(getString(R.string.loading_msg));
		pd.show();
		
		webView.setWebChromeClient(new WebChromeClient() {
	            public void onProgressChanged(WebView view, int progress)   
	            {
	            	// The isShowing check lets the dialog be dismissed only once, even if progress
	            	// reaches 100 again later.
	            	if (progress == 100 && pd.isShowing()) {
	                    pd.dismiss();
	            	}
	            }
	        });		
		webView.loadUrl(getString(R.string.video_tutorial_url));
	}	
}
