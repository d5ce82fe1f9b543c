/*
 * A help dialog with six collapsible sections, sized to 90 percent of the screen width and height.
 * onCreate inflates the layout, then sizes the window and sets its animation. It looks up the
 * close button and the six title, arrow and content views by resource name. It then registers the
 * dialog itself as the click listener for the close button and the six titles. onClick either
 * dismisses the dialog or toggles the section whose title was tapped. Titles, arrows and contents
 * are paired by their trailing number, so the fields and resource ids must stay matched.
 */
package com.midedor.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class HelpDialog extends Dialog implements android.view.View.OnClickListener{
	
	private Activity activity;
	private Button closeButton;
	
	private LinearLayout titleLayout1;
	private LinearLayout titleLayout2;
	private LinearLayout titleLayout3;
	private LinearLayout titleLayout4;
	private LinearLayout titleLayout5;
	private LinearLayout titleLayout6;
	
	private LinearLayout contentLayout1;
	private LinearLayout contentLayout2;
	private LinearLayout contentLayout3;
	private LinearLayout contentLayout4;
	private LinearLayout contentLayout5;
	private LinearLayout contentLayout6;
	
	private ImageView arrowImage1;
	private ImageView arrowImage2;
	private ImageView arrowImage3;
	private ImageView arrowImage4;
	private ImageView arrowImage5;
	private ImageView arrowImage6;
	
	private boolean visible;
	
	/**
	 * The context is cast to Activity, so a non-Activity context throws ClassCastException here;
	 * the activity is later used for resource lookups and the window manager.
	 */
	public HelpDialog(Context context) {
		super(context, ResourceUtil.getStyle(context, "HelpDialogStyle"));
		this.activity = (Activity) context;
		this.visible = true;
	}
	
	@Override
	public final void onClick(View v) {
		// After a dismiss the loop below still runs, but the close button matches no title, so
		// nothing else changes.
		if (v == this.closeButton) {
			dismiss();
		}
		// 点击标题栏: 显示或隐藏对应的内容,箭头随之转向
		LinearLayout[] titles = {titleLayout1, titleLayout2, titleLayout3, titleLayout4, titleLayout5, titleLayout6};
		LinearLayout[] contents = {contentLayout1, contentLayout2, contentLayout3, contentLayout4, contentLayout5, contentLayout6};
		ImageView[] arrows = {arrowImage1, arrowImage2, arrowImage3, arrowImage4, arrowImage5, arrowImage6};
		// The three arrays are built in the same order, so index i ties a title to its content and
		// arrow: tapping the third title toggles contentLayout3 and rotates arrowImage3.
		for (int i = 0; i < titles.length; i++) {
			if (v == titles[i]) {
				// A content view that is GONE or INVISIBLE counts as hidden, so it is shown and
				// its arrow turned 90 degrees; a visible one is set GONE and its arrow turned back
				// to 0.
				boolean show = contents[i].getVisibility() != View.VISIBLE;
				contents[i].setVisibility(show ? View.VISIBLE : View.GONE);
				arrows[i].setRotation(show ? 90 : 0);
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutInflater.from(activity).inflate(ResourceUtil.getLayout(activity, "help"), null));
		
		WindowManager windowManager = activity.getWindowManager();
        // The screen size comes from the activity's default display: on a 1080 by 1920 screen the
        // window becomes 972 by 1728 pixels, as the int cast truncates.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();		  
        int screenHeight = windowManager.getDefaultDisplay().getHeight();		
        
		Window dialogWindow = HelpDialog.this.getWindow();
		dialogWindow.setLayout((int) (screenWidth * 0.9), (int) (screenHeight * 0.9));
		dialogWindow.setWindowAnimations(ResourceUtil.getStyle(activity, "HelpDialogAnimStyle"));
	
		this.closeButton = (Button) findViewById(ResourceUtil.getId(activity, "help_cancel"));
		
		this.titleLayout1 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_1"));
		this.titleLayout2 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_2"));
		this.titleLayout3 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_3"));
		this.titleLayout4 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_4"));
		this.titleLayout5 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_5"));
		this.titleLayout6 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_title_ll_6"));
		
		this.arrowImage1 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_1"));
		this.arrowImage2 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_2"));
		this.arrowImage3 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_3"));
		this.arrowImage4 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_4"));
		this.arrowImage5 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_5"));
		this.arrowImage6 = (ImageView) findViewById(ResourceUtil.getId(activity, "help_arrow_iv_6"));
		
		this.contentLayout1 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_1"));
		this.contentLayout2 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_2"));
		this.contentLayout3 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_3"));
		this.contentLayout4 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_4"));
		this.contentLayout5 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_5"));
		this.contentLayout6 = (LinearLayout) findViewById(ResourceUtil.getId(activity, "help_content_ll_6"));
        
		// Only the close button and the six titles get this listener; content views and arrows do
		// not react to taps.
		this.closeButton.setOnClickListener(this);
		this.titleLayout1.setOnClickListener(this);
		this.titleLayout2.setOnClickListener(this);
		this.titleLayout3.setOnClickListener(this);
		this.titleLayout4.setOnClickListener(this);
		this.titleLayout5.setOnClickListener(this);
		this.titleLayout6.setOnClickListener(this);

	}
}
