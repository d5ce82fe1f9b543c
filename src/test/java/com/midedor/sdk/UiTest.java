/*
 * Checks the SDK's dialogs and pay-type list adapter inside a Robolectric Activity, finding every
 * view by resource name through ResourceUtil. The adapter test passes each row's view back in as
 * the next convertView, so any stale state left by recycling would show up.
 */
package com.midedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midedor.sdk.model.PayType;
import com.midedor.sdk.model.PayTypeList;
import com.midedor.sdk.pay.PayConfig;
import com.midedor.sdk.ui.ConfirmCallback;
import com.midedor.sdk.ui.ConfirmDialog;
import com.midedor.sdk.ui.HelpDialog;
import com.midedor.sdk.ui.PayTypeAdapter;
import com.midedor.sdk.ui.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = TestSupport.activity();
	}

	private View find(View root, String id) {
		return root.findViewById(ResourceUtil.getId(activity, id));
	}

	private int iconOf(View row) {
		// Robolectric's shadow reports which drawable resource the type icon was created from, so
		// icons are compared as resource ids.
		return shadowOf(((ImageView) find(row, "type")).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void payTypeRowsShowNameIconAndTip() {
		// With argument 1 the list holds eight types, in the order the names array gives.
		List payTypes = PayTypeList.createPayTypes(new PayConfig(null), 1);
		PayTypeAdapter adapter = new PayTypeAdapter(activity, payTypes);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		String[] names = {"支付宝", "微信支付", "银联/信用卡", "财付通", "一键支付", "移动充值卡", "联通充值卡", "电信充值卡"};
		String[] icons = {"xt_icon_01", "xt_icon_08", "xt_icon_02", "xt_icon_06", "xt_icon_07", "xt_icon_03", "xt_icon_04", "xt_icon_05"};
		assertEquals(8, adapter.getCount());
		View recycled = null;
		for (int i = 0; i < names.length; i++) {
			// each row reuses the one before, so a tip left over from 银联 must be hidden on 财付通
			recycled = adapter.getView(i, recycled, listView);
			assertEquals(names[i], ((TextView) find(recycled, "name")).getText().toString());
			// Item ids come from each PayType's own id.
			assertEquals(((PayType) payTypes.get(i)).getId().longValue(), adapter.getItemId(i));
			assertEquals(ResourceUtil.getDrawable(activity, icons[i]), iconOf(recycled));
			// Only the first three rows show a tip, and later rows must hide it even when they
			// reuse a row that showed one.
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, find(recycled, "tip").getVisibility());
		}

		// A type with id 5 and this name is expected to get the pay_type_duanxin icon, even in a
		// reused row.
		PayType unknown = new PayType();
		unknown.setName("短信");
		unknown.setId(Long.valueOf(5L));
		List others = new ArrayList();
		others.add(unknown);
		View row = new PayTypeAdapter(activity, others).getView(0, recycled, listView);
		assertEquals(ResourceUtil.getDrawable(activity, "pay_type_duanxin"), iconOf(row));
	}

	@Test
	public void confirmDialogDismissesThenCallsBack() {
		final List<String> calls = new ArrayList<String>();
		ConfirmCallback callback = new ConfirmCallback() {
			public void onConfirm() {
				// Records whether the dialog is still showing when the callback runs; false means
				// it was dismissed first.
				calls.add("confirm:" + ShadowDialog.getLatestDialog().isShowing());
			}

			public void onCancel() {
				calls.add("cancel:" + ShadowDialog.getLatestDialog().isShowing());
			}
		};
		for (String button : new String[] {"btn_sure", "btn_cancel"}) {
			// Leading and trailing spaces in the message are expected to be trimmed on display.
			final ConfirmDialog dialog = new ConfirmDialog(activity, "  充值6元?  ", callback);
			dialog.show();
			assertEquals("充值6元?", ((TextView) dialog.findViewById(ResourceUtil.getId(activity, "midedor_msg"))).getText().toString());
			dialog.findViewById(ResourceUtil.getId(activity, button)).performClick();
			assertFalse(dialog.isShowing());
		}
		assertEquals("[confirm:false, cancel:false]", calls.toString());
	}

	@Test
	public void helpDialogSizesTogglesSectionsAndCloses() {
		HelpDialog dialog = new HelpDialog(activity);
		dialog.show();
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The window is 90 percent of the display on each side, truncated, so a 480-pixel width
		// gives 432.
		assertEquals((int) (width * 0.9), attributes.width);
		assertEquals((int) (height * 0.9), attributes.height);

		View root = dialog.getWindow().getDecorView();
		// Clicking a section title expands only that section and turns its arrow to 90 degrees; a
		// second click collapses it and turns the arrow back to 0.
		find(root, "help_title_ll_3").performClick();
		assertEquals(View.VISIBLE, find(root, "help_content_ll_3").getVisibility());
		assertEquals(90f, find(root, "help_arrow_iv_3").getRotation(), 0f);
		assertEquals(View.GONE, find(root, "help_content_ll_2").getVisibility());
		find(root, "help_title_ll_3").performClick();
		assertEquals(View.GONE, find(root, "help_content_ll_3").getVisibility());
		assertEquals(0f, find(root, "help_arrow_iv_3").getRotation(), 0f);

		// The cancel view closes the dialog.
		find(root, "help_cancel").performClick();
		assertFalse(dialog.isShowing());
	}
}
