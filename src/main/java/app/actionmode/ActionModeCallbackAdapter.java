/*
 * Lets a Compose TextActionModeCallback serve as a platform ActionMode.Callback2. Each callback
 * forwards to the delegate, except that onDestroyActionMode drops its mode argument and
 * onGetContentRect copies the delegate's float rectangle into the platform's integer Rect.
 */
package app.actionmode;


import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
	private final TextActionModeCallback delegate;

	public ActionModeCallbackAdapter(TextActionModeCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
		return this.delegate.onActionItemClicked(mode, menuItem);
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return this.delegate.onCreateActionMode(mode, menu);
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		this.delegate.onDestroyActionMode();
	}

	@Override
	public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
		// getRect is called even when outRect is null. The int casts truncate toward zero, so a
		// left of 10.7 becomes 10 and -0.5 becomes 0.
		final androidx.compose.ui.geometry.Rect insets = this.delegate.getRect();

		if (outRect != null) {
			outRect.set(
				(int) insets.getLeft(),
				(int) insets.getTop(),
				(int) insets.getRight(),
				(int) insets.getBottom()
			);
		}
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return this.delegate.onPrepareActionMode(mode, menu);
	}
}
