/*
 * Builds a custom alert dialog from an inflated layout. create() must run before any setter,
 * because the setters use the views it finds and hides. The setters record which parts were given,
 * and show() uses those flags to choose visibility and button backgrounds. Button listeners run
 * the caller's listener and then dismiss the dialog; a dialog with no buttons gets a default
 * button that only dismisses.
 */
package com.veldetor.dada.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldetor.dada.R;

public class DialogBuilder {
	private Context context;
	/**
	 * Package-visible so that the button listener classes can dismiss the dialog.
	 */
	Dialog dialog;
	private Display display;
	private TextView titleView;
	private TextView contentView;
	private ImageView dividerView;
	private Button negativeButton;
	private Button positiveButton;
	private LinearLayout layout;

	private boolean hasTitle = false;
	private boolean hasMessage = false;
	private boolean hasPositive = false;
	private boolean hasNegative = false;

	public DialogBuilder(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	private void applyVisibility() {
		// With neither a title nor a message, a default title text is shown so the dialog is not
		// blank.
		if (!hasTitle && !hasMessage) {
			titleView.setText("提示");
			titleView.setVisibility(View.VISIBLE);
		}
		if (hasTitle) {
			titleView.setVisibility(View.VISIBLE);
		}
		if (hasMessage) {
			contentView.setVisibility(View.VISIBLE);
		}
		// With no buttons set, a single default positive button is shown that only dismisses.
		if (!hasPositive && !hasNegative) {
			positiveButton.setText("确定");
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			positiveButton.setOnClickListener(new DialogDismissListener(this));
		}
		// Two buttons get left and right backgrounds and the divider between them. A single button
		// gets the one-button background.
		if (hasPositive && hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			dividerView.setVisibility(View.VISIBLE);
		}
		if (hasPositive && !hasNegative) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		if (!hasPositive && hasNegative) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	public DialogBuilder create() {
		// Every part starts hidden (GONE); applyVisibility later reveals only what was set.
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		layout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		titleView = (TextView) view.findViewById(R.id.txt_title);
		titleView.setVisibility(View.GONE);
		contentView = (TextView) view.findViewById(R.id.txt_msg);
		contentView.setVisibility(View.GONE);
		negativeButton = (Button) view.findViewById(R.id.btn_neg);
		negativeButton.setVisibility(View.GONE);
		positiveButton = (Button) view.findViewById(R.id.btn_pos);
		positiveButton.setVisibility(View.GONE);
		dividerView = (ImageView) view.findViewById(R.id.img_line);
		dividerView.setVisibility(View.GONE);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// The dialog is 85% of the display width, for example 918 px on a 1080 px display, with
		// its height fitted to content.
		layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public DialogBuilder setTitle(String title) {
		hasTitle = true;
		// An empty title is replaced by a placeholder text. setMessage and the button setters also
		// replace empty strings with defaults.
		if ("".equals(title)) {
			titleView.setText("标题");
		} else {
			titleView.setText(title);
		}
		titleView.setTextColor(Color.parseColor("#999999"));
		return this;
	}

	public DialogBuilder setMessage(String msg) {
		hasMessage = true;
		if ("".equals(msg)) {
			contentView.setText("内容");
		} else {
			contentView.setText(msg);
		}
		contentView.setTextColor(Color.parseColor("#999999"));
		return this;
	}

	public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		hasPositive = true;
		if ("".equals(text)) {
			positiveButton.setText("确定");
		} else {
			positiveButton.setText(text);
		}
		positiveButton.setTextColor(Color.parseColor("#999999"));
		// Replaces any earlier listener on the button, so a second call replaces the first.
		positiveButton.setOnClickListener(new DialogPositiveListener(this, listener));
		return this;
	}

	public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		hasNegative = true;
		if ("".equals(text)) {
			negativeButton.setText("取消");
		} else {
			negativeButton.setText(text);
		}
		negativeButton.setTextColor(Color.parseColor("#999999"));
		negativeButton.setOnClickListener(new DialogNegativeListener(this, listener));
		return this;
	}

	public void show() {
		// Visibility depends on every setter call made so far, so it is applied only here, just
		// before showing.
		applyVisibility();
		dialog.show();
	}
}
