/*
 * Contract for starting a payment: an implementation receives the payment config, the host
 * activity, a result callback and a state listener.
 */
package com.midedor.sdk.paystart;

import android.app.Activity;

import com.midedor.sdk.model.PayStateListener;
import com.midedor.sdk.pay.PayCallback;
import com.midedor.sdk.pay.PayConfig;

public interface PayStarter {
	
	/**开启支付**/
	public  void startPay(final PayConfig payConfig, final Activity activity,
            final PayCallback payCb, final PayStateListener stateListener);

}
