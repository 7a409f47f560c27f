/*
 * Base class for the app's small dialog-style screens. It inflates a shared layout with a title, a
 * list and close and edit buttons, and exposes them as protected fields for subclasses to fill in.
 * The screen closes on the close button or on any touch on the outer transparent layout.
 */
package br.com.dalvelio.electropads;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogActivity extends Activity {
	protected RelativeLayout transparentLayout;
	protected LinearLayout whiteLayout;
	protected TextView titleView;
	protected ListView listView;
	protected Button closeButton, editButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog);

		// From API 11 on, the window is fixed at 390 density-independent pixels wide, for example
		// 780 px at density 2.0, and its height wraps the content. Older versions keep the
		// layout's own size.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			final float scale = getResources().getDisplayMetrics().density;
			int pixelSize = (int) (390 * scale); 
			getWindow().setLayout(pixelSize, LayoutParams.WRAP_CONTENT);
		}

		this.titleView = (TextView) findViewById(R.id.textTitle);
		this.closeButton = (Button) findViewById(R.id.buttonClose);
		this.editButton = (Button) findViewById(R.id.buttonEdit);
		this.transparentLayout = (RelativeLayout) findViewById(R.id.transparentLayout);
		this.whiteLayout = (LinearLayout) findViewById(R.id.whiteLayout);
		this.listView = (ListView) findViewById(R.id.listView);

		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		transparentLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch event on the outer layout closes the activity, including the first
				// down event.
				finish();
				return false;
			}
		});

		whiteLayout.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}
}
