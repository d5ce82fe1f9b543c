/*
 * Builds the list of payment options shown to the user: eight PayType entries, always in the same
 * order and with the same names and ids. The list is one static object shared by all callers. Each
 * call clears and refills it, so a list returned earlier changes when the method runs again.
 * Before filling, the given PayConfig is reset, and exclude is also called when typeId is
 * positive.
 */
package com.midedor.sdk.model;

import com.midedor.sdk.pay.PayConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PayTypeList implements Serializable {
	
	private static List payTypes = null;
	private static PayType payType = new PayType();

	public static List createPayTypes(PayConfig payConfig, int typeId) {
		
		if (PayTypeList.payTypes == null || PayTypeList.payTypes.size() < 0) {
			PayTypeList.payTypes = new ArrayList();
		}
		
		// Clearing first keeps repeated calls from piling up entries: two calls still yield eight
		// items, not sixteen.
		PayTypeList.payTypes.clear();
		
		payConfig.reset();
		// typeId is only tested for being above zero; zero or a negative value leaves the config
		// just reset.
		if (typeId > 0) {
			payConfig.exclude();
		}

		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("支付宝");
		PayTypeList.payType.setId(Long.valueOf(1000200020000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);

		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("微信支付");
		PayTypeList.payType.setId(Long.valueOf(1000200046000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);	
		
		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("银联/信用卡");
		PayTypeList.payType.setId(Long.valueOf(1000200010000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);
		
		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("财付通");
		PayTypeList.payType.setId(Long.valueOf(1000200012000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);

		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("一键支付");
		PayTypeList.payType.setId(Long.valueOf(1000200016000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);
		
		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("移动充值卡");
		PayTypeList.payType.setId(Long.valueOf(1000200071000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);

		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("联通充值卡");
		PayTypeList.payType.setId(Long.valueOf(1000200072000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);

		PayTypeList.payType = new PayType();
		PayTypeList.payType.setName("电信充值卡");
		PayTypeList.payType.setId(Long.valueOf(1000200073000000L));
		PayTypeList.payTypes.add(PayTypeList.payType);
		// Clears the static working reference to the last built entry; the list itself still holds
		// that entry.
		PayTypeList.payType = null;

		return PayTypeList.payTypes;
	}
}
